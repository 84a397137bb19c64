/*
 * Exposes the app's info and classifies strings by their URL scheme prefix.
 */
package com.telnovia.wallet.util;

import android.webkit.URLUtil;

import com.android.common.utils.AppUtils;

public class ToolKits {

    public static AppUtils.AppInfo getAppInfo() {
        return AppUtils.getAppInfo();
    }

    public static boolean isValidUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        } else {
            // Accepts asset, android_res, file, about, http, https, javascript and content URLs;
            // any other scheme gives false.
            return (URLUtil.isAssetUrl(url) || url.startsWith("file:///android_res/") || URLUtil.isFileUrl(url) || URLUtil.isAboutUrl(url) || isHttpUrl(url) || isHttpsUrl(url) || URLUtil.isJavaScriptUrl(url) || URLUtil.isContentUrl(url));
        }
    }

    public static boolean isHttpUrl(String url) {
        return url != null && url.length() > 7 && url.substring(0, 7).equalsIgnoreCase("http://");
    }

    public static boolean isHttpsUrl(String url) {
        return url != null && url.length() > 8 && url.substring(0, 8).equalsIgnoreCase("https://");
    }
}
