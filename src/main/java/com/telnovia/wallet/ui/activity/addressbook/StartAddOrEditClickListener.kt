/*
 * A click listener that starts AddOrEditAddressBookActivity from the address book with an intent
 * carrying no extras. It does nothing when ViewDoubleClickCheck.onClick rejects the click.
 */
package com.telnovia.wallet.ui.activity.addressbook

import android.content.Intent
import android.view.View
import com.android.common.ViewDoubleClickCheck
import com.telnovia.wallet.ui.activity.addoreditaddressbook.AddOrEditAddressBookActivity

class StartAddOrEditClickListener(private val activity: AddressBookActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!ViewDoubleClickCheck.onClick(v)) {
            return
        }
        with(activity) {
            startActivity(Intent(this, AddOrEditAddressBookActivity::class.java))
        }
    }
}
