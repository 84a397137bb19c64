/*
 * Converts each wallet asset's balance into a US dollar value and a CNY value using a
 * MarketPriceInfo, and writes both back onto the CurrencyCoinInfoEntity as plain decimal strings.
 * The token_name picks which price applies. The dollar value is price times balance, and the CNY
 * value is that truncated dollar value times market.CNY, except for the two USDT tokens, whose
 * balance already counts as dollars. Every product is cut to six decimals with ROUND_DOWN. The
 * list entry point calls the single-item conversion with saving switched on, so each entity is
 * persisted through CurrencyDaoUtil, while a direct single-item call only mutates and returns the
 * entity.
 */
package com.telnovia.wallet.ui.fragment.wallet

import android.text.TextUtils
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.CurrencyDaoUtil
import java.math.BigDecimal

object AssetValueUtil {
    /**
     * 计算普通货币资产列表
     */
    fun calculationCurrencyInfoListAssets(mCurrencyData: List<CurrencyCoinInfoEntity>, market: MarketPriceInfo) {
        for (currencyNameInfo in mCurrencyData) {
            calculationItemCurrencyInfoAssets(currencyNameInfo, market, true)
        }
    }

    /**
     * 获取单个货币资产信息
     */
    fun calculationItemCurrencyInfoAssets(
        currencyNameInfo: CurrencyCoinInfoEntity,
        market: MarketPriceInfo,
        isNeedSave: Boolean = false
    ): CurrencyCoinInfoEntity {
        // A malformed value ends in the catch block
        try {
            // token_name is tested with exact string equality against six known names in turn; a
            // name matching none reaches the final branch, which stores "0" for both values. The
            // returned object is the same entity that was passed in, now mutated.
            if (currencyNameInfo.token_name == CurrencyCoinInfoEntity.ETH_TOKEN) {
                val price1 = market.ETH
                // A zero or empty balance short-circuits to BigDecimal("0") before the price is
                // parsed, so an empty ETH price matters only when the balance is nonzero; then
                // BigDecimal("") throws and the catch zeroes both fields.
                val balance1: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        // ROUND_DOWN truncates toward zero: price "1800.1234567" times balance "1"
                        // gives 1800.123456, not 1800.123457.
                        BigDecimal(price1).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }

                // market.CNY converts the already truncated dollar value, so 3601.000000 times
                // "7.2" gives 25927.200000. A zero or empty rate gives "0".
                val price2 = market.CNY
                val cnyBalance: BigDecimal =
                    if (TextUtils.isEmpty(price2) || (BigDecimal(price2).compareTo(BigDecimal.ZERO) == 0)) {
                        BigDecimal("0")
                    } else {
                        balance1.multiply(BigDecimal(price2)).setScale(6, BigDecimal.ROUND_DOWN)
                    }

                // toPlainString keeps fixed notation. The short-circuit case stores "0", while a
                // tiny nonzero product such as 0.0000001 truncates to scale 6 and stores
                // "0.000000".
                currencyNameInfo.cnyTotalMoney = cnyBalance.toPlainString()


                val price3 = market.ETH
                // This is the same product as balance1, so dollarTotalMoney equals the amount the
                // CNY rate was applied to.
                val balance3: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        BigDecimal(price3).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }

                currencyNameInfo.dollarTotalMoney = balance3.toPlainString()

            } else if (currencyNameInfo.token_name == CurrencyCoinInfoEntity.ETH_USDC) {
                // USDC follows the ETH pattern with market.USDC. Price "1" and balance "25.5" give
                // 25.500000 dollars, and with CNY "7.2" that becomes 183.600000.
                val price1 = market.USDC

                val balance1: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        BigDecimal(price1).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }
                val price2 = market.CNY

                // A zero CNY rate zeroes only the CNY field; the dollar field below is still
                // computed from the balance.
                val cnyBalance: BigDecimal =
                    if (TextUtils.isEmpty(price2) || (BigDecimal(price2).compareTo(BigDecimal.ZERO) == 0)) {
                        BigDecimal("0")
                    } else {
                        balance1.multiply(BigDecimal(price2)).setScale(6, BigDecimal.ROUND_DOWN)
                    }
                currencyNameInfo.cnyTotalMoney = cnyBalance.toPlainString()

                val price3 = market.USDC
                val balance2: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        BigDecimal(price3).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }
                currencyNameInfo.dollarTotalMoney = balance2.toPlainString()

            } else if (currencyNameInfo.token_name == CurrencyCoinInfoEntity.ETH_USDT) {
                // No dollar price is read for Ethereum USDT: market.CNY is applied straight to the
                // balance, so balance "10.5" with CNY "7.2" gives 75.600000.
                val price2 = market.CNY

                // This guard tests the balance rather than the rate. An empty CNY rate with a
                // nonzero balance therefore throws in BigDecimal, and the catch sets both fields,
                // the dollar one included, to "0".
                val cnyBalance: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        BigDecimal(price2).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }
                // dollarTotalMoney next takes the balance string unchanged, so it is neither
                // truncated nor rescaled: "10.5" stays "10.5", and an empty balance is copied as
                // it is.
                currencyNameInfo.cnyTotalMoney = cnyBalance.toPlainString()
                //本位币就是USD
                currencyNameInfo.dollarTotalMoney = currencyNameInfo.balance
            } else if (currencyNameInfo.token_name == CurrencyCoinInfoEntity.BNB_TOKEN) {
                // BNB uses market.BNB with the same two-step scheme; price "300.5" and balance
                // "0.1" give 30.050000 dollars.
                val price1 = market.BNB

                val balance1: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        BigDecimal(price1).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }
                val price2 = market.CNY
                val cnyBalance: BigDecimal =
                    if (TextUtils.isEmpty(price2) || (BigDecimal(price2).compareTo(BigDecimal.ZERO) == 0)) {
                        BigDecimal("0")
                    } else {
                        balance1.multiply(BigDecimal(price2)).setScale(6, BigDecimal.ROUND_DOWN)
                    }
                currencyNameInfo.cnyTotalMoney = cnyBalance.toPlainString()
                val price3 = market.BNB
                val balance2: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        BigDecimal(price3).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }
                currencyNameInfo.dollarTotalMoney = balance2.toPlainString()

            }else if (currencyNameInfo.token_name == BlockchainType.Tron.title){
                val price1 = market.TRX

                val balance1: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        BigDecimal(price1).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }
                val price2 = market.CNY
                val cnyBalance: BigDecimal =
                    if (TextUtils.isEmpty(price2) || (BigDecimal(price2).compareTo(BigDecimal.ZERO) == 0)) {
                        BigDecimal("0")
                    } else {
                        balance1.multiply(BigDecimal(price2)).setScale(6, BigDecimal.ROUND_DOWN)
                    }
                currencyNameInfo.cnyTotalMoney = cnyBalance.toPlainString()
                val price3 = market.TRX
                val balance2: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        BigDecimal(price3).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }
                currencyNameInfo.dollarTotalMoney = balance2.toPlainString()


            }
            else if (currencyNameInfo.token_name == BlockchainType.Tron.USDT){
                // Tron USDT mirrors the Ethereum USDT branch: the CNY value is market.CNY times
                // balance, and the dollar value is the raw balance string.
                val price2 = market.CNY

                val cnyBalance: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        BigDecimal(price2).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }
                currencyNameInfo.cnyTotalMoney = cnyBalance.toPlainString()
                //本位币就是USD
                currencyNameInfo.dollarTotalMoney = currencyNameInfo.balance
            }
            //Bitcoin
            else if (currencyNameInfo.token_name == BlockchainType.Bitcoin.title){
                // Bitcoin uses market.BTC; price "60000" and balance "0.00012345" give 7.407000
                // dollars.
                val price1 = market.BTC

                val balance1: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        BigDecimal(price1).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }
                val price2 = market.CNY
                val cnyBalance: BigDecimal =
                    if (TextUtils.isEmpty(price2) || (BigDecimal(price2).compareTo(BigDecimal.ZERO) == 0)) {
                        BigDecimal("0")
                    } else {
                        balance1.multiply(BigDecimal(price2)).setScale(6, BigDecimal.ROUND_DOWN)
                    }
                currencyNameInfo.cnyTotalMoney = cnyBalance.toPlainString()
                val price3 = market.BTC
                val balance2: BigDecimal =
                    if (TextUtils.isEmpty(currencyNameInfo.balance) || (BigDecimal(currencyNameInfo.balance).compareTo(
                            BigDecimal.ZERO
                        ) == 0)
                    ) {
                        BigDecimal("0")
                    } else {
                        BigDecimal(price3).multiply(BigDecimal(currencyNameInfo.balance))
                            .setScale(6, BigDecimal.ROUND_DOWN)
                    }
                currencyNameInfo.dollarTotalMoney = balance2.toPlainString()

            }


            else {
                // Unrecognised tokens still reach the save below when isNeedSave is true.
                currencyNameInfo.cnyTotalMoney = "0"
                currencyNameInfo.dollarTotalMoney = "0"
            }
            // Saving runs only after both fields are set and only if nothing above threw.
            if (isNeedSave) {
                CurrencyDaoUtil.insertOrReplaceCurrencyCoinInfoEntity(currencyNameInfo)
            }

            return currencyNameInfo
        } catch (e: Exception) {
            // Parsing failures in the balance or any price land here, as do exceptions from the
            // save. Both values are reset to "0" even if one was already written. The exception is
            // not rethrown, and the catch makes no save call.
            currencyNameInfo.cnyTotalMoney = "0"
            currencyNameInfo.dollarTotalMoney = "0"
            return currencyNameInfo
        }
    }
}
