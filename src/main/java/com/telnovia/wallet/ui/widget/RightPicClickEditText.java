/*
 * Shows a fixed right-side drawable inside an EditText and keeps setters for left and right
 * drawable listeners. The drawable is loaded in the three-argument constructor before init places
 * it, so init depends on that order.
 */
package com.telnovia.wallet.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.telnovia.wallet.R;

public class RightPicClickEditText extends AppCompatEditText {

    public OnDrawableRightListener onDrawableRightListener;
    public OnDrawableLeftListener onDrawableLeftListener;

    public Drawable drawableRight;

    public RightPicClickEditText(Context context) {
        this(context, null);
    }

    public RightPicClickEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightPicClickEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = context.getResources();
        // Loaded before init, which reads this field to place the drawable.
        drawableRight = resources.getDrawable(R.drawable.ic_friend_list);
        init();
    }

    public final void init() {
        // Intrinsic bounds size the drawable from its own dimensions; the left, top and bottom
        // slots are cleared.
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of getCompoundDrawables is the right-hand slot (the order is left, top,
            // right, bottom).
            Drawable rightDrawable = getCompoundDrawables()[2];
        }
        // Normal EditText touch handling runs for every event, including the release.
        return super.onTouchEvent(event);
    }

    public void setOnDrawableLeftListener(OnDrawableLeftListener onDrawableLeftListener) {
        this.onDrawableLeftListener = onDrawableLeftListener;
    }

    public void setOnDrawableRightListener(OnDrawableRightListener onDrawableRightListener) {
        this.onDrawableRightListener = onDrawableRightListener;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    /**
     * Declares no methods; instances are only stored through setOnDrawableRightListener and
     * setOnDrawableLeftListener.
     */
    public interface OnDrawableRightListener {
    }

    public interface OnDrawableLeftListener {
    }
}
