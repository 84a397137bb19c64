/*
 * Creates the view binding for the add-or-edit address book screen by binding
 * ActivityAddoreditaddressbookBinding to the activity's root view, as returned by findRootView.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.android.common.kt.findRootView
import com.telnovia.wallet.databinding.ActivityAddoreditaddressbookBinding

class AddOrEditAddressBookBindingFactory:(ComponentActivity) -> ViewBinding{
    override fun invoke(activity: ComponentActivity): ViewBinding {
        return ActivityAddoreditaddressbookBinding.bind(activity.findRootView())
    }
}
