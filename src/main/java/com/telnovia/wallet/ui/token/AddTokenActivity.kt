/*
 * Lists the tokens available on one chain network and lets the user add one to the current wallet.
 * On create it reads the network from the intent, wires up the list, the refresh layout and the
 * navigation, asks the presenter for the token list, and subscribes to asset-update events so the
 * list can be reloaded. The presenter reports back through getCurrencyListSuccess, which fills the
 * adapter. Tapping an item child marks that token as added, stamps it with the wallet's
 * checksummed address and the network, saves it and posts an update event.
 */
package com.telnovia.wallet.ui.token

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ComponentActivity
import com.android.common.showTopSnackView
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.LogUtils
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.CurrencyDaoUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityAddTokenBinding
import com.telnovia.wallet.ui.activity.custom_token.CustomTokenActivity
import com.telnovia.wallet.ui.asset.AssetActivity
import com.telnovia.wallet.ui.asset.AssetUpdateEvent
import com.telnovia.wallet.util.WalletManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.Locale

class AddTokenActivity : BaseMVPActivity<IAddTokenContract.View, AddTokenPresenter>(),
    IAddTokenContract.View, OnRefreshLoadMoreListener {
    companion object {
        /**
         * Intent extra key under which the caller must pass the NetTypeBean; onCreate throws a
         * null-pointer error if the extra is absent.
         */
        val chainNetKey = "chainNetKey"

        /**
         * Last non-null list received from the presenter, kept in the companion so it outlives
         * this activity; only this class can assign it.
         */
        var currencyData: List<CurrencyCoinInfoEntity>? = null
            private set
    }

    lateinit var chainNet: NetTypeBean

    /**
     * Read once when the activity is constructed, so every token added here gets the address of
     * the wallet that was current at that moment.
     */
    val currentWallet: WalletInfo = WalletManager.getInstance().curWallet
    val currencyAdapter: CurrencyAdapter by lazy { CurrencyAdapter() }

    val mBinding: ActivityAddTokenBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityAddTokenBinding.bind(findRootView(activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(getString(R.string.text_add_token))
            .setTitleMainTextColor(ResUtils.getColor(R.color.color_black))
            .setOnLeftTextClickListener(View.OnClickListener { v: View? ->
                if (!ViewDoubleClickCheck.onClick(v)) return@OnClickListener
                finish()
            })
        chainNet = intent.getParcelableExtra(chainNetKey)!!
        mBinding.tvAssetManagement.setOnClickListener { v: View ->
            if (!ViewDoubleClickCheck.onClick(v)) return@setOnClickListener
            startActivity(Intent(this, AssetActivity::class.java))
        }
        mBinding.tvCustomToken.setOnClickListener { v: View ->
            if (!ViewDoubleClickCheck.onClick(v)) return@setOnClickListener
            startActivity(Intent(this, CustomTokenActivity::class.java))
        }
        initAdapter()
        // Load-more is turned off and any pending load-more is closed, so this layout reloads only
        // through pull-to-refresh.
        mBinding.refreshLayout.setEnableLoadMore(false)
            .setOnRefreshLoadMoreListener(this)
            .finishLoadMore()
        getData()
        // Registered after the first request, so update events posted before this point are not
        // received here.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUpdateEvent(event: AssetUpdateEvent) {
        // Only events flagged as needing an update trigger a reload.
        if (event.isNeedUpdate) {
            getData()
        }
    }

    fun initAdapter() {
        mBinding.rvContent.adapter = currencyAdapter
        currencyAdapter.setEmptyView(R.layout.layout_base_list_empty)
        // Child clicks are debounced, then the item at the tapped position is passed to
        // doOnItemCheckChange.
        currencyAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemChildClickListener

            val item = currencyAdapter.getItem(position)
            doOnItemCheckChange(view, item, position)
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData()
    }


    fun getData() {
        // Closes the refresh or load-more animation at once, before the request is sent, so the
        // spinner does not wait for the reply.
        val state = mBinding.refreshLayout.getState()
        when (state) {
            RefreshState.Refreshing -> mBinding.refreshLayout.finishRefresh()
            RefreshState.Loading -> mBinding.refreshLayout.finishLoadMore()
            else -> {}
        }
        LogUtils.e(
            chainNet.net_id
        )
        // Custom networks send no request and keep whatever the adapter already holds; other
        // networks post a JSON body of the form {"netId": net_id}.
        if (chainNet != null && !chainNet.isCustomType) {
            val map: MutableMap<String, Any> = HashMap()
            map["netId"] = chainNet.net_id
            val json = JSONObject(map).toString()
            mPresenter.getCurrencyList(
                json.toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )
            )
        }
    }

    override fun createPresenter(): AddTokenPresenter {
        return AddTokenPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_add_token
    }

    override fun getCurrencyListSuccess(data: List<CurrencyCoinInfoEntity>?) {
        // A null result leaves both the cached list and the adapter contents unchanged.
        if (data != null) {
            currencyData = data
            currencyAdapter.setNewInstance(data.toMutableList())
        }
    }

    fun doOnItemCheckChange(
        v: View,
        item: CurrencyCoinInfoEntity,
        position: Int
    ) {
        val currenItemData = item
        // Tokens already marked as added are ignored, so a second tap on the same row does
        // nothing.
        if (!currenItemData.added) {
            currenItemData.added = true
            currencyAdapter.setData(position, currenItemData)

            var address = currentWallet.address

            // Every "0x" is removed and the rest is lowercased, which leaves the bare hex string
            // that the hash runs over.
            if (address.contains("0x")) {
                address = address.replace("0x", "")
            }
            address = address.lowercase(Locale.ROOT)

            // EIP-55 mixed-case checksum encoding of the wallet address
            val digest256 = Keccak.Digest256()
            digest256.update(address.toByteArray(charset("utf-8")), 0, address.length)
            val hash = Hex.toHexString(digest256.digest())
            var checksumAddress = "0x"
            var i = 0
            // A letter is uppercased when the hash digit at the same index is 8 or more. For
            // example, 'a' with hash digit 'c' (12) becomes 'A', but with digit '3' it stays 'a'.
            // Digits are copied as they are, and any other character is dropped while i still
            // advances.
            for (c in address.toCharArray()) {
                if ("0123456789".contains(c.toString())) {
                    checksumAddress += address.get(i)
                } else if ("abcdef".contains(c.toString())) {
                    checksumAddress += if (hash.get(i).toString().toInt(16) > 7) {
                        address.get(i).uppercaseChar()
                    } else {
                        address.get(i)
                    }
                }
                i++
            }

            currenItemData.wallet_address = checksumAddress
            // The token is saved under chainNet's network and RPC URL.
            currenItemData.netId = chainNet.net_id
            currenItemData.netUrl = chainNet.rpc_url
            currenItemData.createTime = System.currentTimeMillis()
            Log.i("TAG", "AddTokenActivity--createTime->" + currenItemData.createTime)
            // The token is saved before the event is posted, so listeners that read the database
            // will find the new token.
            CurrencyDaoUtil.insertOrReplaceCurrencyCoinInfoEntity(currenItemData)
            EventBus.getDefault().post(AssetUpdateEvent(false))

            showTopSnackView(getString(R.string.has_add_assets), false)
            // After 1.5 s, this removes the view stored as the content root's tag, if it is still
            // attached, and then clears the tag.
            v.postDelayed(Runnable {
                val vp = (findViewById<View>(android.R.id.content)) as ViewGroup
                if (vp!!.getTag() != null) {
                    val tempView =
                        vp.getTag() as View
                    if (tempView.parent != null) {
                        vp.removeView(tempView)
                    }
                    vp.setTag(null)
                }
            }, 1500)
        }
    }
}
