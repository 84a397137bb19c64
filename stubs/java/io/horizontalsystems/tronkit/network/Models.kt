/*
 * Stand-in for tron-kit's TronGrid answers (the fork no registry serves): what the wallet reads,
 * parsed from TronGrid's JSON (addresses in transactions come as "41..." hex, elsewhere as Base58).
 */
package io.horizontalsystems.tronkit.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.horizontalsystems.tronkit.models.Address
import java.math.BigInteger

/** GET /v1/accounts/{address}: balance in sun and TRC-20 balances in the token's units. */
class AccountInfo(val balance: BigInteger, val trc20Balances: List<Trc20Balance>)

class Trc20Balance(val contractAddress: String, val balance: BigInteger)

/** POST /wallet/getaccountresource: bandwidth (net) and energy, staked and free. */
class AccountResources(val freeNetLimit: Long, val freeNetUsed: Long, val netLimit: Long, val netUsed: Long,
                       val energyLimit: Long, val energyUsed: Long)

class ChainParameter(val key: String, val value: Long)

class AddressValidation(val result: Boolean, val message: String)

/** A transaction as the node built it, not yet signed: txID is the SHA-256 of raw_data_hex. */
class CreatedTransaction(val txID: String, val rawDataHex: String, val json: JsonObject)

class BroadcastTransactionResponse(val result: Boolean, val code: String?, val message: String?, val txid: String)

sealed class TransactionData

class RegularTransactionData(
    val txID: String,
    val blockNumber: Long,
    val block_timestamp: Long,
    val raw_data: RawData,
    val ret: List<TransactionRet>,
) : TransactionData()

class RawData(val contract: List<ContractData>, val timestamp: Long, val expiration: Long, val ref_block_hash: String, val fee_limit: Long?)

/** One contract of a transaction, with the fields of its parameter value that are set. */
class ContractData(val type: String, val ownerAddress: Address?, val toAddress: Address?, val contractAddress: Address?,
                   val amount: BigInteger?, val data: String?)

class TransactionRet(val contractRet: String?, val fee: Long)

/** A value moved by a contract inside another transaction; data holds call_value, note, rejected. */
class InternalTransactionData(
    val internal_tx_id: String,
    val tx_id: String,
    val block_timestamp: Long,
    val from_address: String,
    val to_address: String,
    val data: Map<String, Any?>,
) : TransactionData()

class ContractTransactionData(
    val transaction_id: String,
    val token_info: TokenInfo,
    val block_timestamp: Long,
    val from: String,
    val to: String,
    val type: String,
    val value: String,
)

class TokenInfo(val symbol: String, val address: String, val decimals: Int, val name: String)

internal fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

internal fun JsonObject.long(name: String): Long = get(name)?.takeUnless { it.isJsonNull }?.asLong ?: 0L

internal fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

internal fun JsonObject.list(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map(JsonElement::getAsJsonObject) ?: emptyList()

internal fun parseTransaction(o: JsonObject): TransactionData {
    if (o.has("internal_tx_id")) {
        @Suppress("UNCHECKED_CAST")
        val data = Gson().fromJson(o.obj("data") ?: JsonObject(), Map::class.java) as Map<String, Any?>
        return InternalTransactionData(o.str("internal_tx_id")!!, o.str("tx_id")!!, o.long("block_timestamp"),
            o.str("from_address") ?: "", o.str("to_address") ?: "", data)
    }
    val raw = o.obj("raw_data")!!
    val contracts = raw.list("contract").map { c ->
        val v = c.obj("parameter")?.obj("value") ?: JsonObject()
        ContractData(c.str("type") ?: "", v.str("owner_address")?.let(Address::fromHex), v.str("to_address")?.let(Address::fromHex),
            v.str("contract_address")?.let(Address::fromHex), v.str("amount")?.let(::BigInteger), v.str("data"))
    }
    return RegularTransactionData(o.str("txID")!!, o.long("blockNumber"), o.long("block_timestamp"),
        RawData(contracts, raw.long("timestamp"), raw.long("expiration"), raw.str("ref_block_hash") ?: "",
            raw.get("fee_limit")?.asLong),
        o.list("ret").map { TransactionRet(it.str("contractRet"), it.long("fee")) })
}

internal fun parseContractTransaction(o: JsonObject): ContractTransactionData {
    val t = o.obj("token_info") ?: JsonObject()
    return ContractTransactionData(o.str("transaction_id")!!,
        TokenInfo(t.str("symbol") ?: "", t.str("address") ?: "", t.long("decimals").toInt(), t.str("name") ?: ""),
        o.long("block_timestamp"), o.str("from") ?: "", o.str("to") ?: "", o.str("type") ?: "", o.str("value") ?: "0")
}
