/*
 * Shows the agreement as a full-width dialog at the bottom of the screen and fills its title and
 * body with the app name. Each button hands the dialog itself to the listener, so the caller
 * decides whether to dismiss it.
 */
package com.telnovia.wallet.create

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.android.common.ViewDoubleClickCheck
import com.android.common.view.PopupDialog
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.DialogServeProtocolBinding

/**
 * The service agreement shown before each create or import choice: Agree hands the dialog to
 * OnClickDone, Cancel to OnClickClose; back and a touch outside only close it.
 */
class ServeProtocolDialog(context: Context, private val listener: OnProtocolClickListener) :
    PopupDialog(context, R.layout.dialog_serve_protocol, true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)
        setWindowWidth(context.resources.displayMetrics.widthPixels)
        // The text views and buttons are then looked up under this root by id.
        val root = DialogServeProtocolBinding.bind(findViewById(R.id.dialog_serve_protocol_root)).root
        val appName = context.getString(R.string.app_name)
        // Both strings are format resources that take the app name as their argument.
        root.findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.serve_protocol_title, appName)
        root.findViewById<TextView>(R.id.tv_content).text = context.getString(R.string.serve_protocol_content, appName)
        // ViewDoubleClickCheck.onClick gates each tap, and the listener runs only when it returns
        // true. Nothing here dismisses the dialog.
        root.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            if (ViewDoubleClickCheck.onClick(it)) listener.OnClickDone(this)
        }
        root.findViewById<TextView>(R.id.tv_close).setOnClickListener {
            if (ViewDoubleClickCheck.onClick(it)) listener.OnClickClose(this)
        }
    }

    interface OnProtocolClickListener {
        fun OnClickDone(dialog: Dialog)
        fun OnClickClose(dialog: Dialog)
    }
}
