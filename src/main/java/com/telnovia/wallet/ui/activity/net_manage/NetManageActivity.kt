/*
 * Screen that lists networks from NetSelectPopUtil's local data. It has a button that opens
 * AddEthNetActivity empty, and tapping a custom entry opens the same screen with that entry
 * attached. The list is filled once in onCreate, then the activity registers on the default
 * EventBus and refills the list whenever a CustomImportEvent arrives. Each fill replaces the
 * adapter's whole list rather than merging into it.
 */
package com.telnovia.wallet.ui.activity.net_manage

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.android.common.base.BaseMVPActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.viewBindingActivity
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityNetManageBinding
import com.telnovia.wallet.ui.activity.add_eth_net.AddEthNetActivity
import com.telnovia.wallet.ui.dialog.NetTypePopupView
import com.telnovia.wallet.ui.fragment.wallet.NetSelectPopUtil
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NetManageActivity : BaseMVPActivity<Any, NetManagePresenter>() {

    val mBinding by viewBindingActivity(ActivityNetManageBinding::bind)
    override fun getContentView() = R.layout.activity_net_manage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val netManage = getString(R.string.net_manage)
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(netManage)
            .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener {
                finish()
            }

        adapter.supportMore(true)
        mBinding.rvNetList.adapter = adapter
        // Bounce effect when the list is over-scrolled
        VerticalOverScrollBounceEffectDecorator(
            RecyclerViewOverScrollDecorAdapter(
                mBinding.rvNetList
            ),
            1.2f,
            0.1f,
            -1.0f
        )

        mBinding.btnAddNet.setOnClickListener {
            startActivity(Intent(this, AddEthNetActivity::class.java))
        }


        adapter.setOnItemClickListener { innerAdapter, view, position ->
            val item = adapter.getItem(position)
            // Only custom networks can be edited
            if (item.isCustomType) {
                val intent = Intent(this, AddEthNetActivity::class.java)
                // Unlike the add button, this start carries the tapped entry under netItemKey.
                fillIntentArguments(intent, arrayOf(AddEthNetActivity.netItemKey to item))
                startActivity(intent)
            }
        }

        getAdapterData()
        // Registration comes after the first fill, so events posted before this point do not reach
        // onUpdateNet.
        EventBus.getDefault().register(this)
    }

    /**
     * The event's fields are ignored; any CustomImportEvent triggers a full reload.
     */
    @Subscribe
    fun onUpdateNet(event: CustomImportEvent) {
        getAdapterData()
    }

    /**
     * Created on first access in onCreate, so the instance bound to the list is the same one
     * getAdapterData refills.
     */
    val adapter by lazy { NetTypePopupView.NetTypeAdapter(false) }

    fun getAdapterData() {
        // If the local data is null, the adapter keeps its current list; otherwise a fresh mutable
        // copy replaces it.
        NetSelectPopUtil.getNetTypeLocalData()?.let {
            adapter.setNewInstance(it.toMutableList())
        }
    }

    override fun createPresenter() = NetManagePresenter()
}
