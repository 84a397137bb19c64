/*
 * Binds ActivityAddressbookBinding to the activity's root view from findRootView, giving
 * AddressBookActivity a typed binding for its pager and radio group.
 */
package com.telnovia.wallet.ui.activity.addressbook

import androidx.core.app.ComponentActivity
import com.android.common.kt.findRootView
import com.telnovia.wallet.databinding.ActivityAddressbookBinding

class AddressBookBindingFactory: (ComponentActivity)-> ActivityAddressbookBinding{

    override fun invoke(activity: ComponentActivity): ActivityAddressbookBinding {
        return ActivityAddressbookBinding.bind(activity.findRootView())
    }
}
