/*
 * Shows the pre-connection WalletConnect screen, whose title bar has a close icon that ends the
 * pending connection through WalletConnectHelper. The layout is bound lazily through the same
 * dialog-or-plain delegate used by the detail screen, and initView only configures the title bar.
 */
package com.telnovia.wallet.ui.activity.wcauth

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectFragment
import com.android.common.kt.DialogFragmentViewBindingProperty
import com.android.common.kt.FragmentViewBindingProperty
import com.android.common.kt.rootView
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.databinding.FragmentWcConnPreBinding

class WcConnFragment : BaseSubjectFragment() {

    /**
     * The delegate is chosen by runtime type, so the same fragment works whether it is hosted as a
     * dialog or not; both branches bind the root view of fragment_wc_conn_pre.
     */
    val mBinding: FragmentWcConnPreBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragmentWcConnPreBinding> { fragment: Fragment -> FragmentWcConnPreBinding.bind(fragment.rootView) }
    } else {
        FragmentViewBindingProperty<Fragment, FragmentWcConnPreBinding> { fragment: Fragment -> FragmentWcConnPreBinding.bind(fragment.rootView) }
    }

    override fun getContentView() = R.layout.fragment_wc_conn_pre

    override fun initView() {
        TitleBuilder.getTitleBarView(mBinding.root)
            .setTitleMainText(getString(R.string.wallet_connect))
            .setTitleMainTextColor(requireContext().resources.getColor(R.color.color_black))
            .setLeftTextDrawable(R.drawable.svg_close_black_24)
            .setOnLeftTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener

                // Closing stops the connection rather than finishing the activity, unlike the
                // detail screen's back button, and taps rejected by the double-click check do
                // nothing.
                WalletConnectHelper.getInstance().stopConnect()
            }
    }
}
