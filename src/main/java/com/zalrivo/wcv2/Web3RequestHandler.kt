package com.zalrivo.wcv2

import com.zalrivo.wcv2.base.BaseRequest
import com.telnovia.walletconnect.core.entity.Web3Transaction

/**
 * The screen side of a session request: the home activity shows it and answers through
 * WalletConnectHelper. chain is the CAIP-2 id the dapp named, e.g. "eip155:1".
 */
interface Web3RequestHandler {
    fun handleTransaction(tx: Web3Transaction, isSign: Boolean, chain: String, address: String, isUpdate: Boolean)

    fun handleSignMessage(chain: String, req: BaseRequest, rpcId: Long, isUpdate: Boolean)

    fun finishAllUI()
}
