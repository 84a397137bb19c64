/*
 * Holds one gas price and gas limit pair, both as strings.
 */
package com.telnovia.wallet.ui.activity.transfercoin

class GasInfo(val gasPrice: String, val gasLimit: String) {}
