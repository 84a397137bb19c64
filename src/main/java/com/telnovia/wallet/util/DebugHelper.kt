/*
 * Singleton exposing setBtcNet, which accepts NetParams; calling it has no effect.
 */
package com.telnovia.wallet.util

import com.evmerel.bean.NetParams

object DebugHelper {

    fun setBtcNet(net: NetParams) {
    }
}
