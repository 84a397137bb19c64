/*
 * Shows two pager pages for one safe box, a task queue and a history record, and both are built
 * from the SafeBoxInfo in the launching intent. The radio group and the pager keep each other in
 * step. Checking a button moves the pager, and selecting a page checks the matching button. The
 * view model's showHistoryDivider follows the current page and is true only for the history page.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityQueueBinding
import com.telnovia.wallet.mvi.base.BaseVmActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord.HistoryRecordFragment
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue.TaskQueueFragment
import com.telnovia.wallet.ui.fragment.wallet.ViewPagerAdapter

class QueueActivity : BaseVmActivity<QueueViewModel, ActivityQueueBinding>(R.layout.activity_queue) {

    val safeBoxInfo: SafeBoxInfo by lazy {
        // The intent must carry a SafeBoxInfo under BOX_INFO. If it does not, the !! throws on
        // first access, which happens in initWidget when the fragments are built.
        intent.getParcelableExtra<SafeBoxInfo>(BOX_INFO)!!
    }

    companion object{
        val BOX_INFO = "boxInfo"
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.queue))
        mDataBinding.vm = mViewModel
        mDataBinding.vpFragment.adapter = ViewPagerAdapter(
            supportFragmentManager, arrayListOf(
                TaskQueueFragment(safeBoxInfo),
                HistoryRecordFragment(safeBoxInfo)
            )
        )
        // The screen starts on the queue page with the history divider hidden, which matches
        // rbCurrentTask.
        mDataBinding.vpFragment.setCurrentItem(0, true)
        mViewModel.showHistoryDivider.value = false

        mDataBinding.rgTask.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbCurrentTask -> {
                    mDataBinding.vpFragment.setCurrentItem(0, true)
                    mViewModel.showHistoryDivider.value = false
                }
                R.id.rvHistoryRecorder -> {
                    mDataBinding.vpFragment.setCurrentItem(1, true)
                    mViewModel.showHistoryDivider.value = true
                }
            }
        }

        mDataBinding.vpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Setting isChecked after a swipe also runs the radio group listener above, so
            // showHistoryDivider follows swipes too. Positions other than 0 and 1 change nothing.
            override fun onPageSelected(position: Int) {
                when(position){
                    1->mDataBinding.rvHistoryRecorder.isChecked = true
                    0->mDataBinding.rbCurrentTask.isChecked = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun createObserver() {

    }

    override fun loadData() {

    }

    sealed class QueueAction {
    }

}
