package org.jalretro.rpc.model

/** The error member of a failed JSON-RPC call. */
data class Error(val code: Int, val message: String)
