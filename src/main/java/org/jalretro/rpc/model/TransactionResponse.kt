/*
 * An RPC reply whose result is a required TransactionRPC.
 */
package org.jalretro.rpc.model

import com.squareup.moshi.JsonClass
import org.jalretro.rpc.model.rpc.TransactionRPC

@JsonClass(generateAdapter = true)
data class TransactionResponse(val result: TransactionRPC) : BaseResponse()
