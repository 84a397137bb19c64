/*
 * Shows the guide step of box creation: it binds the view model to the layout, sets a title whose
 * back action finishes the activity, and posts an event when Next is tapped. The load and observer
 * hooks are left empty.
 */
package com.telnovia.wallet.ui.activity.createBox.createGuide

import android.os.Bundle

import com.android.common.ViewDoubleClickCheck
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentCreateGuideBinding
import com.telnovia.wallet.mvi.base.BaseVmFragment
import com.telnovia.wallet.ui.activity.createBox.CreateBoxEvent
import com.jeremyliao.liveeventbus.LiveEventBus

class CreateGuideFragment :
    BaseVmFragment<CreateGuideViewModel, FragmentCreateGuideBinding>(R.layout.fragment_create_guide) {

    abstract class createGuideAction()

    override fun initWidget(savedInstanceState: Bundle?) {

        /**
         * setVm exposes the view model to the layout's binding expressions.
         */
        mDataBinding.setVm(mViewModel)
        TitleBuilder.getTitleBarView(mDataBinding.titleBarView)
            .setTitleMainText(R.string.create_safe_box_process)
            .setOnLeftTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                requireActivity().finish()
            }
        mDataBinding.tvNext.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            // The 1 is the value ChoseBoxNetFragment treats as the create flow.
            LiveEventBus.get(CreateBoxEvent::class.java).post(CreateBoxEvent.SelectNet(1))
        }
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }

    override fun loadData() {
    }
}
