/*
 * Plain holder for a response's code, message, payload and timestamp, each with a default.
 */
package com.android.common.network.base2

data class KeyInfo(
    var code: Int = 0,
    var msg: String = "",
    var data: Any = "",

    var timestamp: Long = 0,
)
