/*
 * Router-registered screen that inflates activity_other through the base activity and hands its
 * view model to the layout; observer setup, data loading and the action type have no body.
 */
package com.telnovia.multisig_wallet.ui.activity.other

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.telnovia.multisig_wallet.R
import com.telnovia.multisig_wallet.databinding.ActivityOtherBinding
import com.telnovia.wallet.mvi.base.BaseVmActivity

@Route(path = "/multisig_wallet/OtherActivityActivity")
class OtherActivityActivity : BaseVmActivity<OtherActivityViewModel, ActivityOtherBinding>(R.layout.activity_other) {


    override fun initWidget(savedInstanceState: Bundle?) {
        // Sets the layout's data-binding variable so layout expressions can read the view model.
        mDataBinding.vm = mViewModel
    }

    override fun createObserver() {


    }

    override fun loadData() {
    }

    sealed class OtherActivityAction {
    }
}
