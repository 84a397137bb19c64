/*
 * Stand-in for Trust Wallet Core's JNI binding (wallet.core.jni), which no registry here serves:
 * only what the dapp signing code calls. The elliptic curves a key signs on.
 */
package wallet.core.jni;

public enum Curve {
    SECP256K1
}
