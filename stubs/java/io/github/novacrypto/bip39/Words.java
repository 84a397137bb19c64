/*
 * Stand-in for NovaCrypto BIP39 (io.github.novacrypto:BIP39), which no registry here serves:
 * only what WalletImp calls. The mnemonic lengths by the number of words.
 */
package io.github.novacrypto.bip39;

public enum Words {
    TWELVE(128);

    private final int bitLength;

    Words(int bitLength) {
        this.bitLength = bitLength;
    }

    /** Bytes of entropy behind a mnemonic of this length. */
    public int byteLength() {
        return bitLength / 8;
    }
}
