package com.android.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * A dialog showing one layout, without title or frame, whose window the subclasses place and size
 * in their onCreate after calling super.
 */
public class PopupDialog extends Dialog {

    private final int mLayoutId;

    /**
     * @param cancelable whether back and a touch outside close the dialog
     */
    public PopupDialog(Context context, @LayoutRes int layoutId, boolean cancelable) {
        super(context);
        mLayoutId = layoutId;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mLayoutId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setWindowAnimations(@StyleRes int resId) {
        getWindow().setWindowAnimations(resId);
    }

    public void setWindowWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }

    public void setWindowHeight(int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);
    }

    /**
     * Told when the back key is pressed on a dialog.
     */
    public interface IBackListener {
        void onBack();
    }
}
