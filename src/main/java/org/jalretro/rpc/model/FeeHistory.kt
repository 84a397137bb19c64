package org.jalretro.rpc.model

/**
 * The result of eth_feeHistory, numbers kept as the 0x-prefixed hex strings that the node sends.
 * reward is absent when no percentiles were asked for.
 */
data class FeeHistory(
    val oldestBlock: String,
    val baseFeePerGas: List<String>,
    val gasUsedRatio: List<Double>,
    val reward: List<List<String>>? = null
)
