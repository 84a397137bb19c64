/*
 * Generic QR payload pairing a type tag with data, serialized to JSON through Gson. key and
 * dataKey equal the property names Gson writes.
 */
package com.telnovia.wallet.util.qr

import com.blankj.utilcode.util.GsonUtils

class BaseScanInfo<T>(var qrType: String?, var data: T?) {

  companion object {
    val key = "qrType"
    val dataKey = "data"
    val receiveCoin = "receiveCoin"
    val walletConn = "walletConn"
    val privateKey = "privateKey"
  }

  fun toJsonString(): String {
    return GsonUtils.toJson(this)
  }

  override fun toString(): String {
    return "BaseScanInfo{" +
            "qrType='" + qrType + '\'' +
            ", data=" + data +
            '}'
  }
}
