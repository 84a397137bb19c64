package com.telnovia.wallet.util.qr

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "data" of a receive QR code (BaseScanInfo<AddressInfo>): the address to pay, the amount
 * asked ("0" for none), the coin's name and, for a token, its contract.
 */
@Parcelize
data class AddressInfo(
    var address: String,
    var amount: String,
    var conType: String? = null,
    var contractAddress: String? = null
) : Parcelable
