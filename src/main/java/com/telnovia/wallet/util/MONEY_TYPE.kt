package com.telnovia.wallet.util

/**
 * The fiat unit that amounts are shown in. key is the row index that SelectItemActivity stores
 * under Hawk "coin_type" (0 USD, 1 CNY).
 */
enum class MONEY_TYPE(val key: Int) {
    DOLLAR(0),
    RMB(1);

    companion object {
        /** The unit stored under key; an unknown key gives DOLLAR. */
        @JvmStatic
        fun getValue(key: Int): MONEY_TYPE = values().firstOrNull { it.key == key } ?: DOLLAR
    }
}
