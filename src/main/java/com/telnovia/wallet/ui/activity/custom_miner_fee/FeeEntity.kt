/*
 * Holds one gas-fee option as decimal strings and is parcelable, so it can be passed between
 * Android components. gasFeeTransferEth multiplies the gas limit by maxFee and converts the
 * product to a larger unit. lowGas lowers maxFee by a fixed step that depends on feeType.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import android.os.Parcelable
import com.telnovia.wallet.service.EthService
import kotlinx.parcelize.Parcelize
import org.web3j.utils.Convert
import java.math.BigDecimal

@Parcelize
data class FeeEntity(
    private var feeType: String,// 0 = fast, 1 = standard, 2 = slow
    var trandSpeed: String,// 交易速度
    var maxFee: String,// gwei
    val transferTime: String,// 交易时间
    val baseFee: String,// 基础燃气费
    var maxPriorityFee: String,//优先燃气费--矿工费
    var defaultGas: String = "21000",//默认gas 燃气
    var isSelected: Boolean = false,//是否选中

    var isCustom: Boolean = false
) : Parcelable {

    val gasFeeTransferEth: String
        get() {

            // Multiplies limit by price, so defaultGas 21000 and maxFee 30 give 630000 before
            // conversion; BigDecimal throws if either string is not numeric.
            val gasFee = BigDecimal(defaultGas).multiply(
                BigDecimal(maxFee)
            )
            // Divides by the factor of EthService.getUnitByBit(9), keeps six decimals rounding
            // half-down, then drops trailing zeros.
            return Convert.fromWei(gasFee, EthService.getUnitByBit(9)).setScale(6, BigDecimal.ROUND_HALF_DOWN)
                .stripTrailingZeros().toPlainString()
        }

    val lowGas: String
        get() {
            // Fast subtracts 1.5 (maxFee 30 gives 28.5) and standard subtracts 2; slow and any
            // other code give 0.
            return when (feeType) {
                speedFastType -> {
                    BigDecimal(maxFee).subtract(BigDecimal("1.5")).toString()
                }
                speedStandardType -> {
                    BigDecimal(maxFee).subtract(BigDecimal("2")).toString()
                }
                else -> {
                    BigDecimal.ZERO.toPlainString()
                }
            }
        }

    companion object {
        val speedFastType = "0"
        val speedStandardType = "1"
        val speedSlowType = "2"
    }


}
