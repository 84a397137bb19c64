/*
 * Stand-in for Trust Wallet Core's PrivateKey: a secp256k1 key that signs a 32-byte digest as
 * r | s | v (65 bytes, v the recovery id 0 or 1), handing on to web3j's Sign.
 */
package wallet.core.jni;

import java.math.BigInteger;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;

public final class PrivateKey {
    private final ECKeyPair keyPair;

    public PrivateKey(byte[] data) {
        keyPair = ECKeyPair.create(new BigInteger(1, data));
    }

    public byte[] sign(byte[] digest, Curve curve) {
        Sign.SignatureData signature = Sign.signMessage(digest, keyPair, false);
        byte[] out = new byte[65];
        System.arraycopy(signature.getR(), 0, out, 0, 32);
        System.arraycopy(signature.getS(), 0, out, 32, 32);
        out[64] = (byte) (signature.getV()[0] - 27);
        return out;
    }
}
