/*
 * Presenter for the wallet home screen that runs start-up checks and passes the results to the
 * IMainWalletHomeContract.View callbacks. Most methods send one backend request through the base
 * presenter's request helper. The results go to the view, to Hawk keys, to EventBus posts, or to
 * the Btcapi key. State that persists between calls lives in Hawk: the risk list download
 * timestamp, the first-load flag, the invite id and the per-version invited flags. The risk URL
 * list is cached in a local file and fetched again once 30 minutes have passed since the last
 * completed download.
 */
package com.telnovia.wallet.main

import android.text.TextUtils
import android.util.Log

import cn.hutool.core.date.DateTime
import cn.hutool.core.text.CharSequenceUtil

import com.android.common.base.BasePresenter
import com.android.common.network.ApiHost
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.android.common.utils.FileUtils
import com.android.common.utils.LogUtils
import com.google.gson.Gson
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.entity.TransHexEntity
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.NetConst
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.bean.AppVersionBean
import com.telnovia.wallet.bean.DappWhiteURLBean
import com.telnovia.wallet.bean.OkLinkApiBean
import com.telnovia.wallet.bean.TestNetBean
import com.telnovia.wallet.ui.activity.net_manage.FirstLoadNetTypeEvent
import com.telnovia.wallet.ui.fragment.wallet.NetTypeUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.hawk.Hawk

import btcapi.Btcapi

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

class MainWalletHomePresenter : BasePresenter<IMainWalletHomeContract.View>() {

    /**
     * The base presenter is detached before the job is cancelled.
     */
    override fun detachView() {
        super.detachView()
        job?.cancel()
    }

    /**
     * 30 minutes in milliseconds (30 × 60 × 1000 = 1,800,000), measured against the timestamp
     * stored under dapp_update_key.
     */
    private val interval = 30 * 60 * 1000L

    // 检查风险网址数据
    fun checkDappWhiteList() {
        // 距上次下载未超过间隔时间则加载本地缓存
        val spDate = Hawk.get<String>("dapp_update_key") ?: "0"
        // A missing key falls back to "0", so the diff becomes the whole current epoch time and a
        // download is forced. Example: stored 1,000,000 with now 2,000,000 gives a diff of
        // 1,000,000, which is below the interval, so the cached file is used.
        var isReflush = TextUtils.isEmpty(spDate)
        if (!isReflush) {
            val diff = DateTime.now().time - spDate.toLong()
            isReflush = diff >= interval
        }
        if (!isReflush) {
            loadWhiteUrl(NetConst.getWhiteUrlFilePath())
            return
        }
        // The download is started from the IO dispatcher on a new main scope, so the caller
        // returns straight away.
        MainScope().launch(Dispatchers.IO) {
            // 下载风险网址文件
            //先删除
            var destFileName = NetConst.getWhiteUrlFilePath()
            // The old file is removed before fetching, so a stale copy is not kept at the
            // destination path.
            FileUtils.deleteFile(destFileName)
            FileDownloader.getImpl().create(ApiHost.of("https://downloads.example/risklist20220816.json"))
                .setPath(destFileName)
                .setListener(object : FileDownloadSampleListener() {

                    // The timestamp is written only here, on completion. A download that does not
                    // complete leaves the old timestamp, and the next call tries again.
                    override fun completed(task: BaseDownloadTask) {
                        super.completed(task)
                        val spDate = System.currentTimeMillis().toString()
                        Log.d("WalletHome", "spDate=>${spDate}");
                        Hawk.put("dapp_update_key", spDate)
                        loadWhiteUrl(task.path)
                    }

                }).start()
        }
    }

    private var job: Job? = null


    /**
     * Sends the version check request. A non-null body goes to the view, an empty response reaches
     * the view as null, and a failure hides loading and shows the error message as a toast.
     */
    fun checkVersion(requestBody: RequestBody) {
        request(WalletApi.getInstance().walletService.checkVersion(requestBody),
            object : ViewEvent<AppVersionBean> {

                override fun call(data: AppVersionBean?) {
                    if (data != null) {
                        view?.onGetVersionBean(data);
                    }
                }

                override fun callEmpty() {
                    view?.onGetVersionBean(null)
                }

                override fun fail(apiException: ApiException?) {
                    view?.hideLoading()
                    apiException?.message?.let { view?.showToast(it, true) }
                }
            })
    }

    fun checkTest(requestBody: RequestBody) {
        request(WalletApi.getInstance().walletService.getInternalTestConfig(requestBody),
            object : ViewEvent<TestNetBean> {

                // Only a numeric status equal to 1 continues. For example, "1" passes, while "0"
                // or "abc" returns without notifying the view.
                override fun call(data: TestNetBean) {

                    if (!CharSequenceUtil.isNumeric(data.status)) {
                        return
                    }

                    if (data.status.toInt() != 1) {
                        return
                    }

                    // 是否存在已经邀请过的标识,邀请过的本版本不再提示
                    Hawk.put("invite_test_id", data.id)
                    // The invited flag is keyed by the response's version, so a "1" stored for one
                    // version does not suppress the dialog for another.
                    val isInvited = Hawk.get<String>(GlobalConf.getInvitedSPKey(data.version))
                    if (TextUtils.equals(isInvited, "1")) {
                        return
                    }

                    // 通知界面展示邀请内测弹窗
                    view?.onGetInviteTest(data)


                }

                override fun callEmpty() {
                }

                override fun fail(apiException: ApiException?) {
                    view?.hideLoading()
                    apiException?.message?.let { view?.showToast(it, true) }
                }
            })
    }

    fun addToInviteTest(requestBody: RequestBody) {

    }

    fun firstInstallApp() {
        // The flag defaults to true on a fresh install. It is cleared as soon as the request is
        // issued, whatever the outcome, so this path triggers loadNetTypes only once.
        val first = Hawk.get("first_load", true)
        if (first) {
            loadNetTypes()
            Hawk.put("first_load", false)
        }
    }

    fun getOkLinkApiKey() {
        // The response is delayed three seconds before delivery. A null body or token sets an
        // empty key, and empty or failed responses are ignored.
        request(WalletApi.getInstance().walletService.listOkLinkApiKey().delay(3,TimeUnit.SECONDS), object : ViewEvent<OkLinkApiBean> {
            override fun call(data: OkLinkApiBean?) {
                Btcapi.setApiKey(data?.token ?: "")
            }

            override fun callEmpty() {
            }

            override fun fail(apiException: ApiException?) {
            }

        })
    }

    // 初始化的时候主动请求网络列表把网络列表数据库预填充
    fun loadNetTypes() {
        request(WalletApi.getInstance().walletService.listNetWorkList(),
            object : ViewEvent<List<NetTypeBean>> {

                override fun call(data: List<NetTypeBean>) {
                    when {
                        // An empty list leaves the database and the home chain unchanged.
                        data.isEmpty() -> return
                        else -> {
                            val currentList = mutableListOf<NetTypeBean>().apply { addAll(data) }
                            //服务端列表中与默认网络ID一致的网络
                            val verifyDefaltNetList = mutableListOf<NetTypeBean>()
                            currentList.forEach {
                                val net_id = it.net_id
                                // The stored default id is compared as a string against each
                                // entry's net_id. Example: default id 1 with server ids ["56",
                                // "1"] collects the "1" entry.
                                if (net_id == GlobalSpUtil.getDefaultNetID().toString()) {
                                    verifyDefaltNetList.add(it)
                                }
                            }

                            //把网络列表数据写入数据库
                            NetTypeUtils.saveNetTypeData(currentList)
                            when {
                                verifyDefaltNetList.isEmpty() -> {
                                    //设置列表第一个为默认网络
                                    val defaultNet = data[0]
                                    // No entry matches the default id, so the first server entry
                                    // becomes the home chain and is posted as the first-load
                                    // event.
                                    GlobalSpUtil.saveHomeNetChain(defaultNet)
                                    EventBus.getDefault().post(FirstLoadNetTypeEvent(defaultNet))
                                }
                                else -> {
                                    //默认网络存在跟随服务端走
                                    GlobalSpUtil.saveHomeNetChain(verifyDefaltNetList[0])
                                    EventBus.getDefault()
                                        .post(FirstLoadNetTypeEvent(GlobalSpUtil.getDefaultChain()))
                                }
                            }
                        }
                    }
                }

                override fun callEmpty() {
                }

                override fun fail(apiException: ApiException?) {
                    // A failure is only logged under the wallet tag and is not shown to the user.
                    apiException?.message?.let {
                        LogUtils.d("wallet", it)
                    }
                }
            })
    }

    //添加交易记录
    fun addTransRecoder(requestBody: RequestBody) {
        // Sends the transaction record. The callbacks do not notify the view of the result.
        request(WalletApi.getInstance().walletService.addTransRecorder(requestBody),
            object : ViewEvent<TransHexEntity> {

                override fun call(data: TransHexEntity) {
                    view?.let {
                    }
                }

                override fun callEmpty() {
                }

                override fun fail(apiException: ApiException?) {
                }
            })
    }

    // 解析本地风险网址数据
    fun loadWhiteUrl(filePath: String) {
        // A missing file is skipped silently. A parse failure is caught and its stack trace
        // printed, so neither case reaches the caller.
        if (File(filePath).exists()) {
            val localString = FileUtils.readFile2String(filePath, "")
            val gson = Gson()
            gson.serializeNulls()
            try {
                val s: DappWhiteURLBean = gson.fromJson(localString, DappWhiteURLBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
