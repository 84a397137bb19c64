/*
 * Shows a multisig task's detail screen. The layout is bound to the view model, and the signer
 * list uses AddressAdapterAdapter with a footer row that opens ShareTaskQrActivity. loadData asks
 * the view model for the task, using the current wallet and the default network.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSigTaskDetail

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.common.ViewDoubleClickCheck
import com.android.common.utils.SizeUtils
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityMultiSigTaskDetailBinding
import com.telnovia.wallet.mvi.base.BaseVmActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.shareTaskQr.ShareTaskQrActivity
import com.telnovia.wallet.util.WalletManager

class MultiSigTaskDetailActivity :
    BaseVmActivity<MultiSigTaskDetailViewModel, ActivityMultiSigTaskDetailBinding>(R.layout.activity_multi_sig_task_detail) {

    companion object

    /**
     * Both extras use !!, so they must be present as non-null strings; each is read only on first
     * access.
     */
    private val safe_box_address  by lazy { intent.extras!!.getString("safe_box_address")!! }
    private val transaction_id  by lazy { intent.extras!!.getString("transaction_id")!! }

    val adapter by lazy { AddressAdapterAdapter() }

    override fun initWidget(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.task_detail))
        mDataBinding.apply {
            vm = mViewModel
            // apply returns the adapter itself, so the footer is added before the adapter is
            // attached to the RecyclerView.
            rvAddressList.adapter = adapter.apply {
                addFooterView(TextView(this@MultiSigTaskDetailActivity).apply {
                    // The footer is a full-width row 42 dp tall and padded 20 dp on the left, with
                    // a tinted right-arrow drawable at its end.
                    layoutParams =
                        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(42F))
                    gravity = Gravity.FILL_VERTICAL
                    setPadding(SizeUtils.dp2px(20F), 0, 0, 0)
                    val drawable = ContextCompat.getDrawable(this@MultiSigTaskDetailActivity, R.drawable.svg_arrow_right_24_c7c8ca)
                    drawable?.setTint(ContextCompat.getColor(this@MultiSigTaskDetailActivity, R.color.color_0166FF))
                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    setOnClickListener {
                        // The click returns early when ViewDoubleClickCheck.onClick reports false,
                        // so the QR screen opens only for taps it accepts.
                        if(!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                        startActivity(Intent(this@MultiSigTaskDetailActivity, ShareTaskQrActivity::class.java))

                    }
                })
            }
        }
    }

    override fun loadData() {
        mViewModel.apply {
            // The wallet address comes from WalletManager's current wallet at load time, and the
            // network ID is passed in its string form.
            getTransTask(WalletManager.getInstance().curWallet.address, GlobalSpUtil.getDefaultNetID().toString())
        }
    }

    override fun createObserver() {

    }

    abstract class MultiSigTaskDetailAction
}
