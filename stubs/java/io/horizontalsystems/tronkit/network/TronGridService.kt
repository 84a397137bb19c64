/*
 * Stand-in for tron-kit's TronGridService (the fork no registry serves): the TronGrid HTTP API calls
 * the wallet makes, over OkHttp. The network's host is used unless the system property
 * "tron.api.host" (e.g. http://127.0.0.1:8090) points the service at another TronGrid-style node.
 */
package io.horizontalsystems.tronkit.network

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.horizontalsystems.tronkit.models.Contract
import io.horizontalsystems.tronkit.models.TransferContract
import io.horizontalsystems.tronkit.models.TriggerSmartContract
import java.io.IOException
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class TronGridService(networkType: Network, private val apiKey: String) {

    sealed class TronGridServiceError(message: String) : Exception(message) {
        /** The address has no account on chain yet: it never received TRX. */
        object NoAccountInfoData : TronGridServiceError("No account info")

        class ApiError(message: String) : TronGridServiceError(message)
    }

    private val baseUrl = (System.getProperty(HOST_PROPERTY)?.trimEnd('/')?.plus("/") ?: networkType.tronGridUrl).toHttpUrl()

    private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()

    suspend fun getAccountInfo(address: String): AccountInfo {
        val account = get("v1/accounts/$address").list("data").firstOrNull()
            ?: throw TronGridServiceError.NoAccountInfoData
        val trc20 = account.list("trc20").flatMap { entry ->
            entry.entrySet().map { Trc20Balance(it.key, BigInteger(it.value.asString)) }
        }
        return AccountInfo(BigInteger.valueOf(account.long("balance")), trc20)
    }

    suspend fun getAccountResources(address: String): AccountResources {
        val r = post("wallet/getaccountresource", JsonObject().apply { addProperty("address", address); addProperty("visible", true) })
        return AccountResources(r.long("freeNetLimit"), r.long("freeNetUsed"), r.long("NetLimit"), r.long("NetUsed"),
            r.long("EnergyLimit"), r.long("EnergyUsed"))
    }

    suspend fun getChainParameters(): List<ChainParameter> =
        post("wallet/getchainparameters", JsonObject()).list("chainParameter").map { ChainParameter(it.str("key")!!, it.long("value")) }

    suspend fun validateAddress(address: String): AddressValidation {
        val r = post("wallet/validateaddress", JsonObject().apply { addProperty("address", address); addProperty("visible", true) })
        return AddressValidation(r.get("result")?.asBoolean ?: false, r.str("message") ?: "")
    }

    /** Has the node build the unsigned transaction for contract; feeLimit (sun) applies to contract calls. */
    suspend fun createTransaction(contract: Contract, feeLimit: Long?): CreatedTransaction {
        val tx = when (contract) {
            is TransferContract -> post("wallet/createtransaction", JsonObject().apply {
                addProperty("owner_address", contract.ownerAddress.base58)
                addProperty("to_address", contract.toAddress.base58)
                addProperty("amount", contract.amount)
                addProperty("visible", true)
            })
            is TriggerSmartContract -> post("wallet/triggersmartcontract", triggerBody(contract).apply {
                feeLimit?.let { addProperty("fee_limit", it) }
            }).let { r ->
                if (r.obj("result")?.get("result")?.asBoolean != true) throw TronGridServiceError.ApiError(errorOf(r.obj("result") ?: r))
                r.obj("transaction")!!
            }
        }
        val txID = tx.str("txID") ?: throw TronGridServiceError.ApiError(errorOf(tx))
        return CreatedTransaction(txID, tx.str("raw_data_hex")!!, tx)
    }

    /** Energy the call needs, from a dry run on the node. */
    suspend fun estimateEnergy(contract: TriggerSmartContract): Long {
        val r = post("wallet/triggerconstantcontract", triggerBody(contract))
        if (r.obj("result")?.get("result")?.asBoolean != true) throw TronGridServiceError.ApiError(errorOf(r.obj("result") ?: r))
        return r.long("energy_used")
    }

    suspend fun broadcastTransaction(signedTransaction: JsonObject): BroadcastTransactionResponse {
        val r = post("wallet/broadcasttransaction", signedTransaction)
        return BroadcastTransactionResponse(r.get("result")?.asBoolean ?: false, r.str("code"), r.str("message"),
            r.str("txid") ?: signedTransaction.str("txID")!!)
    }

    /** Newest first; the second value is the fingerprint of the next page, "" after the last. */
    suspend fun getTransactions(address: String, onlyTo: Boolean?, onlyFrom: Boolean?, limit: Int, fingerprint: String?)
            : Pair<List<TransactionData>, String> =
        page("v1/accounts/$address/transactions", onlyTo, onlyFrom, limit, fingerprint, ::parseTransaction)

    /** TRC-20 transfers, newest first, paged like getTransactions. */
    suspend fun getContractTransactions(address: String, onlyTo: Boolean?, onlyFrom: Boolean?, limit: Int, fingerprint: String?)
            : Pair<List<ContractTransactionData>, String> =
        page("v1/accounts/$address/transactions/trc20", onlyTo, onlyFrom, limit, fingerprint, ::parseContractTransaction)

    private suspend fun <T> page(path: String, onlyTo: Boolean?, onlyFrom: Boolean?, limit: Int, fingerprint: String?,
                                 parse: (JsonObject) -> T): Pair<List<T>, String> {
        val query = listOfNotNull("limit" to "$limit", onlyTo?.let { "only_to" to "$it" }, onlyFrom?.let { "only_from" to "$it" },
            fingerprint?.takeIf { it.isNotEmpty() }?.let { "fingerprint" to it })
        val r = get(path, query)
        return r.list("data").map(parse) to (r.obj("meta")?.str("fingerprint") ?: "")
    }

    private fun triggerBody(contract: TriggerSmartContract) = JsonObject().apply {
        addProperty("owner_address", contract.ownerAddress.base58)
        addProperty("contract_address", contract.contractAddress.base58)
        if (contract.functionSelector != null) {
            addProperty("function_selector", contract.functionSelector)
            addProperty("parameter", contract.parameter ?: "")
        } else {
            addProperty("data", contract.data)
        }
        contract.callValue?.let { addProperty("call_value", it) }
        contract.callTokenValue?.let { addProperty("call_token_value", it) }
        contract.tokenId?.let { addProperty("token_id", it) }
        addProperty("visible", true)
    }

    private fun errorOf(o: JsonObject) = o.str("Error") ?: listOfNotNull(o.str("code"), o.str("message")).joinToString(" ")

    private suspend fun get(path: String, query: List<Pair<String, String>> = emptyList()): JsonObject {
        val url = baseUrl.newBuilder().addPathSegments(path).apply { query.forEach { addQueryParameter(it.first, it.second) } }.build()
        return call(Request.Builder().url(url).get())
    }

    private suspend fun post(path: String, body: JsonObject): JsonObject =
        call(Request.Builder().url(baseUrl.newBuilder().addPathSegments(path).build())
            .post(body.toString().toRequestBody("application/json".toMediaType())))

    private suspend fun call(builder: Request.Builder): JsonObject = withContext(Dispatchers.IO) {
        client.newCall(builder.header("TRON-PRO-API-KEY", apiKey).build()).execute().use { response ->
            val text = response.body?.string() ?: ""
            if (!response.isSuccessful) throw IOException("TronGrid HTTP ${response.code}: $text")
            JsonParser.parseString(text).asJsonObject
        }
    }

    companion object {
        const val HOST_PROPERTY = "tron.api.host"
    }
}
