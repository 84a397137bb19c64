/*
 * Parcelable record for one address-book entry; only owner_address, token_name and wallet_address
 * must be non-null.
 */
package com.telnovia.wallet.ui.fragment.addressbook

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressBookItemInfo(
    var nickname: String?,
    var create_time: Long?,
    var id: String?,
    var owner_address: String,
    var remark_name: String?,
    var token_name: String,
    var wallet_address: String
) : Parcelable
