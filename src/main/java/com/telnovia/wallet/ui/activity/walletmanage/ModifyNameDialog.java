/*
 * Bottom-sheet dialog that takes a new wallet name and hands it to a listener. onCreate wires the
 * views: the done button's enabled state follows whether the field is empty, and a confirmed click
 * dismisses the dialog before passing the name on. When isMulti is set, the title, label and hint
 * switch to the multisig wording.
 */
package com.telnovia.wallet.ui.activity.walletmanage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.common.ViewDoubleClickCheck;
import com.android.common.utils.ResUtils;
import com.android.common.utils.TextWatcherAdapter;
import com.android.common.view.PopupDialog;
import com.telnovia.wallet.R;

public class ModifyNameDialog extends PopupDialog {

    public EditText mEtName;

    public TextView tvDone;

    public OnDoneSelectListener mListener;

    public boolean isMulti = false;

    public ModifyNameDialog(Context context, boolean isMulti,OnDoneSelectListener listener) {
        super(context, R.layout.dialog_modify_wallet_name, true);
        mListener = listener;
        this.isMulti = isMulti;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGravity(Gravity.BOTTOM);
        mEtName = findViewById(R.id.dialog_modify_wallet_name_et_name);
        setWindowWidth(getContext().getResources().getDisplayMetrics().widthPixels);
        setWindowAnimations(R.style.baseDialogAnim);
        findViewById(R.id.iv_close_3).setOnClickListener(v -> {
            // Clicks that ViewDoubleClickCheck rejects are ignored.
            if (!ViewDoubleClickCheck.onClick(v)) {
                return;
            }
            dismiss();
        });
        tvDone = findViewById(R.id.dialog_modify_wallet_name_confirm);
        mEtName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The button is enabled exactly while the field holds at least one character. This
                // runs only after a text change, so the click handler checks the text again.
                tvDone.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        tvDone.setOnClickListener(v -> {
            if (!ViewDoubleClickCheck.onClick(v)) {
                return;
            }
            String name = mEtName.getText().toString();
            // An empty name does nothing and keeps the dialog open. The listener is called without
            // a null check, so it must be supplied.
            if (!TextUtils.isEmpty(name)) {
                dismiss();
                mListener.OnClickDone(name);
            }
        });

        // Overrides only these three texts; otherwise the layout's defaults stay.
        if(isMulti){
            ((TextView)findViewById(R.id.tvTitle)).setText(ResUtils.getString(R.string.modify_multi_wallet_name));
            ((TextView)findViewById(R.id.dialog_modify_wallet_name_label)).setText(ResUtils.getString(R.string.multi_wallet_name));
            mEtName.setHint(R.string.pls_input_multi_wallet_name);
        }
    }


    /**
     * Receives the non-empty name after the dialog has been dismissed.
     */
    public interface OnDoneSelectListener {
        void OnClickDone(String name);
    }

}
