/*
 * Provides DApp browser helpers in one singleton: an in-memory recommended list, a danger-URL set
 * restored from Hawk at first use, and database sync for favourites and history. updateDappItem
 * skips the network for recommended URLs. Otherwise it fetches page metadata on an IO thread and
 * writes a changed title or icon back through DappDaoUtil before handing an item to the callback.
 * URL risk checks pass each risk or black-list entry to checkOne, which matches an exact host or
 * an IPv4 range. The rest covers WebView data wiping, wei/gwei conversion, URL trimming and Glide
 * icon loading.
 */
package com.telnovia.wallet.dapp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ImageView
import cn.hutool.core.text.CharSequenceUtil
import cn.hutool.core.util.URLUtil
import com.android.common.loader.GlideApp
import com.android.common.utils.SizeUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telnovia.dao.entity.DappSearchHistoryEntity
import com.telnovia.dao.util.DappDaoUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.DappItem
import com.telnovia.wallet.ui.activity.broswer.DangerUrlData
import com.telnovia.wallet.util.NetUtils
import com.orhanobut.hawk.Hawk
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object DappUtil {

    // 推荐列表
    val recommendDapp: ArrayList<DappItem> = arrayListOf()

    /**
     * Replaces the whole list; a null argument leaves it empty rather than keeping the previous
     * entries.
     */
    fun refreshRecommend(list: List<DappItem>?) {
        recommendDapp.clear()
        list?.let {
            Log.d("myth", "refresh recommend dapps:${it.size}")
            recommendDapp.addAll(it)
        }
    }

    /**
     * Compares exact URL strings, so a trailing slash or a different scheme counts as a different
     * DApp.
     */
    fun isRecommendDapp(url: String) = recommendDapp.any { TextUtils.equals(it.url, url) }

    @SuppressLint("CheckResult")
    fun updateDappItem(dappItem: DappItem, action: (dappItem: DappItem) -> Unit) {
        val url = dappItem.url
        // Recommended URLs go straight to the callback on the caller's thread, with no network
        // request and no database write.
        if (isRecommendDapp(url)) {
            action(dappItem)
        } else {
            // The block runs on an IO thread (subscribeOn) and results are delivered on the main
            // thread, so in this branch action runs on the main thread.
            Observable.create(ObservableOnSubscribe<HashMap<String, String>> {
                var htmlIcon: HashMap<String, String>? = null
                try {
                    htmlIcon = NetUtils.getHtmlIcon(dappItem.url)
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.onError(e)
                    return@ObservableOnSubscribe
                }
                // A thrown exception and a null result both reach the error callback, which passes
                // the unchanged original item to action.
                if (htmlIcon != null) {
                    it.onNext(htmlIcon)
                } else {
                    it.onError(Exception("not find"))
                }
                it.onComplete()
            }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // When the fetched map has no url key, action is not called at all.
                    it["url"]?.let { url ->
                        val item = DappItem()
                        item.url = it["url"]
                        val title = dappItem.title
                        val icon = dappItem.icon
                        item.title = if (!TextUtils.isEmpty(it["title"])) it["title"] else title
                        item.icon = if (!TextUtils.isEmpty(it["icon"])) it["icon"] else icon
                        // The database is updated, keyed by the fetched URL, only when title or
                        // icon changed; a new page title alone triggers the write even if the icon
                        // matched.
                        if (!(TextUtils.equals(title, item.title) && TextUtils.equals(
                                icon,
                                item.icon
                            ))
                        ) {
                            DappDaoUtil.updateDapp(
                                item.title,
                                item.icon,
                                item.url
                            )
                        }
                        action.invoke(item)
                    }
                }, {
                    action.invoke(dappItem)
                })
        }

    }

    /**
     * Stays null until the init block finds saved JSON or setInitList is called; while it is null
     * every risk check reports a normal URL.
     */
    var danger: DangerUrlData? = null


    /**
     * Runs on first access to DappUtil and restores the last data saved by setInitList; an empty
     * stored string leaves danger null.
     */
    init {
        val string = Hawk.get<String>("dangerDataKey", "")
        if (string.isNotEmpty()) {
            danger = GsonUtils.fromJson(string, DangerUrlData::class.java)
        }

    }

    /**
     * Replaces the in-memory data and persists it as JSON, so init restores it on the next process
     * start.
     */
    fun setInitList(dangerUrlData: DangerUrlData) {
        danger = dangerUrlData
        Hawk.put("dangerDataKey", GsonUtils.toJson(dangerUrlData))
    }

    /**
     * The risk list is checked before the black list, so a URL present in both reports Warning,
     * not Error.
     */
    fun isRiskUrlDangerType(url: String): DangerType {
        val dangerUrlData = danger ?: return DangerType.Normal
        val list = dangerUrlData.risk ?: emptyList()

        val b = isRiskUrl(list, url)
        if (b) {
            return DangerType.Warning
        } else {
            val list2 = dangerUrlData.black ?: emptyList()
            val isRiskUrl = isRiskUrl(list2, url)
            if (isRiskUrl) {
                return DangerType.Error
            }
        }
        return DangerType.Normal
    }

    /**
     * True when the URL matches either list, without saying which one.
     */
    fun isRiskUrl(url: String): Boolean {
        val dangerUrlData = danger ?: return false
        val list = dangerUrlData.black ?: emptyList()

        val b = isRiskUrl(list, url)
        val list2 = dangerUrlData.risk ?: emptyList()

        val isRiskUrl = isRiskUrl(list2, url)
        return isRiskUrl || b
    }

    /**
     * Scans every entry even after a hit. An entry whose check throws, such as a range with
     * non-numeric parts, counts as no match and does not stop the scan.
     */
    fun isRiskUrl(danger: List<String>, url: String): Boolean {
        var flag = false
        for (danger in danger) {
            val temp = try {
                checkOne(url, danger)
            } catch (e: Throwable) {
                false
            }

            if (temp) {
                flag = true
            }
        }
        return flag
    }

    fun checkOne(
        url: String,
        danger: String,
    ): Boolean {
        var temp = danger
        if (danger.startsWith("http://")) {
            temp = danger.replace("http://", "")
        }
        if (danger.startsWith("https://")) {
            temp = danger.replace("https://", "")
        }

        // toUrlForHttp adds an http scheme when it is missing, so a URL without a scheme still
        // yields a host to compare.
        val urlForHttp = URLUtil.toUrlForHttp(url)
        val host = urlForHttp.host
        if (CharSequenceUtil.equals(host, temp)) {
            return true
        }

        if (temp.contains("~")) {
            val startEnd = CharSequenceUtil.split(temp, "~")
            if (startEnd.size != 2) {
                return false
            }
            val dangerStart = CharSequenceUtil.split(startEnd[0], ".").map { it.toInt() }
            val dangerEnd = CharSequenceUtil.split(startEnd[1], ".").map { it.toInt() }
            val hostPart = CharSequenceUtil.split(host, ".")
            if (hostPart.isEmpty()) {
                return false
            }
            if (hostPart.size != 4) {
                return false
            }

            val isNumeric = CharSequenceUtil.isNumeric(hostPart[0])
            if (!isNumeric) {
                return false
            }
            val intHost = hostPart.map { it.toInt() }
            if (dangerStart.size != 4 || dangerEnd.size != 4) {
                return false
            }
            if (dangerStart[0] > intHost[0]) {
                return false
            } else if (dangerStart[0] == intHost[0]) {
                if (dangerStart[1] > intHost[1]) {
                    return false
                } else if (dangerStart[1] == intHost[1]) {
                    if (dangerStart[2] > intHost[2]) {
                        return false
                    } else if (dangerStart[2] == intHost[2]) {
                        if (dangerStart[3] > intHost[3]) {
                            return false
                        }
                    }

                }
            }
            if (dangerEnd[0] < intHost[0]) {
                return false
            } else if (dangerEnd[0] == intHost[0]) {
                if (dangerEnd[1] < intHost[1]) {
                    return false
                } else if (dangerEnd[1] == intHost[1]) {
                    if (dangerEnd[2] < intHost[2]) {
                        return false
                    } else if (dangerEnd[2] == intHost[2]) {
                        if (dangerEnd[3] < intHost[3]) {
                            return false
                        }
                    }

                }
            }

            return true
        }

        return false

    }


    /**
     * Wipes cookies, web storage, the WebView databases and the HTTP cache, then deletes files
     * under app_webview beside cacheDir. Any exception skips the remaining steps and is only
     * printed.
     */
    fun clearCache(context: Context) {
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
            val webStorage = WebStorage.getInstance()
            webStorage.deleteAllData()
            context.deleteDatabase("webview.db")
            context.deleteDatabase("webviewCache.db")
            // A temporary WebView exists only to call clearCache(true), which includes disk files,
            // and is destroyed right after.
            val webView = WebView(context)
            webView.clearCache(true)
            webView.destroy()
            val webviewCacheDir =
                File(context.cacheDir.parent.toString() + "/app_webview")
            // Passing the current time puts every existing file before the cutoff, so all of them
            // are candidates for deletion.
            clearCacheFolder(webviewCacheDir, System.currentTimeMillis())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns how many files and directories were deleted; a non-directory argument returns 0.
     */
    fun clearCacheFolder(dir: File, time: Long): Int {
        var deletedFiles = 0
        if (dir.isDirectory) {
            try {
                val files = dir.listFiles()
                for (child in files) {
                    // A subdirectory's children are cleared first because File.delete fails on a
                    // non-empty directory.
                    if (child.isDirectory) {
                        deletedFiles += clearCacheFolder(child, time)
                    }
                    if (child.lastModified() < time) {
                        if (child.delete()) {
                            deletedFiles++
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return deletedFiles
    }

    fun toGWei(wei: BigInteger): String {
        // Division by 10^9 always terminates, so the exact divide does not throw; 1500000000 wei
        // gives "1.5".
        return BigDecimal(wei).divide(BigDecimal.TEN.pow(9)).toPlainString()
    }

    fun toWei(gwei: BigDecimal): BigInteger {
        // toBigInteger drops any fraction: 1.5 gwei gives 1500000000 wei, and 0.0000000015 gwei
        // gives 1 wei.
        return (gwei * BigDecimal.TEN.pow(9)).toBigInteger()
    }

    fun clearUrlSuffix(src: String): String {
        val i = src.lastIndexOf(".")

        val j = src.lastIndexOf("/")
        return if (i < j) {
            src.subSequence(0, src.indexOf("/", i)).toString()
        } else {
            src
        }
    }

    // 0:是否已收藏 、1:是否已授权
    fun checkDbDappItem(dappItem: DappItem): List<Boolean> {
        // Returns [collected, granted]. Each call also records a visit in history by creating or
        // updating a row.
        val list = ArrayList<Boolean>(2)
        // 判断是否是收藏
        var isGrant: Boolean
        // A stored favourite supplies the grant flag. It is rewritten with the item's fields when
        // url, title or icon differ; a changed description alone does not trigger a save.
        val dbCollect = DappDaoUtil.getCollectByUrl(dappItem.url)
        if (dbCollect != null) {
            isGrant = dbCollect.grant == 1
            list.add(true)
            if (dbCollect.url != dappItem.url
                || !TextUtils.equals(dbCollect.title, dappItem.title)
                || !TextUtils.equals(dbCollect.icon, dappItem.icon)
            ) {
                dbCollect.url = dappItem.url
                dbCollect.title = dappItem.title
                dbCollect.icon = dappItem.icon
                dbCollect.des = dappItem.des
                dbCollect.desCN = dappItem.desCn
                DappDaoUtil.save(dbCollect)
            }
        } else {
            isGrant = false
            list.add(false)
        }

        val isCache = DappDaoUtil.getHistoryOneByUrl(dappItem.url)
        if (isCache != null) {
            // History can supply the grant only when the favourite did not, so a grant value of 1
            // in either record yields true.
            if (!isGrant) {
                isGrant = isCache.grant == 1
            }
            if (isCache.url != dappItem.url
                || !TextUtils.equals(isCache.title, dappItem.title)
                || !TextUtils.equals(isCache.icon, dappItem.icon)
            ) {
                isCache.url = dappItem.url
                isCache.title = dappItem.title
                isCache.icon = dappItem.icon
                isCache.des = dappItem.des
                isCache.desCN = dappItem.desCn
            }
            // The visit time is refreshed and saved on every call, even when no field changed.
            isCache.time = System.currentTimeMillis().toString()
            DappDaoUtil.save(isCache)
        } else {
            val dappSearchHistoryEntity = DappSearchHistoryEntity()
            dappSearchHistoryEntity.url = dappItem.url
            dappSearchHistoryEntity.title = dappItem.title
            dappSearchHistoryEntity.des = dappItem.des
            dappSearchHistoryEntity.desCN = dappItem.desCn
            dappSearchHistoryEntity.icon = dappItem.icon
            dappSearchHistoryEntity.time = System.currentTimeMillis().toString()
            DappDaoUtil.save(dappSearchHistoryEntity)
        }
        list.add(isGrant)
        return list
    }

    /**
     * Returns early for a finishing Activity, an empty icon or a null view.
     */
    fun setDappIcon(context: Context, ivIcon: ImageView?, icon: String?) {
        if (context is Activity) {
            if (context.isFinishing) {
                return
            }
        }
        if (TextUtils.isEmpty(icon) || ivIcon == null) {
            return
        }
        // MainScope runs the Glide request on the main thread. The icon gets 14dp rounded corners
        // and falls back to ic_net_logo on error. It bypasses both memory and disk cache, so it is
        // fetched again each time.
        MainScope().launch {
            Log.d("myth", "setDappIcon=.$icon")
            GlideApp.with(context).load(icon)
                .transform(RoundedCornersTransformation(SizeUtils.dp2px(14f), 0))
                .error(R.drawable.ic_net_logo)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivIcon)
        }
    }
}
