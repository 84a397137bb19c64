/*
 * Passes the request for the device IMEI straight to Blankj's PhoneUtils; the annotation tells
 * lint that callers must hold READ_PHONE_STATE.
 */
package com.android.common.utils;

import android.Manifest;

import androidx.annotation.RequiresPermission;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String getIMEI() {
        return com.blankj.utilcode.util.PhoneUtils.getIMEI();
    }
}
