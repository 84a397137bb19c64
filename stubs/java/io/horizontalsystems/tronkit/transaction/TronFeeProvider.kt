/*
 * Stand-in for tron-kit's TronFeeProvider (the fork no registry serves): estimates what a contract
 * will burn from the chain parameters (getTransactionFee, getEnergyFee, getCreateAccountFee,
 * getCreateNewAccountFeeInSystemContract), the owner's resources, the node's dry run of a contract
 * call and the size of the transaction the node builds.
 */
package io.horizontalsystems.tronkit.transaction

import io.horizontalsystems.tronkit.models.Contract
import io.horizontalsystems.tronkit.models.TransferContract
import io.horizontalsystems.tronkit.models.TriggerSmartContract
import io.horizontalsystems.tronkit.network.TronGridService

class TronFeeProvider(private val tronGridService: TronGridService, private val chainParameters: Map<String, Long>) {

    suspend fun estimateFee(contract: Contract): List<Fee> {
        val owner = contract.ownerAddress.base58
        if (contract is TransferContract && !isActive(contract.toAddress.base58)) {
            return listOf(Fee.AccountActivation(param("getCreateAccountFee") + param("getCreateNewAccountFeeInSystemContract")))
        }
        val resources = tronGridService.getAccountResources(owner)
        val fees = mutableListOf<Fee>()
        var feeLimit: Long? = null
        if (contract is TriggerSmartContract) {
            val required = tronGridService.estimateEnergy(contract)
            val burned = (required - (resources.energyLimit - resources.energyUsed)).coerceAtLeast(0)
            fees += Fee.Energy(burned, param("getEnergyFee")).also { feeLimit = it.feeInSuns }
        }
        val points = bandwidth(tronGridService.createTransaction(contract, feeLimit).rawDataHex)
        val available = maxOf(resources.netLimit - resources.netUsed, resources.freeNetLimit - resources.freeNetUsed)
        fees += Fee.Bandwidth(if (points <= available) 0 else points, param("getTransactionFee"))
        return fees
    }

    private suspend fun isActive(address: String) = try {
        tronGridService.getAccountInfo(address)
        true
    } catch (e: TronGridService.TronGridServiceError.NoAccountInfoData) {
        false
    }

    private fun param(key: String) = chainParameters[key] ?: 0L

    companion object {
        /** Bytes a transaction takes on chain: its raw data, one 65-byte signature and the result space. */
        fun bandwidth(rawDataHex: String): Long = rawDataHex.length / 2L + 65 + 64
    }
}
