/*
 * Hosts a decentralized-app page in a WebView and turns the page's wallet requests into native
 * dialogs. On creation the URL is risk-checked. A Normal result, or the user's confirmation of a
 * warning, runs initInterface, which configures the WebView, registers the JS bridges and calls
 * start to load the page. At every page start a provider script and a config script carrying the
 * chain id, the RPC URL and, once granted, the wallet address are injected. Page requests reach
 * this activity as keyed messages, are debounced on MyHandler and sent to the auth, sign,
 * chain-switch and transaction flows, whose outcomes go back to the page as results or errors.
 */
package com.telnovia.wallet.dapp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.viewBindingActivity
import com.android.common.showNoticeToast
import com.android.common.utils.ResUtils
import com.android.common.utils.language.MultiLanguages
import com.android.common.view.title.TitleBarView
import com.android.common.view.title.TitleBuilder
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ImageUtils
import com.telnovia.dao.entity.DappColEntity
import com.telnovia.dao.util.DappDaoUtil
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.transferToStandardUrL
import com.telnovia.wallet.bean.DappItem
import com.telnovia.wallet.bean.UrlInfoBean
import com.telnovia.wallet.bean.UrlSource
import com.telnovia.wallet.dapp.util.bean.BaseDappMessage
import com.telnovia.wallet.dapp.util.bean.DappTransMessage
import com.telnovia.wallet.dapp.util.bean.SignTextMessage
import com.telnovia.wallet.dapp.util.bean.SignTypeDataMessage
import com.telnovia.wallet.dapp.util.bean.SimpleDappMessage
import com.telnovia.wallet.dapp.util.bean.SwitchChainMessage
import com.telnovia.wallet.databinding.ActivityDappWebBinding
import com.telnovia.wallet.event.DappApproveEvent
import com.telnovia.wallet.event.DappAuthEvent
import com.telnovia.wallet.ui.activity.add_nft.AddNftEvent
import com.telnovia.wallet.util.CopyUtils
import com.telnovia.wallet.util.GlobalLayoutUtils
import com.telnovia.wallet.util.ToolKits
import com.telnovia.wallet.util.WalletManager
import com.lxj.xpopup.core.BasePopupView

import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.aspectj.lang.JoinPoint
import org.web3j.utils.Numeric

/**
 * Serves as the listener for the action menu, the JS bridge, its own click views, the sign and
 * auth dialogs and the JsCallBack, so every reply to the page passes through this activity's
 * WebView.
 */
class DappWebViewActivity : BaseMVPActivity<Any, DappWebPresenter>(),
    WebActionDialog.OnActionClickListener, WebAppInterface.OnDappInterfaceListener,
    View.OnClickListener, DappSignMsgDialog.OnSignActionCallback,
    DappAuthDialog.OnAuthActionCallback, JsCallBack {

    val mBinding: ActivityDappWebBinding by viewBindingActivity()

    /**
     * Read from the "dappItem" extra in onCreate, with an empty DappItem when the extra is
     * missing. start may later overwrite its fields in place through simpleCopy.
     */
    internal lateinit var dappItem: DappItem// 网站信息

    /**
     * Defaults to true when the extra is absent, while showWebActivity passes false unless told
     * otherwise. When true, start fetches fresh item data before loading the page.
     */
    val needRefreshItem: Boolean by lazy {
        intent?.getBooleanExtra("refresh", true) ?: true
    }
    private lateinit var progressBar: MaterialProgressBar // 进度条
    /**
     * isCollected and isGrant are first filled from the database in initInterface. isGrant decides
     * whether loadInitJs exposes the wallet address.
     */
    private var isCollected = false // 是否已加入收藏
    private var isGrant: Boolean = false // 是否已经完成授权
    private var isShowError = false //是否出错
    /**
     * Holds the activity only weakly so delayed bridge messages do not keep a finished activity
     * alive; onDestroy also clears its queue.
     */
    val mHandler = MyHandler(WeakReference(this))
    private lateinit var mWebView: WebView//dapp view
    private lateinit var mPreviewCl: ConstraintLayout//预览view
    private lateinit var titleBarView: TitleBarView// 标题栏
    private lateinit var activityDappWebErrorCl: ConstraintLayout//错误页面

    private var switchChainDialog: SwitchChainDialog? = null
    private var webActionDialog: WebActionDialog? = null
    private lateinit var pwdDialog: BasePopupView
    internal lateinit var mWebInterface: WebAppInterface
    private lateinit var mDappAuthDialog: DappAuthDialog
    /**
     * Set once progress first passes 95. After that the preview overlay is never shown again, even
     * on reload.
     */
    private var hasShowFirstLoadPage = false// 是否已经展示过首次加载页面
    companion object {

        /**
         * Packs the item and the refresh flag under the "dappItem" and "refresh" keys, the same
         * keys that onCreate and needRefreshItem read.
         */
        @JvmStatic
        fun showWebActivity(activity: Activity, dappItem: DappItem, needRefresh: Boolean = false) {
            val pairs = arrayOf<Pair<String, Any>>(
                "dappItem" to dappItem,
                "refresh" to needRefresh
            )
            val intent = Intent(activity, DappWebViewActivity::class.java)
            intent.fillIntentArguments(*pairs)
            activity.startActivity(intent)

        }

        /** The click body, for the click-limit aspect's closure. */
        @JvmStatic
        fun onClick_aroundBody0(activity: DappWebViewActivity, view: View, point: JoinPoint) = activity.onClick(view)
    }

    override fun onClick(v: View?) {
        // Clicks rejected by the double-click check return early, so rapid repeated taps run one
        // action.
        if (!ViewDoubleClickCheck.onClick(v)) return
        when (v?.id) {
            R.id.iv_action_more -> {
                // preLoaded turns true only at the end of initInterface, so the menu is ignored
                // while a risk overlay is shown or before the WebView is set up.
                if (preLoaded) {
                    showActionDialog()
                }
            }
            // The continue button on the risk overlay treats the site as Normal, which hides the
            // overlay and runs initInterface.
            R.id.dialog_dapp_danger_tip_done -> {
                showWarmingPage(DangerType.Normal)
            }

            R.id.dialog_dapp_danger_tip_cancel, R.id.iv_action_close -> {
                // Both lateinit fields are checked because the auth dialog exists only after the
                // page asked for authorization; reading an uninitialized one would throw.
                if (this::mWebInterface.isInitialized && this::mDappAuthDialog.isInitialized) {
                    mDappAuthDialog.dismiss()
                }
                finish()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration enables the @Subscribe handlers below for approve, NFT and auth events.
        EventBus.getDefault().register(this)
        intent?.let {
            dappItem = it.getParcelableExtra<DappItem>("dappItem") ?: DappItem()
        }

        // With no URL, a toast is shown and the activity finishes when the toast callback runs;
        // the remaining setup still executes in the meantime.
        if (TextUtils.isEmpty(dappItem.url)) {
            showNoticeToast(getString(R.string.web_view_error_text)) {
                finish()
            }
        }

        GlobalLayoutUtils(this)
        titleBarView = TitleBuilder.getTitleBarView(this)
        titleBarView.setLeftVisible(true)
            .setLeftTextDrawable(R.drawable.svg_arrow_black_left_24)
            .setOnLeftTextClickListener { v: View? ->
                if (!ViewDoubleClickCheck.onClick(v)) return@setOnLeftTextClickListener
                onBackPressed()
            }
        // Chain settings must be set before preCheckUrl, because a Normal URL goes straight into
        // initInterface and start, and every page start injects these values.
        mRpcUrl = GlobalSpUtil.getDefaultChain().rpc_url
        mChainId = GlobalSpUtil.getDefaultNetID()

        val rightView =
            LayoutInflater.from(this).inflate(R.layout.item_web_action_view, null, false)
        val ivActionMore = rightView.findViewById<ImageView>(R.id.iv_action_more)
        val ivActionClose = rightView.findViewById<ImageView>(R.id.iv_action_close)
        ivActionMore.setOnClickListener(this)
        ivActionClose.setOnClickListener(this)
        titleBarView.inflateRightView(rightView, 0)
        titleBarView.setBackgroundColor(ResUtils.getColor(R.color.color_white))

        mWebView = findViewById<WebView>(R.id.webview)
        progressBar = findViewById<MaterialProgressBar>(R.id.web_pb)
        activityDappWebErrorCl = findViewById<ConstraintLayout>(R.id.activity_dapp_web_error_cl)
        mPreviewCl = findViewById<ConstraintLayout>(R.id.activity_dapp_web_preview_cl)

        findViewById<TextView>(R.id.dialog_dapp_auth_url).text = dappItem.url
        // The preview overlay shows the URL in the form produced by transferToStandardUrL, while
        // the auth text shows it unchanged.
        findViewById<TextView>(R.id.preview_title).text = dappItem.url.transferToStandardUrL()
        findViewById<TextView>(R.id.dialog_dapp_danger_tip_done).setOnClickListener(this)
        findViewById<TextView>(R.id.dialog_dapp_danger_tip_cancel).setOnClickListener(this)

        // Remote debugging of page contents is switched off for WebViews in this process.
        WebView.setWebContentsDebuggingEnabled(false)
        curUrl = dappItem.url
        // Starts the sequence: risk check, then the overlay, then, for Normal sites, WebView setup
        // and page load.
        preCheckUrl()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any debounced bridge messages still queued, so no dialog is opened for a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun getContentView(): Int {
        return R.layout.activity_dapp_web
    }

    override fun createPresenter(): DappWebPresenter {
        return DappWebPresenter()
    }

    private var isFirstPageLoadFinish = false
    private var isSavingIcon: Boolean = false

    /**
     * Shows the preview overlay for a valid URL on the first load, or the error page for an
     * invalid one, and loads the URL in both cases. With refresh enabled, the page loads only
     * after DappUtil.updateDappItem calls back, and the title comes from the refreshed item.
     */
    fun start() {
        //对url进行检查
        if (ToolKits.isValidUrl(dappItem.url)) {
            if (!hasShowFirstLoadPage) {
                showPreviewPage()
            }
        } else {
            showErrorPage()
        }
        if (needRefreshItem) {
            DappUtil.updateDappItem(dappItem) {
                //刷新完成
                dappItem.simpleCopy(it)
                mWebView.loadUrl(dappItem.url)
                if (!TextUtils.isEmpty(dappItem.title)) {
                    titleBarView.setTitleMainText(dappItem.title)
                }
                // saveLinkIcon with null only logs and returns, because it writes only when given
                // a bitmap. postDappItemUpdate then publishes the refreshed item.
                MainScope().launch {
                    //保存图标
                    saveLinkIcon(null)
                    postDappItemUpdate(this@DappWebViewActivity)
                }
            }
        } else {
            mWebView.loadUrl(dappItem.url)
            if (!TextUtils.isEmpty(dappItem.title)) {
                titleBarView.setTitleMainText(dappItem.title)
            }
        }
    }

    /**
     * Result of the risk check, stored before any overlay is shown. showApproveActivity reads it
     * to choose the approval screen.
     */
    private var dangerType: DangerType? = null
    private var redirect = false
    private var preLoaded = false
    private var loadingError = false


    /**
     * DappUtil.isRiskUrlDangerType rates the URL as Normal, Warning or Error, and that result
     * drives the overlay.
     */
    fun preCheckUrl() {
        checkUrlIsSaveSuccess(DappUtil.isRiskUrlDangerType(dappItem.url))

    }

    fun checkUrlIsSaveSuccess(type: DangerType) {
        this.dangerType = type

        showWarmingPage(type)


    }

    /**
     * Normal hides the overlay and sets up the WebView. Error and Warning show the overlay with
     * their own logo and text, and Error also hides the continue button, leaving cancel. Nothing
     * is loaded until the Normal branch runs.
     */
    fun showWarmingPage(dangerType: DangerType) {

        when (dangerType) {

            DangerType.Normal -> {
                mBinding.dangerLayout.dangerWarmingTipsCl.visibility = View.GONE
                this.initInterface()
            }

            DangerType.Error -> {
                mBinding.dangerLayout.dangerWarmingTipsCl.visibility = View.VISIBLE
                mBinding.dangerLayout.dialogDappAuthLogo.setImageResource(R.drawable.ic_danger_error)
                mBinding.dangerLayout.dialogDappAuthTips.text = getString(R.string.access_denied)
                mBinding.dangerLayout.dialogDappDangerTipDone.visibility = View.GONE

            }

            DangerType.Warning -> {
                mBinding.dangerLayout.dangerWarmingTipsCl.visibility = View.VISIBLE
                mBinding.dangerLayout.dialogDappAuthLogo.setImageResource(R.drawable.ic_danger_risk)
                mBinding.dangerLayout.dialogDappAuthTips.text = getString(R.string.risk_warning)

            }
        }


    }

    @Subscribe
    fun onAddressAuthEvent(event: DappApproveEvent) {
        // The grant is saved per URL in the database and isGrant flips inside the main scope. The
        // page sees it at its next page start, when loadInitJs is evaluated again.
        MainScope().launch {
            DappDaoUtil.updateAuth(dappItem.url, true)
            isGrant = true
        }
    }

    @Subscribe
    fun onAddressAuthEvent(event: AddNftEvent) {
        // Reads the current default network from storage and reloads, so the re-injected init
        // script carries the new chain id and RPC URL.
        mRpcUrl = GlobalSpUtil.getDefaultNetUrl()
        mChainId = GlobalSpUtil.getDefaultNetID()
        mWebView.reload()
    }

    @Subscribe
    fun onDappApproveEvent(event: DappAuthEvent) {
        // Events from other URL sources are ignored, so only dapp requests are answered here.
        if (!UrlSource.isDapp(event.from)) return

        // An approval sends the event data back as the result for the same session id, and nothing
        // is sent if the data is null. A rejection sends the reject-transaction text as an error.
        if (event.isApprove) {
            event.data?.let {
                mWebView.sendResult(it, event.sessionId)
            }
        } else {
            mWebView.sendError(
                ResUtils.getString(R.string.reject_sign_transaction), event.sessionId
            )
        }

    }

    private var curUrl: String? = null

    /**
     * Runs only on the Normal path. It takes the collected and granted flags from index 0 and 1 of
     * DappUtil.checkDbDappItem, configures the WebView, attaches the bridges and clients, then
     * sets preLoaded and calls start.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initInterface() {
        val booleanArray = DappUtil.checkDbDappItem(dappItem)
        isCollected = booleanArray[0]
        isGrant = booleanArray[1]
        val webSettings = mWebView.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // DOM storage and script-opened windows are enabled for dapp pages. Wide viewport with
        // overview mode fits wide pages, and zoom gestures stay on without the on-screen controls.
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        mWebView.addJavascriptInterface(AppJsInterface(), "hideout")
        mWebInterface = WebAppInterface(this, this)
        mWebInterface.isGrant = isGrant
        // The init script's postMessage sends each request as a JSON string to window._tw_, which
        // reaches mWebInterface. Its isGrant is seeded from the database value.
        mWebView.addJavascriptInterface(mWebInterface, "_tw_")
        //设置client进度监听，进度超过95%即可取消预加载页面
        val webViewClient: WebViewClient = object : WebViewClient() {
            // Resets the redirect and error flags, hides the progress bar and passes the document
            // title to onChangeTitle.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                isFirstPageLoadFinish = true
                progressBar.visibility = View.GONE
                redirect = false
                loadingError = false
                view?.title?.let {
                    onChangeTitle(it)
                }

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
                // Both scripts are injected at every page start with the provider first, because
                // the init script builds window.ethereum from the provider's constructor.
                // loadInitJs is rebuilt each time, so the latest chain and grant state apply.
                view?.evaluateJavascript(loadProviderJs(), null)
                view?.evaluateJavascript(loadInitJs(mChainId, mRpcUrl), null)

                redirect = false
                // A new navigation clears any error page left by a previous failed load.
                hideErrorPage()

            }

            // Loads http and https targets in the same WebView and returns true, so the WebView
            // never handles the request itself. Targets with other schemes are not loaded here.
            override fun shouldOverrideUrlLoading(view: WebView?, webResCode: WebResourceRequest?): Boolean {
                redirect = true
                Log.d("myth", "web 1 load: url=>" + webResCode?.url)
                val strUrl = webResCode?.url?.toString()
                if (null != view && strUrl != null && strUrl.startsWith("http")) {
                    view.loadUrl(strUrl)
                }
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?,
            ): Boolean {
                redirect = true
                Log.d("myth", "web 2 load: url=>" + url)
                // This older overload marks the redirect and then falls back to the default
                // behavior.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                super.onReceivedError(view, request, error)
                Log.d(
                    "myth",
                    "onReceivedError: " + request.url + "," + error.description + "," + error.errorCode
                )
                // Only main-frame failures switch to the error page. Failing images, scripts or
                // frames are only logged.
                if (request.isForMainFrame) {
                    showErrorPage()
                }
            }


            // HTTP error statuses are only logged and never show the error page.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                Log.d(
                    "myth",
                    "onReceivedHttpError: " + request.url + "," + errorResponse.statusCode
                )
            }
        }
        val webChromeClient: WebChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The preview overlay is removed once progress exceeds 95, for example at 96. This
                // happens only on the first load, because hidePreviewPage sets
                // hasShowFirstLoadPage.
                if (newProgress > 95) {
                    if (!hasShowFirstLoadPage) {
                        hidePreviewPage()
                    }
                }

                //进度小于30默认设置30
                if (newProgress < 30) {
                    // Progress is raised to at least 30 so the bar never looks empty: 10 shows as
                    // 30, while values of 30 and above show as they are.
                    progressBar.setProgress(30)
                } else {
                    progressBar.setProgress(newProgress)
                }

            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                super.onReceivedIcon(view, icon)
                // The site icon is saved only when the item has no icon yet. saveLinkIcon fills
                // that field after a successful write.
                if (TextUtils.isEmpty(dappItem.icon)) {
                    //保存链接图标
                    saveLinkIcon(icon)
                }
            }
        }
        mWebView.setWebChromeClient(webChromeClient)
        mWebView.setWebViewClient(webViewClient)
        preLoaded = true
        this.start()


    }

    /**
     * Titles that contain error markers or about:blank, or that start with http, are ignored. On
     * the first page of the history, an empty stored title is replaced and saved for this URL.
     * After navigation, the title bar simply follows the page title.
     */
    fun onChangeTitle(title: String?) {
        title ?: return
        if (title.contains("404")
            || title.contains("500")
            || title.contains("WCError", true)
            || title.contains("找不到网页")
            || title.contains("网页无法打开")
            || title.contains("not available", true)
        ) {
            return
        }
        if (title.contains("about:blank", true)) {
            return
        }
        if (title.startsWith("http") || title.startsWith("https")) {
            return
        }
        if (!mWebView.canGoBack()) { //第一个页面更新数据库
            if (TextUtils.isEmpty(dappItem.title) && !TextUtils.isEmpty(title)) {
                dappItem.title = title
                DappDaoUtil.updateTitle(title, dappItem.url)
                titleBarView.setTitleMainText(title)
            }
        } else {
            titleBarView.setTitleMainText(title)
        }

    }

    override fun onBackPressed() {
        // Back steps through the WebView history first and closes the activity only when there is
        // no page to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Reads the raw provider script into a string on every call; use closes the stream afterwards.
     */
    fun loadProviderJs(): String {
        val res = resources
        val trustWalletProviderMin = res.openRawResource(R.raw.trust_min)
        return trustWalletProviderMin.bufferedReader().use { it.readText() }
    }

    /**
     * Builds a self-invoking script that creates window.ethereum and window.web3 with the chain id
     * and RPC URL and routes postMessage to the _tw_ bridge. When isGrant is true the config also
     * carries the current wallet address; for example, chainId 4 while granted injects chainId: 4
     * plus the address. The language is "zh" when the app language equals Locale.CHINA, otherwise
     * "en".
     */
    fun loadInitJs(chainId: Int, rpcUrl: String): String {
        val appLanguage = MultiLanguages.getAppLanguage()
        val language =
            if (MultiLanguages.equalsLanguage(appLanguage, Locale.CHINA)) "zh" else "en"
        return if (isGrant) """
        (function() {
            var config = {
                address: '${WalletManager.getInstance().curWalletAddress}',
                chainId: ${chainId},
                rpcUrl: "${rpcUrl}",
            };
            window.language = "${language}";
            window.ethereum = new trustwallet.Provider(config);
            window.web3 = new trustwallet.Web3(window.ethereum);
            trustwallet.postMessage = (json) => {
                window._tw_.postMessage(JSON.stringify(json));
            }
        })();
        """ else """
        (function() {
            var config = {
                chainId: ${chainId},
                rpcUrl: "${rpcUrl}",
            };
            window.ethereum = new trustwallet.Provider(config);
            window.web3 = new trustwallet.Web3(window.ethereum);
            window.language = "${language}";
            trustwallet.postMessage = (json) => {
                window._tw_.postMessage(JSON.stringify(json));
            }
        })();
        """
    }

    /**
     * 展示dapp 操作选择
     */
    fun showActionDialog() {
        // The dialog is created once and reused; later opens only refresh its collected state.
        if (webActionDialog == null) {
            webActionDialog = WebActionDialog(this, isCollected, this)
        } else {
            webActionDialog!!.statusChanged(isCollected)
        }
        webActionDialog!!.show()

    }

    /**
     * Clearing isFirstPageLoadFinish lets onPageFinished mark the reloaded page again.
     */
    override fun onRefresh() {
        isFirstPageLoadFinish = false
        mWebView.reload()
    }

    override fun onCopy() {
        // Copies curUrl, which is assigned only in onCreate, from the item's launch URL.
        curUrl?.let {
            CopyUtils.copy(this, it)
            showToast(getString(R.string.copy_success))
        }
    }

    override fun onCollect(collect: Boolean) {
        if (collect) {
            // When the collection limit check fails, a toast is shown and isCollected stays
            // unchanged.
            if (!DappDaoUtil.canGoOnCollections()) {
                showToast(ResUtils.getString(R.string.collect_fail))
                return
            }
            // The collection entry copies the item's URL, title, both descriptions and icon path
            // as they are at this moment.
            val dappCenterEntity = DappColEntity()
            dappCenterEntity.url = dappItem.url
            dappCenterEntity.title = dappItem.title
            dappCenterEntity.des = dappItem.des
            dappCenterEntity.desCN = dappItem.desCn
            dappCenterEntity.icon = dappItem.icon

            DappDaoUtil.save(dappCenterEntity)

            showToast(ResUtils.getString(R.string.collect_success))

        } else {
            // Removes the stored collection for this URL if one exists; the success toast appears
            // either way.
            val collectionByUrl = DappDaoUtil.getCollectByUrl(dappItem.url)
            collectionByUrl?.let {
                DappDaoUtil.deleteCollections(collectionByUrl.id)
            }
            showToast(
                ResUtils.getString(R.string.cancel_collect_success)
            )
        }
        // Both branches that reach this point sync the menu dialog with the new state.
        isCollected = collect
        webActionDialog?.statusChanged(isCollected)

    }

    @Synchronized
    fun saveLinkIcon(bmp: Bitmap?) {
        Log.d("myth", "save dapp icon , dapp.icon=>" + dappItem.icon)
        if (dappItem.url.isNullOrEmpty()) return
        val bitmap = bmp
        if (bitmap != null) {
            if (isSavingIcon) {
                return
            }
            isSavingIcon = true
            val savePath = StringBuilder().append("dappicon").append(File.separator)
                .append(EncryptUtils.encryptMD5ToString(dappItem.url)).append(".png").toString()
            val iconFile = File(this.filesDir, savePath)

            if (!iconFile.exists()) {
                ImageUtils.save(bitmap, iconFile, Bitmap.CompressFormat.PNG, true)

                DappDaoUtil.updateIcon(iconFile.absolutePath, dappItem.url)
                dappItem.icon = iconFile.absolutePath

            }
            isSavingIcon = false
        }

    }

    /**
     * 显示加载中页面
     */
    fun showPreviewPage() {
        mPreviewCl.visibility = View.VISIBLE
    }

    /**
     * 隐藏加载中页面
     */
    fun hidePreviewPage() {
        mPreviewCl.visibility = View.GONE
        hasShowFirstLoadPage = true

    }

    /**
     * 显示错误页面
     */
    fun showErrorPage() {
        activityDappWebErrorCl.visibility = View.VISIBLE
        isShowError = true
    }

    /**
     * 隐藏错误页面
     */
    fun hideErrorPage() {
        activityDappWebErrorCl.visibility = View.GONE
        isShowError = false
    }

    /**
     * Debounces bridge requests per key: a pending message with the same key is removed, and the
     * new one is delivered 100 ms later on the main looper. If two key-4 requests arrive 50 ms
     * apart, only the second opens the auth dialog.
     */
    override fun <T : BaseDappMessage> handleMessage(key: Int, t: T) {
        mHandler.removeMessages(key)
        val message = Message.obtain()
        message.what = key
        message.obj = t
        mHandler.sendMessageDelayed(message, 100)
    }

    class MyHandler(private val wrActivity: WeakReference<DappWebViewActivity>) :
        Handler(Looper.getMainLooper()) {
        /**
         * Keys 1 and 2 open a text-sign dialog, 3 a typed-data sign dialog, 4 authorization, 5 a
         * chain switch, 6 transaction confirmation and 7 the approval screen. The cast must match
         * the key. Unknown keys, or an activity that has been collected, are ignored.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = wrActivity.get()
            if (activity != null) {

                when (msg.what) {
                    1, 2 -> activity.handleSignMessage(msg.obj as SignTextMessage)
                    3 -> activity.showSignTypeData(msg.obj as SignTypeDataMessage)
                    4 -> activity.showAuthDialog(msg.obj as SimpleDappMessage)
                    5 -> activity.showSwitchNetDialog(msg.obj as SwitchChainMessage)
                    6 -> activity.showDappTransDialog(msg.obj as DappTransMessage)
                    7 -> activity.showApproveActivity(msg.obj as DappTransMessage)
                    else -> {}
                }
            }

        }
    }

    /**
     * Creates the auth dialog on the first request. Later requests only hand the existing dialog
     * the newer session id and show it if it is hidden.
     */
    fun showAuthDialog(msg: SimpleDappMessage) {
        if (checkFinish()) return
        if (!this::mDappAuthDialog.isInitialized) {
            mDappAuthDialog =
                DappAuthDialog(
                    this,
                    UrlInfoBean.fromDapp(dappItem),
                    msg.sessionId,
                    this
                )

        } else {
            mDappAuthDialog.setSessionId(msg.sessionId)
        }
        if (!mDappAuthDialog.isShowing) {
            mDappAuthDialog.show()
        }

    }

    /**
     * A rejection answers the session with the reject-wallet text as an error.
     */
    override fun onRejectAuth(id: Long) {
        mWebInterface.sendError(ResUtils.getString(R.string.reject_sign_wallet), id)

    }

    /**
     * Marks the bridge as granted both for this time and overall, and answers the session. It then
     * saves the grant by calling the event handler directly rather than through EventBus.
     */
    override fun onApproveAuth(id: Long) {
        mWebInterface.isCurTimeApprove = true
        mWebInterface.isGrant = true
        mWebInterface.approveAuth(id)
        onAddressAuthEvent(DappApproveEvent(dappItem.url))
    }

    /**
     * Defaults until onCreate reads the default chain. AddNftEvent later replaces them, and every
     * page start injects them.
     */
    private var mRpcUrl = ""
    private var mChainId = 4
    /**
     * A chain found by checkLocalChainList opens the switch dialog, or updates it in place when
     * one is already showing. An unknown chain shows the network error pop, which replies "chain
     * not support" when it calls back.
     */
    fun showSwitchNetDialog(message: SwitchChainMessage) {
        if (checkFinish()) return
        NetChangeRequestDialogUtil.checkLocalChainList(message.chainId)?.let {

            val dappUrlInfoBean =
                UrlInfoBean.fromDapp(dappItem)
            if (switchChainDialog?.isShow == true) {
                switchChainDialog?.updateData(dappUrlInfoBean, it)
            } else {
                switchChainDialog =
                    NetChangeRequestDialogUtil.showSwitchChainPop(this, dappUrlInfoBean, it)
                switchChainDialog!!.show()
            }
            return

        }
        NetChangeRequestDialogUtil.showNetErrorPop(this) {
            mWebInterface.sendError("chain not support", message.sessionId)
        }

    }

    /**
     * Opens the normal approval screen for Normal sites and the warning screen for Warning sites.
     * Error or an unset type opens nothing.
     */
    fun showApproveActivity(message: DappTransMessage) {

        dangerType?.let {
            when (it) {
                DangerType.Normal -> {
                    ContractApproveActivity.showApproveActivity(
                        this,
                        UrlInfoBean.fromDapp(dappItem),
                        message.transaction,
                        message.gas,
                        message.token
                    )
                }
                DangerType.Warning -> {
                    TransWarmingActivity.showTransWarmActivity(
                        this,
                        UrlInfoBean.fromDapp(dappItem),
                        message.transaction,
                        message.gas,
                        message.token
                    )
                }
                else -> {

                }
            }
        }


    }

    /**
     * The first callback receives the built transaction, the amount and the possibly edited gas,
     * and opens the password dialog whose lambdas finish or reject the session. The second
     * callback rejects the session directly.
     */
    @SuppressLint("CheckResult")
    fun showDappTransDialog(message: DappTransMessage) {
        DialogCommonUtils.showDappTransDialog(this,
            UrlInfoBean.fromDapp(dappItem),
            message.transaction,
            message.sessionId,
            message.gas,
            message.token,
            { w3tx, amount, newGas ->
                pwdDialog = DialogCommonUtils.getPwdDialog(
                    this,
                    DappTransPasswordLambda(this, w3tx, newGas, amount, message),
                    DappTransRejectLambda(this, message)
                )
                pwdDialog.show()

            },
            {
                mWebInterface.sendError(
                    ResUtils.getString(R.string.reject_sign_transaction),
                    message.sessionId
                )

            })

    }

    /**
     * Typed-data requests pass type 2 and no prefix, so onApproveSign later signs the bytes of the
     * raw string.
     */
    fun showSignTypeData(message: SignTypeDataMessage) {
        DappSignMsgDialog(
            this,
            message.sessionId,
            UrlInfoBean.fromDapp(dappItem),
            message.data,
            message.raw,
            false,
            this,
            2
        ).show()
    }

    /**
     * With addPrefix the dialog shows the data decoded as text; otherwise it shows web3j's 0x hex
     * form, so bytes 0x01 0xab appear as "0x01ab".
     */
    fun handleSignMessage(message: SignTextMessage) {
        if (checkFinish()) return
        DappSignMsgDialog(
            this,
            message.sessionId,
            UrlInfoBean.fromDapp(dappItem),
            message.data,
            if (message.addPrefix) String(message.data) else Numeric.toHexString(
                message.data
            ),
            message.addPrefix,
            this
        ).show()
    }

    override fun onRejectSign(id: Long) {
        mWebInterface.sendError(ResUtils.getString(R.string.reject_sign_message), id)
    }

    /**
     * Type 1 signs the message bytes as given. Any other type signs the raw string's bytes, which
     * is what typed-data requests from showSignTypeData rely on.
     */
    override fun onApproveSign(
        id: Long,
        message: ByteArray,
        raw: String,
        addPrefix: Boolean,
        type: Int,
    ) {
        if (type == 1)
            signEthereumMessage(message, addPrefix, id, type)
        else {
            val rawBytes = raw.toByteArray()
            signEthereumMessage(rawBytes, addPrefix, id, type)
        }
    }

    @SuppressLint("CheckResult")
    fun signEthereumMessage(
        message: ByteArray,
        addPrefix: Boolean,
        sessionId: Long,
        type: Int,
    ) {
        // Building the dialog inside runOnUiThread lets callers on any thread reach here.
        // pwdDialog is overwritten each time, so hidePwdDialog closes the latest one.
        runOnUiThread {
            pwdDialog = DialogCommonUtils.getPwdDialog(
                this, SignMessagePasswordLambda(this, type, message, sessionId, addPrefix),
                SignMessageRejectLambda(this, sessionId)
            )
            pwdDialog.show()

        }
    }

    /**
     * The isInitialized check avoids the lateinit exception when no password dialog was ever
     * created.
     */
    fun hidePwdDialog() {
        if (this::pwdDialog.isInitialized) {
            pwdDialog.dismiss()
        }
    }

    /**
     * True once finish has been called; the dialog paths that check it return early.
     */
    fun checkFinish(): Boolean {
        return if (isFinishing) {
            true
        } else false
    }

    /**
     * JsCallBack replies go to the page through the WebView's sendError and sendResult, keyed by
     * session id.
     */
    override fun sendError(content: String, sessionId: Long) {
        mWebView.sendError(content, sessionId)
    }

    override fun sendResult(message: String, methodId: Long) {
        mWebView.sendResult(message, methodId)
    }


    /**
     * Posting queues both scripts on the WebView's thread in order, address script first; their
     * results are discarded.
     */
    override fun evaluateJavascript(address: String, call: String) {
        mWebView.post {
            mWebView.evaluateJavascript(address) { }
            mWebView.evaluateJavascript(call) { }
        }

    }


}
