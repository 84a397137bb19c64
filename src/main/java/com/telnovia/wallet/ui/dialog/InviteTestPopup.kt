/*
 * Centered XPopup dialog with cancel and done buttons that forwards the user's choice to an
 * IViewClickListener. onCreate registers this popup as the click handler for both buttons. onClick
 * drops taps that ViewDoubleClickCheck rejects, then dismisses the popup and calls onCancel or
 * onDone.
 */
package com.telnovia.wallet.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.android.common.ViewDoubleClickCheck
import com.android.common.utils.SizeUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.util.IViewClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class InviteTestPopup(
    private var type: Int, context: Context,
    private var listener: IViewClickListener,
) : CenterPopupView(context),
    View.OnClickListener {

    override fun onClick(v: View) {
        if (!ViewDoubleClickCheck.onClick(v)) {
            return
        }
        when(v.id) {
            // dismissWith runs the listener callback after the popup finishes dismissing, not
            // before.
            R.id.tv_cancel -> dismissWith {
                listener.onCancel()
            }
            R.id.tv_done -> dismissWith {
                listener.onDone()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_invite_internal_test

    /**
     * Caps the width at the app width minus 40dp, which leaves a side margin.
     */
    override fun getMaxWidth(): Int = XPopupUtils.getAppWidth(context) - SizeUtils.dp2px(40f)

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_done).setOnClickListener(this)
    }
}
