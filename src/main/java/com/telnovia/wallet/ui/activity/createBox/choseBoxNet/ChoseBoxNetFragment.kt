/*
 * Shows a list of networks and reports the one the user taps as a CreateBoxEvent on LiveEventBus.
 * lazyLoadData asks the view model to load networks, and createObserver copies each configNet
 * emission into the adapter bound to rvNetList. selectType is read at click time, so setType must
 * run before the user taps: it picks Create or Import for a chosen item, and Guide or finishing
 * the activity for the back action.
 */
package com.telnovia.wallet.ui.activity.createBox.choseBoxNet

import android.os.Bundle

import com.android.common.ViewDoubleClickCheck
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentChoseBoxNetBinding
import com.telnovia.wallet.mvi.base.BaseVmFragment
import com.telnovia.wallet.ui.activity.createBox.CreateBoxEvent
import com.telnovia.wallet.ui.dialog.NetTypePopupView
import com.jeremyliao.liveeventbus.LiveEventBus

class ChoseBoxNetFragment :
    BaseVmFragment<ChoseBoxNetViewModel, FragmentChoseBoxNetBinding>(R.layout.fragment_chose_box_net) {

    companion object {
    }

    // 1 = create flow, otherwise import flow
    var selectType = 0

    /**
     * Built on first access, then shared by initWidget and the configNet observer, so the list the
     * observer refreshes is the one attached to rvNetList.
     */
    val adapter: NetTypePopupView.NetTypeAdapter by lazy {
        NetTypePopupView.NetTypeAdapter(false)
    }

    abstract class ChoseBoxNetAction()

    override fun initWidget(savedInstanceState: Bundle?) {

        adapter.supportMore(false)

        getTitleBarView()?.apply {
            setTitleMainText(R.string.select_network)
            setOnLeftTextClickListener {
                // Returns early whenever ViewDoubleClickCheck.onClick rejects the tap.
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                if (selectType == 1) {
                    LiveEventBus.get(CreateBoxEvent::class.java).post(CreateBoxEvent.Guide)
                } else requireActivity().finish()
            }
        }

        mDataBinding.run {
            adapter.run {
                supportMore(true)
                setOnItemClickListener { _, view, position ->
                    if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemClickListener
                    // The chosen item is written to netType before the event is posted, so the
                    // view model holds the same item the event carries.
                    mViewModel.netType.value = this.getItem(position)
                    // Only 1 posts Create; the default 0 and every other value post Import.
                    if (selectType == 1) {
                        LiveEventBus.get(CreateBoxEvent::class.java)
                            .post(CreateBoxEvent.Create(getItem(position)))
                    } else {
                        LiveEventBus.get(CreateBoxEvent::class.java)
                            .post(CreateBoxEvent.Import(getItem(position)))
                    }
                }
            }
            rvNetList.adapter = adapter
        }
    }

    fun setType(type: Int) {
        selectType = type
    }

    override fun lazyLoadData() {
        mViewModel.loadNetTypeList()
    }

    override fun createObserver() {
        mViewModel.run {
            configNet.observe(this@ChoseBoxNetFragment) {
                // Each emitted list replaces the adapter data as a new mutable copy.
                adapter.setNewInstance(it.toMutableList())
            }
        }
    }

    override fun loadData() {
    }
}
