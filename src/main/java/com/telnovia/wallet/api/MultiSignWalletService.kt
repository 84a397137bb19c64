/*
 * Declares the multisig safe-box endpoints as suspend Retrofit calls, which
 * MultiSignWalletServiceApi binds to the safe-box base URL. Every call is a POST returning
 * ApiResponse. All but the config call take a prebuilt RequestBody, so callers serialize their own
 * JSON. As their paths show, the box, task, history and transaction calls are keyed by wallet or
 * box address.
 */
package com.telnovia.wallet.api

import com.android.common.network.ApiResponse
import com.telnovia.multisig_wallet.MultiSignConfig
import com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxResult
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord.HistoryTask
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue.TaskQueueResult
import com.telnovia.wallet.ui.activity.transfercoin.MutiTransferInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MultiSignWalletService {

    /**
     * 获取多签配置列表
     */
    @Headers("Content-Type: application/json")
    @POST("safe-box/config")
    suspend fun getMultiSignConfigV2(): ApiResponse<List<MultiSignConfig>>

    /**
     * 钱包列表
     */
    @Headers("Content-Type:application/json")
    @POST("safe-box/boxListByWalletAddress")
    suspend fun getSafeBoxList(@Body requestBody: RequestBody): ApiResponse<BoxResult>

    /**
     * 当前任务列表
     */
    @Headers("Content-Type:application/json")
    @POST("safe-box/transactionListByBoxAddress")
    suspend fun getCurrentTaskList(@Body requestBody: RequestBody): ApiResponse<TaskQueueResult>

    /**
     * 历史队列列表
     */
    @Headers("Content-Type:application/json")
    @POST("safe-box/historyListByBoxAddress")
    suspend fun getHistoryTaskList(@Body requestBody: RequestBody): ApiResponse<HistoryTask>

    /**
     * 获取交易详情
     */
    @Headers("Content-Type: application/json")
    @POST("safe-box/getTransactionDesc")
    suspend fun getMultiTransDetail(@Body requestBody: RequestBody): ApiResponse<TransferDetail>

    /**
     * 提交签名
     */
    @Headers("Content-Type: application/json")
    @POST("safe-box/sign")
    suspend fun commitSign(@Body requestBody: RequestBody): ApiResponse<MutiTransferInfo>

    /**
     * 获取交易列表
     */
    @Headers("Content-Type: application/json")
    @POST("safe-box/transactionListByWallet")
    suspend fun getTaskList(@Body requestBody: RequestBody): ApiResponse<List<TransferDetail>>

}
