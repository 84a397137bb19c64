/*
 * Paged box-list envelope, Parcelable and parsed by a Moshi-generated adapter; inner_data may be
 * null, and total defaults to 0.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.boxMain

import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
@JsonClass(generateAdapter = true)
data class BoxResult(
    val inner_data: List<BoxInfo>?,
    val page: Int,
    val size: Int,
    val total: Int? = 0
) : Parcelable
