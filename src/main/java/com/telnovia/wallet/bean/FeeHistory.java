/*
 * Holds public, unvalidated reward lists, base fees as strings, gas-used ratios and an
 * oldest-block string.
 */
package com.telnovia.wallet.bean;

import java.math.BigInteger;
import java.util.List;

public class FeeHistory {
    public List<List<BigInteger>> reward;
    public String[] baseFeePerGas;
    public double[] gasUsedRatio;

    public String oldestBlock;
}
