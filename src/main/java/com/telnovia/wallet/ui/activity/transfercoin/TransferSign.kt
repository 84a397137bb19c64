package com.telnovia.wallet.ui.activity.transfercoin

import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 转账 签名，在 IO 线程中执行
suspend fun transferSign(
    privateKey: String,
    signAddress: String,
    signAddressName: String,
    tokenName: String,
    tokenDecimals: String,
    coinCount: String,
    contactAddress: String,
    transferDetail: TransferDetail?,
    multisignContactAddress: String,
    toAddress: String,
    netUrl: String,
    presenter: TransferCoinPresenter
) {
    // withContext suspends the caller until runTransferSign returns, so all signing runs on
    // Dispatchers.IO and the caller resumes on its own dispatcher.
    withContext(Dispatchers.IO) {
        presenter.runTransferSign(
            privateKey,
            signAddress,
            signAddressName,
            tokenName,
            tokenDecimals,
            coinCount,
            contactAddress,
            transferDetail,
            multisignContactAddress,
            toAddress,
            netUrl
        )
    }
}
