package com.zalrivo.wcv2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A dapp as the screens show it: a proposal (sessionId empty) or a settled session (sessionId is
 * its topic). chainList holds the numeric ids of its eip155 chains.
 */
@Parcelize
data class WalletConnectV2SessionItem(
    val url: String?,
    val name: String?,
    val sessionId: String,
    val chainList: List<Long>
) : Parcelable
