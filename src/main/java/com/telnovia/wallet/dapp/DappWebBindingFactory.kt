/*
 * Builds the dapp web screen's view binding by binding the generated binding class to the
 * activity's root view, so it can serve as a binding factory function.
 */
package com.telnovia.wallet.dapp

import androidx.core.app.ComponentActivity
import com.android.common.kt.findRootView
import com.telnovia.wallet.databinding.ActivityDappWebBinding

class DappWebBindingFactory : Function1<ComponentActivity, ActivityDappWebBinding> {
    override fun invoke(activity: ComponentActivity) = activity.findRootView().let { ActivityDappWebBinding.bind(it) }
}
