/*
 * Shows a full-width dialog at the bottom of the screen that asks the user to sign a message for a
 * site. It shows the site's icon, name and URL, the text to sign and the current wallet address.
 * The constructor carries the message bytes, the display text showRaw, the prefix flag and type,
 * and onApproveSign hands all of them back with the id. The close icon rejects and the done button
 * approves, and each then dismisses the dialog. Only type 2 changes how the text is displayed.
 */
package com.telnovia.wallet.dapp

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.common.ViewDoubleClickCheck
import com.android.common.loader.IOnImageLoadListener
import com.android.common.loader.LoaderFactory
import com.android.common.view.PopupDialog
import com.google.gson.JsonParser
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.UrlInfoBean
import com.telnovia.wallet.transferToStandardUrL
import com.telnovia.wallet.util.WalletManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DappSignMsgDialog(
    context: Context,
    private var id: Long,
    private var urlInfoBean: UrlInfoBean,
    private var message: ByteArray,
    private var showRaw: String,
    private var addPrefix: Boolean = false,
    private val mListener: OnSignActionCallback,
    private var type: Int = 1
) : PopupDialog(context, R.layout.dialog_dapp_sign_msg, true), View.OnClickListener {

    interface OnSignActionCallback {
        fun onApproveSign(id: Long, message: ByteArray, raw: String, addPrefix: Boolean, type: Int)
        fun onRejectSign(id: Long)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)
        setWindowWidth(context.resources.displayMetrics.widthPixels)
        setWindowAnimations(R.style.baseDialogAnim)
        val tvName = findViewById<TextView>(R.id.tv_name)
        val tvUrl = findViewById<TextView>(R.id.tv_url)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvAddress = findViewById<TextView>(R.id.tv_address)
        // The icon loads asynchronously. On success the bitmap goes into iv_head; a failed load or
        // a null icon leaves the image unset.
        MainScope().launch {
            urlInfoBean.icon?.let {
                LoaderFactory.getLoader().loadListener(context, it, object :
                    IOnImageLoadListener {
                    override fun onSuccess(model: Any, bitmap: Bitmap) {
                        findViewById<ImageView>(R.id.iv_head).setImageBitmap(bitmap)
                    }

                    override fun onFail(throwable: Throwable?) {}
                })
            }
        }
        // A null or empty name is shown as an empty string rather than being replaced by a
        // fallback label.
        urlInfoBean.name.let {
            tvName.text = if (it.isNullOrEmpty()) "" else urlInfoBean.name
        }
        val url = urlInfoBean.url
        // The URL must be non-null here; the !! throws otherwise.
        tvUrl.text = url!!.transferToStandardUrL()

        // For type 2, a "message" object inside showRaw is all that is shown. For example,
        // {"domain":{},"message":{"a":1}} shows {"a":1}. Without the key, or when showRaw or its
        // message is not a JSON object, the raw text is shown.
        if (type == 2) {
            tvContent.text = try {
                val json = JsonParser().parse(showRaw).asJsonObject
                if (json.has("message")) json["message"].asJsonObject.toString() else showRaw
            } catch (e: Exception) {
                showRaw
            }
        } else {
            tvContent.text = showRaw
        }
        // The address is read from WalletManager when the dialog is created, not passed in by the
        // caller.
        tvAddress.text = WalletManager.getInstance().curWalletAddress
        findViewById<ImageView>(R.id.iv_close_3).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_done).setOnClickListener(this)
        // Only the two buttons close the dialog; back presses and outside taps are ignored.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onClick(view: View?) {
        // When ViewDoubleClickCheck.onClick returns false, the click is dropped before any
        // callback runs.
        if (!ViewDoubleClickCheck.onClick(view)) {
            return
        }
        view?.let {
            when(view.id) {
                R.id.iv_close_3 -> {
                    mListener.onRejectSign(id)
                    dismiss()
                }
                R.id.btn_done -> {
                    // The callback gets the original bytes and the full showRaw, not the extracted
                    // message shown for type 2, together with the prefix flag and type unchanged.
                    mListener.onApproveSign(id, message, showRaw, addPrefix, type)
                    dismiss()
                }
            }
        }
    }
}
