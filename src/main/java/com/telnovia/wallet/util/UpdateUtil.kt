/*
 * Shows a non-cancelable update dialog filled from an AppVersionBean. The title carries the
 * version name and the body its remark. Confirm opens Google Play when AppStoreUtils reports it
 * installed; otherwise it opens the bean's download URL through ACTION_VIEW. Confirm never
 * dismisses the dialog. When statue is "1" the close icon is hidden, leaving the dialog
 * undismissable. Calls flagged as from the main page set GlobalConf.HAS_SHOW_VERSION_DIALOG after
 * showing.
 */
package com.telnovia.wallet.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.common.ViewDoubleClickCheck
import com.android.common.utils.ResUtils
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.AppVersionBean

object UpdateUtil {
    fun showUpdateDialog(context: Activity, appBean: AppVersionBean, isMainPage: Boolean) {
        val info = appBean.remark.toString()
        val builder = AlertDialog.Builder(context)
            .setCancelable(false)
        val inflate = context.layoutInflater.inflate(R.layout.dialog_update_version, null, false)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_update_title)
        tvTitle.text = ResUtils.getString(R.string.last_version, appBean.app_version_name)
        val tvContent = inflate.findViewById<TextView>(R.id.tv_update_content)
        tvContent.text = info

        val tvSure = inflate.findViewById<TextView>(R.id.btn_update_sure)
        tvSure.setOnClickListener {
            // Clicks rejected by ViewDoubleClickCheck do nothing.
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            val playStoreInstalled = AppStoreUtils.isPlayStoreInstalled(context)
            if (playStoreInstalled) {
                AppStoreUtils.startGoogleAppStore(context)
            } else if (!playStoreInstalled) {
                val uri = Uri.parse(appBean.app_donwload_url)
                val webIntent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(webIntent)
            }
        }
        val ivCancel = inflate.findViewById<ImageView>(R.id.btn_update_cancel)
        // toString() turns a null statue into "null", so only an exact "1" hides the close icon.
        val isConstraint = appBean.statue.toString() == "1"
        if (isConstraint) {
            ivCancel.visibility = View.GONE
        } else if (!isConstraint) ivCancel.visibility = View.VISIBLE

        builder.setView(inflate)
        val show = builder.create()
        val window = show.window
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Attached after create() because dismissing needs the built dialog instance.
        ivCancel.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            show.dismiss()
        }
        show.show()
        if (isMainPage) GlobalConf.HAS_SHOW_VERSION_DIALOG = true
    }
}
