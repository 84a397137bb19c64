/*
 * An empty class with no fields or methods; only its type carries meaning.
 */
package com.telnovia.wallet.create.event

class CreateWalletSuccessEvent {
}
