/*
 * Builds the session namespaces a wallet returns when approving a proposal, and compares
 * addresses. buildNamespaces parses the required namespaces once, turns the parsed chains and the
 * selected accounts into "chain:address" strings through toCAIP10, and gives every required
 * namespace key those same accounts, methods and events.
 */
package com.zalrivo.wcv2.utils

import android.text.TextUtils
import com.android.base.util.Hex
import com.zalrivo.wcv2.model.NamespaceParser
import com.walletconnect.sign.client.Sign

object WCv2Util {

    fun buildNamespaces(sessionProposal: Sign.Model.SessionProposal, selectedAccounts: List<String>): Map<String, Sign.Model.Namespace.Session> {
        val sessionNamespaces = HashMap<String, Sign.Model.Namespace.Session>()
        val proposalNamespace = sessionProposal.requiredNamespaces
        val nameSpaceParser = NamespaceParser()
        nameSpaceParser.parseProposal(proposalNamespace)

        // Example: chains "eip155:1" and "eip155:137" with one account "0xab" give two strings,
        // and both go into every namespace below.
        val accounts: List<String> = toCAIP10(nameSpaceParser.chains, selectedAccounts)

        for (namespace in proposalNamespace) {
            val namespaceKey = namespace.key

            val session = Sign.Model.Namespace.Session(
                accounts = accounts,
                methods = nameSpaceParser.methods,
                events = nameSpaceParser.events,
                extensions = null
            )
            sessionNamespaces[namespaceKey] = session
        }

        return sessionNamespaces
    }

    // Pairs every chain with every account as "chain:address"
    fun toCAIP10(chains: List<String>, selectedAccounts: List<String>): List<String> {
        // Entries are grouped chain by chain: 2 chains and 3 accounts give 6 entries, the first 3
        // for the first chain. An empty list on either side yields an empty result.
        val result = ArrayList<String>()
        for (chain in chains) {
            for (address in selectedAccounts) {
                result.add("$chain:$address")
            }
        }
        return result
    }

    fun compareAddress(src: String, origin: String): Boolean {
        // Both sides pass through cleanHexPrefix before a case-insensitive compare, so "AbC"
        // matches "abc"; an empty side returns false, even when both are empty.
        return if (!TextUtils.isEmpty(src) && !TextUtils.isEmpty(origin)) {
            Hex.cleanHexPrefix(src).equals(Hex.cleanHexPrefix(origin), ignoreCase = true)
        } else false
    }

    const val FAILED_SIGNATURE = "00000000000000000000000000000000000000000000000000000000000000000"
}
