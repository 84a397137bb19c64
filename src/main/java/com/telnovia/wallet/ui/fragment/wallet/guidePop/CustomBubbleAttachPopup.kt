/*
 * Shows a bubble popup attached to a view, whose one TextView displays hitContent; hitContent must
 * be set before the popup is created, or onCreate throws.
 */
package com.telnovia.wallet.ui.fragment.wallet.guidePop

import android.content.Context
import android.widget.TextView
import com.telnovia.wallet.R
import com.lxj.xpopup.core.BubbleAttachPopupView

class CustomBubbleAttachPopup(context: Context) : BubbleAttachPopupView(context) {
    lateinit var hitContent: String


    override fun getImplLayoutId(): Int {
        return R.layout.custom_bubble_attach_popup
    }

    override fun onCreate() {
        super.onCreate()
        val tv = findViewById<TextView>(R.id.tv)
        tv.text = hitContent
    }
}
