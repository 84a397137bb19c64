/*
 * Builds popups with the XPopup library for confirming a dapp transaction, entering a password and
 * choosing a signing wallet. Each helper configures an XPopup.Builder, attaches a custom popup
 * view and turns off dragging through popupInfo. showDappTransDialog and showSignWalletListDialog
 * show the popup themselves. Both password helpers return it unshown, so the caller decides when
 * to call show(). Results reach the caller only through the onDone and onCancel lambdas.
 */
package com.telnovia.wallet.dapp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.android.common.ViewDoubleClickCheck
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.GasEstimateBean
import com.telnovia.wallet.bean.UrlInfoBean
import com.telnovia.wallet.ui.activity.add_coin.TokenInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.SelectWalletDialog
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.telnovia.wallet.ui.widget.InputTitle
import com.telnovia.wallet.util.SoftKeyBordUtil
import com.telnovia.walletconnect.core.entity.Web3Transaction
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupPosition

@SuppressLint("SetTextI18n")
object DialogCommonUtils {



  fun showDappTransDialog(
    context: Context,
    urlInfoBean: UrlInfoBean,
    data: Web3Transaction,
    id: Long,
    gasBean: GasEstimateBean,
    token: TokenInfo,
    onDone: (data: Web3Transaction, id: Long, gasBean: GasEstimateBean) -> Unit,
    onCancel: () -> Unit,
    ) {
    // Taps outside do not close this popup, so it ends only through its own onDone or onCancel
    // paths; isDestroyOnDismiss frees the view after it closes instead of keeping it for reuse.
    XPopup.Builder(context)
      .dismissOnTouchOutside(false)
      .isDestroyOnDismiss(true)
      .asCustom(DappTransDialog(context, urlInfoBean, data, id, gasBean, token, onDone, onCancel))
      .apply {
        popupInfo.enableDrag = false
      }.show()
  }

  /**
   * PwdDialog 输入密码弹窗
   */
  fun getPwdDialog(context: Context, onDone: (pwd: String) -> Unit, onCancel: () -> Unit): BasePopupView =
    XPopup.Builder(context)
      .popupPosition(PopupPosition.Bottom)
      .dismissOnTouchOutside(false)
      .isDestroyOnDismiss(true)
      .asCustom(object : BottomPopupView(context) {
        override fun onCreate() {
          super.onCreate()
          val inputTitle = findViewById<InputTitle>(R.id.et_confirm_pwd)
          findViewById<View>(R.id.iv_close_3).setOnClickListener {
            if (ViewDoubleClickCheck.onClick(it)) {
              // onCancel runs only after the dismiss finishes, through the dismissWith callback.
              dismissWith {
                onCancel()
              }
            }
          }
          // A blank entry is ignored and the popup stays open. A non-empty entry is passed to
          // onDone and the keyboard is hidden, but the popup is not dismissed here, so the caller
          // has to close it.
          findViewById<View>(R.id.dialog_confirm_pwd_confirm).setOnClickListener {
            if (ViewDoubleClickCheck.onClick(it)) {
              val content = inputTitle.content
              if (!TextUtils.isEmpty(content)) {
                onDone(content)
                SoftKeyBordUtil.hideSoftInput(inputTitle)
              }
            }
          }
        }

        override fun getImplLayoutId(): Int = R.layout.dialog_confirm_pwd
      }).apply {
        popupInfo.enableDrag = false
      }

  /**
   * PwdDialog 输入密码弹窗
   */
  fun getPwdDialog2(context: Context, onDone: (pop: BasePopupView, pwd: String) -> Unit, onCancel: () -> Unit = {}): BasePopupView =
    XPopup.Builder(context)
      .popupPosition(PopupPosition.Bottom)
      .dismissOnTouchOutside(false)
      .isDestroyOnDismiss(true)
      .asCustom(object : BottomPopupView(context) {
        override fun onCreate() {
          super.onCreate()
          val inputTitle = findViewById<InputTitle>(R.id.et_confirm_pwd)
          findViewById<View>(R.id.iv_close_3).setOnClickListener {
            if (ViewDoubleClickCheck.onClick(it)) {
              dismissWith {
                onCancel()
              }
            }
          }
          findViewById<View>(R.id.dialog_confirm_pwd_confirm).setOnClickListener {
            if (ViewDoubleClickCheck.onClick(it)) {
              val content = inputTitle.content
              if (!TextUtils.isEmpty(content)) {
                // Unlike getPwdDialog, the popup itself is passed to onDone, so the callback can
                // dismiss it once it has handled the password.
                onDone(this, content)
                SoftKeyBordUtil.hideSoftInput(inputTitle)
              }
            }
          }
        }

        override fun getImplLayoutId(): Int = R.layout.dialog_confirm_pwd
      }).apply {
        popupInfo.enableDrag = false
      }

  /**
   * 展示签名钱包列表(可选择)
   */
  fun showSignWalletListDialog(
    activity: Activity, data: MutableList<SignWalletInfo>,
    onlySelect: Boolean, onDone: (wallet: SignWalletInfo, password: String) -> Unit,
  ): BasePopupView {
    // Automatic focus and keyboard opening are off, so the soft keyboard does not appear with the
    // wallet list; the popup is shown inside apply and then returned so the caller keeps a handle
    // to it.
    return XPopup.Builder(activity)
      .autoFocusEditText(false)
      .autoOpenSoftInput(false)
      .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
      .asCustom(SelectWalletDialog(activity, data, onlySelect, onDone))
      .apply {
        popupInfo.enableDrag = false
        show()
      }
  }

}
