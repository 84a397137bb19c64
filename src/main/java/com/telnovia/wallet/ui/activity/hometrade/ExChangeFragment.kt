/*
 * Hosts a web page in a WebView and acts as its wallet, answering the page's account, signing,
 * chain-switch, transaction and token-approval requests. On every page start it injects a provider
 * script and a config script, which send the page's requests as JSON to the "_tw_" bridge object.
 * Bridge requests reach handleMessage and are posted to MyHandler on the main looper, which opens
 * the matching dialog or screen. The user's choice comes back through the callback overrides,
 * which reply through mWebInterface using the request's session id. The handler must exist before
 * the page loads, so initView creates it before initInterface.
 */
package com.telnovia.wallet.ui.activity.hometrade

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.android.common.base.BaseMVPFragment
import com.android.common.kt.viewBindingFragment
import com.android.common.network.ApiHost
import com.android.common.utils.LogUtils
import com.android.common.utils.ResUtils
import com.android.common.utils.language.MultiLanguages
import com.blankj.utilcode.util.ThreadUtils
import com.telnovia.dao.util.DappDaoUtil
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.GasEstimateBean
import com.telnovia.wallet.bean.UrlInfoBean
import com.telnovia.wallet.dapp.AppJsInterface
import com.telnovia.wallet.dapp.ContractApproveActivity
import com.telnovia.wallet.dapp.DangerType
import com.telnovia.wallet.dapp.DappAuthDialog
import com.telnovia.wallet.dapp.DappSignMsgDialog
import com.telnovia.wallet.dapp.DialogCommonUtils
import com.telnovia.wallet.dapp.JsCallBack
import com.telnovia.wallet.dapp.NetChangeRequestDialogUtil
import com.telnovia.wallet.dapp.SwitchChainDialog
import com.telnovia.wallet.dapp.TransWarmingActivity
import com.telnovia.wallet.dapp.WebAppInterface
import com.telnovia.wallet.dapp.sendError
import com.telnovia.wallet.dapp.sendResult
import com.telnovia.wallet.dapp.util.bean.BaseDappMessage
import com.telnovia.wallet.dapp.util.bean.DappTransMessage
import com.telnovia.wallet.dapp.util.bean.SignTextMessage
import com.telnovia.wallet.dapp.util.bean.SignTypeDataMessage
import com.telnovia.wallet.dapp.util.bean.SimpleDappMessage
import com.telnovia.wallet.dapp.util.bean.SwitchChainMessage
import com.telnovia.wallet.databinding.FragmentExchangeBinding
import com.telnovia.wallet.event.DappApproveEvent
import com.telnovia.wallet.util.WalletManager
import com.telnovia.walletconnect.core.entity.Web3Transaction
import com.lxj.xpopup.core.BasePopupView

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import kotlin.io.readText
import kotlin.io.use

import org.greenrobot.eventbus.Subscribe
import org.web3j.utils.Numeric
import wallet.core.jni.Curve
import wallet.core.jni.Hash
import wallet.core.jni.PrivateKey

/**
 * Implements the bridge and dialog callback interfaces, so the bridge, sign dialog and auth dialog
 * all report back to this fragment.
 */
class ExChangeFragment : BaseMVPFragment<Any, ExChangePresenter>(),
    WebAppInterface.OnDappInterfaceListener,
    DappSignMsgDialog.OnSignActionCallback,
    JsCallBack, DappAuthDialog.OnAuthActionCallback {

    /**
     * Binding over the fragment's view; the handler only touches it for loading messages after
     * checking isDestroy.
     */
    val mBinding by viewBindingFragment(FragmentExchangeBinding::bind)

    /**
     * Built on the first auth request and then reused; later requests only swap its session id.
     */
    lateinit var mDappAuthDialog: DappAuthDialog
    /**
     * The page to load; the same bean goes to every dialog and screen, and its url is the key
     * saved when the user grants access.
     */
    val infobean by lazy {

        return@lazy UrlInfoBean().apply {
            this.url = ApiHost.of("https://api.wallet.example/dapp/swap/")
        }
    }
    /**
     * Set in initInterface before the page loads; every reply to the page goes through it.
     */
    lateinit var mWebInterface: WebAppInterface
    /**
     * Replaced each time a password prompt is built, so it always points at the latest prompt.
     */
    lateinit var pwdDialog: BasePopupView
    /**
     * Kept so a second chain-switch request updates the open popup instead of stacking a new one.
     */
    var switchChainDialog: SwitchChainDialog? = null
    /**
     * Set to null in onDestroy, so later posts through the safe calls are dropped.
     */
    var mHandler: MyHandler? = null
    /**
     * Filled from the stored default chain in initInterface and read at every page start to build
     * the config script.
     */
    var mRpcUrl: String = ""
    var mChainId: Int = 4
    /**
     * Set in onDestroy; the loading messages check it before touching views.
     */
    var isDestroy = false

    //初始连接是否需要授权
    var isGrant = true

    var dangerType: DangerType = DangerType.Normal

    /**
     * The handler must exist before initInterface loads the URL, because the page callbacks post
     * to it.
     */
    override fun initView() {
        mHandler = MyHandler(WeakReference(this))
        initInterface()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initInterface() {
        mRpcUrl = GlobalSpUtil.getDefaultChain().rpc_url
        mChainId = GlobalSpUtil.getDefaultNetID()
        val settings = mBinding.webview.settings
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.useWideViewPort = true//将图片调整到适合webview的大小
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true

        // Exposed to page scripts as window.hideout.
        mBinding.webview.addJavascriptInterface(AppJsInterface(), "hideout")
        mWebInterface = WebAppInterface(this, this).apply {
            // Copied once here; later changes to the fragment's isGrant do not reach the
            // interface, so onApproveAuth sets the interface flag directly.
            isGrant = this@ExChangeFragment.isGrant
        }
        // The name must match window._tw_ in the script from loadInitJs, where
        // trustwallet.postMessage sends its JSON.
        mBinding.webview.addJavascriptInterface(mWebInterface, "_tw_")
        // Page start and finish are posted as messages, not handled here, so the view work and
        // script injection happen in MyHandler.
        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mHandler?.let {
                    val msg = Message.obtain()
                    msg.what = APP_LOADING_END
                    it.sendMessage(msg)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mHandler?.let {
                    val msg = Message.obtain()
                    msg.what = APP_LOADING_START
                    it.sendMessage(msg)
                }
            }
        }
        mBinding.webview.webViewClient = webViewClient
        mBinding.webview.loadUrl(infobean.url)
    }

    override fun createPresenter(): ExChangePresenter {
        return ExChangePresenter()
    }

    /**
     * Layout that mBinding binds to.
     */
    override fun getContentView(): Int {
        return R.layout.fragment_exchange
    }

    /**
     * Reads the whole raw resource as text on each call, and use closes the reader. It defines the
     * trustwallet object that the config script needs.
     */
    fun loadProviderJs(): String {
        val inputStream = resources.openRawResource(R.raw.trust_min)
        return inputStream.bufferedReader().use {
            it.readText()
        }
    }


    //加载所需的js
    fun loadInitJs(chainId: Int, rpcUrl: String): String {
        // "zh" only when the app language equals Locale.CHINA; every other language gets "en".
        val lan = if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(), Locale.CHINA)) {
            "zh"
        } else "en"
        // When granted, the config carries the current wallet address, so the page sees an account
        // without asking. Otherwise the address is left out. Both forms set window.ethereum and
        // window.web3, and route trustwallet.postMessage to the _tw_ bridge as a JSON string.
        // Chain id, RPC URL and address are pasted straight into the script text.
        return if (isGrant) """
        (function() {
            var config = {
                address: '${WalletManager.getInstance().getCurWalletAddress()}',
                chainId: $chainId,
                rpcUrl: "$rpcUrl",
            };
            window.language = "$lan";
            window.ethereum = new trustwallet.Provider(config);
            window.web3 = new trustwallet.Web3(window.ethereum);
            trustwallet.postMessage = (json) => {
                window._tw_.postMessage(JSON.stringify(json));
            }
        })();
        """ else """
        (function() {
            var config = {
                chainId: $chainId,
                rpcUrl: "$rpcUrl",
            };
            window.ethereum = new trustwallet.Provider(config);
            window.web3 = new trustwallet.Web3(window.ethereum);
            window.language = "$lan";
            trustwallet.postMessage = (json) => {
                window._tw_.postMessage(JSON.stringify(json));
            }
        })();
        """
    }

    /**
     * Sends the error to the page for the request with this session id.
     */
    override fun sendError(content: String, sessionId: Long) {
        mBinding.webview.sendError(content, sessionId)
    }

    override fun sendResult(message: String, methodId: Long) {
        mBinding.webview.sendResult(message, methodId)
    }

    /**
     * Posted to the view's queue, so both scripts run on the UI thread, address first and then
     * call. Their results are ignored.
     */
    override fun evaluateJavascript(address: String, call: String) {
        mBinding.webview.post {
            mBinding.webview.evaluateJavascript(address) {}
            mBinding.webview.evaluateJavascript(call) {}
        }
    }

    /**
     * Any pending message with the same key is removed first, so a burst of one request type
     * shortens to the last. For example, two key-1 sign requests 50 ms apart: the first is removed
     * and only the second opens a dialog, 100 ms after it arrived.
     */
    override fun <T : BaseDappMessage> handleMessage(key: Int, t: T) {
        mHandler?.removeMessages(key)
        mHandler?.let {
            val msg = Message.obtain()
            msg.what = key
            msg.obj = t
            it.sendMessageDelayed(msg, 100)
        }
    }

    /**
     * Clears the queue and drops the handler, so later bridge posts and page callbacks do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDestroy = true
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep it alive. It runs on the main
     * looper and casts msg.obj to the class that matches each key.
     */
    class MyHandler(val wrActivity: WeakReference<ExChangeFragment>) :
        Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = wrActivity.get()
            activity?.let {
                when (msg.what) {
                    // Keys 1 and 2 both open the text-sign dialog.
                    1, 2 -> {
                        activity.handleSignMessage(msg.obj as SignTextMessage)
                    }
                    3 -> {
                        activity.showSignTypeData(msg.obj as SignTypeDataMessage)
                    }
                    4 -> {
                        activity.showAuthDialog(msg.obj as SimpleDappMessage)
                    }
                    5 -> {
                        activity.showSwitchNetDialog(msg.obj as SwitchChainMessage)
                    }
                    6 -> {
                        activity.showDappTransDialog(msg.obj as DappTransMessage)
                    }
                    7 -> {
                        activity.showApproveActivity(msg.obj as DappTransMessage)
                    }
                    // The image drawable must be an AnimationDrawable, or the cast throws.
                    APP_LOADING_END -> {
                        if (!activity.isDestroy) {
                            activity.mBinding.image.visibility = View.GONE
                            val frame = activity.mBinding.image.drawable as AnimationDrawable
                            frame.stop()
                        }
                    }
                    // The provider script is injected before the config script, because the config
                    // script creates trustwallet.Provider. Both are injected again on every page
                    // start, with the current chain, RPC URL and isGrant.
                    APP_LOADING_START -> {
                        if (!activity.isDestroy) {
                            activity.mBinding.image.visibility = View.VISIBLE
                            val frame = activity.mBinding.image.drawable as AnimationDrawable
                            frame.start()
                            activity.mBinding.webview.evaluateJavascript(
                                activity.loadProviderJs(),
                                null
                            )
                            activity.mBinding.webview.evaluateJavascript(
                                activity.loadInitJs(
                                    activity.mChainId,
                                    activity.mRpcUrl
                                ), null
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * The user declined in the sign dialog, so the request gets the reject message as an error.
     */
    override fun onRejectSign(id: Long) {
        val message = ResUtils.getString(R.string.reject_sign_message)
        mWebInterface.sendError(message, id)
    }

    override fun onApproveSign(
        id: Long,
        message: ByteArray,
        raw: String,
        addPrefix: Boolean,
        type: Int
    ) {
        // Type 1 signs the decoded bytes. Any other type signs raw as UTF-8 bytes, which the
        // typed-data branch turns back into a String.
        if (type == 1) {
            signEthereumMessage(message, addPrefix, id, type)
        } else {
            val bytes = raw.toByteArray()
            signEthereumMessage(bytes, addPrefix, id, type)
        }
    }

    @SuppressLint("CheckResult")
    fun signEthereumMessage(
        message: ByteArray,
        addPrefix: Boolean,
        sessionId: Long,
        type: Int
    ) {
        ThreadUtils.runOnUiThread {
            pwdDialog = DialogCommonUtils.getPwdDialog(requireContext(), { pwd: String ->
                showLoading(ResUtils.getString(R.string.do_signing))
                if (type == 1) {
                    WalletManager.getInstance().getWalletECKeyPair(
                        context,
                        pwd,
                        WalletManager.getInstance().getCurWalletAddress()
                    )
                        .subscribe({ keyPairECKeyPair ->
                            val pk = try {
                                // The key is padded to 32 bytes, because its numeric form can be
                                // shorter. If the key cannot be built, an error is sent and both
                                // the spinner and the prompt close.
                                PrivateKey(Numeric.toBytesPadded(keyPairECKeyPair.privateKey, 32))
                            } catch (ee: java.lang.Exception) {
                                ee.printStackTrace()
                                mWebInterface.sendError("error:could not find wallet", sessionId)
                                hideLoading()
                                hidePwdDialog()
                                return@subscribe
                            }
                            val mes: ByteArray = if (addPrefix) {
                                val prefix =
                                    "\u0019Ethereum Signed Message:\n${message.size}"
                                val result =
                                    ByteArray(prefix.toByteArray().size + message.size)
                                System.arraycopy(
                                    prefix.toByteArray(),
                                    0,
                                    result,
                                    0,
                                    prefix.toByteArray().size
                                )
                                System.arraycopy(
                                    message,
                                    0,
                                    result,
                                    prefix.toByteArray().size,
                                    message.size
                                )
                                Hash.keccak256(result)
                            } else {
                                message
                            }
                            val signed: ByteArray = pk.sign(mes, Curve.SECP256K1)
                            // The last byte of the signature is the recovery id; adding 27 turns 0
                            // or 1 into 27 or 28.
                            signed[signed.size - 1] = (signed[signed.size - 1] + 27).toByte()
                            // Sent as a 0x-prefixed hex string.
                            val hex = Numeric.toHexString(signed)
                            mWebInterface.sendResult(hex, sessionId)
                            hideLoading()
                            hidePwdDialog()

                        }, {
                            // On failure the spinner hides and a toast shows, but the password
                            // prompt stays open and nothing is sent to the page.
                            hideLoading()
                            it.message?.let { message -> showToast(message, true) }
                        })
                } else {
                    // The message bytes become the typed-data string again and are signed for the
                    // stored default network.
                    WalletManager.getInstance().ethSignTypeData(
                        context,
                        pwd,
                        String(message),
                        GlobalSpUtil.getDefaultNetID(),
                        false
                    ).subscribe({ result ->
                        mWebInterface.sendResult(result, sessionId)
                        hidePwdDialog()
                        hideLoading()
                    }, {
                        hideLoading()
                        it.message?.let { message -> showToast(message, true) }
                    })
                }
            }, {
                // Cancelling the password prompt rejects the request.
                val message = ResUtils.getString(R.string.reject_sign_message)
                mWebInterface.sendError(message, sessionId)
            })
            pwdDialog.show()
        }
    }


    //处理签名
    fun handleSignMessage(message: SignTextMessage) {
        // If the fragment is not visible, the request is dropped with no reply to the page.
        if (checkFinish()) {
            return
        }
        DappSignMsgDialog(
            requireContext(),
            message.sessionId,
            infobean,
            message.data,
            if (message.addPrefix) {
                // With the prefix, the data is shown as text; without it, as hex.
                String(message.data)
            } else {
                Numeric.toHexString(message.data)
            },
            message.addPrefix, this
        ).show()
    }

    fun showSignTypeData(message: SignTypeDataMessage) {
        // Passes type 2, so approving goes to the typed-data branch of onApproveSign, which signs
        // message.raw.
        DappSignMsgDialog(
            requireContext(),
            message.sessionId,
            infobean,
            message.data,
            message.raw, false, this, 2
        ).show()

    }

    fun hidePwdDialog() {
        // Guards against callbacks that run before any prompt has been built.
        if (::pwdDialog.isInitialized) {
            pwdDialog.dismiss()
        }
    }

    fun checkFinish(): Boolean {
        LogUtils.e("checkFinish", isVisible)
        // Not visible counts as finished; it covers hidden as well as detached fragments.
        if (!isVisible) {
            return true
        }
        return false
    }

    //显示授权相关的dialog
    fun showAuthDialog(msg: SimpleDappMessage) {
        if (checkFinish()) {
            return
        }
        // A second request while the dialog is open only changes the session id, so the open
        // dialog answers the newer request.
        if (!::mDappAuthDialog.isInitialized) {
            mDappAuthDialog = DappAuthDialog(requireContext(), infobean, msg.sessionId, this@ExChangeFragment)
        } else {
            mDappAuthDialog.setSessionId(msg.sessionId)
        }
        if (!mDappAuthDialog.isShowing) {
            mDappAuthDialog.show()
        }
    }

    override fun onRejectAuth(id: Long) {
        // Rejecting the connection sends the reject-wallet message as an error.
        val message = ResUtils.getString(R.string.reject_sign_wallet)
        mWebInterface.sendError(message, id)
    }

    override fun onApproveAuth(id: Long) {
        // Sets the interface flags, lets it answer the request, then saves the grant through the
        // same path as the event.
        mWebInterface.isCurTimeApprove = true
        mWebInterface.isGrant = true
        mWebInterface.approveAuth(id)
        onAddressAuthEvent(DappApproveEvent(infobean.url))
    }

    @Subscribe
    fun onAddressAuthEvent(event: DappApproveEvent) {
        MainScope().launch {
            DappDaoUtil.updateAuth((infobean.url), true)
            isGrant = true
        }
    }

    @SuppressLint("CheckResult")
    fun showDappTransDialog(message: DappTransMessage) {
        DialogCommonUtils.showDappTransDialog(requireContext(),
            infobean,
            message.transaction, message.sessionId, message.gas, message.token,
            { w3tx: Web3Transaction, sessionId: Long, newGas: GasEstimateBean ->
                pwdDialog = DialogCommonUtils.getPwdDialog(requireContext(), { pwd: String ->
                    showLoading()
                    WalletManager.getInstance()
                        .verifyPwd(
                            requireContext(), pwd,
                            WalletManager.getInstance().getCurWalletAddress()
                        )
                        .subscribe({
                            // An empty result means the password was accepted; any other text is
                            // the reason, shown as a toast.
                            if (TextUtils.isEmpty(it)) {
                                WalletManager.getInstance().sendTransaction(
                                    requireContext(), pwd, w3tx,
                                    GlobalSpUtil.getDefaultNetID().toLong(),
                                    GasEstimateBean.getMaxPriorityFeeNoNull(newGas.feeEntity),
                                    GasEstimateBean.getMaxFeeFeeNoNull(newGas.feeEntity), newGas
                                )
                                    .subscribe({ info ->
                                        hideLoading()
                                        mWebInterface.sendResult(info.transHex, sessionId)
                                        hidePwdDialog()
                                    }, { e ->
                                        hideLoading()
                                        hidePwdDialog()
                                        // Errors are sent to the session of the original request.
                                        mWebInterface.sendError(e.message ?: e.toString(), message.sessionId)
                                        e.message?.let { msg -> showToast(msg, true) }
                                    })
                            } else {
                                showToast(it, true)
                                hideLoading()
                            }
                        }, {
                            hideLoading()
                            it.message?.let { msg -> showToast(msg, true) }
                        })

                }, {
                    val msg = ResUtils.getString(R.string.reject_sign_transaction)
                    mWebInterface.sendError(msg, message.sessionId)
                })
                pwdDialog.show()
            },
            {
                val msg = ResUtils.getString(R.string.reject_sign_transaction)
                mWebInterface.sendError(msg, message.sessionId)
            })

    }

    /**
     * The requested chain is looked up in the local list. If found, it updates an open switch
     * popup or shows a new one. If not found, an error popup shows and the page gets "chain not
     * support".
     */
    fun showSwitchNetDialog(message: SwitchChainMessage) {
        if (checkFinish()) {
            return
        }
        NetChangeRequestDialogUtil.checkLocalChainList(message.chainId)
            ?.let { bean ->
                if (switchChainDialog != null && switchChainDialog!!.isShow()) {
                    switchChainDialog!!.updateData(
                        infobean,
                        bean
                    )
                } else {
                    switchChainDialog = NetChangeRequestDialogUtil
                        .showSwitchChainPop(
                            requireContext(),
                            infobean, bean
                        )
                    switchChainDialog!!.show()
                }
            } ?: NetChangeRequestDialogUtil.showNetErrorPop(requireContext()) {

                //不存在的链
                mWebInterface.sendError("chain not support", message.sessionId)

            }
    }

    fun showApproveActivity(message: DappTransMessage) {
        // Needs an attached activity. Only Normal and Warning open a screen; other danger types do
        // nothing.
        activity?.let {
            when (dangerType) {
                DangerType.Normal -> {
                    ContractApproveActivity.showApproveActivity(
                        it, infobean, message.transaction, message.gas, message.token
                    )
                }
                DangerType.Warning -> {
                    TransWarmingActivity.showTransWarmActivity(
                        it, infobean, message.transaction, message.gas, message.token
                    )
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Loading keys lie outside the request keys 1–7, so MyHandler can tell them apart.
         */
        private const val APP_LOADING_END = 1048577
        private const val APP_LOADING_START = 1048578

        fun newInstance(): ExChangeFragment {
            // The lazy value is read as soon as it is returned, so each call creates a new
            // fragment.
            val listFragment: ExChangeFragment by lazy { ExChangeFragment() }
            return listFragment
        }
    }
}
