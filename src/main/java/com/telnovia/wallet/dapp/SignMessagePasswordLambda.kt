/*
 * Handles the password entered to approve a dapp signing request and replies to the web page under
 * the given session id. Type 1 loads the current wallet's key pair, can apply the Ethereum
 * signed-message prefix and keccak256 hash, signs with secp256k1, and returns the signature as
 * hex. Other types pass the message, decoded as a string, to the wallet's typed-data signer on the
 * default network. Each path ends by hiding the loading indicator, and a success also hides the
 * password dialog.
 */
package com.telnovia.wallet.dapp

import android.util.Log
import com.android.common.utils.ResUtils
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.util.WalletManager
import io.reactivex.rxjava3.functions.Consumer
import wallet.core.jni.Curve
import wallet.core.jni.Hash
import wallet.core.jni.PrivateKey

internal class SignMessagePasswordLambda(
    private val activity: DappWebViewActivity,
    private val type: Int,
    private val message: ByteArray,
    private val sessionId: Long,
    private val addPrefix: Boolean,
) : Function1<String, Unit> {

    override fun invoke(pwd: String) {
        activity.showLoading(ResUtils.getString(R.string.do_signing))
        // Type 1 signs the raw message bytes; any other type signs typed data
        when (type) {
            1 -> {
                WalletManager.getInstance().getWalletECKeyPair(activity, pwd, WalletManager.getInstance().curWalletAddress)
                    .subscribe(Consumer { walletEntity ->
                        var message = message
                        var privateKey: PrivateKey? = null
                        try {
                            // The key is left-padded to 32 bytes because the numeric key can have
                            // fewer significant bytes. If building the key fails, an error is sent
                            // to the page and the consumer returns early.
                            privateKey = PrivateKey(org.web3j.utils.Numeric.toBytesPadded(walletEntity.privateKey, 32))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.mWebInterface.sendError("error:could not find wallet", sessionId)
                            activity.hideLoading()
                            return@Consumer
                        }
                        if (addPrefix) {
                            // Ethereum signed-message prefix, then keccak256 of prefix + message
                            val prefix = "\u0019Ethereum Signed Message:\n" + message.size
                            val result = ByteArray(prefix.toByteArray().size + message.size)
                            System.arraycopy(prefix.toByteArray(), 0, result, 0, prefix.toByteArray().size)
                            System.arraycopy(message, 0, result, prefix.toByteArray().size, message.size)
                            message = Hash.keccak256(result)
                        }
                        // The last byte of the signature holds the recovery id, so a recovery id
                        // of 1 becomes 28 after the shift below.
                        val sign = privateKey!!.sign(message, Curve.SECP256K1)
                        // Shift the recovery id into Ethereum's v range
                        sign[sign.size - 1] = (sign[sign.size - 1] + 27).toByte()
                        val hex = org.web3j.utils.Numeric.toHexString(sign)
                        activity.mWebInterface.sendResult(hex, sessionId)
                        activity.hideLoading()
                        activity.hidePwdDialog()
                    }, Consumer { throwable ->
                        activity.hideLoading()
                        throwable.message?.let { msg -> activity.showToast(msg, true) }
                    })
            }
            else -> {
                // The typed data is decoded from the message bytes with the platform default
                // charset, which is UTF-8 on Android.
                WalletManager.getInstance()
                    .ethSignTypeData(
                        activity, pwd, String(message), GlobalSpUtil.getDefaultNetID(), false
                    )
                    .subscribe(Consumer { result ->
                        Log.d("myth", "res=>$result")
                        activity.mWebInterface.sendResult(result, sessionId)
                        activity.hidePwdDialog()
                        activity.hideLoading()
                    }, Consumer { throwable ->
                        activity.hideLoading()
                        throwable.message?.let { msg -> activity.showToast(msg, true) }
                    })
            }
        }
    }
}
