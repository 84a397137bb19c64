/*
 * Declares a suspending Retrofit call that posts a caller-built JSON body and returns the address
 * book entries wrapped in an ApiResponse.
 */
package com.telnovia.multisig_wallet.net

import com.android.common.network.ApiResponse
import com.telnovia.multisig_wallet.ui.activity.AddressBookItemInfoV2
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MultiSigService {
    @Headers("Content-Type: application/json")
    @POST("address-list/selectAllByOwnerAddress")
    suspend fun getAddressBookList(@Body owner_address: RequestBody): ApiResponse<List<AddressBookItemInfoV2>>
}
