/*
 * Rejects a pending multisig transfer and submits the signed rejection. rejectTransfer turns the
 * stored transferDetail into signed reject parameters on the web3 path, then posts them as JSON to
 * the multisig service. transferDetail must be set first; otherwise the web3 step yields null and
 * the success callback skips the submit. The server's reply goes to newTaskInfo, and the app
 * loading indicator is then hidden.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.replaceSignTask

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.multisig_wallet.MultiSignWalletService
import com.telnovia.wallet.R
import com.telnovia.wallet.api.MultiSignWalletServiceApi
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.mvi.requestRs
import com.telnovia.wallet.mvi.requestWeb3Rs
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.createReject
import com.telnovia.wallet.ui.activity.transfercoin.MutiTransferInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.math.BigInteger

class ReplaceSignTaskViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The transfer being rejected, read when rejectTransfer runs.
     */
    val transferDetail = MutableLiveData<TransferDetail>()
    /**
     * Receives the task info returned by commitSign.
     */
    val newTaskInfo = MutableLiveData<MutiTransferInfo>()

    fun rejectTransfer(privetKey: BigInteger, exeWalletInfo: SignWalletInfo) {
        requestWeb3Rs({
            val detail = transferDetail.value ?: return@requestWeb3Rs null
            // The chain id in the detail selects the network records, and the first record
            // supplies the RPC URL for building the rejection.
            val netTypeBean = NetTypeBeanDaoUtil.getNetTypeBeanByNetId(detail.chain_id.toInt()) ?: return@requestWeb3Rs null
            val netType = netTypeBean[0] ?: return@requestWeb3Rs null
            val rpcUrl = netType.rpc_url
            val params = detail.createReject(privetKey, exeWalletInfo, rpcUrl)
            MultiSignWalletService.createMultiSignWalletTransferSign(params)
        }, {
            // Runs only when the web3 step produced parameters, then sends their string form as
            // the JSON request body.
            it?.let { param ->
                requestRs({
                    Log.i("TAG", "jsonStr--->${param.toString()}")
                    MultiSignWalletServiceApi.service.commitSign(
                        param.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    )
                }, {
                        info ->
                    newTaskInfo.value = info
                    hideAppLoading.value = true
                })
            }
        }, loadingMessage = StringUtils.getString(R.string.in_sing))
    }

    fun dispatchAction(action: ReplaceSignTaskActivity.ReplaceSignTaskAction) {
    }
}
