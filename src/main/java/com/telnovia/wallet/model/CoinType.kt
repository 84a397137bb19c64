/*
 * Holds a coin's image, names, and mutable selected and clickable flags, which default to false
 * and true.
 */
package com.telnovia.wallet.model

data class CoinType(val image: Int, val name: String, val fullName : String,
                    var selected: Boolean = false, var canClick: Boolean = true)
