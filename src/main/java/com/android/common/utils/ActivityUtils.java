package com.android.common.utils;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Whether an activity of class [cls] is open. [pkg] names the package the caller expects it
     * in; only the class name decides.
     */
    public static boolean isActivityExists(String pkg, String cls) {
        for (Activity activity : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
            if (activity.getClass().getName().equals(cls)) {
                return true;
            }
        }
        return false;
    }
}
