package com.telnovia.wallet.util.view;

import android.content.Context;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The app's confirm popup (title, message, Cancel and OK), such as the notice that a multi-sign
 * wallet is read-only; shown through XPopup.Builder(..).asCustom(..).
 */
public class ConfirmPopView extends ConfirmPopupView {

    public ConfirmPopView(Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
        super(context, title, content, confirmListener);
    }
}
