package com.android.common.utils;

import android.app.Activity;

import java.util.List;

/**
 * The app's live activities, top first, as Blankj's ActivityUtils tracks them from Utils.init on.
 */
public final class ActivityStack {

    private ActivityStack() {
    }

    public static Activity getTopActivity() {
        List<Activity> list = com.blankj.utilcode.util.ActivityUtils.getActivityList();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The activity under the top one, or null. */
    public static Activity getTopSecondActivity() {
        List<Activity> list = com.blankj.utilcode.util.ActivityUtils.getActivityList();
        return list.size() < 2 ? null : list.get(1);
    }

    /** The topmost live activity of [cls], or null. */
    public static Activity findActivity(Class<? extends Activity> cls) {
        for (Activity activity : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    /** The topmost live activity whose class has this simple name, or null. */
    public static Activity findActivity(String simpleName) {
        for (Activity activity : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every live activity of [cls]. */
    public static void finishActivity(Class<? extends Activity> cls) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(cls);
    }
}
