/*
 * Holds a nullable list of BTC address entries, each with a keystore file name, index and type,
 * plus constants 44 and 49.
 */
package com.telnovia.wallet.bean.btc

class BtcWalletExt {
    var info: List<BtcAddress>? = null

    class BtcAddress(
        var address: String, var keyStoreFileName: String, var index: Int, var type: Int
    )

    companion object {
        const val TYPE_BIP44 = 44
        const val TYPE_BIP49 = 49
    }
}
