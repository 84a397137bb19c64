/*
 * Simple data holder of a name with an age defaulting to 0.
 */
package com.telnovia.multisig_wallet.ui.activity

data class Info(val name: String, val age: Int = 0)
