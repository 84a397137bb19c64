/*
 * An RPC reply whose result holds fee history or null.
 */
package org.jalretro.rpc.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeeHistoryResponse(val result: FeeHistory?) : BaseResponse()
