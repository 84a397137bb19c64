/*
 * Activity extension that requests READ_MEDIA_IMAGES through XXPermissions and forwards the
 * outcome to two lambdas. When denial carries the do-not-ask-again flag, it opens the
 * XXPermissions permission page after onDenied runs.
 */
package com.telnovia.wallet.util

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

fun Activity.requestWritePermission(onGranted: () -> Unit, onDenied: () -> Unit) {
    XXPermissions.with(this)
        .permission(Permission.READ_MEDIA_IMAGES)
        .request(object : OnPermissionCallback {
            // Invoked regardless of allGranted.
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                onGranted.invoke()
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                onDenied.invoke()
                if (doNotAskAgain) {
                    XXPermissions.startPermissionActivity(this@requestWritePermission, permissions)
                }
            }

        })
}
