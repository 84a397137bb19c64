/*
 * Shows a bottom popup that lists transfer addresses in a RecyclerView, using
 * DialogTransferAdapter for the rows and FooItemDecoration for the timeline. The caller's copyFun
 * receives the address when one is tapped, and a close button dismisses the popup.
 */
package com.telnovia.wallet.util.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.common.ViewDoubleClickCheck
import com.android.common.utils.ScreenUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.btc.BtcTransferAddress
import com.telnovia.wallet.databinding.DialogBtcTransferMoreBinding
import com.lxj.xpopup.core.BottomPopupView

class TransferMorePop(context: Context, var info : MutableList<BtcTransferAddress>, val copyFun : (address: String) -> Unit) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_btc_transfer_more
    }

    /**
     * The binding is bound lazily to popupImplView, so it must not be read before the layout from
     * getImplLayoutId has been inflated, as it is by onCreate.
     */
    private val binding : DialogBtcTransferMoreBinding by lazy {
        DialogBtcTransferMoreBinding.bind(popupImplView)
    }



    override fun getMaxHeight(): Int {
        // The popup's height is capped at one and a half times the screen width.
        return (ScreenUtils.getScreenWidth() * 1.5).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = DialogTransferAdapter(info, copyFun)

        binding.rv.addItemDecoration(FooItemDecoration())

        binding.imgClose.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            dismiss()
        }
    }
}
