package com.telnovia.wallet.bean

import android.os.Parcelable
import java.math.BigInteger
import kotlinx.parcelize.Parcelize

/**
 * An EIP-1559 fee suggestion in wei. GasSpeed fills only maxFeePerGas for a legacy gas price.
 */
@Parcelize
data class EIP1559FeeOracleResult(
    val maxFeePerGas: BigInteger,
    val maxPriorityFeePerGas: BigInteger,
    val baseFee: BigInteger
) : Parcelable
