/*
 * Bottom popup that asks for the wallet password. The close icon only dismisses it. Confirm reads
 * the input and, if it is not empty, hides the keyboard, closes the parent popup and hands the
 * password to the activity's view model once this popup has finished dismissing.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.android.common.ViewDoubleClickCheck
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.telnovia.wallet.ui.widget.InputTitle
import com.telnovia.wallet.util.SoftKeyBordUtil
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class PasswordPopupView(
    private val activity: MultiSignatureTransConfirmActivity,
    private val popupView: BasePopupView?,
    private val exeWalletInfo: SignWalletInfo,
    context: Context
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_confirm_pwd

    override fun onCreate() {
        super.onCreate()
        val editText = findViewById<InputTitle>(R.id.et_confirm_pwd)

        findViewById<TextView>(R.id.tvTitle).text = activity.getString(R.string.wallet_psd)

        findViewById<ImageView>(R.id.iv_close_3).run {
            this.setImageResource(R.drawable.ic_icon_black_back_svg)
            setOnClickListener {
                // A false result from ViewDoubleClickCheck.onClick drops the click.
                if (!ViewDoubleClickCheck.onClick(it)) {
                    return@setOnClickListener
                }
                dismiss()
            }
        }

        findViewById<View>(R.id.dialog_confirm_pwd_confirm).setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            val confirmPwd = editText.content
            // An empty password does nothing and leaves the popup open.
            if (!TextUtils.isEmpty(confirmPwd)) {
                SoftKeyBordUtil.hideSoftInput(editText);
                popupView?.dismiss()
                // checkPsd runs in the dismiss callback, so the password check starts only after
                // this popup is gone.
                dismissWith {
                    activity.mViewModel.checkPsd(
                        confirmPwd,
                        exeWalletInfo,
                        activity
                    )
                }

            }

        }

    }

}
