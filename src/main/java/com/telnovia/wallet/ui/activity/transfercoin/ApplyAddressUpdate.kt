/*
 * Resolves which chain an address belongs to and writes it into the transfer screen's address
 * field only when that chain matches the current wallet. The check runs on Dispatchers.IO through
 * flowOn, while the catch and collect steps stay on the caller's coroutine context. Whether the
 * check fails or the chains differ, the loading view is hidden and a toast is shown; only an
 * IOException uses the network-error text.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.wallet.R
import com.telnovia.wallet.util.ExpandWalletManger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * 校验地址所属链类型，与当前钱包一致时填入地址输入框，否则提示地址错误
 */
internal suspend fun TransferCoinActivity.applyAddressUpdate(address: String) {
    val activity = this@applyAddressUpdate
    flowOf(address)
        .map {
            // The returned value is compared with curWallet.chainType below, and -1 is read as an
            // unrecognised address; the trailing lambda is empty.
            ExpandWalletManger.checkBlockchainType(activity, address) {}
        }.flowOn(Dispatchers.IO)
        .catch {
            activity.showLoadingView(false)
            if (it is IOException) {
                activity.showToast(activity.getString(R.string.web_view_net_error), true)
            } else {
                activity.showToast(activity.context.getString(R.string.text_error_address), true)
            }
        }
        .collect {
            // -1 is rejected even before the comparison, so an unrecognised address never reaches
            // the field.
            if (-1 == it || activity.curWallet.chainType != it) {
                activity.showLoadingView(false)
                activity.showToast(activity.context.getString(R.string.text_error_address), true)
            } else {
                activity.showLoadingView(false)
                // A chain type matching none of these branches leaves the field untouched, though
                // loading is already hidden.
                when (activity.curWallet.chainType) {
                    // Ethereum addresses are written in their EIP-55 form, and the cursor is
                    // placed at the raw address length.
                    BlockchainType.Ethereum.type -> {
                        activity.mBinding.etAddress.setText(
                            address.formatEip55Address()
                        )
                        activity.mBinding.etAddress.setSelection(address.length)
                    }
                    BlockchainType.Bitcoin.type -> {
                        activity.mBinding.etAddress.setText(address)
                        activity.mBinding.etAddress.setSelection(address.length)
                    }
                    BlockchainType.Tron.type -> {
                        activity.mBinding.etAddress.setText(address)
                        activity.mBinding.etAddress.setSelection(address.length)
                    }
                }
            }
        }
}
