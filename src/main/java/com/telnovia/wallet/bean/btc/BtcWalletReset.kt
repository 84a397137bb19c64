/*
 * Pairs one BtcAddress entry with a private key held as a protobuf ByteString.
 */
package com.telnovia.wallet.bean.btc

import com.google.protobuf.ByteString

class BtcWalletReset(
    var data: BtcWalletExt.BtcAddress,
    var privateKey: ByteString,
)
