/*
 * Shows a confirm dialog titled with msg_notice; the text defaults to transfer_currency_error, and
 * the empty confirm callback means the dialog only closes.
 */
package com.telnovia.wallet.ui.fragment.wallet

import android.content.Context
import com.telnovia.wallet.R
import com.lxj.xpopup.XPopup

object NoCurrencyTransferDialogUtil {

    fun showNoCurrencyTransferDialog(
        context: Context,
        noticeHintText: String? = context.getString(R.string.transfer_currency_error)
    ) {
        XPopup.Builder(context)
            .asConfirm(
                context.getString(R.string.msg_notice), noticeHintText
            ) {}
            .show()
    }

}
