/*
 * Works out which chain an address belongs to by trying the Ethereum, Tron and Bitcoin validators
 * in that order. The first one that accepts the address decides the BlockchainType type returned,
 * so earlier checks take precedence.
 */
package com.telnovia.wallet.util

import android.content.Context
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.util.wallet.BtcManager
import com.telnovia.wallet.util.wallet.TronManger

/**
 * @类描述：自定义导入钱包逻辑操作类
 */

object ExpandWalletManger {

    /**
     * 检测地址类型
     */
    suspend fun checkBlockchainType(context: Context, address: String, error: ((String) -> Unit)): Int {
        if (EthService.checkAddressIsTrue(context, address, error)) return BlockchainType.Ethereum.type
        val isTrue = TronManger.validateAddress(context, address, error)
        if (isTrue) return BlockchainType.Tron.type
        if (BtcManager.validateAddress(context, address, error)) return BlockchainType.Bitcoin.type
        // -1 signals that none of the three validators accepted the address.
        return -1
    }



}
