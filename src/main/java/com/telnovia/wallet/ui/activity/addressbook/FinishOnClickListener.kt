/*
 * A click listener that finishes the given activity. It does nothing when
 * ViewDoubleClickCheck.onClick rejects the click.
 */
package com.telnovia.wallet.ui.activity.addressbook

import android.app.Activity
import android.view.View
import com.android.common.ViewDoubleClickCheck

class FinishOnClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(it: View) {
        if (!ViewDoubleClickCheck.onClick(it)) {
            return
        }
        activity.finish()
    }
}
