/*
 * Shows a full-width dialog at the bottom of the screen that asks the user to approve or reject a
 * site described by a UrlInfoBean. The constructor supplies the site info, a session id and a
 * callback. setSessionId can replace the id, and the callback receives whatever id is stored when
 * a button is clicked. onCreate fills in the tip text, the standardised URL and the icon, then
 * routes the close, reject and confirm buttons to onClick. Close and reject both report a
 * rejection, confirm reports an approval, and each then dismisses the dialog.
 */
package com.telnovia.wallet.dapp

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.common.ViewDoubleClickCheck
import com.android.common.utils.ResUtils
import com.android.common.view.PopupDialog
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.UrlInfoBean
import com.telnovia.wallet.transferToStandardUrL

class DappAuthDialog(
    context: Context,
    private var urlInfoBean: UrlInfoBean,
    private var id: Long,
    private val mListener: OnAuthActionCallback
) : PopupDialog(context, R.layout.dialog_dapp_auth, true), View.OnClickListener {

    interface OnAuthActionCallback {
        fun onApproveAuth(id: Long)
        fun onRejectAuth(id: Long)
    }
    private lateinit var mIcon: ImageView

    /**
     * Changes the id given to the callback; only clicks after this call see the new value.
     */
    fun setSessionId(sessionId: Long) {
        id = sessionId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)
        setWindowWidth(context.resources.displayMetrics.widthPixels)
        setWindowAnimations(R.style.baseDialogAnim)
        mIcon = findViewById(R.id.dialog_dapp_auth_logo)
        val tvTips = findViewById<TextView>(R.id.dialog_dapp_auth_tips)
        val tvUrl = findViewById<TextView>(R.id.dialog_dapp_auth_url)
        // TextUtils.isEmpty is true for both null and empty names, so either case falls back to
        // the unknown-app string in the tip.
        if (TextUtils.isEmpty(urlInfoBean.name)) {
            tvTips.text = ResUtils.getString(R.string.dapp_approve_tips, ResUtils.getString(R.string.unknown_app))
        } else {
            tvTips.text = ResUtils.getString(R.string.dapp_approve_tips, urlInfoBean.name)
        }
        val url = urlInfoBean.url
        // The URL must be non-null here; the !! throws otherwise.
        tvUrl.text = url!!.transferToStandardUrL()
        DappUtil.setDappIcon(
            context, mIcon, urlInfoBean.icon
        )
        findViewById<ImageView>(R.id.iv_close_3).setOnClickListener(this)
        findViewById<TextView>(R.id.dialog_auth_btn_reject).setOnClickListener(this)
        findViewById<TextView>(R.id.dialog_auth_btn_confirm).setOnClickListener(this)
        // Back presses and outside taps cannot close the dialog, so the user leaves it through one
        // of the three buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false)
    }

    override fun onClick(view: View?) {
        // When ViewDoubleClickCheck.onClick returns false, the click is dropped before any
        // callback runs.
        if (!ViewDoubleClickCheck.onClick(view)) {
            return
        }
            when (view?.id) {
                // The close icon counts as a rejection, and the callback runs before dismiss.
                R.id.iv_close_3, R.id.dialog_auth_btn_reject -> {
                    mListener?.onRejectAuth(id)
                    dismiss()
                }
                R.id.dialog_auth_btn_confirm -> {
                    mListener?.onApproveAuth(id)
                    dismiss()
                }
            }
    }

}
