/*
 * Called when the user rejects a dapp transaction; it sends a localized rejection error to the web
 * page under the message's session id.
 */
package com.telnovia.wallet.dapp

import com.android.common.utils.ResUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.dapp.util.bean.DappTransMessage

internal class DappTransRejectLambda(
    private val activity: DappWebViewActivity,
    private val message: DappTransMessage,
) : Function0<Unit> {

    override fun invoke() {
        activity.mWebInterface.sendError(ResUtils.getString(R.string.reject_sign_transaction), message.sessionId)
    }
}
