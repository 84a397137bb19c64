/*
 * Parcelable safe-box address and chain id, passed to QueueActivity as an intent extra.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SafeBoxInfo(
    val safeBoxAddress:String,
    val chainId:Int,
    ):Parcelable
