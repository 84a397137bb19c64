package com.telnovia.wallet.create

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.android.common.ViewDoubleClickCheck
import com.android.common.view.PopupDialog
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.DialogNotScreenShotBinding

/**
 * The "don't take screenshots" notice shown before a mnemonic or private key is revealed. A tap
 * on it hands the dialog to the listener, which dismisses it and goes on.
 */
class NotShotDialog(context: Context, private val mListener: OnDoneSelectListener) :
    PopupDialog(context, R.layout.dialog_not_screen_shot, true) {

    interface OnDoneSelectListener {
        fun OnClickDone(dialog: Dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowWidth(context.resources.displayMetrics.widthPixels * 4 / 5)
        DialogNotScreenShotBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).root
            .setOnClickListener {
                if (ViewDoubleClickCheck.onClick(it)) mListener.OnClickDone(this)
            }
    }
}
