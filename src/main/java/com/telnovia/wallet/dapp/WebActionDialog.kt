/*
 * Bottom-aligned, screen-wide popup offering refresh, copy and a collect toggle for a web page,
 * plus cancel. The collected flag picks the toggle's icon and label at creation, and statusChanged
 * can later update both. Every action reports to the optional listener, if one is set, and then
 * dismisses.
 */
package com.telnovia.wallet.dapp

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.android.common.ViewDoubleClickCheck
import com.android.common.view.PopupDialog
import com.telnovia.wallet.R
import com.telnovia.wallet.util.view.WebActionView

class WebActionDialog(
    context: Context, var collected: Boolean, private val mListener: OnActionClickListener?
) : PopupDialog(context, R.layout.dialog_web_action, true) {

    /**
     * Assigned in onCreate, so statusChanged must not be called before the dialog is created, or
     * this lateinit access throws.
     */
    lateinit var tvCollect: WebActionView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setGravity(Gravity.BOTTOM)
        // Width is set to the full display width in pixels.
        setWindowWidth(context.resources.displayMetrics.widthPixels)
        setWindowAnimations(R.style.baseDialogAnim)

        tvCollect = findViewById(R.id.tv_collect)
        val tvRefresh = findViewById<WebActionView>(R.id.tv_refresh)
        val tvCopy = findViewById<WebActionView>(R.id.tv_copy)
        val tvCancel = findViewById<TextView>(R.id.dialog_web_action_cancel)

        if (collected) {
            tvCollect.setActionIcon(R.drawable.svg_web_action_collect_cancel)
            tvCollect.setText(R.string.cancel_web_collect)
        } else {
            tvCollect.setActionIcon(R.drawable.svg_web_action_collect)
            tvCollect.setText(R.string.web_collect)
        }

        // One listener is shared by all four views and dispatches on view id. Clicks rejected by
        // ViewDoubleClickCheck do nothing, including no dismiss.
        val onClickListener: (View) -> Unit = {
            if (ViewDoubleClickCheck.onClick(it)) {
                when (it.id) {
                    R.id.dialog_web_action_cancel -> dismiss()
                    R.id.tv_collect -> {
                        // Sends the inverse of the current state: when collected is true,
                        // onCollect(false) is sent. The collected flag itself is not changed here.
                        mListener?.onCollect(!collected)
                        dismiss()
                    }
                    R.id.tv_copy -> {
                        mListener?.onCopy()
                        dismiss()
                    }
                    R.id.tv_refresh -> {
                        mListener?.onRefresh()
                        dismiss()
                    }

                }
            }
        }

        arrayOf(tvRefresh, tvCollect, tvCopy, tvCancel).forEach {
            it.setOnClickListener(onClickListener)
        }

    }

    /**
     * Keeps collected in step with the toggle, so the next collect tap sends the inverse of this
     * new state.
     */
    fun statusChanged(collect: Boolean) {
        collected = collect
        if (collected) {
            tvCollect.setActionIcon(R.drawable.svg_web_action_collect_cancel)
            tvCollect.setText(R.string.cancel_web_collect)
        } else {
            tvCollect.setActionIcon(R.drawable.svg_web_action_collect)
            tvCollect.setText(R.string.web_collect)
        }
    }

    interface OnActionClickListener {
        fun onRefresh()
        fun onCollect(collect: Boolean)
        fun onCopy()
    }

}
