/*
 * Creates the transfer screen's view binding by binding ActivityTransfercoinBinding to the view
 * found by findRootView, rather than inflating a new layout.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.android.common.kt.findRootView
import com.telnovia.wallet.databinding.ActivityTransfercoinBinding

class TransferCoinBindingFactory : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        return ActivityTransfercoinBinding.bind(activity.findRootView())
    }
}
