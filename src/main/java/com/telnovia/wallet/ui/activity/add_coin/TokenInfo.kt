/*
 * Holds a token's symbol, name and decimals as parcelable strings, each empty by default.
 */
package com.telnovia.wallet.ui.activity.add_coin

import android.os.Parcelable
import android.text.TextUtils
import kotlinx.parcelize.Parcelize

/**
 * description ： token信息
 */
@Parcelize
data class TokenInfo(var symbol: String = "", var name: String = "", var decimals: String = ""): Parcelable {
    /**
     * True only when all three fields are non-empty.
     */
    fun hasGetAll():Boolean{
        return TextUtils.isEmpty(this.symbol).not() and TextUtils.isEmpty(this.name).not() and TextUtils.isEmpty(this.decimals).not()
    }
}
