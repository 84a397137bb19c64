/*
 * Parcelable address-book record pairing an owner address and wallet address with a token,
 * optional nickname, remark and identifiers.
 */
package com.telnovia.multisig_wallet.ui.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressBookItemInfoV2(
    var nickname: String?,
    var create_time: Long?,
    var id: String?,
    var owner_address: String,
    var remark_name: String?,
    var token_name: String,
    var wallet_address: String
) : Parcelable
