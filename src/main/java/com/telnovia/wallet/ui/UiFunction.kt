package com.telnovia.wallet.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.android.common.showErrorNoticeToast
import com.android.common.utils.ResUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.view.ConfirmPopView
import com.telnovia.wallet.util.qr.AddressInfo
import org.web3j.crypto.WalletUtils

/**
 * Small UI helpers the screens share: the multi-sign read-only checks and notice, the password
 * check, popups built from a data-binding layout, and a few field and view helpers.
 */
object UiFunction {

    /** Whether the safe (multi-sign box) features are offered; this build offers them. */
    val isSupportSafeBox: Boolean = true

    /** False when the current wallet is a multi-sign box that none of the local wallets owns. */
    fun checkMultiClick(): Boolean = WalletManager.getInstance().canOperateWallet()

    fun getMultiSignReadOnlyDialog(activity: Activity): ConfirmPopView =
        XPopup.Builder(activity).asCustom(
            ConfirmPopView(activity, ResUtils.getString(R.string.safe_box), ResUtils.getString(R.string.no_box_notice), null)
        ) as ConfirmPopView

    fun showMultiSignReadOnlyDialog(activity: Activity) {
        getMultiSignReadOnlyDialog(activity).show()
    }

    fun showConfirmDialog(context: Context, title: String, content: String, onConfirm: () -> Unit) {
        XPopup.Builder(context).asConfirm(title, content) { onConfirm() }.show()
    }

    /** Checks the wallet password of address; fail gets the message to show. */
    fun checkPwd(context: Context, pwd: String, address: String, success: () -> Unit, fail: (String) -> Unit) {
        WalletManager.getInstance().verifyPwd(context, pwd, address).subscribe({ if (it.isEmpty()) success() else fail(it) }, { fail(it.message ?: it.toString()) })
    }

    /** "Safe N", N being one more than the boxes already stored. */
    fun getDefaultWalletName(): String =
        ResUtils.getString(R.string.safe_box) + " " + ((WalletDaoUtil.getMultiSignWalletInfo()?.size ?: 0) + 1)

    fun isEtAddrEnable(editText: EditText): Boolean = WalletUtils.isValidAddress(editText.text.toString().trim())

    /** Draws the laid-out view into a bitmap and hands it on. */
    fun saveViewToBitmap(activity: Activity, view: View, action: (Bitmap) -> Unit) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        action(bitmap)
    }

    /** A popup of a data-binding layout; align fills the binding once the popup is created. */
    fun showCommonPopDialog(
        owner: LifecycleOwner, context: Context, isBottomAnim: Boolean, layoutId: Int,
        isAllowScroll: Boolean = true, useScreenWidth: Boolean = true,
        align: (BasePopupView, ViewDataBinding) -> Unit
    ): BasePopupView {
        val create = { pop: BasePopupView ->
            val binding = DataBindingUtil.bind<ViewDataBinding>(pop.popupImplView)!!
            binding.lifecycleOwner = owner
            if (useScreenWidth) pop.popupImplView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            align(pop, binding)
        }
        val pop = if (isBottomAnim) object : BottomPopupView(context) {
            override fun getImplLayoutId() = layoutId
            override fun onCreate() = create(this)
        } else object : CenterPopupView(context) {
            override fun getImplLayoutId() = layoutId
            override fun onCreate() = create(this)
        }
        return XPopup.Builder(context).asCustom(pop).show()
    }

    fun showCommonPopDialog(
        owner: LifecycleOwner, context: Context, centerPop: Boolean, layoutId: Int,
        align: (BasePopupView, ViewDataBinding) -> Unit
    ): BasePopupView = showCommonPopDialog(owner, context, isBottomAnim = !centerPop, layoutId = layoutId, align = align)

    /** A scanned receive QR must carry an address; otherwise the content error shows. */
    fun isValidQRAddressInfo(activity: Activity, info: AddressInfo?): Boolean {
        if (info != null && info.address.isNotBlank()) return true
        activity.showErrorNoticeToast(activity.getString(R.string.qr_content_error)) {}
        return false
    }
}
