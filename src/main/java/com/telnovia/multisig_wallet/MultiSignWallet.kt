package com.telnovia.multisig_wallet

import com.telnovia.multisig_wallet.sig.safe.Wallet

/**
 * 多签钱包接口定义
 */
interface MultiSignWallet {

    /**
     * 初始化多签钱包
     * @param netUrl 节点url
     * @param configs 链上多签配置信息
     */
    fun initMultiSignWallet(netUrl: String, configs: List<MultiSignConfig>? = null)

    /**
     * 导入多签钱包
     * @param multiContactAddress 多签合约地址
     * @return 多签钱包对象
     */
    suspend fun importMultiSignWallet(multiContactAddress: String): Wallet?

    /**
     * 创建多签钱包
     * @param netUrl 节点url
     * @param privateKey 私钥
     * @param ownerKeys 多签所有者公钥
     * @return 多签钱包对象
     */
    suspend fun createMultiSignWallet(
        netUrl: String,
        privateKey: String,
        ownerKeys: List<String>
    ): Wallet?

    /**
     * 多签转账交易
     */
    suspend fun multiSignWalletTransferSign()
}
