/*
 * Mutable holder for one network's name, symbol, URLs, chain id and custom flag.
 */
package com.telnovia.wallet.bean.ethereum

class NetworkInfo(
    var name: String,
    var symbol: String,
    var rpcServerUrl: String,
    var etherscanUrl: String,
    var chainId: Long,
    var isCustom: Boolean
) {

}
