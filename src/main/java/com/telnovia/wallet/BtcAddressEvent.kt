/*
 * Empty class with no fields; only its type carries meaning.
 */
package com.telnovia.wallet

class BtcAddressEvent
