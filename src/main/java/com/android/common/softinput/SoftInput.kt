package com.android.common.softinput

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private class SoftInputWatcher(
    val float: View?,
    val transition: View?,
    val editText: View?,
    val margin: Int,
    val setPadding: Boolean,
    val onChanged: (() -> Unit)?
)

/** The watchers of each window's decor view, with the keyboard state last seen there. */
private val watchers = WeakHashMap<View, WeakReference<MutableList<SoftInputWatcher>>>()
private val shown = WeakHashMap<View, Boolean>()

/**
 * Keeps [float] above the soft keyboard: while the keyboard is up (and, when given, [editText]
 * has focus), [transition] is moved up (or, with [setPadding], padded at the bottom) by as much as
 * the keyboard covers of [float] plus [margin]. [onChanged] runs each time the keyboard shows or
 * hides. Each call adds a watcher; earlier ones stay.
 */
fun Activity.setWindowSoftInput(
    float: View? = null,
    transition: View? = null,
    editText: View? = null,
    margin: Int = 0,
    setPadding: Boolean = false,
    onChanged: (() -> Unit)? = null
) {
    val decor = window.decorView
    val list = watchers[decor]?.get() ?: mutableListOf<SoftInputWatcher>().also { l ->
        ViewCompat.setOnApplyWindowInsetsListener(decor) { v, insets ->
            if (l.isNotEmpty()) onInsets(v, insets)
            ViewCompat.onApplyWindowInsets(v, insets)
        }
        watchers[decor] = WeakReference(l)
    }
    list.add(SoftInputWatcher(float, transition, editText, margin, setPadding, onChanged))
}

/** Whether the soft keyboard is showing over this activity. */
fun Activity.hasSoftInput(): Boolean =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

private fun onInsets(decor: View, insets: WindowInsetsCompat) {
    val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
    val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    val changed = (shown.put(decor, visible) ?: false) != visible
    for (w in watchers[decor]?.get().orEmpty()) {
        val target = w.transition ?: continue
        var offset = 0
        if (visible && (w.editText == null || w.editText.hasFocus())) {
            val floatView = w.float ?: target
            val rect = Rect()
            floatView.getGlobalVisibleRect(rect)
            offset = maxOf(0, rect.bottom - target.translationY.toInt() + w.margin - (decor.height - imeHeight))
        }
        if (w.setPadding) {
            target.setPadding(target.paddingLeft, target.paddingTop, target.paddingRight, offset)
        } else {
            target.translationY = -offset.toFloat()
        }
    }
    if (changed) watchers[decor]?.get().orEmpty().forEach { it.onChanged?.invoke() }
}
