package com.android.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** How long a notice stays before its interaction runs. */
const val NOTICE_DURATION = 2000L

/**
 * Shows [msg] as a success notice, then runs [interaction] once the notice has been shown.
 */
fun Context.showNoticeToast(msg: String, interaction: (() -> Unit)? = null) {
    showNotice(this, msg, interaction)
}

fun showNoticeToast(ctx: Context, msg: String) {
    showNotice(ctx, msg, null)
}

/**
 * Shows [msg] as an error notice, then runs [interaction] once the notice has been shown.
 */
fun Context.showErrorNoticeToast(msg: String, interaction: () -> Unit) {
    showNotice(this, msg, interaction)
}

private fun showNotice(ctx: Context, msg: String, interaction: (() -> Unit)?) {
    Toast.makeText(ctx.applicationContext, msg, Toast.LENGTH_SHORT).show()
    if (interaction != null) {
        Handler(Looper.getMainLooper()).postDelayed(interaction, NOTICE_DURATION)
    }
}
