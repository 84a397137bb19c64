/*
 * Declares an empty Tron wallet class with no members.
 */
package com.telnovia.wallet.util.wallet

class TronWalletFile
