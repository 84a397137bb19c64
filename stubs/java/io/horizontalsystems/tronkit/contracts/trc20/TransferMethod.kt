/*
 * Stand-in for tron-kit's TRC-20 transfer call (the fork no registry serves):
 * transfer(address,uint256), ABI-encoded.
 */
package io.horizontalsystems.tronkit.contracts.trc20

import io.horizontalsystems.tronkit.contracts.ContractMethodHelper
import io.horizontalsystems.tronkit.models.Address
import java.math.BigInteger

class TransferMethod(val to: Address, val value: BigInteger) {

    val arguments: List<Any> get() = listOf(to, value)

    fun encodedABI(): ByteArray = ContractMethodHelper.encodedABI(ContractMethodHelper.methodId(SIGNATURE), arguments)

    companion object {
        const val SIGNATURE = "transfer(address,uint256)"
    }
}
