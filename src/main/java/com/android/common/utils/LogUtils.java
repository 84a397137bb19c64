package com.android.common.utils;

/**
 * Logging through Blankj's LogUtils; a tag given as first argument replaces the global tag.
 */
public final class LogUtils {

    private LogUtils() {
    }

    /**
     * @param logSwitch      whether anything is logged
     * @param log2FileSwitch whether logs are also written to file
     * @param logFilter      lowest level logged: 'v', 'd', 'i', 'w', 'e' or 'a'
     * @param tag            the global tag
     */
    public static void init(boolean logSwitch, boolean log2FileSwitch, char logFilter, String tag) {
        int level;
        switch (Character.toLowerCase(logFilter)) {
            case 'd': level = com.blankj.utilcode.util.LogUtils.D; break;
            case 'i': level = com.blankj.utilcode.util.LogUtils.I; break;
            case 'w': level = com.blankj.utilcode.util.LogUtils.W; break;
            case 'e': level = com.blankj.utilcode.util.LogUtils.E; break;
            case 'a': level = com.blankj.utilcode.util.LogUtils.A; break;
            default: level = com.blankj.utilcode.util.LogUtils.V;
        }
        com.blankj.utilcode.util.LogUtils.getConfig()
                .setLogSwitch(logSwitch)
                .setLog2FileSwitch(log2FileSwitch)
                .setConsoleFilter(level)
                .setGlobalTag(tag);
    }

    public static void d(Object msg) {
        com.blankj.utilcode.util.LogUtils.d(msg);
    }

    public static void d(String tag, Object msg) {
        com.blankj.utilcode.util.LogUtils.dTag(tag, msg);
    }

    public static void i(Object msg) {
        com.blankj.utilcode.util.LogUtils.i(msg);
    }

    public static void i(String tag, Object msg) {
        com.blankj.utilcode.util.LogUtils.iTag(tag, msg);
    }

    public static void e() {
        com.blankj.utilcode.util.LogUtils.e();
    }

    public static void e(Object msg) {
        com.blankj.utilcode.util.LogUtils.e(msg);
    }

    public static void e(String tag, Object msg) {
        com.blankj.utilcode.util.LogUtils.eTag(tag, msg);
    }
}
