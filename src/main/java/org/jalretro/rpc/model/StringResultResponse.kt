/*
 * An RPC reply whose result is a nullable string.
 */
package org.jalretro.rpc.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StringResultResponse(val result: String?) : BaseResponse()
