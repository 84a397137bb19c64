/*
 * A bottom popup with confirm and cancel buttons. When ViewDoubleClickCheck.onClick accepts a
 * click, the button runs the callback at its position in onConfirm and then dismisses the popup.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import android.content.Context
import android.widget.TextView
import com.android.common.ViewDoubleClickCheck
import com.telnovia.wallet.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * onConfirm[0] 为确认回调，onConfirm[1] 为取消回调
 */
class DeleteBottomPopupView(context: Context, vararg val onConfirm: () -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_delete_pop
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            // getOrNull lets a caller pass zero or one callback: a missing entry is skipped, and
            // the popup still closes.
            onConfirm.getOrNull(0)?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            onConfirm.getOrNull(1)?.invoke()
            dismiss()
        }
    }
}
