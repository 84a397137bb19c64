/*
 * Carries one JSON-RPC record row with the same fields as the history record; a null response
 * prints as "null".
 */
package com.walletconnect.android.impl.storage.data.dao

data class GetJsonRpcRecords(
    val request_id: Long,
    val topic: String,
    val method: String,
    val body: String,
    val response: String?,
) {
    /**
     * The closing "|]" keeps the bracket on its own line, because trimMargin also removes the
     * whitespace before that margin.
     */
    override fun toString(): String = """
  |GetJsonRpcRecords [
  |  request_id: $request_id
  |  topic: $topic
  |  method: $method
  |  body: $body
  |  response: $response
  |]
  """.trimMargin()
}
