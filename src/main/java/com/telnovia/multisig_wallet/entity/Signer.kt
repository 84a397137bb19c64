/*
 * Groups a signer's private key, address and name as immutable strings.
 */
package com.telnovia.multisig_wallet.entity

data class Signer(val privateKey: String, val signerAddress: String, val signerName: String)
