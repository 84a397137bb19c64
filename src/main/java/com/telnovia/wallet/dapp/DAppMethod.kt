package com.telnovia.wallet.dapp

/**
 * The request names the injected provider posts to the "_tw_" bridge; a name not listed here is
 * UNKNOWN.
 */
enum class DAppMethod(val value: String) {
    REQUEST_ACCOUNTS("requestAccounts"),
    SIGN_PERSONAL_MESSAGE("signPersonalMessage"),
    SIGN_MESSAGE("signMessage"),
    EC_RECOVER("ecRecover"),
    SIGN_TRANSACTION("signTransaction"),
    SIGN_TYPED_MESSAGE("signTypedMessage"),
    SWITCH_ETH_CHAIN("switchEthereumChain"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(name: String): DAppMethod = values().firstOrNull { it.value == name } ?: UNKNOWN
    }
}
