/*
 * Called when the user rejects a message-signing request; it sends a localized rejection error to
 * the web page under the session id.
 */
package com.telnovia.wallet.dapp

import com.android.common.utils.ResUtils
import com.telnovia.wallet.R

internal class SignMessageRejectLambda(
    private val activity: DappWebViewActivity,
    private val sessionId: Long,
) : Function0<Unit> {

    override fun invoke() {
        activity.mWebInterface.sendError(ResUtils.getString(R.string.reject_sign_message), sessionId)
    }
}
