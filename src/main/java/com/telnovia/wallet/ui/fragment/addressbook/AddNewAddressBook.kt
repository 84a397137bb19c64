/*
 * Holds one address book entry's five string fields, parcelable for passing between Android
 * components.
 */
package com.telnovia.wallet.ui.fragment.addressbook

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, which stay mutable.
 */
@Parcelize
data class AddNewAddressBook(
    var nickname: String,
    var owner_address: String,
    var remark_name: String,
    var token_name: String,
    var wallet_address: String,

    ) : Parcelable
