/*
 * Picks the icon for a coin by its parent chain: Ethereum, Bitcoin or Tron. A coin gets a bundled
 * drawable when it is its chain's native coin on Bitcoin or Tron, or a custom-added Ethereum
 * contract token. Otherwise it gets a remote SVG whose URL is the base URL plus a token name plus
 * a variant suffix. No other state is read except the default chain's custom flag.
 */
package com.telnovia.wallet.util

import android.text.TextUtils
import android.widget.ImageView
import com.android.common.loader.LoaderFactory
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R

/**
 * @类描述 区块虚拟币；eth 原生币 与 合约币 icon 不同处理
 */
object CoinTypeUtil {

    private const val COIN_ICON_URL = "https://cdn.example/token/"

    /**
     * isShowItem chooses the Ethereum variant: true gives "_1.svg" and false gives "_2.svg". For
     * example, token "USDT" with false loads base + "USDT_2.svg". Bitcoin and Tron always use
     * "_1".
     */
    fun setCoinImg(img: ImageView, entity: CurrencyCoinInfoEntity, isShowItem: Boolean = true) {
        // A parent type other than these three falls through every branch, so img keeps whatever
        // image it already held.
        val parentType = entity.getParentChainType()
        if (parentType == BlockchainType.Ethereum.type) {   // eth 外部 url
            if (TextUtils.isEmpty(entity.getContract_address())) {   //原生币使用token 名称 来区别
                // On a custom default chain, a native coin always shows the ETH_TOKEN icon,
                // whatever its own token name is.
                if (GlobalSpUtil.getDefaultChain().isCustomType()) {    //自定义不做区分
                    if (isShowItem) LoaderFactory.getLoader().loadNet(img, String.format(COIN_ICON_URL + "%s_1.svg", CurrencyCoinInfoEntity.ETH_TOKEN))
                    else LoaderFactory.getLoader().loadNet(img, String.format(COIN_ICON_URL + "%s_2.svg", CurrencyCoinInfoEntity.ETH_TOKEN))
                } else {
                    if (isShowItem) LoaderFactory.getLoader().loadNet(img, String.format(COIN_ICON_URL + "%s_1.svg", entity.getToken_name()))
                    else LoaderFactory.getLoader().loadNet(img, String.format(COIN_ICON_URL + "%s_2.svg", entity.getToken_name()))
                }
            } else {
                // Custom-added contract tokens use a bundled drawable instead of a network load.
                if (entity.getCustomAdd()) {
                    if (isShowItem) img.setImageResource(R.drawable.ic_custom)
                    else img.setImageResource(R.drawable.ic_custom_title)
                } else {
                    if (isShowItem) LoaderFactory.getLoader().loadNet(img, String.format(COIN_ICON_URL + "%s_1.svg", entity.getToken_name()))
                    else LoaderFactory.getLoader().loadNet(img, String.format(COIN_ICON_URL + "%s_2.svg", entity.getToken_name()))
                }
            }
        } else if (parentType == BlockchainType.Bitcoin.type) {
            // A token name equal to the chain title marks the native coin. Any other name is
            // treated as a token on that chain.
            if (entity.getToken_name() == BlockchainType.Bitcoin.title) {
                img.setImageResource(R.drawable.icon_chain_btc)
            } else {
                LoaderFactory.getLoader().loadNet(img, String.format(COIN_ICON_URL + "%s_1.svg", entity.getToken_name()))
            }
        } else if (parentType == BlockchainType.Tron.type) {
            if (entity.getToken_name() == BlockchainType.Tron.title) {
                img.setImageResource(R.drawable.icon_chain_trx)
            } else {
                LoaderFactory.getLoader().loadNet(img, String.format(COIN_ICON_URL + "%s_1.svg", entity.getToken_name()))
            }
        }
    }

}
