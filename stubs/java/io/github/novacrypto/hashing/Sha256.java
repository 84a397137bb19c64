/*
 * Stand-in for NovaCrypto's SHA-256 helper, handing on to web3j's Hash.
 */
package io.github.novacrypto.hashing;

import org.web3j.crypto.Hash;

public final class Sha256 {
    private Sha256() {
    }

    public static byte[] sha256(byte[] bytes) {
        return Hash.sha256(bytes);
    }
}
