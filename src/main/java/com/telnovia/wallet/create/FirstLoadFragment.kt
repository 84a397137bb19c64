/*
 * Shows the start screen, with a transparent title bar and a hidden left button. Tapping the start
 * view opens CreateOrImportActivity and finishes the hosting activity.
 */
package com.telnovia.wallet.create

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectFragment
import com.android.common.kt.DialogFragmentViewBindingProperty
import com.android.common.kt.FragmentViewBindingProperty
import com.android.common.kt.getRootView
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentFirstLoadBinding

class FirstLoadFragment : BaseSubjectFragment() {

    override fun getContentView(): Int {
        return R.layout.fragment_first_load
    }

    /**
     * Uses the dialog-fragment binding delegate when this instance is a DialogFragment, and the
     * plain fragment delegate otherwise. Both bind the fragment's root view.
     */
    val mBinding: FragmentFirstLoadBinding by if ((this as Any) is DialogFragment) DialogFragmentViewBindingProperty<Fragment, FragmentFirstLoadBinding> { fragment: Fragment ->
        FragmentFirstLoadBinding.bind(getRootView(fragment))
    } else FragmentViewBindingProperty<Fragment, FragmentFirstLoadBinding> { fragment: Fragment ->
        FragmentFirstLoadBinding.bind(getRootView(fragment))
    }

    override fun initView() {
        TitleBuilder.getTitleBarView(mBinding.root)
            .setLeftVisible(false)
            .setBackgroundColor(ResUtils.getColor(R.color.color_transparent))


        mBinding.tvStart.setOnClickListener {
            // A tap rejected by the double-click guard is ignored, so only one
            // CreateOrImportActivity is launched per accepted tap.
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            startUse()
        }
    }

    fun startUse() {
        requireActivity().startActivity(
            Intent(
                requireActivity(),
                CreateOrImportActivity::class.java
            )
        )
        // Finishing the host after the launch takes it off the back stack, so pressing Back from
        // the new screen does not return here.
        requireActivity().finish()
    }
}
