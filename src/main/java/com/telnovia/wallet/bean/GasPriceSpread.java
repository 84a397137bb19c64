/*
 * Builds four speed tiers from one FeeData sample. Slow, standard and fast come from the safe,
 * proposed and fast prices, and rapid is scaled from fast. Each price is converted by
 * BalanceUtils.gweiToWei and paired with a wait in seconds; the suggested base fee is converted
 * the same way.
 */
package com.telnovia.wallet.bean;

import com.telnovia.wallet.dapp.util.BalanceUtils;
import com.telnovia.wallet.ui.activity.custom_miner_fee.FeeData;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public class GasPriceSpread
{
    /**
     * Wait times attached to each tier in seconds: 15, 60, 180 and 600.
     */
    public static long RAPID_SECONDS = 15;
    public static long FAST_SECONDS = 60;
    public static long STANDARD_SECONDS = 180;
    public static long SLOW_SECONDS = 600;

    public TXSpeed speedIndex = TXSpeed.STANDARD;
    private BigInteger baseFee = BigInteger.ZERO;
    private final Map<TXSpeed, GasSpeed> fees = new HashMap<>();
    /**
     * Milliseconds since the epoch at construction time.
     */
    public long timeStamp = System.currentTimeMillis();

    public GasPriceSpread(FeeData data)
    {
        BigDecimal factor = BigDecimal.ZERO;
        BigDecimal fastGWei = new BigDecimal(data.getFastGasPrice());
        // rapid tier is 1.2x the fast gas price
        BigDecimal rapidGWei = fastGWei.multiply(BigDecimal.valueOf(1.2));

        BigDecimal standardGWei = new BigDecimal(data.getProposeGasPrice());
        BigDecimal slowGWei =  new BigDecimal(data.getSafeGasPrice());

        BigDecimal baseFeeGWei =  new BigDecimal(data.getSuggestBaseFee());

        // With a fast price of 20, rapid is 24.0 before conversion. Every tier is converted to wei
        // before it is stored, and every label is left empty.
        fees.put(TXSpeed.RAPID, new GasSpeed("", RAPID_SECONDS, BalanceUtils.gweiToWei(rapidGWei)));
        fees.put(TXSpeed.FAST, new GasSpeed("", FAST_SECONDS, BalanceUtils.gweiToWei(fastGWei)));
        fees.put(TXSpeed.STANDARD, new GasSpeed("", STANDARD_SECONDS, BalanceUtils.gweiToWei(standardGWei)));
        fees.put(TXSpeed.SLOW, new GasSpeed("", SLOW_SECONDS, BalanceUtils.gweiToWei(slowGWei)));

        baseFee = BalanceUtils.gweiToWei(baseFeeGWei);
    }
}
