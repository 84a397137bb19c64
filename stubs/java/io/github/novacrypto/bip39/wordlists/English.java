/*
 * Stand-in for NovaCrypto BIP39's English word list: the BIP-39 English list, which web3j's
 * MnemonicUtils holds and uses.
 */
package io.github.novacrypto.bip39.wordlists;

public enum English {
    INSTANCE
}
