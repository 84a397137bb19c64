package com.android.common

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.ref.WeakReference

/**
 * Guards click handlers against double taps: a click on the view clicked last, sooner than
 * [INTERVAL] ms after the click that was let through, is rejected.
 */
object ViewDoubleClickCheck {

    const val INTERVAL = 500L

    private var lastView: WeakReference<View>? = null
    private var lastTime = 0L

    /** True when the click on [v] should be handled. */
    @JvmStatic
    fun onClick(v: View?): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (v != null && lastView?.get() === v && now - lastTime < INTERVAL) {
            return false
        }
        lastView = v?.let { WeakReference(it) }
        lastTime = now
        return true
    }
}

/**
 * Item clicks of [adapter] that pass [ViewDoubleClickCheck] go to [listener].
 */
fun setItemClick(adapter: BaseQuickAdapter<*, *>, listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
    adapter.setOnItemClickListener { a, view, position ->
        if (ViewDoubleClickCheck.onClick(view)) listener(a, view, position)
    }
}
