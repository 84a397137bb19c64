/*
 * Fetches one page of boxes for the current wallet and chain and publishes it as safeListData for
 * the activity. The request body is a JSON object holding the EIP-55 wallet address, the chain's
 * net_id as an integer, and the page and pageSize counters that the activity updates.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.boxMain

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.api.MultiSignWalletServiceApi
import com.telnovia.wallet.mvi.requestRs
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.util.WalletManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class BoxMainViewModel(application: Application) : BaseViewModel(application) {

    lateinit var walletInfo: WalletInfo
    val safeListData = MutableLiveData<List<BoxInfo>>()
    /**
     * Needs walletInfo to be assigned first. Page 1 shows the loading message, while later pages
     * pass null, so scrolling loads without it.
     */
    fun getSafeBoxList() {
        val jsonObject = mutableMapOf<String, Any>(
            "wallet_address" to walletInfo.address.formatEip55Address(),
            "net_id" to GlobalSpUtil.getDefaultChain().net_id.toInt(),
            "page" to page,
            "size" to pageSize,
        )
        val jsonStr = GsonUtils.toJson(jsonObject).toString()
        Log.i("TAG", "jsonStr--->${jsonStr}")
        val jsonBody = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        requestRs({
            MultiSignWalletServiceApi.service.getSafeBoxList(jsonBody)
        }, {
            // Each box is flagged isImport when compareAddress matches its proxy_address with the
            // address of any wallet in WalletManager's multiWalletInfoList.
            val headerWalletList = WalletManager.getInstance().multiWalletInfoList
            it?.inner_data?.forEach { box ->
                val tempWalletInfo =
                    headerWalletList.find { wallet ->
                        WalletManager.getInstance()
                            .compareAddress(box.proxy_address, wallet.address)
                    }
                box.isImport = tempWalletInfo != null
            }
            // A missing inner_data is published as an empty list, which the activity treats as the
            // last page.
            safeListData.value = it?.inner_data ?: emptyList()
        },  loadingMessage = if (page == 1) StringUtils.getString(R.string.loading_defalt_title) else null)
    }

    fun dispatchAction(action: BoxMainActivity.BoxMainAction) {

    }

}
