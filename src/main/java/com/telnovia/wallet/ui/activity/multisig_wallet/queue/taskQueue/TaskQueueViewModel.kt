/*
 * Fetches the current task list for one safe box and publishes the response through resultData.
 * saveBox is lateinit and must be assigned before getTaskList runs. It supplies the chain id and
 * checksummed address that go into the JSON request body.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.wallet.api.MultiSignWalletServiceApi
import com.telnovia.wallet.mvi.requestRs
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.SafeBoxInfo

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class TaskQueueViewModel(application: Application) : BaseViewModel(application) {
    val resultData = MutableLiveData<TaskQueueResult>()

    lateinit var saveBox: SafeBoxInfo

    fun dispatchAction(action: TaskQueueFragment.TaskQueueAction) {

    }


    fun getTaskList() {
        // Each fetch resets the paging counter to the first page, though the request body carries
        // no page field.
        page = 1
        val postMap = mutableMapOf<String, Any>(
            "net_id" to saveBox.chainId,
            "safe_box_address" to saveBox.safeBoxAddress.formatEip55Address()
        )
        Log.i("TAG", "postMap--->${postMap}")
        // The map becomes an application/json body inside the request block, and resultData is
        // passed as the target for the response.
        requestRs(
            block = {
                val jsonStr = GsonUtils.toJson(postMap).toString()
                Log.i("TAG", "jsonStr--->${jsonStr}")
                val requestBodyTxt = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
                MultiSignWalletServiceApi.getService().getCurrentTaskList(requestBodyTxt)
            }, result = resultData,
        )
    }
}
