/*
 * Immutable value pairing a picture string with a description; equality compares both fields.
 */
package com.telnovia.wallet.model

data class GoodsItemOne (val pic: String, val description: String)
