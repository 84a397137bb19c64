package com.zalrivo.wcv2.event

/**
 * Posted for each request of a settled session; id finds its handler in WalletConnectV2Client.
 */
data class WcV2RequestEvent(val id: Long)
