/*
 * Holds in-memory flags that reset with the process, fixed constants, and helpers that prefix a
 * storage key and pick a background drawable for a blockchain type.
 */
package com.telnovia.wallet

import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.util.MONEY_TYPE

object GlobalConf {


    var HAS_SHOW_VERSION_DIALOG :Boolean = false


    var WALLET_CONNECT_STATUS: Boolean = false

    var isLogin: Boolean = false

    var CURRENT_COIN_TYPE: MONEY_TYPE = MONEY_TYPE.DOLLAR

    val DEFAULT_PAGE_SIZE: Int = 10

    /** Hawk key of the show/hide balances choice (true: shown). */
    const val SP_KEY_SHOW_ASSETS = "show_assets"


    /**
     * Only key 1 has a drawable; any other key returns null.
     */
    val NetColorPairs = mutableMapOf<Int, Int>(
            1 to R.drawable.shape_2091da_8cir,

            )

    @JvmStatic
    fun getInvitedSPKey(key: String): String {
        // Example: getInvitedSPKey("abc") returns "v_testabc".
        return "v_test" + key
    }


    @JvmStatic
    fun getDrawable(key: Int): Int {
        var color = 0
        // Keys are compared against BlockchainType values; an unmatched key falls back to the same
        // drawable as Ethereum.
        color = if (BlockchainType.Ethereum.type == key) {
            R.drawable.shape_2091da_8cir
        } else if (BlockchainType.Bitcoin.type == key) {
            R.drawable.shape_ff9801_8cir
        } else if (BlockchainType.Tron.type == key) {
            R.drawable.shape_tron_list_back
        } else {
            R.drawable.shape_2091da_8cir
        }
        return color
    }


    val DEFAULT_AUTH_NFT_HEAD_URL =
            "https://cdn.example/images/head.png"

}
