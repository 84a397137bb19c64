@file:JvmName("ViewBindingPropertyKt")

package com.android.common.kt

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * Get root view from [Fragment.getView] or throw [IllegalStateException] with nice message.
 */
fun Fragment.getRootView(): View {
    val view = view
    checkNotNull(view) {
        "Fragment $this did not return a View from onCreateView() or this was called before onCreateView()."
    }
    return view
}

/**
 * Find root view assuming that there is just a single view placed in Activity's content view.
 */
fun findRootView(activity: Activity): View {
    // Fails fast when the content view is missing or has zero or several children. The single
    // child is taken as the root.
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        ?: error("Activity has no content view")
    check(contentView.childCount != 0) { "Content view has no children. Provide root view explicitly" }
    check(contentView.childCount == 1) { "More than one child view found in Activity content view" }
    return contentView.getChildAt(0)
}
