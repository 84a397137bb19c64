/*
 * Stand-in for tron-kit's networks (the fork no registry serves): the one the wallet uses, with its
 * TronGrid host.
 */
package io.horizontalsystems.tronkit.network

enum class Network(val tronGridUrl: String) {
    Mainnet("https://api.trongrid.io/")
}
