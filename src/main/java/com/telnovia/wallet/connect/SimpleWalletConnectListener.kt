/*
 * Turns WalletConnect events into wallet screens. Session status changes go to a UI callback, sign
 * requests open WcSignActivity, and transactions first get a gas estimate and then open an
 * approve, warning or transaction screen. Chain-switch requests open a dialog. init stores weak
 * references to a context and the home activity. Until then the withContext, withActivity and
 * uiCallback helpers do nothing. A URL scanned while a session is connected is queued in
 * scanUrlList and replayed by startNext once status 4 arrives. A screen already on ActivityStack
 * is updated in place rather than started again.
 */
package com.telnovia.wallet.connect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.android.common.fillIntentArguments
import com.android.common.utils.ActivityStack
import com.android.common.utils.ResUtils
import com.zalrivo.wcv2.WalletConnectV2Client
import com.zalrivo.wcv2.base.BaseRequest
import com.zalrivo.wcv2.base.SignPersonalRequest
import com.zalrivo.wcv2.base.SignRequest
import com.zalrivo.wcv2.base.SignTypedDataRequest
import com.zalrivo.wcv2.utils.toTransaction
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.GasEstimateBean
import com.telnovia.wallet.bean.UrlInfoBean
import com.telnovia.wallet.bean.UrlSource
import com.telnovia.wallet.connect.model.CustomBean
import com.telnovia.wallet.connect.model.SignBean
import com.telnovia.wallet.createWeb3Transaction
import com.telnovia.wallet.dapp.ContractApproveActivity
import com.telnovia.wallet.dapp.DappUtil
import com.telnovia.wallet.dapp.NetChangeRequestDialogUtil
import com.telnovia.wallet.dapp.SwitchChainDialog
import com.telnovia.wallet.dapp.TransWarmingActivity
import com.telnovia.wallet.dapp.util.TransactionDecoder
import com.telnovia.wallet.dapp.util.TransactionType
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.ui.activity.add_coin.TokenUtil
import com.telnovia.wallet.ui.activity.wcauth.WcAuthActivity
import com.telnovia.wallet.ui.activity.wcsign.WcSignActivity
import com.telnovia.wallet.ui.activity.wctrans.WcTransActivity
import com.telnovia.wallet.util.GasService
import com.telnovia.wallet.util.NetUtils
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.wc2.WalletConnectV2Activity
import com.telnovia.walletconnect.core.Session
import com.telnovia.walletconnect.core.entity.Web3Transaction
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 使用连接器，处理连接操作
 */
class SimpleWalletConnectListener : WalletConnectListener {

    /**
     * Holds connection URLs that arrived while a session was connected. checkLastConnectStatus
     * adds to the end without duplicates, and nextUrl takes from the end, so the most recently
     * queued URL is replayed first.
     */
    val scanUrlList = mutableListOf<String>()
    /**
     * Weak references let the home activity be collected while this listener lives on. onCustom
     * and realHandleSignMessage read activity directly instead of through withActivity, so init
     * must run before those callbacks arrive.
     */
    lateinit var context: WeakReference<Context>
    lateinit var activity: WeakReference<MainWalletHomeActivity>
    lateinit var mUICallback: WcUICallback
    /**
     * onConnected fires for session status 1. onDisconnected fires for status 4, and for status 2
     * when GlobalConf.WALLET_CONNECT_STATUS is false.
     */
    interface WcUICallback {
        fun onConnected()
        fun onDisconnected()
    }

    /**
     * Must be called before any event is delivered; it sets all three lateinit fields at once.
     */
    fun init(context: Context, activity: MainWalletHomeActivity, uICallback: WcUICallback) {
        this.context = WeakReference(context)
        this.activity = WeakReference(activity)
        this.mUICallback = uICallback
    }

    /**
     * Pops the last queued URL, or returns null when the queue is empty. For example, the queue
     * [a, b] returns b and leaves [a].
     */
    fun nextUrl(): String? {
        val curUrl: String?
        if (scanUrlList.isEmpty()) {
            Log.d("wcv2", "nextUrl isEmpty");
            curUrl = null
        } else {
            curUrl = scanUrlList[scanUrlList.size - 1]
            Log.d("wcv2", "nextUrl $curUrl");
            scanUrlList.removeAt(scanUrlList.size - 1)
            Log.d("wcv2", "nextUrl $curUrl");
        }
        return curUrl
    }


    /**
     * Errors are only logged; no UI is shown and no state is reset.
     */
    override fun onError(): Consumer<in Throwable> = Consumer {
        Log.e("walletConn", "wc error ${it?.message}")
    }

    /**
     * The whole status handling runs only while the context reference is set and still alive.
     * Codes other than 1, 2 and 4 are ignored.
     */
    override fun onSessionStatusChanged(): Consumer<Int> = Consumer {
        withContext { _ ->
            when (it) {
                4 -> {
                    Log.d("walletConn", "SESSION_STATUS_CLOSE");
                    uiCallback { it.onDisconnected() }

                    // After a close, a URL queued during the old session is replayed, which may
                    // start the next connection.
                    startNext();
                }
                2 -> {
                    if(!GlobalConf.WALLET_CONNECT_STATUS){
                        uiCallback { it.onDisconnected() }
                    }
                }
                1 -> {
                    uiCallback { it.onConnected() }
                }
            }
        }
    }


    override fun onSendTransaction(): Consumer<Session.MethodCall.SendTransaction> = Consumer {
        // A send request is passed with isSign false, so the transaction screen later gets action
        // 0.
        handleTransactionCheckGas(toTransaction(it),false);
    }

    override fun onSessionRequest(): Consumer<Session.MethodCall.SessionRequest> = Consumer {

    }

    override fun onSignMessage(): Consumer<SignBean> = Consumer {
        // The array order is address then message, and the result is always sent as a version 1
        // request.
        val sign = JSONArray().put(it.address).put(it.message).toString()
        realHandleSignMessage(1, SignRequest(sign), it.sessionId)
    }

    override fun onStateError(): Consumer<in Throwable> = Consumer {

    }

    /**
     * Kept between requests so that a second chain-switch request, arriving while the dialog is
     * showing, updates it instead of stacking a new one.
     */
    var switchChainDialog: SwitchChainDialog? = null
    override fun onCustom(): Consumer<CustomBean> = Consumer {
        if (activity.get() == null) return@Consumer
        // Dialogs attach to the top activity on ActivityStack, falling back to the home activity
        // when the stack is empty.
        var topActivity: Activity? = ActivityStack.getTopActivity()
        if(topActivity==null){
            topActivity = activity.get()!!
        }

        when (it.method) {
            "eth_signTransaction" -> {
                Log.d("walletConn", it.param.toString())
                // Only the first parameter is used. A missing one ends the handling silently.
                val data = it.param?.getOrNull(0) ?: return@Consumer
                // isSign true makes the transaction screen receive action 1.
                handleTransactionCheckGas(
                    createWeb3Transaction(
                        data, it.sessionId
                    ),
                    true
                )
            }
            "eth_signTypedData" -> {
                if(it.param.size<2) return@Consumer
                // The JSON is built as text: param[0] is quoted as a string and param[1] is
                // inserted raw, because it is already JSON. For example, 0xabc and {"a":1} give
                // ["0xabc",{"a":1}].
                val sign = "[\"${it.param[0]}\",${it.param[1]}]"
                realHandleSignMessage(1, SignTypedDataRequest(sign), it.sessionId)
            }
            "wallet_switchEthereumChain", "switchChain_fn" -> {
                val json = it.param?.getOrNull(0) ?: return@Consumer
                // The first parameter must be a JSON object with a chainId key, otherwise the
                // request is dropped. JSONObject throws on text that is not a JSON object.
                val jsonObj = JSONObject(json)
                if(!jsonObj.has("chainId")) return@Consumer
                val url = UrlInfoBean()
                // The dapp name, url and first icon come only from the version 1 metadata. Without
                // it, the dialog gets an empty UrlInfoBean.
                WalletConnectHelper.getInstance().curMeta?.let { meta ->
                    url.name = meta.name ?: ""
                    url.url = meta.url ?: ""
                    val icons = meta.icons
                    if (icons?.isNotEmpty() == true) {
                        url.icon = icons[0]
                    }
                }
                val target = jsonObj.getString("chainId")
                // 带 0x 前缀的 chainId 为十六进制
                val targetNet = if (target.startsWith("0x")) target.removePrefix("0x").toLong(16) else target.toLong()
                var showResult = false
                // A non-null result means the chain is known locally. Otherwise showResult stays
                // false and a network error popup is shown instead.
                NetChangeRequestDialogUtil.checkLocalChainList(targetNet)?.let { chainID ->
                    if(switchChainDialog!=null && switchChainDialog!!.isShow){
                        switchChainDialog!!.updateData(url, chainID)
                    }else{
                        switchChainDialog = NetChangeRequestDialogUtil.showSwitchChainPop(topActivity, url, chainID);
                        switchChainDialog!!.show()
                    }

                    showResult = true
                }
                if(!showResult){
                    NetChangeRequestDialogUtil.showNetErrorPop(topActivity, {})
                }
            }
            "personal_sign" -> {
                // personal_sign needs two parameters, the message and the address.
                if(it.param.size<=1) return@Consumer
                // Both parameters are kept in the order received and sent as a version 1 personal
                // sign request.
                val sign = JSONArray().put(it.param[0]).put(it.param[1]).toString()
                realHandleSignMessage(1, SignPersonalRequest(sign), it.sessionId)
            }

            else -> {

            }
        }
    }

    /**
     * 通用调用ui操作接口
     */
    fun uiCallback(funCall: (WcUICallback)->Unit){
        // Does nothing before init, so status events that arrive early are dropped.
        if (::mUICallback.isInitialized) {
            funCall(mUICallback)
        }
    }

    /**
     * 通用调用context方法
     */
    fun withContext(funCall: (Context)->Unit){
        // Skips the call when init has not run or the context has been collected.
        if (::context.isInitialized) {
            context.get()?.let {
                funCall(it)
            }
        }
    }

    /**
     * 通用调用activity方法
     */
    fun withActivity(funCall: (MainWalletHomeActivity)->Unit){
        // Skips the call when init has not run or the home activity has been collected.
        if (::activity.isInitialized) {
            activity.get()?.let {
                funCall(it)
            }
        }
    }

    fun realHandleSignMessage(version: Int, signRequest: BaseRequest, callbackId: Long) {
        // The pending request is stored on WalletConnectHelper before the screen is updated or
        // started, keyed by the callback id.
        WalletConnectHelper.getInstance().setCurSignableRequest(Pair(callbackId, signRequest))
        val signActivity = ActivityStack.findActivity(WcSignActivity::class.java.simpleName)
        // An open WcSignActivity is refreshed through update() rather than started again. The
        // version extra is passed only when a new screen starts.
        if (signActivity != null) {
            (signActivity as WcSignActivity).update()
        } else {
            activity.get()?.let {
                val intent = Intent(it, WcSignActivity::class.java)
                intent.putExtra("version",version)
                it.startActivity(intent)
                it.overridePendingTransition(R.anim.dialog_bottom_enter,0)
            }
        }
    }


    /**
     * Gas is estimated asynchronously, using the current wallet address as the sender. The
     * callback shows the result over the top activity, or the home activity when the stack is
     * empty. Nothing happens if the home activity is gone when this is called.
     */
    fun handleTransactionCheckGas(web3Tx: Web3Transaction, isSign: Boolean) {
        withActivity { activity ->
            val defaultWalletAddress = WalletManager.getInstance().curWalletAddress
            GasService.INSTANCE.startEstimateGas(
                web3Tx.gasPrice,
                defaultWalletAddress,
                web3Tx.recipient.toString(),
                web3Tx.value,
                web3Tx.payload) { gasEstimate ->
                var topActivity: Activity? = ActivityStack.getTopActivity()
                if (topActivity == null) {
                    topActivity = activity
                    realHandlerTransaction(topActivity, web3Tx, gasEstimate, isSign)
                }else{
                    realHandlerTransaction(topActivity, web3Tx, gasEstimate, isSign)
                }
            }
        }
    }


    /**
     * Version 1 reads the shared WalletConnectHelper metadata, and version 2 reads the metadata of
     * the V2 request handler for callbackId. Any other version, or missing metadata, returns an
     * empty bean with no source set.
     */
    fun getUrlInfoBean(version: Int, callbackId: Long): UrlInfoBean {
        val metaData = UrlInfoBean()
        when (version) {
            1 -> {
                WalletConnectHelper.getInstance().curMeta?.let { meta ->
                    metaData.source = UrlSource.WALLET_CONNECT_V1.source
                    metaData.name =meta.name ?: ""
                    metaData.url =meta.url ?: ""
                    meta.icons?.let { icons->
                        if(icons.isNotEmpty()){
                            metaData.icon = icons[0]
                        }
                    }
                }
            }
            2 -> {
                WalletConnectV2Client.getInstance().getRequestHandler(callbackId)?.appMetaData?.let { metaB->
                    metaData.source = UrlSource.WALLET_CONNECT_V2.source
                    metaData.name =metaB.name
                    metaData.url =metaB.url
                    if(metaB.icons.isNotEmpty()){
                        metaData.icon = metaB.icons[0]
                    }
                }
            }
        }
        return metaData;
    }

    /**
     * Like handleTransactionCheckGas, but uses a gas estimate the caller already has. If there is
     * no top activity and the home activity has been collected, nothing is shown.
     */
    fun handlerTransaction(
        web3Tx: Web3Transaction,
        gasBean: GasEstimateBean,
        isSign: Boolean,
        version: Int,
    ) {
        var topActivity: Activity? = ActivityStack.getTopActivity()
        if (topActivity == null) {
            withActivity { activity ->
                topActivity = activity
                realHandlerTransaction(
                    topActivity!!,
                    web3Tx,
                    gasBean,
                    isSign,
                    version,
                )
            }
        }else{
            realHandlerTransaction(
                topActivity!!,
                web3Tx,
                gasBean,
                isSign,
                version,
            )
        }
    }

    /**
     * The decoder classifies the transaction for the default network and the current wallet.
     * Approvals go to a warning or approve screen, and everything else goes to WcTransActivity.
     */
    fun realHandlerTransaction(
        activity: Activity,
        web3Tx: Web3Transaction,
        mGasBean: GasEstimateBean,
        isSign: Boolean,
        version: Int = 1,
    ) {

        val decoder: TransactionDecoder = TransactionDecoder()
        // leafPosition serves as the callback id for the version 2 metadata lookup.
        val metaData = getUrlInfoBean(version,web3Tx.leafPosition);
        val result = decoder.decodeInput(web3Tx, GlobalSpUtil.getDefaultNetID(), WalletManager.getInstance().curWalletAddress)
        if (result.type == TransactionType.APPROVE) {
            // The token lookup is asynchronous. When it yields no token, the default token info is
            // used instead.
            TokenUtil.getTokenInfo(web3Tx.recipient.toString()) { tokenInfo ,_ ->
                var token = TokenUtil.getDefaultTokenInfo()
                if (tokenInfo != null) {
                    token = tokenInfo
                }

                var risk = false;
                // The risk check runs for version 2, or for version 1 when curMeta is non-null;
                // otherwise risk stays false.
                if(version == 2 || WalletConnectHelper.getInstance().curMeta!=null){
                    // The risk check tests the dapp URL from the metadata, with null treated as an
                    // empty string.
                    risk = DappUtil.isRiskUrl(metaData.url ?: "")
                }
                if (risk) {
                    //风险授权提示
                    val activityName = TransWarmingActivity::class.java.simpleName
                    // An open warning screen is finished, and a new one is opened 300 ms later
                    // through the home activity's postDelayed. If the home activity is gone, no
                    // warning screen appears.
                    checkOldActivity(activityName,
                        fun(act0: Activity) {
                            act0.finish()
                            withActivity { act ->
                                act.postDelayed({
                                    TransWarmingActivity.showTransWarmActivity(
                                        activity,
                                        metaData,
                                        web3Tx,
                                        mGasBean,
                                        token
                                    )
                                },300)
                            }

                        },
                        fun() {
                            TransWarmingActivity.showTransWarmActivity(
                                activity,
                                metaData,
                                web3Tx,
                                mGasBean,
                                token
                            )
                        })
                } else {
                    // Without risk, an open approve screen receives the new data, or a new one is
                    // started.
                    val activityName = ContractApproveActivity::class.java.simpleName
                    checkOldActivity(activityName,
                        fun(act0: Activity) {
                            (act0 as ContractApproveActivity).update(
                                metaData,
                                web3Tx,
                                mGasBean,
                                token
                            )
                        },
                        fun() {
                            ContractApproveActivity.showApproveActivity(
                                activity,
                                metaData,
                                web3Tx,
                                mGasBean,
                                token
                            )
                        })
                }
            }
        } else {
            val activityName = WcTransActivity::class.java.simpleName
            // action is 0 for a send and 1 for a sign. For example, eth_signTransaction arrives
            // here with isSign true and gives 1.
            var action = 0
            if (isSign) {
                action = 1
            }
            checkOldActivity(activityName,
                fun(act0: Activity) {
                    (act0 as WcTransActivity).update(
                        web3Tx,
                        mGasBean,
                        metaData,
                        TokenUtil.getDefaultTokenInfo(),
                        action
                    )
                },
                fun() {
                    // The new screen gets the transaction, gas estimate, metadata, default token
                    // and action as extras, and slides in from the bottom.
                    val intent = Intent(activity, WcTransActivity::class.java)
                    intent.putExtra("data",web3Tx)
                    intent.putExtra("gas",mGasBean)
                    intent.putExtra("metaData",metaData)
                    intent.putExtra("token",TokenUtil.getDefaultTokenInfo())
                    intent.putExtra("action",action)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.dialog_bottom_enter,0)
                }
            )
        }

    }

    fun checkOldActivity(
        name: String,
        block: (Activity) -> Unit,
        onNull: () -> Unit,
    ) {
        // Activities are matched by their simple class name on ActivityStack. The caller passes
        // what to do with an existing instance and what to do when none exists.
        val findActivity = ActivityStack.findActivity(name)
        if (findActivity != null) {
            block(findActivity)
        } else {
            onNull()
        }
    }

    /**
     * Returns true when no session is connected, so the caller may go on connecting. When a
     * session is connected, the URL is queued once, needStopConnect(false) is called, and false
     * stops the caller.
     */
    fun checkLastConnectStatus(url: String): Boolean {
        val bean = WalletConnectHelper.getInstance()
        if (bean.isConnected) {
            if (!scanUrlList.contains(url)) {
                scanUrlList.add(scanUrlList.size,url)
            }
            bean.needStopConnect(false)
            return false
        }
        return true
    }


    fun onNewUrlReceive(url : String){
        Log.d("wcv2", "onNewUrlReceive=>$url");
        // Only URLs starting with wc are handled, and the version comes from NetUtils.
        if (url.startsWith("wc")) {
            when (NetUtils.getWalletConnectVersion(url)) {
                1 -> {
                    // For version 1, the format check comes before the connection check, so a
                    // malformed URL is never queued.
                    if (url.contains("@") && url.contains("bridge") && url.contains("key")) {
                        if (!checkLastConnectStatus(url)) return
                        // The auth screen opens after a one second delay. A toast replaces it when
                        // the network is down or the home activity is gone.
                        MainScope().launch {
                            delay(1000)
                            withActivity { activity ->
                                if(!NetUtils.isNetworkConnected(activity)){
                                    activity.showToast(ResUtils.getString(R.string.net_error),true)
                                    return@withActivity
                                }
                                WalletConnectHelper.getInstance().curVersion = 1
                                val intent = Intent(activity, WcAuthActivity::class.java)
                                fillIntentArguments(intent, arrayOf("state" to 0, "url" to url))
                                activity.startActivity(intent)
                            }
                        }
                    }
                }
                2 -> {
                    // For version 2, the connection check comes first, so any version 2 URL is
                    // queued while a session is connected, even one that fails the format test
                    // below.
                    if (!checkLastConnectStatus(url)) return

                    if (url.contains("@") && url.contains("relay-protocol") && url.contains("symKey")) {
                        WalletConnectHelper.getInstance().curVersion = 2
                        withActivity { activity ->
                            WalletConnectV2Activity.startWcV2Connect(0, url, activity)
                        }
                    }
                }

            }
        }
    }



    /**
     * Delegates unchanged; the version goes only to a newly started WcSignActivity.
     */
    fun handleSignMessage(version: Int, signRequest: BaseRequest, callbackId: Long) {
        realHandleSignMessage(version, signRequest, callbackId)
    }

    /**
     * Replays one queued URL through onNewUrlReceive, which queues it again if a session is still
     * connected.
     */
    fun startNext(){
        val path = nextUrl()
        path?.let {
            //继续处理下一个连接
            onNewUrlReceive(it)
        }
    }

}
