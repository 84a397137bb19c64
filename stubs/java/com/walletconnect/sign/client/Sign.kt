// Stand-in for the WalletConnect Kotlin Sign SDK (sign 2.x, whose Namespace.Session still has
// `extensions`), not served at that version: only the models and parameters that the app and its
// wrapper (com.zalrivo.wcv2) use. See stubs/README.md.
package com.walletconnect.sign.client

import com.walletconnect.android.CoreClient

object Sign {
    sealed class Model {
        data class Error(val throwable: Throwable) : Model()

        data class ConnectionState(val isAvailable: Boolean) : Model()

        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String?
        ) : Model()

        data class SessionProposal(
            val pairingTopic: String,
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val requiredNamespaces: Map<String, Namespace.Proposal>,
            val proposerPublicKey: String
        ) : Model()

        sealed class Namespace : Model() {
            data class Proposal(val chains: List<String>, val methods: List<String>, val events: List<String>) : Namespace()

            data class Session(
                val accounts: List<String>,
                val methods: List<String>,
                val events: List<String>,
                val extensions: List<Extension>?
            ) : Namespace() {
                data class Extension(val accounts: List<String>, val methods: List<String>, val events: List<String>)
            }
        }

        data class SessionRequest(
            val topic: String,
            val chainId: String?,
            val peerMetaData: AppMetaData?,
            val request: JSONRPCRequest
        ) : Model() {
            /** [params] is the JSON text of the request's params. */
            data class JSONRPCRequest(val id: Long, val method: String, val params: String) : Model()
        }

        data class Session(
            val topic: String,
            val expiry: Long,
            val namespaces: Map<String, Namespace.Session>,
            val metaData: AppMetaData?
        ) : Model()

        sealed class SettledSessionResponse : Model() {
            data class Result(val session: Session) : SettledSessionResponse()
            data class Error(val errorMessage: String) : SettledSessionResponse()
        }

        sealed class DeletedSession : Model() {
            data class Success(val topic: String, val reason: String) : DeletedSession()
        }

        sealed class JsonRpcResponse : Model() {
            abstract val id: Long

            data class JsonRpcResult(override val id: Long, val result: String) : JsonRpcResponse()
            data class JsonRpcError(override val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }

        data class SessionEvent(val name: String, val data: String) : Model()
    }

    sealed class Params {
        data class Init(val core: CoreClient) : Params()

        data class Approve(val proposerPublicKey: String, val namespaces: Map<String, Model.Namespace.Session>) : Params()

        data class Reject(val proposerPublicKey: String, val reason: String) : Params()

        data class Response(val sessionTopic: String, val jsonRpcResponse: Model.JsonRpcResponse) : Params()

        data class Emit(val topic: String, val event: Model.SessionEvent, val chainId: String) : Params()

        data class Disconnect(val sessionTopic: String) : Params()
    }
}
