/*
 * Builds the view binding for the custom miner fee screen by binding ActivityCustomMinerFeeBinding
 * to the root view of the activity it is given, so it can stand wherever a function from activity
 * to ViewBinding is expected.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.android.common.kt.findRootView
import com.telnovia.wallet.databinding.ActivityCustomMinerFeeBinding

class CustomMinerFeeBindingFactory : Function1<ComponentActivity, ViewBinding> {
    /**
     * @param activity 当前 Activity 实例
     */
    override fun invoke(activity: ComponentActivity): ActivityCustomMinerFeeBinding {
        return ActivityCustomMinerFeeBinding.bind(activity.findRootView())
    }
}
