/*
 * Main home screen of the wallet: it hosts four bottom-tab fragments, routes QR scan results,
 * watches connectivity, and drives WalletConnect proposals and requests that arrive as EventBus
 * events. onCreate registers for events, builds the fragments, shows tab 0 and runs initTask,
 * which sends the startup presenter requests and then wires the shared SimpleWalletConnectListener
 * through initWCListener. The presenter answers through callbacks: onGetVersionBean can lead to
 * checkInviteTest, whose answer comes back as onGetInviteTest. A proposal event checks its chains,
 * may switch the home network, and then opens or feeds WalletConnectV2Activity; a request event
 * runs a handler that calls back into handleTransaction or handleSignMessage. showFloatView keeps
 * the ivWc icon in line with the connection state and is called after every event that can change
 * it.
 */
package com.telnovia.wallet.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.app.ComponentActivity

import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseActivity
import com.android.common.base.BaseMVPActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.ActivityStack
import com.android.common.utils.ActivityUtils
import com.android.common.utils.LogUtils
import com.android.common.utils.PhoneUtils
import com.blankj.utilcode.util.AppUtils
import com.zalrivo.wcv2.WalletConnectInteract
import com.zalrivo.wcv2.WalletConnectV2Client
import com.zalrivo.wcv2.Web3RequestHandler
import com.zalrivo.wcv2.base.BaseRequest
import com.zalrivo.wcv2.event.NetStateChangeEvent
import com.zalrivo.wcv2.event.ProposalEvent
import com.zalrivo.wcv2.event.SessionListChangedEvent
import com.zalrivo.wcv2.event.ToastEvent
import com.zalrivo.wcv2.event.WcV2RequestEvent
import com.google.gson.Gson
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.AppVersionBean
import com.telnovia.wallet.bean.TestNetBean
import com.telnovia.wallet.connect.SimpleWalletConnectListener
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.connect.model.WCError
import com.telnovia.wallet.create.event.CreateWalletSuccessEvent
import com.telnovia.wallet.dapp.ContractApproveActivity
import com.telnovia.wallet.dapp.TransWarmingActivity
import com.telnovia.wallet.databinding.ActivityMainWalletHomeBinding
import com.telnovia.wallet.event.ChangeLanguageUnitEvent
import com.telnovia.wallet.event.MultiChangeNetEvent
import com.telnovia.wallet.event.TransactionValidateEvent
import com.telnovia.wallet.event.WalletUpdateEvent
import com.telnovia.wallet.event.WcDappLinkEvent
import com.telnovia.wallet.scan.QRScanResultListener
import com.telnovia.wallet.scan.QRScanUtils
import com.telnovia.wallet.service.CreateWalletService
import com.telnovia.wallet.service.TransactionStatus
import com.telnovia.wallet.ui.activity.broswer.DappListFragment
import com.telnovia.wallet.ui.activity.hometrade.HomeTradeFragment
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail
import com.telnovia.wallet.ui.activity.net_error.NetWorkErrorActivity
import com.telnovia.wallet.ui.activity.wcauth.WcAuthActivity
import com.telnovia.wallet.ui.activity.wcsign.WcSignActivity
import com.telnovia.wallet.ui.activity.wctrans.WcTransActivity
import com.telnovia.wallet.ui.dialog.InviteTestPopup
import com.telnovia.wallet.ui.fragment.mine.MineFragment
import com.telnovia.wallet.ui.fragment.wallet.NetTypeChangeEvent
import com.telnovia.wallet.ui.fragment.wallet.NetTypeUtils
import com.telnovia.wallet.ui.fragment.wallet.WalletFragment
import com.telnovia.wallet.util.GasService
import com.telnovia.wallet.util.IViewClickListener
import com.telnovia.wallet.util.TipHelper
import com.telnovia.wallet.util.UpdateUtil
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.util.qr.BaseScanInfo
import com.telnovia.wallet.wc2.WalletConnectV2Activity
import com.telnovia.wallet.web.WebSocketUtil
import com.telnovia.walletconnect.core.entity.Web3Transaction
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.orhanobut.hawk.Hawk

import java.util.LinkedHashMap
import java.util.Locale

import com.android.common.utils.language.MultiLanguages
import com.android.common.view.web.WebActivity
import com.android.common.view.web.WebViewOption

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MainWalletHomeActivity : BaseMVPActivity<IMainWalletHomeContract.View, MainWalletHomePresenter>(), IMainWalletHomeContract.View, RadioGroup.OnCheckedChangeListener, QRScanResultListener, Web3RequestHandler, SimpleWalletConnectListener.WcUICallback {
    /**
     * The binding is resolved by ActivityViewBindingProperty from the activity's root view, which
     * shows the layout named in getContentView.
     */
    val mBinding: ActivityMainWalletHomeBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityMainWalletHomeBinding.bind(findRootView(activity))
    }

    /*底部tab的碎片*/
    private lateinit var mWalletFragment: WalletFragment
    /**
     * Slot 1 in showFragmentAtIndex, reached through rb_exchange.
     */
    private lateinit var mDappListFragment: DappListFragment
    /**
     * Slot 2 in showFragmentAtIndex, reached through rb_mine, even though the trade button maps to
     * slot 3.
     */
    private lateinit var mMineFragment: MineFragment
    /**
     * Slot 3 in showFragmentAtIndex, reached through rb_trade.
     */
    private lateinit var mHomeTradeFragment: HomeTradeFragment
    /**
     * Assigned only in createNetErrorPop, so any read must first check isInitialized, as
     * onNewWc2SessionEvent does before reading isShow.
     */
    private lateinit var netErrorDialog: BasePopupView

    //网络监听
    val broadCast: NetWorkReceiver by lazy {
        // Built lazily, so setNetListener registers and onDestroy unregisters the same receiver
        // instance; each change is passed to doNetWorkStatus.
        NetWorkReceiver(object : NetWorkReceiver.NetWorkListener {
            override fun netChange(hasNetWork: Boolean) {
                doNetWorkStatus(hasNetWork)
            }
        })
    }

    /**
     * Shared entry point for WalletConnect URLs: scanned codes, deep-link events and cached
     * reconnect URLs all go through onNewUrlReceive. It must be set up by initWCListener before it
     * can act on them.
     */
    private var mWalletConnectListener: SimpleWalletConnectListener = SimpleWalletConnectListener()

    // 每次访问都会创建新的实例
    val tipHelper: TipHelper
        get() = TipHelper(this)

    /**
     * Read from the "isReload" extra in onCreate; it is true only for an instance started by
     * reload(). It stops checkInviteTest and the delayed WalletConnect start-up from running a
     * second time.
     */
    var isReload = false
        private set

    override fun getContentView(): Int {
        return R.layout.activity_main_wallet_home
    }

    /**
     * The ivWc icon opens the connection screen that matches the current WalletConnect version,
     * and this method also registers the network receiver.
     */
    override fun initListener() {
        val wcListener = View.OnClickListener { v -> // 防止重复点击
            if (!ViewDoubleClickCheck.onClick(v)) {
                return@OnClickListener
            }
            if (v.id == mBinding.ivWc.id) {
                // Version 1 opens WcAuthActivity with state 1, and version 2 opens the v2 detail
                // screen. Either one opens only if that screen is not already on the stack; any
                // other version does nothing.
                when (WalletConnectHelper.getInstance().getCurVersion()) {
                    1 -> if (!ActivityUtils.isActivityExists("com.telnovia.wallet.ui.activity.wcauth", WcAuthActivity::class.java.canonicalName)) {
                        Log.d("walletConn", "222222 1")
                        val intent = Intent(this, WcAuthActivity::class.java)
                        fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("state" to 1))
                        startActivity(intent)
                    }

                    2 -> if (!ActivityUtils.isActivityExists("com.telnovia.wallet.wc2", WalletConnectV2Activity::class.java.canonicalName)) {
                        WalletConnectV2Activity.showConnectDetail(this)
                    }
                }
            }
        }
        mBinding.ivWc.setOnClickListener(wcListener)
        // Registers the broadcast receiver, which onDestroy must unregister.
        setNetListener()
    }

    /**
     * EventBus is registered before the fragments exist, so a sticky event can be delivered during
     * register(). Handlers that touch mWalletFragment therefore check isInitialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //如果是重启的界面
        isReload = intent.getBooleanExtra("isReload", false)
        Log.d("myth","isReload=>$isReload")
        //注册EventBus
        EventBus.getDefault().register(this)
        // All four fragments must exist before showFragmentAtIndex(0), because every branch of
        // that method shows or hides all four.
        mWalletFragment = WalletFragment.newInstance()
        mDappListFragment = DappListFragment.newInstance()
        mMineFragment = MineFragment.newInstance()
        mHomeTradeFragment = HomeTradeFragment.newInstance()
        showFragmentAtIndex(0)
        mBinding.rgMain.setOnCheckedChangeListener(this)
        WebSocketUtil.selectMarket()
        initTask()
        mPresenter.getOkLinkApiKey()
    }

    /**
     * Sends the startup requests in order: the local database check, the install report, an
     * optional invite-test join, an optional version check and the dapp whitelist. WalletConnect
     * wiring comes last.
     */
    fun initTask() {
        //插入数据
        CreateWalletService.INSTANCE.checkDbData()
        //上报当前app安装
        mPresenter.firstInstallApp()
        //判断是否是测试活动的参与者
        val inviteTestId = Hawk.get<String>("invite_test_id")
        // A stored invite id is sent with the IMEI as JSON. For example, "42" gives {"netNumber":
        // imei, "testId": 42}. A non-numeric id makes toInt() throw here.
        if (!TextUtils.isEmpty(inviteTestId)) {
            val map: MutableMap<String, Any?> = mutableMapOf(
                "netNumber" to PhoneUtils.getIMEI(),
                "testId" to inviteTestId.toInt()
            )
            val body = JSONObject(map as Map<*, *>).toString().toRequestBody("application/json".toMediaTypeOrNull())
            mPresenter.addToInviteTest(body)
        }
        // While the flag is false, the version check runs and its answer goes to onGetVersionBean.
        // That callback is the only path shown here to checkInviteTest.
        if (!GlobalConf.HAS_SHOW_VERSION_DIALOG) {
            val map: MutableMap<String, Any?> = mutableMapOf(
                "platform" to "android",
                "app_version_code" to AppUtils.getAppVersionCode()
            )
            val body = JSONObject(map as Map<*, *>).toString().toRequestBody("application/json".toMediaTypeOrNull())
            mPresenter.checkVersion(body)
        }

        mPresenter.checkDappWhiteList()
        initWCListener()
    }

    override fun createPresenter(): MainWalletHomePresenter {
        return MainWalletHomePresenter()
    }

    /**
     * Each tab tap vibrates through a new TipHelper, since the getter builds one on every access.
     * Button order and fragment slots differ: wallet→0, exchange→1, trade→3, mine→2.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        //震动的效果
        tipHelper.vibrateStart()
        when (checkedId) {
            R.id.rb_wallet -> {
                showFragmentAtIndex(0)
            }

            R.id.rb_exchange -> {
                showFragmentAtIndex(1)
            }

            R.id.rb_trade -> {
                showFragmentAtIndex(3)
            }

            R.id.rb_mine -> {
                showFragmentAtIndex(2)
            }
        }
    }

    //控制切换碎片的方法
    fun showFragmentAtIndex(index: Int) {
        // The indicator scrolls to the same index as the shown slot. Each branch shows one
        // fragment and hides the other three, so a new tab needs a change in every branch; an
        // index outside 0..3 moves the indicator but changes no fragment.
        mBinding.tiIndicator.scroll(index)
        LogUtils.e(index)
        when (index) {
            0 -> {
                showFragment(R.id.fl_main_container, mWalletFragment)
                hideFragment(mDappListFragment)
                hideFragment(mMineFragment)
                hideFragment(mHomeTradeFragment)
            }

            1 -> {
                showFragment(R.id.fl_main_container, mDappListFragment)
                hideFragment(mWalletFragment)
                hideFragment(mMineFragment)
                hideFragment(mHomeTradeFragment)
            }

            2 -> {
                showFragment(R.id.fl_main_container, mMineFragment)
                hideFragment(mWalletFragment)
                hideFragment(mDappListFragment)
                hideFragment(mHomeTradeFragment)
            }

            3 -> {
                showFragment(R.id.fl_main_container, mHomeTradeFragment)
                hideFragment(mWalletFragment)
                hideFragment(mDappListFragment)
                hideFragment(mMineFragment)
            }
        }
    }

    /**
     * Dispatches a decoded QR string by its form; a null result is ignored.
     */
    override fun onScanSuccess(result: String?) {
        if (result == null) return
        val callback = object : QRScanUtils.QrScanCallback {
            override fun onMultiSignTransferCallBack(transferId: String) {
                val intent = Intent(this@MainWalletHomeActivity, MultiSignatureTransConfirmActivity::class.java)
                fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("enterType" to "transaction_id", "transaction_id" to transferId))
                startActivity(intent)
            }

            override fun onReceiveWalletConnCallBack(url: String) {
                //判断是否是多签钱包(多签钱包不支持这个扫描结果)
                if (WalletManager.getInstance().curWallet.isMultiSignWallet) {
                    showToast(getString(R.string.safe_not_support_walletconnect), true)
                } else {
                    mWalletConnectListener.onNewUrlReceive(url)
                }
            }

            override fun onReceiveAddressCallBack(info: AddressInfo?) {
                info?.let {
                    //多签钱包获取地址
                    EventBus.getDefault().post(it)
                }
            }
        }
        // A prefix test picks the route. "wc" goes to WalletConnect, the task-detail link goes to
        // a multisig transfer, and anything else must be JSON that carries BaseScanInfo.key.
        if (result.startsWith("wc")) {
            callback.onReceiveWalletConnCallBack(result)
        } else if (result.startsWith("zalrivo://task/detail?")) {
            // 解析链接中的参数
            val query = result.replace("zalrivo://task/detail?", "")
            // The query is split on "&" and then "=", with no URL decoding. For example,
            // "transaction_id=7&net_id=56" gives {transaction_id=7, net_id=56}. In "a=b=c" every
            // part after the key overwrites the last, so a→c, and a pair with no "=" adds nothing.
            val params = LinkedHashMap<String, String>()
            query.split("&").forEach { pair ->
                var key = ""
                pair.split("=").forEachIndexed { i, part ->
                    if (i == 0) {
                        key = part
                    } else {
                        params[key] = part
                    }
                }
            }
            // A missing transaction_id rejects the scan before any network change.
            val transactionId = params["transaction_id"]
            if (transactionId == null) {
                showToast(getString(R.string.qr_content_error), true)
                return
            }
            // A missing, non-numeric or unknown net_id gives null or an empty list, and the scan
            // then ends silently: no toast and no confirm screen.
            val netTypeBeanList = params["net_id"]?.toIntOrNull()?.let { GlobalSpUtil.getNetTypeBeanByNetId(it) }
            if (netTypeBeanList != null && netTypeBeanList.isNotEmpty()) {
                val bean = netTypeBeanList[0]
                // The network is saved and MultiChangeNetEvent is posted before the confirm screen
                // opens, so the wallet fragment is already on the transfer's chain.
                GlobalSpUtil.saveHomeNetChain(bean)
                EventBus.getDefault().post(MultiChangeNetEvent(bean))
                callback.onMultiSignTransferCallBack(transactionId)
            }
        } else {
            try {
                val json = JSONObject(result)
                // The key is only a marker; the payload is read from "data". If "data" is missing,
                // getJSONObject throws and the catch shows the error toast.
                if (json.has(BaseScanInfo.key)) {
                    callback.onReceiveAddressCallBack(Gson().fromJson(json.getJSONObject("data").toString(), AddressInfo::class.java))
                } else {
                    showToast(getString(R.string.qr_content_error), true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(getString(R.string.qr_content_error), true)
            }
        }
    }

    /**
     * Listens for Wi-Fi state, Wi-Fi network state and general connectivity broadcasts through one
     * dynamically registered receiver.
     */
    fun setNetListener() {
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(broadCast, filter)
    }

    /**
     * Both branches tell WalletConnectHelper the new state. Going offline opens
     * NetWorkErrorActivity, and coming back online calls its unRegister.
     */
    fun doNetWorkStatus(hasNetWork: Boolean) {
        if (hasNetWork) {
            WalletConnectHelper.getInstance().onNetStateChange(true, this)
            NetWorkErrorActivity.unRegister()
        } else {
            WalletConnectHelper.getInstance().onNetStateChange(false, this)
            Log.d("myth", "doNetWorkStatus: false")
            NetWorkErrorActivity.startNetWorkErrorActivity(this@MainWalletHomeActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // The connection or network may have changed while another screen was on top, so the icon
        // is recomputed on every resume.
        showFloatView()
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy, matching the registration made in
        // setNetListener.
        unregisterReceiver(broadCast)
        tipHelper.realease()
        super.onDestroy()
    }

    /**
     * A language change restarts this activity through reload so its views are rebuilt.
     */
    @Subscribe
    fun onLanguageChanged(event: ChangeLanguageUnitEvent) {
        Log.d("event", "语言环境切换;")
        reload(this)
    }

    //添加交易记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addTransferRecorder(transferDetail: TransferDetail) {
        //先用Map构建JsonString
        val map: MutableMap<String, Any?> = mutableMapOf(
            "create_time" to System.currentTimeMillis(),
            "hash" to transferDetail.hash,
            "from" to transferDetail.from,
            "to" to transferDetail.to,
            "net_id" to GlobalSpUtil.getDefaultNetID(),
            "token_name" to GlobalSpUtil.getDefaultTokenName()
        )
        // The base record holds the time in milliseconds, the hash, the parties, and the default
        // net id and token name at the moment of the event. Multisig data is added only when
        // safe_tx is present.
        val safeTx = transferDetail.safe_tx
        if (safeTx != null) {
            map["nonce"] = safeTx.nonce
            map["gas"] = safeTx.safe_tx_gas
            map["gasPrice"] = safeTx.gas_price
            map["value"] = safeTx.value
        }
        val jsonString = JSONObject(map as Map<*, *>).toString()
        Log.i("TAG", "jsonStr--->$jsonString")
        val body: RequestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
        mPresenter.addTransRecoder(body)
    }

    /**
     * Marks the current intent with isReload=true, then finishes and restarts the activity with
     * animations off. The new instance reads the flag in onCreate and skips the one-time start-up
     * work.
     */
    fun reload(act: Activity) { // 重启当前activity
        val intent = act.intent
        intent.putExtra("isReload", true)
        act.overridePendingTransition(0, 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        act.finish()
        act.overridePendingTransition(0, 0)
        act.startActivity(intent)
    }

    @Subscribe
    fun onWalletChanged(event: WalletUpdateEvent) {
        Log.d("event", "钱包切换刷新")
        // The addresses from the emitted wallet list go to
        // WalletConnectInteract.onWalletDeleteEvent.
        WalletManager.getInstance().walletInfoList.subscribe { list ->
            val l = list.map { it.address }
            WalletConnectInteract.onWalletDeleteEvent(l)
        }
    }

    /**
     * Being sticky, a deep link posted before registration is still delivered. It is removed once
     * used so it is not replayed; an empty URL leaves it in place, for initWCListener to read
     * after its delay.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onWCDeepLinkEvent(event: WcDappLinkEvent) {
        Log.d("event", "WcDappLinkEvent ${event.url}")
        if (!TextUtils.isEmpty(event.url)) {
            val url = event.url;
            EventBus.getDefault().removeStickyEvent(event)
            //并且链接链接上了WC服务的地址
            mWalletConnectListener.onNewUrlReceive(url)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTxStatusChanged(event: TransactionValidateEvent) {
        // The toast goes to the top activity, because this screen may be covered. It shows only
        // when the top is a BaseActivity, and statuses other than Success and Fail are ignored.
        val top = ActivityStack.getTopActivity()
        if (top != null && top is BaseActivity) {
            if (event.status == TransactionStatus.Success) {
                top.showToast(getString(R.string.create_box_success))
            } else if (event.status == TransactionStatus.Fail) {
                top.showToast(getString(R.string.box_create_fail), true)
            }
        }
    }

    @Subscribe
    fun onNetTypeChanged(event: NetTypeChangeEvent) {
        Log.d("event", "网络切换事件")
        showFloatView()
        // After a network switch, a live session gets the current wallet address and the default
        // net id as its chain.
        if (WalletConnectHelper.getInstance().isConnected()) {
            WalletConnectHelper.getInstance().updateSessionChainId(WalletManager.getInstance().curWalletAddress, GlobalSpUtil.getDefaultNetID())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateWalletEventReceive(createEvent: CreateWalletSuccessEvent) {
        Log.d("event", "新钱包导入事件")
        //新创建的钱包直接关闭wc2
        if (WalletConnectHelper.getInstance().isConnected()) {
            // Nothing happens when no session is connected.
            WalletConnectHelper.getInstance().stopConnect()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletConnectV2SessionEvent(event: SessionListChangedEvent) {
        Log.d("event", "SessionListChangedEvent")
        // An empty session list counts as a disconnect: the WalletConnect screens close, and then
        // the listener's startNext runs.
        if (event.size == 0) {
            onDisconnected()
            mWalletConnectListener.startNext()
        } else {
            showFloatView();
        }
    }

    @Subscribe
    fun onMultiWalletChangeNet(event: MultiChangeNetEvent) {
        // Guards against events that arrive before onCreate has built the fragment; the chain is
        // saved either way once the fragment exists.
        if (this::mWalletFragment.isInitialized) {
            GlobalSpUtil.saveHomeNetChain(event.netTypeBean)
            mWalletFragment.onNetTypeItemSelect(event.netTypeBean, false)
        }
    }

    /**
     * Only builds and stores the popup; the caller decides when to show it. onDone runs before
     * dismiss, and dragging is turned off.
     */
    fun createNetErrorPop(context: Context, onDone: () -> Unit) {
        netErrorDialog = XPopup.Builder(context)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int {
                    return R.layout.layout_pop_error_net
                }

                override fun onCreate() {
                    findViewById<TextView>(R.id.tvErrorConfirm).setOnClickListener { v ->
                        if (!ViewDoubleClickCheck.onClick(v)) {
                            return@setOnClickListener
                        }
                        onDone.invoke();dismiss()
                    }
                }
            }
            )
        netErrorDialog.popupInfo.enableDrag = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWCV2NetStatusChange(event: NetStateChangeEvent) {
        Log.d("event", "WCV2NetStatus事件")
        if (event.isAvailable) {
            //重新连接
            val lastRequest = WalletConnectHelper.getInstance().v2CacheRequest
            // TextUtils.isEmpty is true for null, so url!! runs only on a non-empty URL. Each
            // return of the network re-submits the cached v2 URL.
            if (!TextUtils.isEmpty(lastRequest.url)) {
                val url = lastRequest.url
                mWalletConnectListener.onNewUrlReceive(url!!)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToastEvent(event: ToastEvent) {
    }

    fun checkInviteTest() {
        // A restarted instance skips this check. The body sends a fixed version string and netId
        // 1, and the answer arrives at onGetInviteTest.
        if (isReload) return
        val map:MutableMap<String,Any> = mutableMapOf(
            "version" to "2.2.12",
            "netId" to 1
        )
        val body = JSONObject(map as Map<*, *>).toString().toRequestBody("application/json".toMediaTypeOrNull())
        mPresenter.checkTest(body)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewWc2SessionEvent(event: ProposalEvent) {
        Log.d("event", "ProposalEvent事件")
        //如果正在等待扫码的返回值时请求端发出一个一模一样的连接请求,判断能不能继续请求
        if (event.isNewSame) {
            val find = ActivityStack.findActivity(WalletConnectV2Activity::class.java)
            if (find != null) {
                Log.d("wcv2", "正在连接时,接收到相同的url且重复的请求")
                //可保存二维码状态 只有在状态操作中的才可以继续下一步连接，否则无法继续
                if (!(find as WalletConnectV2Activity).isWaitForProposal()) {
                    return
                }
                Log.d("wcv2", "正在连接时,接收到相同的url且重复的请求->扫码后正在等待,可以通过")
            }
        }

        // An existing v2 session is stopped, and the same event is re-posted after 1000 ms to be
        // handled again. If the session still reports connected then, the cycle repeats.
        if (WalletConnectHelper.getInstance().isConnected(false)) {
            //正在连接wc2，关闭后连接新的
            WalletConnectHelper.getInstance().needStopConnect(false)
            Handler(Looper.getMainLooper()).postDelayed({
                EventBus.getDefault().post(event)
            }, 1000)
            return
        }

        // This lookup is used again below to decide between feeding the open screen and starting a
        // new one.
        val find = ActivityStack.findActivity(WalletConnectV2Activity::class.java)
        if (find != null) {
            if (!(find as WalletConnectV2Activity).canShowNewProposal()) {
                return
            }
        }
        val chainIds = event.data.chainList
        //检验参数是否可用
        val validChains = WalletConnectHelper.getInstance().validChains(chainIds)
        // At least one requested chain must be supported. If NetTypeUtils.isCurNetType says the
        // current net is not among them, the home net switches to the first requested id, even if
        // that id is not a valid one. For example, ["56","1"] looks up net 56, and a non-numeric
        // id makes toInt() throw.
        if (validChains.size > 0) {
            //找出符合条件的chainids的网络
            if (!NetTypeUtils.isCurNetType(chainIds)) {
                val netTypeBeanList = GlobalSpUtil.getNetTypeBeanByNetId(chainIds[0].toInt())
                if (netTypeBeanList != null && netTypeBeanList.isNotEmpty()) {
                    GlobalSpUtil.saveHomeNetChain(netTypeBeanList[0])
                    if (this::mWalletFragment.isInitialized) {
                        mWalletFragment.onNetTypeItemSelect(netTypeBeanList[0], false)
                    }
                }
            }
            // The version is set to 2 before the screen opens, so an ivWc tap routes to the v2
            // screen.
            WalletConnectHelper.getInstance().setCurVersion(2)
            if (find != null) {
                (find as WalletConnectV2Activity).receiveSession(event.data)
            } else {
                WalletConnectV2Activity.startWcV2Connect(event.data, this)
            }
        } else {
            // An unsupported proposal is rejected. The error popup is built on the top activity
            // only when none exists or the old one is closed, so repeated proposals do not stack
            // dialogs.
            WalletConnectV2Client.getInstance().rejectSession(event.data.url) { }
            //是否已经开启了错误的网络的dialog框,防止重复数据
            if (!this::netErrorDialog.isInitialized || !netErrorDialog.isShow) {
                val top = ActivityStack.getTopActivity()
                createNetErrorPop(top ?: this) {
                    //错误的网络并且连接的当前Activity弹窗链接结束
                    val topActivity = ActivityStack.getTopActivity()
                    if (topActivity != null && topActivity is WalletConnectV2Activity) {
                        topActivity.onNewReqNeedFinish()
                    }
                }
            }
            // This second check also covers a popup that was built earlier but is not showing.
            if (!netErrorDialog.isShow) {
                netErrorDialog.show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewWc2RequestEvent(event: WcV2RequestEvent) {
        Log.d("event", "requestEvent事件")
        // The handler is looked up by request id. An unknown id gives null and the request is
        // ignored; a found handler calls back into handleTransaction or handleSignMessage.
        val handler = WalletConnectV2Client.getInstance().getRequestHandler(event.id)
        //接收到已连接的请求，调用请求的handler开启界面进行处理消息逻辑
        handler?.handle(this, this)
    }

    override fun onScanFail() {
        showToast(getString(R.string.qr_content_error), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded, whatever its request code.
        QRScanUtils.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null bean, or a server version code not higher than the installed one, leads to the invite
     * check. A newer one shows the update dialog instead. For example, server 120 against
     * installed 118 shows the dialog and skips the invite check.
     */
    override fun onGetVersionBean(data: AppVersionBean?) {
        if (data == null) { //不需要弹出更新版本弹窗
            checkInviteTest()
        } else {
            if (data.app_version_code > AppUtils.getAppVersionCode()) {
                UpdateUtil.showUpdateDialog(this, data, true)
            } else { //不需要弹出更新版本弹窗
                checkInviteTest()
            }
        }
    }

    /**
     * Confirming opens the test page in WebActivity, with "/?lan" followed by "/en" under English
     * and "/zh" otherwise. Cancelling stores "1" under a key tied to data.version.
     */
    override fun onGetInviteTest(data: TestNetBean) {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Bottom)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(InviteTestPopup(1, context, object : IViewClickListener {
                override fun onDone() {
                    val basePath =
                        if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(), Locale.ENGLISH)) "/en"
                        else "/zh"
                    val options = WebViewOption()
                    options.url = data.testUrl + "/?lan" + basePath
                    options.indeterminate = false
                    val extras = Bundle()
                    extras.putParcelable("extra_options", options)
                    startActivityEx(WebActivity::class.java, extras) //启动告知页面
                }

                override fun onCancel() {
                    Hawk.put(GlobalConf.getInvitedSPKey(data.version), "1") //关闭后就不在弹出
                }
            })).show()
    }

    /**
     * The listener is bound and registered under "home" on every start. Only a fresh start waits
     * 2000 ms, then starts the helper, replays any sticky deep link and tries the last session.
     */
    fun initWCListener() {
        mWalletConnectListener.init(this, this, this);
        WalletConnectHelper.getInstance().register("home", mWalletConnectListener);
        if (!isReload) {
            mBinding.root.postDelayed({
                WalletConnectHelper.getInstance().init(applicationContext);
                //如果有wcdeeplink消息没有接收到的
                val stickyEvent = EventBus.getDefault().getStickyEvent(WcDappLinkEvent::class.java)
                if (stickyEvent != null) {
                    Log.d("myth", "getStickyEvent WcDappLinkEvent ${stickyEvent.url}")
                    val url = stickyEvent.url;
                    mWalletConnectListener.onNewUrlReceive(url)
                }
                WalletConnectHelper.getInstance().tryConnectLast(applicationContext)
            }, 2000)
        }
    }

    /**
     * The icon shows only when connected and, for v2, only when the session chain equals the home
     * net. For example, a v2 session on chain 1 while the home net is 56 hides it.
     */
    fun showFloatView() {
        if (WalletConnectHelper.getInstance().isConnected()) {
            if (WalletConnectHelper.getInstance().curVersion == 2) {
                //判断网络是否匹配
                if (WalletConnectInteract.chainId != GlobalSpUtil.getDefaultNetID()) {
                    mBinding.ivWc.visibility = View.GONE
                    return
                }
            }
            mBinding.ivWc.visibility = View.VISIBLE
        } else {
            mBinding.ivWc.visibility = View.GONE
        }
    }

    /**
     * 处理交易请求
     * @param isSign 是否是签名交易
     */
    override fun handleTransaction(web3Tx: Web3Transaction, isSign: Boolean, chain: String, address: String, isUpdate: Boolean) {
        // A chain or address that differs from the session is rejected with code 101. When
        // isUpdate is set, the open transaction screens are closed as well.
        if (!WalletConnectHelper.getInstance().verifyRequestParam(chain, address)) {
            WalletConnectHelper.getInstance().rejectTransaction(web3Tx.leafPosition, "Chain or wallet address not match!", 101)
            if (isUpdate) {
                finishAllUI();
            }
            return
        }

        //开始估算gas费
        val gasPrice = web3Tx.gasPrice
        val from = WalletManager.getInstance().getCurWalletAddress();
        val to = web3Tx.recipient.toString()
        // Gas is estimated asynchronously from the request's price, value and payload with the
        // current wallet as sender, and the listener gets the result as a version 2 request.
        GasService.INSTANCE.startEstimateGas(gasPrice, from, to, web3Tx.value, web3Tx.payload) { gasData ->
            //根据gas 去拉起弹窗去处理交易签名 交易上链操作
            mWalletConnectListener.handlerTransaction(web3Tx, gasData, isSign, 2)
        }
    }

    override fun handleSignMessage(chain: String, signRequest: BaseRequest, rpcId: Long, isUpdate: Boolean) {
        // Same check as for transactions, but the rejection goes through rejectSignTxt with
        // WCError.CHAIN_NOT_MATCH.
        if (!WalletConnectHelper.getInstance().verifyRequestParam(chain, signRequest.getWalletAddress())) {
            WalletConnectHelper.getInstance().rejectSignTxt(rpcId, "Chain or wallet address not match!", WCError.CHAIN_NOT_MATCH.code)
            if (isUpdate) {
                finishAllUI();
            }
            return
        }
        mWalletConnectListener.handleSignMessage(2, signRequest, rpcId);
    }

    //切换网络,或者钱包时需要关闭交易界面
    override fun finishAllUI() {
        // Closes only the signing and transaction screens. The auth and v2 connection screens stay
        // open, unlike in onDisconnected.
        ActivityStack.finishActivity(WcSignActivity::class.java)
        ActivityStack.finishActivity(WcTransActivity::class.java)
        ActivityStack.finishActivity(TransWarmingActivity::class.java)
        ActivityStack.finishActivity(ContractApproveActivity::class.java)
    }

    override fun onDisconnected() {
        // Closes every WalletConnect-related screen, including the auth and v2 connection screens,
        // and then hides or refreshes the icon.
        ActivityStack.finishActivity(WcAuthActivity::class.java)
        ActivityStack.finishActivity(WcSignActivity::class.java)
        ActivityStack.finishActivity(WcTransActivity::class.java)
        ActivityStack.finishActivity(WalletConnectV2Activity::class.java)
        ActivityStack.finishActivity(TransWarmingActivity::class.java)
        ActivityStack.finishActivity(ContractApproveActivity::class.java)

        showFloatView();
    }

    override fun onConnected() {
        // The icon is recomputed, since visibility also depends on the chain matching the home
        // net.
        showFloatView()
    }

    companion object
}
