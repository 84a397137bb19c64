/*
 * An IllegalStateException subtype with no message, recognisable only by its type.
 */
package com.telnovia.multisig_wallet.sig.safe

class MissingPrivateKeyException : IllegalStateException()
