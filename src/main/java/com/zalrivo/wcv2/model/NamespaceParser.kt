package com.zalrivo.wcv2.model

import com.walletconnect.sign.client.Sign

/**
 * Merges the chains, methods and events of all the namespaces of a proposal, without repeats.
 */
class NamespaceParser {
    val chains = ArrayList<String>()
    val methods = ArrayList<String>()
    val events = ArrayList<String>()

    fun parseProposal(namespaces: Map<String, Sign.Model.Namespace.Proposal>) {
        for (namespace in namespaces.values) {
            namespace.chains.filterNotTo(chains) { it in chains }
            namespace.methods.filterNotTo(methods) { it in methods }
            namespace.events.filterNotTo(events) { it in events }
        }
    }
}
