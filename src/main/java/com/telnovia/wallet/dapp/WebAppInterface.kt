/*
 * Connects JSON requests posted from a web page's injected ethereum provider to the wallet.
 * postMessage reads each request's id and name, then either answers the page directly through
 * jsCallBack or forwards a typed message to the listener under a numeric key. Account requests are
 * gated by the privacy-mode setting and by the isGrant and isCurTimeApprove flags, which this
 * class only reads. Transaction requests pass through signTransaction, an asynchronous token
 * lookup and gas estimate, and then analysisTransaction. Methods with no branch get an error sent
 * back under the request's id.
 */
package com.telnovia.wallet.dapp

import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import com.android.base.model.Address
import com.android.base.util.Hex
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.bean.GasEstimateBean
import com.telnovia.wallet.dapp.util.TransactionDecoder
import com.telnovia.wallet.dapp.util.TransactionType
import com.telnovia.wallet.dapp.util.bean.BaseDappMessage
import com.telnovia.wallet.dapp.util.bean.DappTransMessage
import com.telnovia.wallet.dapp.util.bean.SignTextMessage
import com.telnovia.wallet.dapp.util.bean.SignTypeDataMessage
import com.telnovia.wallet.dapp.util.bean.SimpleDappMessage
import com.telnovia.wallet.dapp.util.bean.SwitchChainMessage
import com.telnovia.wallet.getData
import com.telnovia.wallet.ui.activity.add_coin.TokenInfo
import com.telnovia.wallet.ui.activity.add_coin.TokenUtil
import com.telnovia.wallet.util.GasService
import com.telnovia.wallet.util.WalletManager
import com.telnovia.walletconnect.core.entity.Web3Transaction
import org.json.JSONObject
import org.web3j.utils.Numeric
import java.math.BigInteger

class WebAppInterface(private val jsCallBack: JsCallBack, private val handler: OnDappInterfaceListener) {

    /**
     * Read only for REQUEST_ACCOUNTS; while true, privacy mode no longer holds back the address.
     */
    var isGrant = false
    /**
     * Matters only when privacy mode blocks the request: if true, the address is returned at once
     * instead of asking the listener with key 4.
     */
    var isCurTimeApprove = false
    @JavascriptInterface
    fun postMessage(json: String) {
        val obj = JSONObject(json)
        Log.d("myth", "obj:" + obj)
        // getLong and getString throw when id or name is missing, so a malformed message fails
        // before any dispatch or reply.
        val id = obj.getLong("id")
        val name = obj.getString("name")
        when (val method = DAppMethod.fromValue(name)) {
            DAppMethod.REQUEST_ACCOUNTS -> {
                val openDappPrivacyMode = GlobalSpUtil.isOpenDappPrivacyMode()
                Log.d("myth", "isGrant=>$isGrant")
                // Example: privacy mode on and isGrant false gives open=true; with privacy mode
                // off the address is returned every time.
                val open = openDappPrivacyMode && !isGrant
                if (open) {
                    if (isCurTimeApprove) {
                        approveAuth(id)
                    }else handler.handleMessage(4, SimpleDappMessage(id))
                }
                else {
                    approveAuth(id)
                }
            }

            DAppMethod.SIGN_PERSONAL_MESSAGE -> {
                val data = extractMessage(obj)
                handler.handleMessage(1, SignTextMessage(id, true, data))
            }

            DAppMethod.SIGN_MESSAGE -> {
                val data = extractMessage(obj)
                handler.handleMessage(1, SignTextMessage(id, false, data))
            }

            DAppMethod.EC_RECOVER -> {

            }

            DAppMethod.SIGN_TRANSACTION -> {
                val transObj = obj.getJSONObject("object")
                signTransaction(id,
                    getData(transObj, "to"),
                    getData(transObj, "value"),
                    getData(transObj, "nonce"),
                    getData(transObj, "gas"),
                    getData(transObj, "gasPrice"),
                    getData(transObj, "data")
                )
            }

            DAppMethod.SIGN_TYPED_MESSAGE -> {
                val data = extractMessage(obj)
                val raw = extractRaw(obj)
                handler.handleMessage(3, SignTypeDataMessage(id, raw, data))
            }

            DAppMethod.SWITCH_ETH_CHAIN ->{
                val transObj = obj.getJSONObject("object")
                if(transObj.has("chainId")){
                    // Example: "0x89" becomes "89" and parses in base 16 to 137; a request without
                    // chainId reaches neither the listener nor the page.
                    val chainId = transObj.getString("chainId").replace("0x","").toLong(16)
                    handler.handleMessage(5,SwitchChainMessage(id, chainId))
                }
            }
            else -> sendError("$method not support", id)
        }
    }

    fun signTransaction(
        callbackId: Long, recipientStr: String?,
        valueStr: String?,
        nonceStr: String?,
        gasLimitStr: String?,
        gasPriceStr: String?,
        payload: String?
    ) {
        // An empty or null recipient becomes Address.EMPTY, which passes the check below only when
        // a payload is present.
        val recipient =
            if (TextUtils.isEmpty(recipientStr)) Address.EMPTY else Address(recipientStr!!)
        // The page may send the literal string "undefined"; it and empty input are both read as
        // hex "0".
        val value =
            Hex.hexToBigInteger(if (valueStr != "undefined" && !TextUtils.isEmpty(valueStr)) valueStr else "0")

        // The second argument is the fallback value, zero for both gas fields.
        val gasPrice =
            Hex.hexToBigInteger(gasPriceStr, BigInteger.ZERO)
        val gasLimit =
            Hex.hexToBigInteger(gasLimitStr, BigInteger.ZERO)

        run { // a missing nonce is passed on as -1
            val nonce = Hex.hexToLong(nonceStr, -1.toLong())
            val tx = Web3Transaction(
                recipient, null, value, gasPrice, gasLimit, nonce, payload,
                callbackId
            )

            // A request with an empty recipient and no payload fails this test and gets no reply.
            if ((tx.recipient == Address.EMPTY && tx.payload != null)
                || tx.recipient != Address.EMPTY && (tx.payload != null || tx.value != null)
            ) {// look up the recipient's token, then estimate gas before handing the transaction on

                // Both the token lookup and the gas estimate report through callbacks, so
                // analysisTransaction runs only after both have answered; toke_info may be null.
                TokenUtil.getTokenInfo(tx.recipient.toString()) { toke_info , msg->
                    val gasPriceTemp = tx.gasPrice
                    val fromAddress = WalletManager.getInstance().getCurWalletAddress()
                    val toAddress = tx.recipient.toString()

                    GasService.INSTANCE.startEstimateGas(
                        gasPriceTemp, fromAddress, toAddress, tx.value, tx.payload
                    ) {
                        analysisTransaction(
                            tx, toke_info, it
                        )
                    }
                }
            }
        }
    }

    /**
     * Picks the listener key for a finished gas estimate, using the default token when the lookup
     * found none.
     */
    fun analysisTransaction(tx: Web3Transaction, tokeInfo: TokenInfo?, bean: GasEstimateBean?) {
        val tokenInfo = tokeInfo ?: TokenUtil.getDefaultTokenInfo()

        val decodeInput = TransactionDecoder().decodeInput(
            tx,
            GlobalSpUtil.getDefaultNetID(),
            WalletManager.getInstance().getCurWalletAddress()
        )

        // Only APPROVE goes to key 7; every other decoded type goes to key 6 with the same message
        // contents.
        val isApproveTrans = decodeInput.type == TransactionType.APPROVE
        if (isApproveTrans) {
            handler.handleMessage(
                7, DappTransMessage(tx.leafPosition, tx, bean, tokenInfo)
            )
        } else {
            handler.handleMessage(
                6, DappTransMessage(tx.leafPosition, tx, bean, tokenInfo)
            )
        }
    }

    fun sendError(content: String, sessionId: Long) {
        jsCallBack.sendError(content, sessionId)
    }

    fun sendResult(message: String, methodId: Long) {
        jsCallBack.sendResult(message, methodId)
    }

    /**
     * Numeric.hexStringToByteArray accepts the hex with or without a 0x prefix; a missing object
     * or data field throws.
     */
    fun extractMessage(json: JSONObject): ByteArray {
        val obj = json.getJSONObject("object")
        val data = obj.getString("data")
        return Numeric.hexStringToByteArray(data)
    }

    fun extractRaw(json: JSONObject): String {
        val obj = json.getJSONObject("object")
        return obj.getString("raw")
    }

    /**
     * Runs two scripts: js1 stores the address in the provider, and js2 resolves request id with a
     * one-element account array.
     */
    fun approveAuth(id: Long){
        // hand the current wallet address to the page and answer the account request
        val js1 = "window.ethereum.setAddress(\"" + WalletManager.getInstance().getCurWalletAddress() +
                "\");"
        val js2 = "window.ethereum.sendResponse(" + id + ", [\"" + WalletManager.getInstance()
            .getCurWalletAddress() + "\"])"

        Log.d("myth", "setAddress :" + js1)
        Log.d("myth", "callback :" + js2)
        jsCallBack.evaluateJavascript(js1, js2)
    }

    companion object

    /**
     * Keys used by this class: 1 text signing, 3 typed data, 4 account permission, 5 chain switch,
     * 6 transaction, 7 approval.
     */
    interface OnDappInterfaceListener {
        fun <T : BaseDappMessage> handleMessage(key: Int, t: T)
    }
}
