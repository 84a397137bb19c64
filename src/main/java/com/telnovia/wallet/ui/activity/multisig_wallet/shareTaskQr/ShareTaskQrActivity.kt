/*
 * Shows a QR code that encodes a task deep link, built from the transaction and network ids in the
 * launching intent, and lets the user save the QR card to the photo album. The three intent extras
 * are read lazily, on first use inside initWidget. When qr_type is qr_wait_exe, the title and
 * explanation texts switch to the waiting-for-execution wording.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.shareTaskQr

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView

import com.android.common.ViewDoubleClickCheck
import com.android.common.showNoticeToast
import com.blankj.utilcode.util.ImageUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityShareTaskQrBinding
import com.telnovia.wallet.mvi.base.BaseVmActivity
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.util.ZXingQRCodeUtils

class ShareTaskQrActivity :
    BaseVmActivity<ShareTaskQrViewModel, ActivityShareTaskQrBinding>(R.layout.activity_share_task_qr) {

    companion object

    abstract class ShareTaskQrAction

    /**
     * Each extra uses !!, so starting the screen without transaction_id, qr_type or net_id throws
     * when it is first read.
     */
    val transaction_id by lazy { intent.extras!!.getString("transaction_id")!! }
    val qrType by lazy { intent.extras!!.getString("qr_type")!! }
    val netId by lazy { intent.extras!!.getString("net_id")!! }

    override fun createObserver() {

    }

    override fun initWidget(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.share_task))

        mDataBinding.vm = mViewModel

        if(qrType == "qr_wait_exe") {
            mDataBinding.tvTitle.text = getString(R.string.exe_status_tips)
            mDataBinding.tvQrContent.text =getString(R.string.exe_status_content)
        }

        // Both ids are inserted in order and unescaped: ids 7 and 1 give a query of
        // transaction_id=7&net_id=1.
        val link = String.format("zalrivo://task/detail?transaction_id=%s&net_id=%s", transaction_id, netId)
        setQrView(link, mDataBinding.ivAddressQr)

        mDataBinding.tvSaveQrView.setOnClickListener {
            // Taps that ViewDoubleClickCheck rejects are dropped, so repeated presses don't start
            // several saves.
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            saveQrView();
        }

    }

    fun saveQrView(){
        val view = mDataBinding.clSaveQrView
        // Captures the whole clSaveQrView container, so the saved image includes the card around
        // the QR code. save2Album returns null on failure, and then no toast appears.
        UiFunction.saveViewToBitmap(this,view){
            val imgUri = ImageUtils.save2Album(it,Bitmap.CompressFormat.PNG)
            if (imgUri != null) {
                showNoticeToast(getString(R.string.save_success))
            }
        }
    }

    fun setQrView(content: String, ivImage: ImageView) {
        // Builds a new 600 by 600 pixel bitmap on every call, with nothing cached.
        val qrBitmap = ZXingQRCodeUtils.createQRCodeBitmap(content, 600, 600)
        ivImage.setImageBitmap(qrBitmap)
    }

    override fun loadData() {

    }

}
