/*
 * Centred confirmation dialog that asks for a password before a removal and passes it to a
 * listener. onCreate wires the cancel and done buttons and then calls initWindow, which makes the
 * dialog cancellable and sizes it to 85% of the screen width. Pressing done with an empty password
 * does nothing and leaves the dialog open.
 */
package com.telnovia.wallet.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.android.common.ViewDoubleClickCheck;
import com.android.common.view.PopupDialog;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.widget.InputTitle;

import org.jetbrains.annotations.NotNull;

public class RemoveConfirmDialog extends PopupDialog {

    public InputTitle mEditText;
    public OnDoneSelectListener mListener;

    public RemoveConfirmDialog(Context context, OnDoneSelectListener listener) {
        super(context, R.layout.dialog_confirm_pwd_danger, true);
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEditText = findViewById(R.id.dialog_confirm_pwd_danger_et);
        findViewById(R.id.dialog_confirm_pwd_danger_cancel).setOnClickListener(v -> {
            if (!ViewDoubleClickCheck.onClick(v)) {
                return;
            }
            dismiss();
        });
        findViewById(R.id.dialog_confirm_pwd_danger_done).setOnClickListener(v -> {
            if (!ViewDoubleClickCheck.onClick(v)) {
                return;
            }
            String password = mEditText.getContent();
            if (!TextUtils.isEmpty(password)) {
                dismiss();
                // The listener runs after dismiss and without a null check, so it must be
                // supplied.
                mListener.onPwdClickDone(password);
            }
        });
        initWindow();
    }

    public final void initWindow() {
        // The back key and touches outside both close the dialog without calling the listener.
        setCancelable(true);// true可以返回
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            Window dialogWindow = getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();// 获取对话框当前的参数值
            // The width is truncated after scaling: a 1080 px screen gives 918 px, and a 1081 px
            // screen gives 918.85, cut to 918.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            dialogWindow.setWindowAnimations(R.style.baseDialogAnim);
            dialogWindow.setAttributes(params);
        }
    }

    public interface OnDoneSelectListener {
        void onPwdClickDone(@NotNull String password);
    }

}
