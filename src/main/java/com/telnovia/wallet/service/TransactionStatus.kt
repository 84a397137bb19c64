package com.telnovia.wallet.service

/**
 * State of a box-creating transaction as CreateWalletService tracks it. None means the hash is
 * not tracked at all.
 */
enum class TransactionStatus(val code: Int) {
    None(0),
    Pending(1),
    Success(2),
    Fail(3)
}
