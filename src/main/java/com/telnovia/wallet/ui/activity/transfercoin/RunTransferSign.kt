/*
 * Signs a multisig token transfer and submits the signature to the wallet service, reporting the
 * outcome to the presenter's view. The amount string is scaled to an integer using the token's
 * decimals, and the signing input is built either to replace an existing transfer or to create a
 * new one. emitTransferSign then runs on the IO dispatcher. Each string it emits is posted as JSON
 * through requestWithFlow, and the resulting states are handled on the main thread.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.util.Log
import com.android.common.utils.LogUtils
import com.telnovia.multisig_wallet.entity.SignInputData
import com.telnovia.multisig_wallet.entity.Signer
import com.telnovia.multisig_wallet.entity.TokenInfo
import com.telnovia.wallet.api.MultiSignWalletServiceApi
import com.telnovia.wallet.mvi.RequestState
import com.telnovia.wallet.mvi.requestWithFlow
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.web3j.utils.Convert

suspend fun TransferCoinPresenter.runTransferSign(
    privateKey: String,
    signAddress: String,
    signAddressName: String,
    tokenName: String,
    tokenDecimals: String,
    coinCount: String,
    contactAddress: String,
    transferDetail: TransferDetail?,
    multisignContactAddress: String,
    toAddress: String,
    netUrl: String,
) {
    val signer = Signer(privateKey, signAddress, signAddressName)
    // Both parseInt calls run before the flow starts, so a non-numeric tokenDecimals throws to the
    // caller rather than reaching the catch block below.
    val decimals = Integer.parseInt(tokenDecimals)
    // toWei multiplies coinCount by the factor of the unit chosen for the decimals, and
    // toBigInteger then drops any fractional remainder. For example, if that factor is 10^6, "1.5"
    // becomes 1500000.
    val count = Convert.toWei(coinCount, EthService.getUnitByBit(Integer.parseInt(tokenDecimals)))
        .toBigInteger()
    val tokenInfo = TokenInfo(tokenName, decimals, count, contactAddress)

    // Declared without a value because each branch below assigns it exactly once.
    val data: SignInputData

    // An existing transfer is replaced using its own nonce; a new one takes the on-line nonce.
    if (transferDetail != null) {
        data = SignInputData.CreateReplace(transferDetail.transaction_id).apply {
            this.signer = signer
            fromAddress = multisignContactAddress
            this.toAddress = toAddress
            this.tokenInfo = tokenInfo
            // Throws NullPointerException if safe_tx or its nonce is null; the nonce string is
            // parsed as a decimal integer.
            nonce = BigInteger(transferDetail.safe_tx!!.nonce!!)
            this.netUrl = netUrl
            type = if (tokenInfo.isErc20()) 1 else 0

        }
    } else {
        data = SignInputData.CreateTransfer().apply {
            this.signer = signer
            fromAddress = multisignContactAddress
            this.toAddress = toAddress
            this.tokenInfo = tokenInfo
            this.netUrl = netUrl
            // If onLineNonce is null, nonce stays null.
            nonce = onLineNonce?.let { BigInteger.valueOf(it.toLong()) }

            type = if (tokenInfo.isErc20()) 1 else 0
        }
    }

    // flowOn moves only the upstream signing to IO; collection stays in the caller's context, so
    // UI calls need the Main switches below.
    flow<String> { emitTransferSign(data, this@runTransferSign) }
        .flowOn(Dispatchers.IO)
        .flatMapMerge {
            requestWithFlow({
                val jsonStr = it.toString()
                Log.i("TAG", "jsonStr--->" + jsonStr)
                MultiSignWalletServiceApi.service.commitSign(
                    jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
                )
            })
        }
        .catch {
            // Exceptions from signing or request setup end up here.
            withContext(Dispatchers.Main) {
                view?.hideLoading()
                LogUtils.e("----error-->" + it.message)
                view?.showToast(it.message, true)
            }
        }.collect {
            // hideLoading runs for every state, including Loading, which is otherwise ignored.
            withContext(Dispatchers.Main) {
                view?.hideLoading()
                when (it) {
                    is RequestState.Success -> {
                        view?.multiSingSuccess(it.data.transaction_id.toString())
                    }

                    is RequestState.Error -> {
                        LogUtils.e("----error-2->" + it.error.message)
                        view?.hideLoading()
                        view?.showToast(it.error.message, true)
                    }

                    is RequestState.Loading -> {
                        // nothing to do while loading
                    }
                }
            }
        }
}
