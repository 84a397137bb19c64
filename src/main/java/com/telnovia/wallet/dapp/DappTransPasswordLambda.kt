/*
 * Handles the password a user enters to approve a dapp transaction. It first verifies the password
 * against the current wallet address, then sends the Web3 transaction on the default network using
 * the fee values from the gas estimate. Results go back to the web page through the activity's web
 * interface: a success is keyed by the request id and a failure by the message's session id. The
 * loading indicator and the password dialog are hidden along each path.
 */
package com.telnovia.wallet.dapp

import android.text.TextUtils
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.bean.GasEstimateBean
import com.telnovia.wallet.dapp.util.bean.DappTransMessage
import com.telnovia.wallet.util.WalletManager
import com.telnovia.walletconnect.core.entity.Web3Transaction
import io.reactivex.rxjava3.functions.Consumer

internal class DappTransPasswordLambda(
    private val activity: DappWebViewActivity,
    private val w3tx: Web3Transaction,
    private val newGas: GasEstimateBean,
    private val id: Long,
    private val message: DappTransMessage,
) : Function1<String, Unit> {

    override fun invoke(pwd: String) {
        activity.showLoading()
        WalletManager.getInstance().verifyPwd(activity, pwd, WalletManager.getInstance().curWalletAddress)
            .subscribe(Consumer {
                // An empty result means the password was accepted
                if (TextUtils.isEmpty(it)) {
                    // The priority fee and the max fee are read from the estimate's fee entity
                    // through the NoNull helpers, and the whole estimate is also passed along.
                    WalletManager.getInstance()
                        .sendTransaction(
                            activity, pwd, w3tx, GlobalSpUtil.getDefaultNetID().toLong(),
                            GasEstimateBean.getMaxPriorityFeeNoNull(newGas.feeEntity),
                            GasEstimateBean.getMaxFeeFeeNoNull(newGas.feeEntity), newGas
                        )
                        .subscribe(Consumer { transferInfo ->
                            activity.hideLoading()
                            // A success answers with the transaction hex under the request id, not
                            // under the session id.
                            activity.mWebInterface.sendResult(transferInfo.transHex, id)
                            activity.hidePwdDialog()
                        }, Consumer { throwable ->
                            activity.hideLoading()
                            activity.hidePwdDialog()
                            activity.mWebInterface.sendError(throwable.message.orEmpty(), message.sessionId)
                            throwable.message?.let { it1 -> activity.showToast(it1, true) }
                        })
                } else {
                    // On a rejected password the dialog stays open so the user can retry, and only
                    // the loading indicator is hidden.
                    activity.showToast(it, true)
                    activity.hideLoading()
                }
            }, Consumer { throwable ->
                activity.hideLoading()
                throwable.message?.let { it1 -> activity.showToast(it1, true) }
            })
    }
}
