/*
 * Sets up a screen whose initView styles the title bar with a white background and black main
 * title, hides the left control, and then adds a new ExChangeFragment into the framelayout
 * container through the child fragment manager. The presenter is an empty HomeTradePresenter and
 * the layout is fragment_home_trade. When the fragment is hidden it removes itself, so a later
 * show needs a fresh instance from newInstance.
 */
package com.telnovia.wallet.ui.activity.hometrade

import androidx.core.content.ContextCompat
import com.android.common.base.BaseMVPFragment
import com.android.common.kt.viewBinding
import com.android.common.utils.FragmentUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentHomeTradeBinding

class HomeTradeFragment :
    BaseMVPFragment<Any, HomeTradePresenter>() {
    val mBinding by viewBinding(FragmentHomeTradeBinding::bind)

    companion object {
        fun newInstance() = HomeTradeFragment()
    }

    override fun initView() {
        // The color is resolved once so the status area and the bar get the same value.
        val bgInt = ContextCompat.getColor(requireContext(), R.color.color_white)
        TitleBuilder.getTitleBarView(mBinding.root)
            .setTitleMainText(getString(R.string.hoem_tradle))
            .setTitleMainTextColor(ContextCompat.getColor(requireContext(), R.color.color_black))
            .setTitleSubTextFakeBold(true)
            .setLeftVisible(false)
            .setStatusBackgroundColor(bgInt)
            .setBackgroundColor(bgInt)
        FragmentUtils.addFragment(
            childFragmentManager,
            ExChangeFragment.newInstance(),
            R.id.framelayout
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            FragmentUtils.removeFragment(this)
        }
    }

    override fun createPresenter(): HomeTradePresenter = HomeTradePresenter()

    override fun getContentView(): Int = R.layout.fragment_home_trade


}
