/*
 * Centered popup with approve and cancel buttons that reports the user's choice to an
 * OnClickCallbackListener. Clicks that ViewDoubleClickCheck rejects are dropped. Each listener
 * call is passed to dismissWith, so it runs after the popup has dismissed rather than while it is
 * still showing.
 */
package com.telnovia.wallet.dapp

import android.content.Context
import android.view.View

import com.android.common.ViewDoubleClickCheck
import com.telnovia.wallet.R
import com.lxj.xpopup.core.CenterPopupView

class WarmingTipDialog(
    context: Context,
    var listener: OnClickCallbackListener
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.dapp_permission_auth_done).setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            dismissWith {
                listener.clickApprove()
            }
        }
        findViewById<View>(R.id.dapp_permission_auth_cancel).setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            dismissWith {
                listener.clickReject()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dapp_permission_auth
    }

}
