/*
 * Network helpers that share no state. getWalletConnectVersion reads the single character after
 * the first '@' in a URI. isNetworkConnected checks the active connection. getHtmlIcon fetches a
 * page, strips its suffix through DappUtil and parses it with a 5-second timeout. It then resolves
 * the first icon link in the head to an absolute address and returns it with the title in a string
 * map.
 */
package com.telnovia.wallet.util

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import cn.hutool.core.text.CharSequenceUtil
import com.telnovia.wallet.dapp.DappUtil
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.IOException
import java.net.URL
import java.util.HashMap

object NetUtils {
    /**
     * wallet conn version
     */
    fun getWalletConnectVersion(url: String): Int {
        // Only one character is read: "wc:ab@2?x" gives 2, "wc:ab@12" gives 1, and "wc:ab@x", a
        // trailing '@' or no '@' all give 0.
        if (url.contains("@")) {
            val atIndex = url.indexOf("@")
            if (url.length > atIndex + 1) {
                val version: String = url.get(atIndex + 1).toString()
                if (CharSequenceUtil.isNumeric(version)) return version.toInt()
            }
        }
        return 0
    }

    /**
     * check network status
     */
    fun isNetworkConnected(context: Context?): Boolean {
        // A null context, or no active network, yields false.
        if (context != null) {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = cm.activeNetworkInfo
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable
            }
        }
        return false
    }

    @Throws(IOException::class)
    fun getHtmlIcon(url: String): HashMap<String, String> {
        Log.d("myth", "getHtmlIcon: $url");
        val realUrl: String = DappUtil.clearUrlSuffix(url);

        // Fetch or parse failures escape as IOException.
        val doc: Document = Jsoup.parse(URL(realUrl), 5000)

        var title: String = doc.head().getElementsByTag("title").text()
        // Regex match anywhere in href for a listed extension; no match gives an empty string and
        // leaves the icon empty.
        val interIcon = doc.head().select("link[href~=.*\\.(ico|png|svg|jpg|gif)]").first()?.attr("href") ?: ""
        var imageIcon: String = ""

        if (interIcon.startsWith("http") || interIcon.startsWith("https://")) {
            imageIcon = interIcon
        } else if (interIcon.startsWith("//")) {
            imageIcon = "http:" + interIcon
        } else if (!interIcon.isNullOrBlank()) {
            imageIcon = "$realUrl$interIcon"
            // 检查是否需要在末尾添加一个斜杠
            if (!realUrl.endsWith("/") && !interIcon.startsWith("/")) {
                imageIcon = "$realUrl/$interIcon"
            }
        }

        Log.d("myth", "imageIcon:$imageIcon ")

        // "code" is always "1". "url" holds the caller's original URL, not the stripped one.
        var map: HashMap<String, String> = HashMap<String, String>();
        map.put("code", "1")
        map.put("title", title);
        map.put("url", url);
        map.put("icon", imageIcon)
        return map;
    }
}
