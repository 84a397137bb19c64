/*
 * Parses a JSON string into BtcWalletExt with the blankj GsonUtils helper.
 */
package com.telnovia.wallet.bean.btc

import com.blankj.utilcode.util.GsonUtils

fun String.toBtcExt(): BtcWalletExt? {
    return GsonUtils.fromJson(this, BtcWalletExt::class.java)
}
