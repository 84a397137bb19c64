/*
 * Holds one row of JSON-RPC history, keyed by request_id and topic, where response is null until a
 * reply is stored.
 */
package com.walletconnect.android.impl.storage.data.dao

data class GetJsonRpcHistoryRecord(
    val request_id: Long,
    val topic: String,
    val method: String,
    val body: String,
    val response: String?
) {
    /**
     * trimMargin strips everything up to each '|' and drops the blank first and last lines, so
     * each field prints on its own line.
     */
    override fun toString(): String = """
  |GetJsonRpcHistoryRecord [
  |  request_id: $request_id
  |  topic: $topic
  |  method: $method
  |  body: $body
  |  response: $response
  |]
  """.trimMargin()
}
