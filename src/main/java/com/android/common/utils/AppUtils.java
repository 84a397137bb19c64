/*
 * Copies the app's version name and code out of Blankj's AppUtils into this package's AppInfo,
 * whose two fields are final and set once in its constructor.
 */
package com.android.common.utils;

public final class AppUtils {

    private AppUtils() {
    }

    /** This app's version, or null when the package manager does not know it. */
    public static AppInfo getAppInfo() {
        com.blankj.utilcode.util.AppUtils.AppInfo info = com.blankj.utilcode.util.AppUtils.getAppInfo();
        // A null from Blankj stays null rather than becoming an AppInfo with empty fields.
        return info == null ? null : new AppInfo(info.getVersionName(), info.getVersionCode());
    }

    public static class AppInfo {

        private final String versionName;
        private final int versionCode;

        public AppInfo(String versionName, int versionCode) {
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
