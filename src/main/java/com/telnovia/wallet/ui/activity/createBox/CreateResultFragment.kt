/*
 * Shows the progress and outcome of creating a box for one wallet, driven by a CreateBoxViewModel
 * shared with the host activity. The wallet arrives through a sticky CreateResult event, and the
 * status starts as Pending in initWidget. loadData asks the view model to check the transaction,
 * while EventBus TransactionValidateEvents whose address matches that wallet feed onResultChanged.
 * The createStatus observer redraws the icon, texts and buttons for Pending, Success or Fail, and
 * the click listener picks its action from the same status. EventBus registration in initWidget is
 * paired with unregistration in onDestroy.
 */
package com.telnovia.wallet.ui.activity.createBox

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.android.common.ViewDoubleClickCheck
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentCreateBoxResultBinding
import com.telnovia.wallet.event.TransactionValidateEvent
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.mvi.base.BaseVmFragment
import com.telnovia.wallet.service.TransactionStatus
import com.telnovia.wallet.util.WalletManager
import com.jeremyliao.liveeventbus.LiveEventBus

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateResultFragment :
    BaseVmFragment<CreateBoxViewModel, FragmentCreateBoxResultBinding>(R.layout.fragment_create_box_result) {

    override fun initWidget(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy, so onTxStatusChanged receives
        // TransactionValidateEvent between these two calls.
        EventBus.getDefault().register(this)

        // The view model is activity-scoped, so this resets any status left from an earlier pass
        // before the observer draws it.
        mViewModel.createStatus.value = TransactionStatus.Pending

        val onClickListener = View.OnClickListener {
            // A click is dropped whenever ViewDoubleClickCheck.onClick returns false.
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@OnClickListener
            }
            when (it) {
                mDataBinding.tvBtn -> {
                    // The main button's action follows the current status: a null status does
                    // nothing, and Pending or any unlisted status just returns home.
                    mViewModel.createStatus.value?.let { status ->
                        when (status) {
                            TransactionStatus.Fail -> {
                                // Retry needs walletInfoData to be set already by the sticky
                                // CreateResult; otherwise the !! throws.
                                val netId = mViewModel.walletInfoData.value!!.netId
                                val netTypeList = GlobalSpUtil.getNetTypeBeanByNetId(netId.toInt())
                                // The check `isEmpty() != false` is true both for a null list
                                // (null != false) and an empty one, so either case stops here.
                                if (netTypeList?.isEmpty() != false) {
                                    return@OnClickListener
                                }
                                // Posts Create with the first matching net type; for example, a
                                // lookup returning [A, B] posts Create(A).
                                LiveEventBus.get(CreateBoxEvent::class.java)
                                    .post(CreateBoxEvent.Create(netTypeList[0]))
                            }
                            TransactionStatus.Success -> {
                                // change2CreatedBox runs before the screen is left, while the view
                                // model is still reachable through this fragment.
                                mViewModel.change2CreatedBox()
                                backHomePage();
                            }
                            else -> backHomePage()
                        }
                    }
                }
                // The secondary link is ignored while Pending, when it shows create_later_tips; in
                // Success and Fail it reads back_home_page and returns home.
                mDataBinding.tvStatusSuccessTips -> {
                    mViewModel.createStatus.value?.let { status ->
                        when (status) {
                            TransactionStatus.Pending -> {
                            }
                            else -> backHomePage()
                        }
                    }
                }
                mDataBinding.tvBackHome -> {
                    backHomePage()
                }
            }
        }

        // One listener serves all three views and tells them apart by identity in its `when`.
        arrayOf(
            mDataBinding.tvStatusSuccessTips,
            mDataBinding.tvBtn,
            mDataBinding.tvBackHome
        ).forEach {
            it.setOnClickListener(onClickListener)
        }
    }

    /**
     * Starts MainWalletHomeActivity, then finishes the host activity.
     */
    fun backHomePage() {
        val activity = requireActivity()
        activity.startActivity(Intent(activity, MainWalletHomeActivity::class.java))
        requireActivity().finish()
    }

    override fun lazyLoadData() {
    }

    override fun loadData() {
        // Asks the view model to check the creation transaction; outcomes reach the screen through
        // createStatus.
        mViewModel.checkTransactionStatus()
    }

    override fun onDestroy() {
        // Unregisters before super, matching the register in initWidget.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTxStatusChanged(event: TransactionValidateEvent) {
        // Nothing happens before the wallet is known, and events for other addresses are ignored;
        // only a compareAddress match passes its status on.
        mViewModel.walletInfoData.value?.let {
            if (WalletManager.getInstance().compareAddress(event.address, it.address)) {
                val result = event.status
                mViewModel.onResultChanged(result)
            }
        }
    }

    override fun createObserver() {
        // observeSticky also delivers a CreateResult posted before this observer existed, which is
        // how the wallet reaches this screen.
        LiveEventBus.get(CreateResult::class.java).observeSticky(this) {
            mViewModel.walletInfoData.value = it.walletInfo
        }

        mViewModel.createStatus.observe(this) {
            when (it) {
                TransactionStatus.Pending -> {
                    mDataBinding.ivIcon.setImageResource(R.drawable.svg_create_box_processing)
                    mDataBinding.tvStatus.text = getString(R.string.box_create_pending)
                    mDataBinding.tvStatusTips.text = getString(R.string.create_process_tips)
                    mDataBinding.tvBtn.text = getString(R.string.back_home_page)
                    // Only Pending sets tvStatusSuccessTips visible; Success and Fail leave its
                    // visibility as it was.
                    mDataBinding.tvStatusSuccessTips.visibility = View.VISIBLE
                    mDataBinding.tvStatusSuccessTips.text = getString(R.string.create_later_tips)
                    // The back-home link is hidden while pending, since tvBtn already returns home
                    // in this state.
                    mDataBinding.tvBackHome.visibility = View.GONE
                    mDataBinding.tvStatusSuccessTips.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_767980
                        )
                    )
                }
                TransactionStatus.Success -> {
                    // Only Success shows tvBackHome.
                    mDataBinding.tvBackHome.visibility = View.VISIBLE
                    mDataBinding.ivIcon.setImageResource(R.drawable.svg_cb_checked)
                    mDataBinding.tvStatus.text = getString(R.string.create_box_success)
                    mDataBinding.tvBtn.text = getString(R.string.start_use_box)
                    mDataBinding.tvStatusTips.text = getString(R.string.create_success_tips)
                    mDataBinding.tvStatusSuccessTips.text = getString(R.string.back_home_page)
                    mDataBinding.tvStatusSuccessTips.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_0166ff
                        )
                    )
                }
                TransactionStatus.Fail -> {
                    mDataBinding.tvBackHome.visibility = View.GONE
                    mDataBinding.ivIcon.setImageResource(R.drawable.svg_close_red_16)
                    mDataBinding.tvStatus.text = getString(R.string.box_create_fail)
                    // With create_again on tvBtn, the click handler's Fail branch posts Create for
                    // the wallet's network.
                    mDataBinding.tvBtn.text = getString(R.string.create_again)
                    mDataBinding.tvStatusTips.text = getString(R.string.create_fail_error_contract)
                    mDataBinding.tvStatusSuccessTips.text = getString(R.string.back_home_page)
                    mDataBinding.tvStatusSuccessTips.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_0166ff
                        )
                    )
                }
                else -> {}
            }
        }
    }

    override fun createViewModel(): CreateBoxViewModel {
        // Scoping to requireActivity() makes this fragment share one CreateBoxViewModel, including
        // walletInfoData and createStatus, with the activity and with any fragment there that
        // scopes it the same way.
        return ViewModelProvider(requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(CreateBoxViewModel::class.java)
    }

}
