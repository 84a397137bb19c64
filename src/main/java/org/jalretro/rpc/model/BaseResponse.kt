package org.jalretro.rpc.model

/**
 * The members every JSON-RPC 2.0 response carries besides its result. The generated adapters keep
 * these defaults when a key is absent.
 */
open class BaseResponse {
    var jsonrpc: String = "2.0"
    var id: String = ""
    var error: Error? = null
}
