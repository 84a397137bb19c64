/*
 * Bottom popup, built on XPopup's BottomPopupView, that collects a six-character password without
 * a confirm button. onCreate fills in the title and tips. It finishes as soon as the text reaches
 * six characters, passing it to onFinish and dismissing. The close icon calls onCancel and
 * dismisses.
 */
package com.telnovia.wallet.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.common.ViewDoubleClickCheck;
import com.android.common.view.PasswordEditText;
import com.telnovia.wallet.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomEditTextBottomPopup extends BottomPopupView {
    public String mTitle;
    public String mTips;
    public OnPwdInputFinishListener mListener;
    public PasswordEditText mEditText;
    public CustomEditTextBottomPopup(@NonNull Context context, String title, String tips, OnPwdInputFinishListener listener) {
        super(context);
        mTitle = title;
        mTips = tips;
        mListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.custom_edittext_bottom_popup_title);
        title.setText(mTitle);

        TextView mTipsText = findViewById(R.id.custom_edittext_bottom_popup_tips);
        mTipsText.setText(mTips);
        mEditText = findViewById(R.id.custom_edittext_bottom_popup_et);
        findViewById(R.id.custom_edittext_bottom_popup_iv_close).setOnClickListener(v -> {
            if (!ViewDoubleClickCheck.onClick(v)) {
                return;
            }
            // The listener is optional; without one, the popup just closes.
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of exactly 6 triggers: typing the sixth digit of "123456" calls
                // onFinish("123456"), while a single change that jumps straight past 6 does not.
                if (s.toString().length() == 6) {
                    if (mListener != null) {
                        mListener.onFinish(s.toString());
                    }
                    dismiss();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Supplies the content layout that XPopup inflates; every id looked up in onCreate must exist
     * in it.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    public interface OnPwdInputFinishListener {
        void onFinish(String pwd);

        void onCancel();

    }
}
