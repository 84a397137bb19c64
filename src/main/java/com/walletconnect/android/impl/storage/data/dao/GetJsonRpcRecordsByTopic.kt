/*
 * Holds one JSON-RPC record row returned for a topic lookup, with the request body and an optional
 * response.
 */
package com.walletconnect.android.impl.storage.data.dao

data class GetJsonRpcRecordsByTopic(
    val request_id: Long,
    val topic: String,
    val method: String,
    val body: String,
    val response: String?
) {
    /**
     * Prints the type name and then one indented field per line; a missing response appears as
     * "null".
     */
    override fun toString(): String = """
  |GetJsonRpcRecordsByTopic [
  |  request_id: $request_id
  |  topic: $topic
  |  method: $method
  |  body: $body
  |  response: $response
  |]
  """.trimMargin()
}
