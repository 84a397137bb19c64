/*
 * Stand-in for tron-kit's contract models (the fork no registry serves): the two kinds the wallet
 * sends, a TRX transfer and a smart-contract call.
 */
package io.horizontalsystems.tronkit.models

import java.math.BigInteger

sealed class Contract {
    abstract val ownerAddress: Address
}

/** Sends amount sun of TRX. */
class TransferContract(
    val amount: BigInteger,
    override val ownerAddress: Address,
    val toAddress: Address,
) : Contract()

/**
 * Calls contractAddress. data is the whole call data (selector and arguments, hex); the node
 * builds it again from functionSelector and parameter (the arguments alone, hex) when they are set.
 */
class TriggerSmartContract(
    val data: String,
    override val ownerAddress: Address,
    val contractAddress: Address,
    val callValue: Long?,
    val callTokenValue: Long?,
    val tokenId: Int?,
    val functionSelector: String?,
    val parameter: String?,
) : Contract()
