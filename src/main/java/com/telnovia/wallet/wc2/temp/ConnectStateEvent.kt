/*
 * Posted on the EventBus to report a session outcome; defaults to disconnected (0).
 */
package com.telnovia.wallet.wc2.temp

const val WS_DIS_CONNECT = 0
const val WS_APPROVE_SESSION = 1
const val WS_REJECT_SESSION = -1

data class ConnectStateEvent(val state: Int = WS_DIS_CONNECT)
