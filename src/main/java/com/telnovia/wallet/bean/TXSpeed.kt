package com.telnovia.wallet.bean

/** The speed tiers of GasPriceSpread, fastest first. */
enum class TXSpeed { RAPID, FAST, STANDARD, SLOW }
