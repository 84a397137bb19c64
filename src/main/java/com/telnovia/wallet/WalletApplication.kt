/*
 * Sets up the app's process-wide services when the application starts. The companion block
 * registers default pull-to-refresh header and footer factories. onCreate then initialises
 * logging, image loading, storage, the security provider, screen sizing, the file downloader,
 * several SDKs and a Moshi adapter, in a fixed order. Language wrapping is applied earlier, in
 * attachBaseContext. The WalletConnect client is shut down on any memory trim and on terminate,
 * and receiver registration is routed through a flag check for newer Android versions.
 */
package com.telnovia.wallet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.android.common.base.BaseApplication
import com.android.common.loader.LoaderFactory
import com.android.common.loader.Options
import com.android.common.network.OkHttp3Connection
import com.android.common.utils.LogUtils
import com.android.common.utils.language.MultiLanguages
import com.android.common.view.CustomLoadMoreView
import com.blankj.utilcode.util.Utils
import com.zalrivo.wcv2.WalletConnectV2Client
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.google.gson.reflect.TypeToken
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.mvi.http.MoshiUtil
import com.telnovia.wallet.service.CreateWalletService
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue.TaskQueueInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.database.NoDatabaseImpl
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.squareup.moshi.Types
import io.horizontalsystems.tronkit.TronKit
import java.security.Security
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import okhttp3.OkHttpClient
import org.aspectj.lang.annotation.Aspect
import org.conscrypt.Conscrypt

@Aspect
class WalletApplication : BaseApplication() {

    companion object {
        /**
         * Set at the start of onCreate, and reading it before then throws, because it is lateinit.
         */
        lateinit var context: WalletApplication

        /**
         * Runs once when the class is initialised, before any instance exists, so every
         * SmartRefreshLayout created afterwards gets these factories.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.color_white, R.color.color_black)
                ClassicsHeader(context)
            }

            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).setDrawableSize(16f)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup, so code run by the initialisers below can already reach
        // the application through it.
        context = this
        LogUtils.init(false, false, 'v', "seven")
        LoaderFactory.getLoader().init(
            this, Options.Builder()
                .setLoadingResId(R.drawable.nft_iv_defualt)
                .setLoadErrorResId(R.drawable.nft_iv_defualt)
                .build()
        )
        Hawk.init(this).build()
        Utils.init(this)
        WalletDaoUtil.init(this)

        Conscrypt.checkAvailability() //安装SSL
        // Position 1 makes Conscrypt the most preferred provider, so later TLS and crypto lookups
        // that name no provider resolve to it first.
        Security.insertProviderAt(Conscrypt.newProvider(), 1)
        // Turns off dp, sp and subunit adaptation, leaving AutoSize with none of its unit
        // conversions enabled here.
        AutoSizeConfig.getInstance().setCustomFragment(true).unitsManager
            .setSupportDP(false)
            .setSupportSP(false)
            .setSupportSubunits(Subunits.NONE)
        // Downloads use OkHttp with a 15000 ms connect timeout, and NoDatabaseImpl keeps no stored
        // task records.
        FileDownloader.setupOnApplicationOnCreate(this)
            .connectionCreator(
                OkHttp3Connection.Creator(
                    OkHttpClient.Builder().connectTimeout(
                        15000,
                        TimeUnit.MILLISECONDS
                    )
                )
            )
            .database(NoDatabaseImpl.Maker())
            .commit()

        TronKit.init()
        MultiLanguages.init(this)
        LoadMoreModuleConfig.defLoadMoreView = CustomLoadMoreView()
        // The native library is loaded after the setup above and before the WalletConnect client
        // and wallet service are created below.
        System.loadLibrary("TrustWalletCore") // wallet core lib

        WalletConnectV2Client.getInstance().create(this, this)

        ARouter.init(this)
        CreateWalletService.INSTANCE.init()
        LiveEventBus.config().lifecycleObserverAlwaysActive(true)
        // Runs last, after every other initialiser in onCreate.
        addMoshiMode()
    }


    /**
     * Builds a parameterized List type whose element type is the Gson TypeToken type for
     * List<TaskQueueInfo>, then registers the adapter that MoshiUtil returns for that type on the
     * shared Moshi builder.
     */
    fun addMoshiMode() {
        val type = Types.newParameterizedType(
            MutableList::class.java,
            object : TypeToken<List<TaskQueueInfo>>() {}.type
        )
        MoshiUtil.moshiBuild.add(
            type,
            MoshiUtil.getAdapter<List<TaskQueueInfo>>(
                type
            )
        )
    }

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context here means the chosen language applies to resources from the
        // application's first context onward.
        super.attachBaseContext(MultiLanguages.attach(base))
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The client is shut down on every trim level, including the mildest ones.
        WalletConnectV2Client.getInstance().shutDown()
    }

    override fun onTerminate() {
        super.onTerminate()
        WalletConnectV2Client.getInstance().shutDown()
    }

    /**
     * Only this two-argument overload is overridden, so calls that already pass flags go straight
     * to the framework.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        // With target and device at API 34 or higher, registering without an export flag throws.
        // Every receiver is therefore registered as not exported.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        ) {
            super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else super.registerReceiver(receiver, filter)
    }

}
