package com.telnovia.wallet

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.common.ViewDoubleClickCheck
import com.android.common.view.title.TitleBarView
import com.liulishuo.filedownloader.services.FileDownloadService
import com.lxj.xpopup.core.BasePopupView
import com.orhanobut.hawk.Hawk
import com.google.gson.JsonParser
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.ui.currency.CurrencyActivity
import com.telnovia.wallet.ui.fragment.coin_list.CoinListFragment
import com.telnovia.wallet.ui.fragment.coin_list.CurrencyAdapter
import com.telnovia.wallet.ui.fragment.wallet.WalletFragment
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.ui.widget.InputTitle
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.WalletHelper
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The program's start as Android makes it, for ProgramStart and the start tests: Robolectric has
 * created the manifest's Application (WalletApplication); [launch] starts the manifest's launcher
 * activity and creates, in turn, each activity that the one on top starts.
 */
object AppStart {

    /** Leaves what an import leaves: the wallet's row and its address as the current one in Hawk. */
    fun storeWallet(address: String, devicePassword: String? = null) {
        WalletDaoUtil.saveWalletInfo(WalletInfo("Wallet 1", "", address, 2, true))
        Hawk.put("address", address)
        devicePassword?.let { Hawk.put("device_pwd", it) }
    }

    fun launch(): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        hostDownloadService(app)
        album = Robolectric.setupContentProvider(Album::class.java, "media")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(start(intent))
    }

    /**
     * Does what Android does for FileDownloader's service (declared in the library's manifest):
     * creates it and hands its binder to whoever binds it. Robolectric binds services to nothing.
     */
    private fun hostDownloadService(app: android.app.Application) {
        val intent = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
    }

    /** The phone's album as [launch] installed it. */
    lateinit var album: Album

    /**
     * Stands in for the phone's album, Android's media provider ("media"): it takes a row of any
     * MIME type as Android's does (Robolectric's own refuses the wildcard one that ImageUtils.save2Album
     * gives) and keeps the picture at the row's relative path and name in external storage.
     */
    class Album : ContentProvider() {
        /** The rows inserted, in turn, by the Uri each insert gave. */
        val rows = linkedMapOf<Uri, ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, rows.size + 1L).also { rows[it] = ContentValues(values) }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = if (rows[uri]?.putAll(values) != null) 1 else 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (rows.remove(uri) != null) 1 else 0
        override fun query(uri: Uri, columns: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) = null
        override fun getType(uri: Uri) = rows[uri]?.getAsString("mime_type")
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val row = rows[uri] ?: throw java.io.FileNotFoundException(uri.toString())
            val file = File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path") + "/" + row.getAsString("_display_name"))
            file.parentFile!!.mkdirs()
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        }
    }

    /** Makes the chain stand-in's node the home net, as choosing it in Home's net popup does. */
    fun useLocalEvmNet() {
        val local = local()
        GlobalSpUtil.getDefaultChain()
        val net = NetTypeBean(null, "#000000", local.get("chainId").asString, "Local", 0, local.get("rpcUrl").asString, "18", "ETH", "0", "")
        NetTypeBeanDaoUtil.saveNetTypeBean(net)
        GlobalSpUtil.saveHomeNetChain(net)
    }

    /** The fragments of [activity] and, in turn, those they hold. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /**
     * Taps Home's title (the net's name) and, in the net popup that it opens, the net named [name],
     * once Home holds the backend's network list (its seven nets on the stand-in's nodes);
     * gives the names that the popup listed.
     */
    fun pickNet(home: FragmentActivity, name: String): List<String> {
        val nodes = local().let { listOf(it, it.getAsJsonObject("self")) }.map { it.get("rpcUrl").asString }
        waitFor("the backend's nets") { NetTypeBeanDaoUtil.getNetTypeBeanList().orEmpty().map { it.rpc_url }.containsAll(nodes) }
        val title = (fragments(home).first { it is WalletFragment } as WalletFragment).titleBar
        (find(title) { it is TextView && it.text.toString() == GlobalSpUtil.getDefaultChain().net_name }!!.parent as View).performClick()
        val list = waitForValue("the net popup") { popup(home)?.let { find(it) { v -> v is RecyclerView } } } as RecyclerView
        idle(300)
        // each row as the list shows it when scrolled to it
        fun row(i: Int): View { list.scrollToPosition(i); idle(100); return list.findViewHolderForAdapterPosition(i)!!.itemView }
        val names = (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.tv_net_type_name).text.toString() }
        row(names.indexOf(name)).performClick()
        return names
    }

    private fun local() = JsonParser.parseString(File("stubs/run/local.json").readText()).asJsonObject

    /** A part of the title bar shown in [activity] (mLeftTv, mCenterLayout, mRightTv), which has no id. */
    fun titleBarPart(activity: Activity, part: String): View =
        TitleBarView::class.java.getDeclaredField(part).apply { isAccessible = true }
            .get(find(activity.window.decorView) { it is TitleBarView && it.isShown }) as View

    /** From CreateOrImport ([start]): import, the agreement, Ethereum, a private key with a name and password; returns Home. */
    fun importEvmKey(start: Activity, privateKey: String, name: String, pwd: String): Activity {
        tap(start.findViewById(R.id.view_import))
        tap(dialog()!!.findViewById(R.id.tv_agree))
        val chains = next("the chain choice")
        tap(chains.findViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(0)!!.itemView)
        tap(chains.findViewById(R.id.btn_sure))
        val form = next("the import form")
        tap(form.findViewById(R.id.rvPrivateKey))
        for ((id, text) in listOf(R.id.itTypePrivateKey to privateKey, R.id.etWalletName to name, R.id.etPassWord to pwd, R.id.etPassWordConfirm to pwd)) {
            form.findViewById<InputTitle>(id).editText.setText(text)
        }
        tap(form.findViewById(R.id.confirm))
        return next("Home")
    }

    /** Taps [view] as a user can: shown and enabled, after the double-tap guard's interval. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewDoubleClickCheck.INTERVAL))
        if (!view.isShown || !view.isEnabled) throw AssertionError("can't tap $view: shown ${view.isShown}, enabled ${view.isEnabled}")
        view.performClick()
        idle(300)
    }

    /** The activity that the program starts next, within about a minute, and what that one starts in turn. */
    fun next(what: String): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        return follow(start(waitForValue(what) { shadowOf(app).nextStartedActivity }))
    }

    /** The shown view with [id] that is drawn last in [activity]'s window: the one on top, popups included. */
    fun shown(activity: Activity, id: Int): View? = all(activity.window.decorView).lastOrNull { it.id == id && it.isShown }

    /** The row of the shown list [list] that holds the text [text], once there is one. */
    fun row(activity: Activity, list: Int, text: String): View = waitForValue("a row reading $text") {
        (shown(activity, list) as RecyclerView?)?.let { rows ->
            (0 until rows.childCount).map(rows::getChildAt).firstOrNull { find(it) { v -> v is TextView && v.text.toString() == text } != null }
        }
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** Runs the main looper until [done] holds, for about a minute at most (slow machines). */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /** Runs the main looper until [get] gives a value, and returns it; as long as [waitFor] at most. */
    fun <T : Any> waitForValue(what: String, get: () -> T?): T {
        var value: T? = null
        waitFor(what) { get()?.also { value = it } != null }
        return value!!
    }

    /** Runs [import] as the import screen does, on a host activity; the wallet it gives becomes the current one. */
    fun importAsCurrent(import: (Activity, WalletHelper.WalletGenerateResults) -> Unit): WalletInfo {
        var wallet: WalletInfo? = null
        import(Robolectric.buildActivity(Activity::class.java).setup().get(), object : WalletHelper.WalletGenerateResults {
            override fun onSuccess(wallet1: WalletInfo) { wallet = wallet1 }
            override fun onFail(error: String) = throw AssertionError(error)
        })
        waitFor("import") { wallet != null }
        WalletManager.getInstance().setCurWallet(wallet!!)
        Hawk.put("address", wallet!!.address)
        return wallet!!
    }

    /** The confirm dialog's "pay" on the filled transfer [screen], then the wallet password, until the result's toast. */
    fun payWithPassword(screen: TransferCoinActivity, pwd: String) {
        ShadowToast.reset()
        screen.checkIsMultiSign()
        val pwdDialog = ShadowDialog.getLatestDialog()
        pwdDialog.findViewById<InputTitle>(R.id.et_confirm_pwd).editText.setText(pwd)
        pwdDialog.findViewById<View>(R.id.dialog_confirm_pwd_confirm).performClick()
        waitFor("transfer result") { ShadowToast.getTextOfLatestToast() != null }
    }

    /** Home after the start, with its coin list as the program seeds it, once each row's balance is in. */
    fun home(): Pair<FragmentActivity, CoinListFragment> {
        val home = launch() as FragmentActivity
        val coins = home.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().single().coinListFragment
        waitFor("Home's balances") { coins.getCurrencyData().isNotEmpty() && coins.getCurrencyData().none { it.showLoading } }
        return home to coins
    }

    /** Home's Transfer, then [token] in the asset picker it shows: the transfer screen that opens. */
    fun transferFromHome(home: FragmentActivity, token: String): TransferCoinActivity {
        home.findViewById<View>(R.id.tvTransfer).performClick()
        val picker = dialog()!!.findViewById<RecyclerView>(R.id.dialog_select_token_rv).adapter as CurrencyAdapter
        picker.getOnItemClickListener()!!.onItemClick(picker, View(home), picker.data.indexOfFirst { it.token_name == token })
        return Robolectric.buildActivity(TransferCoinActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** [token]'s row on Home tapped: the detail screen that opens. */
    fun detailFromHome(home: FragmentActivity, coins: CoinListFragment, token: String): CurrencyActivity {
        val rows = coins.mCurrencyAdapter
        rows.getOnItemClickListener()!!.onItemClick(rows, View(home), rows.data.indexOfFirst { it.token_name == token })
        return Robolectric.buildActivity(CurrencyActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** Runs the main thread for [millis] of its clock (and as long in real time, for the background work). */
    fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Lets [from] run a moment and creates what it starts, and so on; returns the activity on top. */
    fun follow(from: Activity): Activity {
        var top = from
        while (true) {
            idle(300)
            val next = shadowOf(top).nextStartedActivity ?: return top
            top = start(next)
        }
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    /**
     * Creates the activity that [intent] names, or, as Android does for a singleTask activity (Home)
     * that is still alive in this app, hands the intent to that instance.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        started.removeAll { it.get().application !== app || it.get().isDestroyed }
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        if (app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            started.lastOrNull { it.get().javaClass == cls && !it.get().isFinishing }?.let { return it.newIntent(intent).get() }
        }
        return Robolectric.buildActivity(cls, intent).setup().also { started += it }.get()
    }

    /** Recreates [activity], which [follow] started, as the system does after a rotation; returns the new one. */
    fun recreate(activity: Activity): Activity = started.last { it.get() === activity }.recreate().get()

    /** The popup shown over [activity]'s window, if any. */
    fun popup(activity: Activity): BasePopupView? = find(activity.window.decorView) { it is BasePopupView && it.isShow } as BasePopupView?

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Which screen is showing: the activity on top and the popup or dialog over it. */
    fun screen(activity: Activity): String {
        val over = popup(activity)?.javaClass ?: dialog()?.javaClass
        return activity.javaClass.simpleName + (over?.let { " with ${it.simpleName}" } ?: "")
    }
}
