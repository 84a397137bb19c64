/*
 * Holds a token's name, decimals and balance in wei; a non-empty contract address marks it as
 * ERC-20.
 */
package com.telnovia.multisig_wallet.entity

import android.text.TextUtils
import java.math.BigInteger

data class TokenInfo(
    val tokenName:String,
    val tokenDecimals:Int,
    var coinCountWei:BigInteger,
    var contactAddress: String = ""
) {
    fun isErc20(): Boolean {
        return !TextUtils.isEmpty(contactAddress)
    }
}
