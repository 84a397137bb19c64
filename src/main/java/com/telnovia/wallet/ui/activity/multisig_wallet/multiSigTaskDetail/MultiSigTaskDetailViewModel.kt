/*
 * Fetches a multisig transfer's details from the wallet service and publishes them through one
 * LiveData that the screen observes. Both request methods build a JSON map, wrap it as an
 * application/json OkHttp body and hand the call to requestRs, whose success callback writes into
 * transferDetail. Because both methods write the same field, whichever response lands last is what
 * observers see.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSigTaskDetail

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.telnovia.wallet.api.MultiSignWalletServiceApi
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.mvi.requestRs
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class MultiSigTaskDetailViewModel(application: Application) : BaseViewModel(application) {
   private val transferDetail = MutableLiveData<TransferDetail>()
    fun getTransferDetail(): MutableLiveData<TransferDetail> = transferDetail

     fun dispatchAction(action: MultiSigTaskDetailActivity.MultiSigTaskDetailAction) {
     }

     fun getTransDetail(safe_box_address:String,transaction_id:String){
         val params = mutableMapOf<String,Any>()
         params["safe_box_address"]=safe_box_address
         // The id is sent as a JSON number, so a non-numeric string throws NumberFormatException
         // before any request is made.
         params["transaction_id"] = transaction_id.toLong()
         val jsonStr = GsonUtils.toJson(params).toString()
         Log.i("TAG", "jsonStr--->$jsonStr")
         val requestBody = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
         requestRs({
             MultiSignWalletServiceApi.service.getMultiTransDetail(requestBody)
         }, { result ->
             result?.run {
                 // A null result leaves the previously published value unchanged.
                 transferDetail.value = result
             }
         })
     }

    fun getTransTask(safe_box_address:String,transaction_id:String){
        val params = mutableMapOf<String,Any>()
        params["wallet_address"]=safe_box_address
        // The second argument is sent as net_id, and the first as wallet_address.
        params["net_id"] = transaction_id
        val jsonStr = GsonUtils.toJson(params).toString()
        Log.i("TAG", "jsonStr--->$jsonStr")
        val requestBody = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
        // On success, only the first element of the returned list is published.
        requestRs({
            MultiSignWalletServiceApi.service.getTaskList(requestBody)
        }, { result ->
            transferDetail.value = result!![0]
        })
    }

}
