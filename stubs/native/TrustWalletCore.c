/*
 * Stand-in for Trust Wallet Core's native library (libTrustWalletCore.so), which
 * WalletApplication loads with System.loadLibrary. The app's calls into wallet.core.jni go to the
 * Java stand-ins in stubs/java/wallet/core/jni, so this library holds no code; the build compiles
 * it into target/native, which is on java.library.path for the tests and the start.
 */
