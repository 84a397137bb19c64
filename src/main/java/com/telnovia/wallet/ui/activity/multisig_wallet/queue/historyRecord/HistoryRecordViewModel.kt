/*
 * Asks the multisig service for one page of a safe box's transaction history and publishes the
 * rows on historyData. The request is a JSON body of chain id, page size, page number and the box
 * address in EIP-55 checksum case. saveBox must be set before getHistoryTask, or the lateinit read
 * throws. Errors are ignored here, so a failed call posts nothing.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.wallet.api.MultiSignWalletServiceApi
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.mvi.requestRs
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.SafeBoxInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HistoryRecordViewModel(application: Application): BaseViewModel(application) {
    lateinit var saveBox: SafeBoxInfo

    val historyData: MutableLiveData<List<ItemHistoryInfo>> = MutableLiveData()

    fun getHistoryTask() {
        val networkMap: MutableMap<String, Any> = mutableMapOf()
        networkMap["net_id"] = saveBox.chainId
        networkMap["size"] = pageSize
        networkMap["page"] = page
        networkMap["safe_box_address"] = saveBox.safeBoxAddress.formatEip55Address()

        val jsonStr = GsonUtils.toJson(networkMap).toString()
        // Logs the whole request body at info level.
        Log.i("TAG", "jsonStr--->$jsonStr")

        val body: RequestBody =
            jsonStr.toRequestBody("application/json".toMediaTypeOrNull())

        requestRs(
            { MultiSignWalletServiceApi.service.getHistoryTaskList(body) },
            {
                // A null response or null inner_data posts an empty list, which clears page 1 or
                // ends paging.
                historyData.value = it?.inner_data ?: listOf()
            },
            error = { }
        )
    }

    /**
     * No action types exist, so every call falls to else and does nothing.
     */
    fun dispatchAction(action: HistoryRecordFragment.HistoryRecordAction) {
        when(action) {
            else -> {}
        }
    }
}
