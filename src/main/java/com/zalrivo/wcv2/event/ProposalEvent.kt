/*
 * Value object carrying a WalletConnectV2SessionItem and an isNewSame flag, which defaults to
 * false.
 */
package com.zalrivo.wcv2.event

import com.zalrivo.wcv2.model.WalletConnectV2SessionItem

data class ProposalEvent(
    val data: WalletConnectV2SessionItem,
    var isNewSame: Boolean = false
)
