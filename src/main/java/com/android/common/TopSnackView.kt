package com.android.common

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils

/** How long an auto-dismissed top snack stays. */
const val TOP_SNACK_DURATION = 1500L

/**
 * Shows [content] in a bar at the top of the activity, red for an error and green otherwise. The
 * bar is added to android.R.id.content and kept as that view's tag, so callers can remove it
 * themselves. A tap on the bar runs [clickAction]. With [autoDismiss] the bar goes away after
 * [TOP_SNACK_DURATION] ms; [action] runs then, or at that time with the bar left in place.
 */
fun Activity.showTopSnackView(
    content: String,
    isError: Boolean,
    autoDismiss: Boolean = false,
    clickAction: (() -> Unit)? = null,
    action: (() -> Unit)? = null
) {
    val parent = findViewById<View>(android.R.id.content) as ViewGroup
    (parent.tag as? TextView)?.let { parent.removeView(it) }
    val padding = SizeUtils.dp2px(16f)
    val bar = TextView(this).apply {
        text = content
        setTextColor(Color.WHITE)
        setBackgroundColor(if (isError) Color.parseColor("#EE534E") else Color.parseColor("#2BB673"))
        setPadding(padding, padding, padding, padding)
        setOnClickListener { clickAction?.invoke() }
    }
    parent.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
    parent.tag = bar
    bar.postDelayed({
        if (autoDismiss && parent.tag === bar) {
            parent.removeView(bar)
            parent.tag = null
        }
        action?.invoke()
    }, TOP_SNACK_DURATION)
}
