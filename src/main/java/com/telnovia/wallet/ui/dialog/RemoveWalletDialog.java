/*
 * Full-width bottom dialog that asks the user to confirm removing a wallet and reports the choice
 * to a listener. When isSave is set, the title and subtitle switch to box-removal texts. Closing
 * does nothing else, while confirming dismisses and then calls OnClickRemove.
 */
package com.telnovia.wallet.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.android.common.ViewDoubleClickCheck;
import com.android.common.view.PopupDialog;
import com.telnovia.wallet.R;

public class RemoveWalletDialog extends PopupDialog {

    public OnDoneSelectListener mListener;
    public Boolean isSave = false;
    public RemoveWalletDialog(Context context, Boolean isSave,OnDoneSelectListener listener) {
        super(context, R.layout.dialog_remove_wallet, true);
        mListener = listener;
        this.isSave = isSave;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGravity(Gravity.BOTTOM);
        setWindowWidth(getContext().getResources().getDisplayMetrics().widthPixels);
        setWindowAnimations(R.style.baseDialogAnim);

        // Both texts are replaced only in this case; otherwise the layout's defaults stay.
        if(isSave) {
            TextView title = findViewById(R.id.tv_remove_tip);
            TextView subT = findViewById(R.id.tvTitle);
            title.setText(R.string.remove_box);
            subT.setText(R.string.remove_save_box_tips);
        }
        findViewById(R.id.iv_close_3).setOnClickListener(v -> {
            if (!ViewDoubleClickCheck.onClick(v)) {
                return;
            }
            dismiss();
        });
        findViewById(R.id.dialog_remove_wallet_btn_confirm).setOnClickListener(v -> {
            if (!ViewDoubleClickCheck.onClick(v)) {
                return;
            }
            dismiss();
            // Called after dismiss and without a null check, so the listener must be supplied.
            mListener.OnClickRemove();
        });
    }


    public interface OnDoneSelectListener {
        void OnClickRemove();
    }

}
