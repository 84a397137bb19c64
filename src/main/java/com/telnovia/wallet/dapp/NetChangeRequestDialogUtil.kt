/*
 * Looks up locally stored chains by id and builds the popups used when a dapp asks to switch
 * chains or when the network fails.
 */
package com.telnovia.wallet.dapp

import android.content.Context
import android.widget.TextView
import com.android.common.ViewDoubleClickCheck
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.UrlInfoBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

object NetChangeRequestDialogUtil {

  /**
   * 检查本地上架的交易链列表是否存在
   */
  fun checkLocalChainList(chainId: Long): NetTypeBean? {
    val arrayList = NetTypeBeanDaoUtil.getNetTypeBeanByNetId(chainId.toInt())
    // Only the first matching record is used; a null or empty lookup result gives null.
    return if (arrayList.isNullOrEmpty()) {
      null
    } else {
      arrayList[0]
    }
  }

  /**
   * Returns the SwitchChainDialog attached to a builder with dragging turned off, but show() is
   * not called here, so the caller must show it.
   */
  fun showSwitchChainPop(context: Context, urlInfo: UrlInfoBean, netType: NetTypeBean) =
    SwitchChainDialog(context, urlInfo, netType, 1).apply {
      XPopup.Builder(context)
        .asCustom(this)
        .apply {
          popupInfo.enableDrag = false
        }
    }

  fun showNetErrorPop(context: Context, onDone: () -> Unit) {
    XPopup.Builder(context)
      .asCustom(object : CenterPopupView(context) {
        override fun onCreate() {
          // The confirm button runs onDone first and then dismisses the popup.
          findViewById<TextView>(R.id.tvErrorConfirm).setOnClickListener {
            if (ViewDoubleClickCheck.onClick(it)) {
              onDone()
              dismiss()
            }
          }
        }

        override fun getImplLayoutId(): Int = R.layout.layout_pop_error_net
      })
      .apply {
        popupInfo.enableDrag = false
        show()
      }
  }
}
