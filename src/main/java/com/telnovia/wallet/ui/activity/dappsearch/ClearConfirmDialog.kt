/*
 * Shows a one-shot bottom popup that asks the user to confirm clearing, using the
 * dapp_delect_confirm layout. Outside taps and dragging are both turned off, so only the cancel
 * and done buttons can close it. Done dismisses the popup first and then runs onDone.
 */
package com.telnovia.wallet.ui.activity.dappsearch

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.common.ViewDoubleClickCheck
import com.telnovia.wallet.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupPosition

object ClearConfirmDialog {
    fun showClearConfirmDialog(context: Context, onDone: () -> Unit) {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Bottom)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asCustom(object : BottomPopupView(context) {
                override fun onCreate() {
                    super.onCreate()
                    findViewById<TextView>(R.id.tv_cancel).setOnClickListener { v ->
                        if (!ViewDoubleClickCheck.onClick(v)) {
                            return@setOnClickListener
                        }
                        dismiss()
                    }
                    findViewById<TextView>(R.id.tv_done).setOnClickListener { v: View ->
                        if (!ViewDoubleClickCheck.onClick(v)) {
                            return@setOnClickListener
                        }
                        // Dismiss runs before onDone, so the callback starts while the popup is
                        // already closing.
                        dismiss()
                        onDone()
                    }
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.dapp_delect_confirm
                }
            })
            .apply {
                // Without this, a swipe could close the popup and skip both buttons.
                popupInfo.enableDrag = false
            }
            .show()
    }

}
