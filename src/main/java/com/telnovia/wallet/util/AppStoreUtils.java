package com.telnovia.wallet.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;

public class AppStoreUtils {

    /**
     * Returns null when nothing resolves the link; otherwise the intent is pinned to one package.
     * With both flags true, the Play Store wins if it is listed; with either flag false, the first
     * system app in the list wins; if the chosen rule matches nothing, the first resolved entry is
     * used.
     */
    @SuppressLint("QueryPermissionsNeeded")
    public static Intent getAppStoreIntent(String packageName, boolean filterByName, boolean isPreferPlayStore) {
        Intent intent = null;
        String playStore = "com.android.vending";
        Uri uri = Uri.parse("market://details?id=" + packageName);

        //通过market协议打开应用市场详情页
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);

        Context context = Utils.getApp();
        // 以新任务的方式启动应用市场
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 查询可以处理该链接的应用市场
        List<ResolveInfo> listResolve =
                context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (listResolve == null || listResolve.size() == 0) {
            Log.e("AppStoreUtils", "No app store!");
            return null;
        }

        for (ResolveInfo info: listResolve) {
            String packName = info.activityInfo.packageName;
            if (filterByName && isPreferPlayStore) {
                if (playStore.equals(packName)) {
                    intent.setPackage(playStore);
                    return intent;
                }
            } else {
                if (AppUtils.isAppSystem(packName)) {
                    intent.setPackage(packName);
                    return intent;
                }
            }
        }
        // Reached when the chosen rule matched nothing, e.g. the Play Store is preferred but only
        // another store resolved; the list is non-empty here because of the earlier check.
        intent.setPackage(listResolve.get(0).activityInfo.packageName);
        return intent;
    }

    public static void startGoogleAppStore(Activity context) {
        // Passing true for both flags makes the Play Store the first choice; a null intent or null
        // Activity makes this a silent no-op.
        Intent intent = AppStoreUtils.getAppStoreIntent(Utils.getApp().getPackageName(), true, true);
        if (intent == null || context == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Returns true only when the Play Store package is installed, enabled, resolves the market
     * link and has a label containing "Market" or "商店"; a missing package throws
     * NameNotFoundException and ends as false.
     */
    public static boolean isPlayStoreInstalled(Context context) {
        try {
            PackageManager pm = context.getPackageManager();

            //检查是否已安装并启用
            android.content.pm.PackageInfo pi = pm.getPackageInfo("com.android.vending", 0);
            if (!pi.applicationInfo.enabled) return false;

            // 尝试能不能处理应用市场链接
            android.net.Uri uri = android.net.Uri.parse("market://details?id=" + Utils.getApp().getPackageName());
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);

            List<ResolveInfo> list = Utils.getApp().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            if (list == null || list.size() == 0) {
                Log.e("AppStoreUtils", "No app store!");
                return false;
            }

            for (ResolveInfo info : list) {
                if ("com.android.vending".equals(info.activityInfo.packageName)) {
                    String label = (String) info.loadLabel(pm);
                    // 通过标签名确认是应用市场
                    if (!TextUtils.isEmpty(label) && (label.contains("Market") || label.contains("商店"))) {
                        return true;
                    }

                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
