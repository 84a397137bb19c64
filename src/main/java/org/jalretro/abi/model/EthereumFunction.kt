package org.jalretro.abi.model

import com.squareup.moshi.JsonClass

/** A function entry of a contract ABI. */
@JsonClass(generateAdapter = true)
data class EthereumFunction(
        val name: String,
        val payable: Boolean,
        val stateMutability: StateMutability,
        val inputs: List<EthereumNamedType>,
        val outputs: List<EthereumNamedType>
)
