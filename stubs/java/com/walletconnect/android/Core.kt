// Stand-in for the WalletConnect Kotlin SDK (android-core), not served at the version the app
// calls: only the types the wallet's wrapper (com.zalrivo.wcv2) uses. See stubs/README.md.
package com.walletconnect.android

object Core {
    sealed class Model {
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String?
        ) : Model()

        data class Error(val throwable: Throwable) : Model()
    }

    sealed class Params {
        data class Pair(val uri: String) : Params()
    }
}
