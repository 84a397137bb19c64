/*
 * Full-width bottom dialog that shows a transaction's value, info, sender, recipient, fee and fee
 * type for confirmation. The constructor stores the values and onCreate copies them into the
 * layout. updateFee later replaces the fee and type both in the fields and in their labels.
 * Tapping the fee type label runs the caller's viewClickListener, and the done button dismisses
 * the dialog before calling the listener.
 */
package com.telnovia.wallet.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.ViewDoubleClickCheck;
import com.android.common.view.PopupDialog;
import com.telnovia.wallet.R;

public class ConfirmOrderDialog extends PopupDialog {

    public OnDoneClickListener mListener;

    public String value;
    public String info;
    public String from;
    public String to;
    public String gas;
    public String type;

    /**
     * Controls the tips view: shown when true, removed from the layout (GONE) when false.
     */
    public Boolean showBoxTips;
    public View.OnClickListener viewClickListener;

    public ConfirmOrderDialog(Context context, String value,  String info,
                              String from, String to, String gas, String type,Boolean showBoxTips,
                              View.OnClickListener viewClickListener,OnDoneClickListener listener) {
        super(context, R.layout.dialog_order_confirm, true);
        mListener = listener;
        this.viewClickListener = viewClickListener;
        this.value = value;
        this.info = info;
        this.from = from;
        this.to = to;
        this.gas = gas;
        this.type = type;
        this.showBoxTips = showBoxTips;
    }

    /**
     * Also stores the new values, so the fields stay in step with what is shown. Unlike onCreate,
     * it writes the type even when it is empty.
     */
    public void updateFee(String gas,String type){
        this.gas = gas;
        this.type = type;
        ((TextView)findViewById(R.id.dialog_order_confirm_gas)).setText(this.gas);
        ((TextView)findViewById(R.id.tvDefault)).setText(this.type);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGravity(Gravity.BOTTOM);
        setWindowWidth(getContext().getResources().getDisplayMetrics().widthPixels);
        setWindowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWindowAnimations(R.style.baseDialogAnim);

        findViewById(R.id.tips).setVisibility(showBoxTips ? View.VISIBLE:View.GONE);
        TextView valueTv =findViewById(R.id.dialog_order_confirm_value);
        valueTv.setText(value);

        TextView infoTv =findViewById(R.id.dialog_order_confirm_info);
        infoTv.setText(info);

        TextView toTv =findViewById(R.id.dialog_order_confirm_to);
        toTv.setText(to);

        TextView fromTv =findViewById(R.id.dialog_order_confirm_from);
        fromTv.setText(from);

        TextView gasTv =findViewById(R.id.dialog_order_confirm_gas);
        gasTv.setText(gas);

        // With an empty or null type, the layout's own tvDefault text stays.
        if(!TextUtils.isEmpty(type)){
            TextView tvGas =findViewById(R.id.tvDefault);
            tvGas.setText(type);
        }

        findViewById(R.id.iv_close_3).setOnClickListener(v -> {
            if (!ViewDoubleClickCheck.onClick(v)) {
                return;
            }
            dismiss();
        });
        // Dismisses first and then runs OnClickDone; the listener is called without a null check.
        findViewById(R.id.dialog_order_confirm_btn_done).setOnClickListener(v -> {
            if (!ViewDoubleClickCheck.onClick(v)) {
                return;
            }
            dismiss();
            mListener.OnClickDone();
        });

        // The caller's listener handles taps on the fee type label; the dialog itself does nothing
        // else with them.
        findViewById(R.id.tvDefault).setOnClickListener(viewClickListener);

    }


    public interface OnDoneClickListener {
        void OnClickDone();
    }

}
