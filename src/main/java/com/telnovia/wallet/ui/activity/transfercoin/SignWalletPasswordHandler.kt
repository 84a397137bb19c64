/*
 * Runs once a signing wallet and password are chosen, unlocking that wallet's key pair through
 * WalletManager. On success it asks the presenter for the current wallet's nonce and only calls
 * transferSign inside the nonce callback, so the key, the nonce and then the signature are
 * obtained in that order. The amount and recipient are read from the binding at signing time, and
 * a failure to get the key hides loading and shows the error message.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.telnovia.dao.util.formatEip55Address
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.telnovia.wallet.util.WalletManager
import org.jalretro.extensions.toHexStringNoPrefix

/**
 * 选择签名钱包并输入密码后，解出私钥，获取 nonce 后发起转账签名
 */
internal class SignWalletPasswordHandler(private val activity: TransferCoinActivity) :
    (SignWalletInfo, String) -> Unit {
    /**
     * select.address picks the signer whose key is unlocked, while curWallet.address stays the
     * sending wallet passed to getNonce and transferSign.
     */
    override fun invoke(select: SignWalletInfo, psd: String) {
        val address = select.address
        activity.run {
            showLoading()
            WalletManager.getInstance()
                .getWalletECKeyPair(context, psd, address)
                .subscribe({ ecKey ->
                    (mPresenter as TransferCoinPresenter).run {
                        // The nonce belongs to the current wallet, not the signer, keyed by its
                        // EIP-55 address and integer net id.
                        this.getNonce(
                            activity.curWallet.address.formatEip55Address(),
                            activity.curWallet.netId.toInt()
                        ) {
                            (mPresenter as TransferCoinPresenter).run {
                                // The private key goes as hex without a prefix, and the amount and
                                // recipient are trimmed text read when the nonce arrives, not when
                                // the password was entered.
                                transferSign(
                                    GlobalSpUtil.getDefaultNetUrl(),
                                    ecKey.privateKey.toHexStringNoPrefix(),
                                    mBinding.etTransferCoinCount.text.toString().trim(),
                                    select.address,
                                    select.info,
                                    activity.curWallet.address,
                                    mBinding.etAddress.text.toString().trim(),
                                    transferDetail,
                                    contactAddress,
                                    currencyEntity.token_name,
                                    currencyEntity.token_decimals
                                )
                            }
                        }

                    }
                }, {
                    // Only errors from the key-pair stream land here, and this is the only place
                    // this handler hides loading.
                    hideLoading()
                    // A null message hides loading but shows no toast.
                    it.message?.run {
                        showToast(this, true)
                    }
                })
        }
    }
}
