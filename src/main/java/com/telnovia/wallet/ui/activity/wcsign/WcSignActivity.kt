/*
 * Shows a pending WalletConnect signing request and, once the user confirms their password, signs
 * it and sends the result back to the dApp. initData takes the current (id, request) pair from
 * WalletConnectHelper and fills the header from v1 session metadata or from the v2 client's
 * request handler, chosen by the "version" extra. btnDone opens ConfirmPwdDialog, whose callback
 * onPwdConfirm picks WalletManager.ethSign or ethSignTypeData by the request's sign type.
 * Successful signatures go to approveSignTxt, while closing the screen or some failures go through
 * reject. callbackId is the shared key for every reply, and the value 0 means no request is
 * loaded.
 */
package com.telnovia.wallet.ui.activity.wcsign

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.app.ComponentActivity
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.showNoticeToast
import com.android.common.showTopSnackView
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.zalrivo.wcv2.WalletConnectV2Client
import com.zalrivo.wcv2.base.BaseRequest
import com.zalrivo.wcv2.event.SignErrorEvent
import com.zalrivo.wcv2.model.WCEthereumSignMessage
import com.google.gson.JsonParser
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.connect.WcUtils
import com.telnovia.wallet.connect.model.WCError
import com.telnovia.wallet.dapp.DappUtil
import com.telnovia.wallet.dapp.Numeric
import com.telnovia.wallet.databinding.ActivityWcSignBinding
import com.telnovia.wallet.ui.activity.walletmanage.ConfirmPwdDialog
import com.telnovia.wallet.util.WalletManager
import com.telnovia.walletconnect.core.entity.Signable
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.security.MessageDigest
import java.util.Locale

/**
 * Implements the dialog's password listener, so the password typed in ConfirmPwdDialog arrives at
 * onPwdConfirm.
 */
class WcSignActivity : BaseMVPActivity<Any, WcSignPresenter>(), ConfirmPwdDialog.OnPwdInputFinishListener {
    /**
     * Set only for MESSAGE and PERSONAL_MESSAGE requests, which is why onPwdConfirm checks
     * isInitialized before reading it.
     */
    lateinit var signable: Signable
    /**
     * Id of the request being answered, taken from curSignableRequest.first; it stays 0 until a
     * request loads, and reject sends nothing while it is 0.
     */
    var callbackId: Long = 0
    lateinit var signRequest: BaseRequest
    val mBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityWcSignBinding.bind(findRootView(activity))
    }

    /**
     * A null intent or a missing extra both give 1, which selects the v1 header; any other value
     * selects the v2 path.
     */
    val version by lazy {
        intent?.getIntExtra("version", 1)?:1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getContentView(): Int {
        return R.layout.activity_wc_sign
    }

    override fun createPresenter(): WcSignPresenter {
        return WcSignPresenter()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        TitleBuilder.getTitleBarView(this).setLeftVisible(false)
            .setBackgroundColor(getCompatColor(R.color.black40))
    }

    override fun initData() {
        // The helper holds the pending request as a pair whose first item is the callback id and
        // whose second is the request itself.
        signRequest = WalletConnectHelper.getInstance().curSignableRequest.second
        if (signRequest != null) {
            callbackId = WalletConnectHelper.getInstance().curSignableRequest.first.toLong()
            if (version == 1) {
                initV1Ui()
            } else {
                initV2Ui()
            }
        } else {
            // With no request to show, an error snackbar appears and the lambda passed to it
            // closes the screen.
            ResUtils.getString(R.string.wc_data_parse_error).run {
                showTopSnackView(this, true) {
                    exit()
                }
            }
        }
    }

    fun initV1Ui() {
        WalletConnectHelper.getInstance().curMeta?.apply {
            if (!icons.isNullOrEmpty()) {
                var iconsStr = ""
                icons!!.forEach {
                    iconsStr += "$it,"
                }

                // Only the first icon is passed to the image view.
                DappUtil.setDappIcon(this@WcSignActivity,mBinding.ivHead,icons!![0])
            }

            mBinding.tvUrl.text = url
            mBinding.tvName.text = name
            // The raw address is shown in EIP-55 checksummed form through toEIP55 below.
            mBinding.tvAddress.text = signRequest.getWalletAddress().toEIP55()

            // Plain and personal messages show the signable's userMessage. Typed data shows only
            // the "message" object of its JSON, so {"types":{},"message":{"a":1}} displays
            // {"a":1}. Other types leave the content empty.
            when (signRequest.type) {
                WCEthereumSignMessage.WCSignType.MESSAGE, WCEthereumSignMessage.WCSignType.PERSONAL_MESSAGE -> {
                    signable = signRequest.getSignable()
                    mBinding.tvContent.text = signable.userMessage
                }

                WCEthereumSignMessage.WCSignType.TYPED_MESSAGE -> {
                    val json = signRequest.getMessage()
                    if (json.isNotEmpty()) {
                        Log.d("walletConn", "typedata message=>$json")
                        try {
                            val jsonObject = (JsonParser().parse(json)).asJsonObject
                            mBinding.tvContent.text = if (jsonObject.has("message")) {
                                // If "message" is not a JSON object, asJsonObject throws, and the
                                // catch below shows the raw JSON instead.
                                jsonObject.get("message").asJsonObject.toString()
                            } else {
                                json
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mBinding.tvContent.text = json
                        }
                    }
                }

                else -> {}
            }
        }
    }

    fun initV2Ui() {
        // v2 metadata comes from the handler registered under callbackId. If there is no handler
        // or no metadata, the header stays blank but the content below is still filled.
        WalletConnectV2Client.getInstance().getRequestHandler(callbackId)?.let {
            it.appMetaData?.let { data ->
                if (data.icons.isNotEmpty()) {
                    var iconsStr = ""
                    data.icons.forEach { itemStr ->
                        iconsStr += "$itemStr,"
                    }

                    DappUtil.setDappIcon(this@WcSignActivity,mBinding.ivHead, data.icons[0])
                }

                mBinding.tvUrl.text = data.url
                mBinding.tvName.text = data.name
                mBinding.tvAddress.text = signRequest.getWalletAddress().toEIP55()
            }
        }

        when (signRequest.type) {
            WCEthereumSignMessage.WCSignType.MESSAGE, WCEthereumSignMessage.WCSignType.PERSONAL_MESSAGE -> {
                signable = signRequest.getSignable()
                mBinding.tvContent.text = signable.userMessage
            }

            WCEthereumSignMessage.WCSignType.TYPED_MESSAGE -> {
                val json = signRequest.getMessage()
                if (json.isNotEmpty()) {
                    try {
                        val jsonObject = (JsonParser().parse(json)).asJsonObject
                        mBinding.tvContent.text = if (jsonObject.has("message")) {
                            jsonObject.get("message").asJsonObject.toString()
                        } else {
                            json
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mBinding.tvContent.text = json
                    }
                }
            }

            else -> {}
        }
    }


    /**
     * Rejecting before closing makes sure the dApp gets an answer when the user backs out.
     */
    override fun onBackPressed() {
        reject()
        super.onBackPressed()
    }

    /**
     * A null or empty message is replaced by the default rejection text. Nothing is sent while
     * callbackId is 0.
     */
    fun reject(message: String? = null, code: Int = WCError.REJECT.code) {
        if (callbackId != 0L) {
            var rejectMsg = if (TextUtils.isEmpty(message)) {
                this@WcSignActivity.getString(R.string.reject_sign_message)
            } else {
                message!!
            }

            WalletConnectHelper.getInstance().rejectSignTxt(callbackId, rejectMsg, code)
        }
    }

    /**
     * Always hides the loading view and shows the message. The dApp is told of the failure only
     * when sendError is true, and the code defaults to SIGN_ERROR.
     */
    fun signError(msg: String?, sendError: Boolean = false, code: Int = WCError.SIGN_ERROR.code) {
        this@WcSignActivity.hideLoading()
        showToast(msg, true)
        Log.d("walletConn", "Sign Message WCError=>$msg")
        if (sendError) {
            reject(msg, code)
        }
    }

    override fun initListener() {
        // One listener serves all the views, and ViewDoubleClickCheck discards a click it judges a
        // rapid repeat.
        View.OnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@OnClickListener

            when (it) {
                mBinding.ivClose -> {
                    reject()
                    exit()
                }
                mBinding.btnDone -> {
                    showPwdDialog()
                }
            }
        }.let {
            mBinding.ivClose.setOnClickListener(it)
            mBinding.viewBack.setOnClickListener(it)
            mBinding.btnDone.setOnClickListener(it)
        }
    }

    fun showPwdDialog() {
        ConfirmPwdDialog(this, this).show()
    }

    fun exit() {
        finish()
        // Zero enter animation with the bottom-exit animation makes the screen slide away like a
        // dialog.
        overridePendingTransition(0, R.anim.dialog_bottom_exit)
    }

    /**
     * A string that WcUtils.isHex accepts is decoded into its raw bytes by Numeric. Any other
     * string is signed as its UTF-8 text bytes.
     */
    fun getEthereumMessage(message: String): ByteArray {
        val msgHex = WcUtils.isHex(message)
        if (msgHex) {
            return Numeric.hexStringToByteArray(message)
        }
        return message.toByteArray()
    }


    @SuppressLint("CheckResult")
    override fun onPwdConfirm(pwd: String) {
        // Records whether a request id was loaded. Both the signing branch and the error branch at
        // the end depend on it.
        var callbackIdFlag = false
        if (callbackId != 0L) {
            callbackIdFlag = true
        }

        // Signing needs both an id to reply under and the request itself.
        if (callbackIdFlag && ::signRequest.isInitialized) {
            when (signRequest.type) {
                WCEthereumSignMessage.WCSignType.MESSAGE, WCEthereumSignMessage.WCSignType.PERSONAL_MESSAGE -> {
                    if (::signable.isInitialized) {
                        val message = signable.message
                        val dataArr = getEthereumMessage(message)
                        this@WcSignActivity.showLoading(getString(R.string.do_signing))

                        // On success the signature is approved under callbackId, and the screen
                        // closes after the success notice. On failure only a toast appears, so the
                        // dApp gets no reply and the screen stays open for another try.
                        WalletManager.getInstance()
                            .ethSign(
                                this@WcSignActivity,
                                pwd,
                                dataArr,
                                GlobalSpUtil.getDefaultNetID(),
                                true
                            )
                            .subscribe({ result ->
                                WalletConnectHelper.getInstance().approveSignTxt(callbackId, result)


                                this@WcSignActivity.hideLoading()

                                this@WcSignActivity.getString(R.string.sign_success)
                                    .run {
                                        showNoticeToast(this) {
                                            exit()
                                        }
                                    }
                            },
                                { t ->
                                    this@WcSignActivity.hideLoading()
                                    showToast(t.message, true)
                                    Log.d("walletConn", "error" + t.message)
                                })
                    } else {
                        // A message-type request without a parsed signable is rejected with a
                        // parse-error message, and the screen closes.
                        ResUtils.getString(R.string.wc_data_parse_error).run {
                            signError(this, true)
                            exit()
                        }
                    }
                }

                // The full raw typed-data JSON is signed here, not the trimmed "message" part
                // shown on screen.
                WCEthereumSignMessage.WCSignType.TYPED_MESSAGE -> {
                    this@WcSignActivity.showLoading(getString(R.string.do_signing))
                    WalletManager.getInstance().ethSignTypeData(
                        this@WcSignActivity,
                        pwd,
                        signRequest.getMessage(),
                        GlobalSpUtil.getDefaultNetID(),
                        false
                    )
                        .subscribe({ result ->
                            WalletConnectHelper.getInstance().approveSignTxt(callbackId, result)

                            this@WcSignActivity.hideLoading()

                            this@WcSignActivity.getString(R.string.sign_success)
                                .run {
                                    showNoticeToast(this) {
                                        exit()
                                    }
                                }
                        }, { t ->
                            signError(t.message, false)
                        })
                }

                else -> {}
            }
        }

        // This is reached only when callbackId is 0. Because reject skips id 0, signError here
        // only shows the parse-error toast.
        if (!callbackIdFlag) {
            ResUtils.getString(R.string.wc_data_parse_error).let {
                signError(it, true)
            }
        }
    }

    /**
     * Re-reads the helper's current request and redraws the screen for it.
     */
    fun update() {
        initData()
    }

    /**
     * Delivered through EventBus, registered in initView. The error is shown to the user but is
     * not sent as a rejection.
     */
    @Subscribe
    fun onSendSignError(event: SignErrorEvent) {
        signError(event.message, false)
    }

    companion object

}

/** Formats an address with the EIP-55 mixed-case checksum. */
private fun String.toEIP55(): String {
    // Every "0x" occurrence is removed and the rest is lowercased before hashing, as the checksum
    // requires.
    val address = (if (contains("0x")) replace("0x", "") else this).lowercase(Locale.ROOT)
    val digest: MessageDigest = Keccak.Digest256()
    val bytes = address.toByteArray(Charsets.UTF_8)
    // Hex characters are ASCII, so address.length equals the UTF-8 byte count.
    digest.update(bytes, 0, address.length)
    val hash = Hex.toHexString(digest.digest())
    var result = "0x"
    // Digits stay as they are, and a letter is uppercased when the hash hex digit at the same
    // index is 8 or more. For example, address 'f' with hash digit 'a' (10) becomes 'F', but with
    // hash digit '3' it stays 'f'. Characters outside 0-9 and a-f are dropped from the result.
    address.forEachIndexed { index, c ->
        if ("0123456789".contains(c)) {
            result += address[index]
        } else if ("abcdef".contains(c)) {
            result += if (Integer.parseInt(hash[index].toString(), 16) > 7) {
                Character.toUpperCase(address[index])
            } else {
                address[index]
            }
        }
    }
    return result
}
