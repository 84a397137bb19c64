// Stand-in for the WalletConnect Kotlin SDK (android-core), not served at the version the app
// calls; see stubs/README.md. AUTOMATIC connects to the relay at CoreClient.initialize, MANUAL
// waits for CoreClient.Relay.connect.
package com.walletconnect.android.relay

enum class ConnectionType { AUTOMATIC, MANUAL }
