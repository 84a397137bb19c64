/*
 * Shows a bottom sheet that asks the user to confirm deleting a network, with an optional extra
 * refresh action, and runs the caller's callbacks when its buttons are tapped. The sheet ignores
 * taps outside it but closes on the back key, cannot be dragged, and is destroyed when dismissed.
 */
package com.telnovia.wallet.ui.activity.add_eth_net

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.android.common.ViewDoubleClickCheck
import com.telnovia.wallet.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

object DeleteNetConfirmDialogUtil {
    /**
     * A null title, refreshTitle or confirmText leaves the text from layout_delete_net_pop
     * unchanged; onRefresh is only called if given.
     */
    fun showDeleteConfirm(
        context: Context, title: String?, isShowRefresh: Boolean? = false,
        refreshTitle: String?, confirmText: String?, onConfirm: () -> Unit,
        onRefresh: (() -> Unit)? = null
    ) {

        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(object : BottomPopupView(context) {
                override fun onCreate() {
                    super.onCreate()
                    val tvTitle = findViewById<TextView>(R.id.tvTitle)
                    val tvRefresh = findViewById<TextView>(R.id.tvRefresh)
                    // The refresh row is only made visible when isShowRefresh is true; a null
                    // value counts as false.
                    if (isShowRefresh == true) {
                        findViewById<LinearLayout>(R.id.llRefresh).visibility = View.VISIBLE
                        refreshTitle?.let {
                            tvRefresh.text =refreshTitle
                        }
                    }

                    title?.let {
                        tvTitle.text = it
                    }
                    val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
                    confirmText?.let {
                        tvConfirm.text = it
                    }
                    // Each button first asks ViewDoubleClickCheck.onClick; when it returns false
                    // the tap is ignored and the sheet stays open.
                    tvRefresh.setOnClickListener{
                        if (!ViewDoubleClickCheck.onClick(it)){
                            return@setOnClickListener
                        }
                        onRefresh?.invoke()
                        dismiss()
                    }
                    tvConfirm.setOnClickListener {
                        if (!ViewDoubleClickCheck.onClick(it)){
                            return@setOnClickListener
                        }
                        onConfirm()
                        dismiss()
                    }

                    // tvDelete only closes the sheet and calls neither callback.
                    findViewById<TextView>(R.id.tvDelete).setOnClickListener {
                        if (!ViewDoubleClickCheck.onClick(it)){
                            return@setOnClickListener
                        }
                        dismiss()
                    }

                }
                override fun getImplLayoutId(): Int {
                    return R.layout.layout_delete_net_pop
                }

            })
            .apply {
                // Set on the popup info before show so the sheet cannot be dragged closed.
                popupInfo.enableDrag = false
            }.show()
    }
}
