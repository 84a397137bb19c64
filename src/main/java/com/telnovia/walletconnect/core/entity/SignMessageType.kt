package com.telnovia.walletconnect.core.entity

/** eth_sign signs the message as given; personal_sign signs it behind the Ethereum prefix. */
enum class SignMessageType {
    SIGN_MESSAGE,
    SIGN_PERSONAL_MESSAGE
}
