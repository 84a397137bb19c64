/*
 * gasFee multiplies the gas limit by gasPrice and converts the result the same way FeeEntity does,
 * while the TRX and BTC getters return gasPrice unchanged.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import com.telnovia.wallet.service.EthService
import org.web3j.utils.Convert
import java.math.BigDecimal

data class LegacyCustomData(
    val isStandard: Boolean,
    //默认gas 燃气限制
    val defaultGas: String,
    //默认燃气价格
    val gasPrice: String,
) {
    val gasFee: String
        get() {
            // An empty gasPrice returns "0" without parsing anything; otherwise both strings must
            // be numeric.
            if (gasPrice.isNotEmpty()) {
                val gasFee = BigDecimal(defaultGas).multiply(
                    BigDecimal(gasPrice)
                )
                return Convert.fromWei(gasFee, EthService.getUnitByBit(9)).setScale(6, BigDecimal.ROUND_HALF_DOWN)
                    .stripTrailingZeros().toPlainString()
            } else return "0"
        }

    val trxGasFee: String
        get() = gasPrice

    val btcGasFee: String
        get() = gasPrice
}
