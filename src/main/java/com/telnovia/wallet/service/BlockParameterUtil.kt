/*
 * Supplies web3j's LATEST block tag as the block parameter for chain queries, both as a property
 * and as a JVM-named function.
 */
package com.telnovia.wallet.service

import org.web3j.protocol.core.DefaultBlockParameter
import org.web3j.protocol.core.DefaultBlockParameterName

object BlockParameterUtil {

    val blockParameter: DefaultBlockParameter
        get() = DefaultBlockParameterName.LATEST

    /** The function form EthService reads [blockParameter] through. */
    @JvmName("latestBlockParameter")
    fun getBlockParameter(): DefaultBlockParameter = blockParameter
}
