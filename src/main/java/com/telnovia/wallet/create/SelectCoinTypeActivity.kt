/*
 * Shows a coin-type list and moves on to BackUpActivity when the user confirms. The list holds a
 * single ETH entry, and tapping a row selects it in the adapter. The screen stays on the back
 * stack while later screens run, and it closes when a CreateWalletSuccessEvent arrives on
 * EventBus. mAdapter is a lateinit set in initData and used in initListener, so initListener must
 * run after initData or it throws.
 */
package com.telnovia.wallet.create

import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.telnovia.wallet.R
import com.telnovia.wallet.adapter.CoinTypeAdapter
import com.telnovia.wallet.create.event.CreateWalletSuccessEvent
import com.telnovia.wallet.databinding.ActivityAddCoinTypeBinding
import com.telnovia.wallet.model.CoinType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectCoinTypeActivity : BaseSubjectActivity() {

    val binding: ActivityAddCoinTypeBinding by ActivityViewBindingProperty({
        ActivityAddCoinTypeBinding.bind(it.findRootView())
    })

    lateinit var mAdapter: CoinTypeAdapter

    override fun initView() {
        binding.rvCoin.layoutManager = LinearLayoutManager(this)
        // Registering here is what lets onCreateWalletEventReceive receive events while this
        // screen is behind the backup flow.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // The list has exactly one entry, ETH.
        val data = arrayListOf(
            CoinType(R.drawable.svg_coin_type_eth, "ETH", "Ethereum", true, false)
        )
        mAdapter = CoinTypeAdapter(data)
        binding.rvCoin.adapter = mAdapter
    }

    override fun initListener() {
        mAdapter.mListener = object : CoinTypeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, bean: CoinType) {
                // The row's position is passed to the adapter, which handles the selection state.
                mAdapter.selectOne(position)
            }

        }
        binding.btnConfirm.setOnClickListener {
            // When the check rejects a click, the handler returns and nothing is opened.
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            // The selected coin is not passed on; BackUpActivity receives only the fixed arguments
            // shown.
            BackUpActivity.startActivity(this, 1, 0)
        }
    }

    override fun getContentView(): Int = R.layout.activity_add_coin_type

    override fun initStatusBar() {
    }

    /**
     * Delivery is on the main thread, so finish() here is safe to call. A successful wallet
     * creation further down the flow closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateWalletEventReceive(createEvent: CreateWalletSuccessEvent) {
        finish()
    }

    companion object {

    }
}
