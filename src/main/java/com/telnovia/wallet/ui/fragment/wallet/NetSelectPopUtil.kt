/*
 * Shows a bottom popup for picking a network entry from the locally stored list, with the entry
 * matching the current net_id preselected, and passes the picked entry to the caller's callback.
 * The short overload supplies a null title and turns on showAddCustom. getNetTypeLocalData reads
 * the stored list and, before it is shown, marks the first entry of each recognised net_type as a
 * tab head.
 */
package com.telnovia.wallet.ui.fragment.wallet

import android.content.Context
import android.view.View
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.wallet.ui.dialog.NetTypePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

object NetSelectPopUtil {

    /**
     * While this is true, showChainPop returns at once and shows nothing.
     */
    var isCreate = false

    fun showChainPop(
        isNftSelect:Boolean=false,
        context: Context,
        rootView: View,
        current: NetTypeBean,
        settingClick: () -> Unit,
        isEnterAddNft:Boolean=false,
        onNetTypeItemSelect: (NetTypeBean) -> Unit,
    ) {
        showChainPop(null, true,isNftSelect, context, rootView, current, settingClick,isEnterAddNft, onNetTypeItemSelect)
    }

    fun showChainPop(
        title: String?,
        showAddCustom: Boolean,
        isNftSelect:Boolean,
        context: Context,
        rootView: View,
        current: NetTypeBean,
        onSettingClick: () -> Unit,
        isEnterAddNft:Boolean,
        onNetTypeItemSelect: (NetTypeBean) -> Unit,
    ) {
        if (isCreate) {
            return
        }
        // The preselected index falls back to 0 when no id matches. The loop has no break, so the
        // last match wins and ids are compared ignoring case: ids ["1","56","56"] with current
        // "56" give 2.
        var selectPosition = 0
        val netTypeLocalData = getNetTypeLocalData()
        netTypeLocalData?.forEachIndexed { index, netTypeBean ->
            if (netTypeBean.net_id.equals(current.net_id, true)) {
                selectPosition = index
            }
        }

        // A null result from getNetTypeLocalData (nothing stored, or an empty list) means no popup
        // is shown.
        netTypeLocalData?.let {
            val dialogView = NetTypePopupView(
                title,
                showAddCustom,
                isNftSelect,
                current,
                it.toMutableList(),
                selectPosition,
                context,
                onSettingClick,
                isEnterAddNft
            ) { netType ->
                onNetTypeItemSelect(netType)
            }
            // Touches outside the popup, or inside rootView, do not close it, and dragging is
            // switched off, so the popup only closes from its own controls.
            XPopup.Builder(context)
                .notDismissWhenTouchInView(rootView)
                .dismissOnTouchOutside(false)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(dialogView)
                .apply {
                    popupInfo.enableDrag = false
                }
                .show()
        }
    }

    //获取公链列表本地数据
    fun getNetTypeLocalData(): List<NetTypeBean>? {
        // Both null and empty stored data give null, so callers only have to check for null.
        val netData = NetTypeUtils.getNetTypeData() ?: return null
        if (netData.isEmpty()) {
            return null
        } else {
            // Each flag records whether its net_type has been seen yet. The beans from the store
            // are changed in place: net_type sequence [1,1,2,1] gives isShowTab
            // [true,false,true,false]. Beans whose net_type is not 1, 2, 3 or Int.MAX_VALUE keep
            // their isShowTab value.
            var sglFirst = false
            var tronFirst = false
            var nearFirst = false
            var customFirst = false
            for (bean in netData) {
                when (bean.net_type) {
                    1 -> {
                        if (!sglFirst) {
                            sglFirst = true
                            bean.isShowTab = true
                        } else {
                            bean.isShowTab = false
                        }
                    }

                    2 -> {
                        if (!tronFirst) {
                            tronFirst = true
                            bean.isShowTab = true
                        } else {
                            bean.isShowTab = false
                        }
                    }

                    3 -> {
                        if (!nearFirst) {
                            nearFirst = true
                            bean.isShowTab = true
                        } else {
                            bean.isShowTab = false
                        }
                    }

                    Int.MAX_VALUE -> {
                        if (!customFirst) {
                            customFirst = true
                            bean.isShowTab = true
                        } else {
                            bean.isShowTab = false
                        }
                    }
                }
            }
            return netData
        }

    }
}
