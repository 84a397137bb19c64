/*
 * Sets a view VISIBLE or GONE; Java calls these as VeilExtensions.visibleView and goneView.
 */
@file:JvmName("VeilExtensions")

package com.telnovia.wallet.ui.widget.veil

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("goneView")
fun gone(view: View) = view.gone()
