/*
 * Shows a DeleteBottomPopupView through XPopup with a light theme and no blurred background,
 * passing the callbacks on in their given order.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import android.content.Context
import com.lxj.xpopup.XPopup

object DeletePopUtil {

    fun showDeleteBottom(context: Context, vararg onConfirm: () -> Unit) {
        XPopup.Builder(context)
                .isDarkTheme(false)
                .hasBlurBg(false) //设置毛玻璃效果
                .asCustom(DeleteBottomPopupView(context, *onConfirm)).show()
    }
}
