package com.android.common.utils;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** [millis] formatted with the SimpleDateFormat [pattern], in the default time zone. */
    public static String millis2String(long millis, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, pattern);
    }
}
