/*
 * A password prompt that slides up from the bottom of the screen at full width and passes the
 * entered password to the listener given by its caller. The close icon only dismisses it. The
 * confirm button ignores taps that ViewDoubleClickCheck rejects and does nothing while the field
 * is empty. Otherwise it hides the keyboard, dismisses the dialog and only then calls
 * onPwdConfirm, so the listener runs after the dialog has gone.
 */
package com.telnovia.wallet.ui.activity.walletmanage

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import com.android.common.ViewDoubleClickCheck
import com.android.common.view.PopupDialog
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.widget.InputTitle
import com.telnovia.wallet.util.SoftKeyBordUtil

/**
 * mListener is the only way a result leaves the dialog, and closing it with the icon never calls
 * it.
 */
class ConfirmPwdDialog(context: Context, val mListener: OnPwdInputFinishListener) : PopupDialog(context, R.layout.dialog_confirm_pwd, true) {

    private lateinit var tvTitle: TextView
    private lateinit var mEtPwd: InputTitle
    private lateinit var ivClose: ImageView
    private lateinit var confirmText: TextView
    private lateinit var psdLabel: TextView

    interface OnPwdInputFinishListener {
        fun onPwdConfirm(pwd: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)
        mEtPwd = findViewById(R.id.et_confirm_pwd)
        tvTitle = findViewById(R.id.tvTitle)
        psdLabel = findViewById(R.id.dialog_modify_wallet_name_label)
        // The window width is the screen's full pixel width, so the gravity-bottom dialog spans
        // edge to edge.
        setWindowWidth(context.resources.displayMetrics.widthPixels)
        setWindowAnimations(R.style.baseDialogAnim)

        ivClose = findViewById<ImageView>(R.id.iv_close_3).apply {
            this.setOnClickListener {
                if (!(ViewDoubleClickCheck.onClick(it))) return@setOnClickListener
                dismiss()
            }
        }
        confirmText = findViewById(R.id.dialog_confirm_pwd_confirm)
        confirmText.setOnClickListener {
            if (!(ViewDoubleClickCheck.onClick(it))) return@setOnClickListener
            val pwd = mEtPwd.content
            // An empty password leaves the dialog open with no message.
            if (!TextUtils.isEmpty(pwd)) {
                //隐藏输入法
                SoftKeyBordUtil.hideSoftInput(mEtPwd.editText)
                dismiss()
                mListener.onPwdConfirm(pwd)
            }
        }
    }
}
