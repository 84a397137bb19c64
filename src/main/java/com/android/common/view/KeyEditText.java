/*
 * A text field and a small set of custom views for loading and page-status display. KeyEditText
 * reports the back key through OnKeyBackListener before the input method handles it.
 * LoadingDotView animates a row of dots from a countdown timer that runs while it is attached to a
 * window. PageStatusLayout swaps a loading view or a status view in as its one child.
 */
package com.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyEditText extends AppCompatEditText {

    /**
     * Set through the setter below; may stay null, in which case back presses are only passed on.
     */
    public OnKeyBackListener onKeyBackListener;
    public void setOnKeyBackListener(OnKeyBackListener onKeyBackListener) {
        this.onKeyBackListener = onKeyBackListener;
    }

    public KeyEditText(Context context) {
        super(context);
    }

    public KeyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The pre-IME hook runs before the soft keyboard sees the key, so a back press that would only
     * close the keyboard still reaches the listener. Only the key code is checked, so both the
     * down and the up event notify. The event is always passed to super and never consumed here.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (onKeyBackListener != null) {
                onKeyBackListener.onBackClick();
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
