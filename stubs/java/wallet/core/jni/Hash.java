/*
 * Stand-in for Trust Wallet Core's Hash, handing on to web3j's Keccak-256.
 */
package wallet.core.jni;

public final class Hash {
    private Hash() {
    }

    public static byte[] keccak256(byte[] data) {
        return org.web3j.crypto.Hash.sha3(data);
    }
}
