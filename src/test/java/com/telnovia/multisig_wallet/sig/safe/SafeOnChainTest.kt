/*
 * Runs Gnosis Safe jobs on a local node together with the backend's safe API. Their URLs, the
 * chain id, the contract addresses and the funded accounts all come from stubs/run/local.json. The
 * first test checks that the Safe transaction hash computed offline equals the deployed contract's
 * own hash. The other tests deploy Safes through the proxy factory with createSafe and run a
 * 2-of-3 payment. Each owner signs the offline hash and posts the signature to the API. The API
 * then returns the merged signatures, and executing with them moves the funds.
 */
package com.telnovia.multisig_wallet.sig.safe

import com.telnovia.multisig_wallet.GnosisSafeProxyFactory.Events.ProxyCreation
import com.telnovia.multisig_wallet.sig.contract.GnosisSafe
import com.telnovia.multisig_wallet.sig.contract.GnosisSafeProxyFactory
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName.LATEST
import org.web3j.protocol.http.HttpService
import org.web3j.tx.RawTransactionManager
import org.web3j.tx.ReadonlyTransactionManager
import org.web3j.tx.Transfer
import org.web3j.tx.gas.DefaultGasProvider
import org.web3j.utils.Convert
import org.web3j.utils.Numeric

/**
 * Safe jobs on the local node with the Safe 1.3.0 contracts and the safe API of the backend
 * stand-in (bash stubs/start.sh; settings in stubs/run/local.json).
 */
@RunWith(RobolectricTestRunner::class)
class SafeOnChainTest {
    private val local = JSONObject(File("stubs/run/local.json").readText())
    private val contracts = local.getJSONObject("safe")
    private val web3j = Web3j.build(HttpService(local.getString("rpcUrl")))
    /**
     * Accounts 6 to 9 of the file: the first three serve as owners, and keys[3] pays for
     * deployments, funding and execution.
     */
    private val keys = (6..9).map { Credentials.create(local.getJSONArray("accounts").getJSONObject(it).getString("privateKey")) }
    private val gas = DefaultGasProvider()
    private val zero = "0x0000000000000000000000000000000000000000"

    @Test
    fun offlineSafeTxHashIsTheDeployedSafesHash() {
        // A read-only manager is enough because only calls are made; the singleton itself answers
        // the hash query.
        val safe = GnosisSafe.load(contracts.getString("singleton"), web3j, ReadonlyTransactionManager(web3j, zero), gas)
        val tx = createErc20(keys[3].address, BigInteger("1234500"), local.getJSONObject("token").getString("address"), BigInteger.TEN)
        val chainId = safe.chainId.send()

        val offline = SignatureHash.safeTransactionOffline.calculate(safe, tx, chainId)

        // The offline hash must match byte for byte the one the contract computes for the same
        // transaction and chain id.
        assertArrayEquals(SignatureHash.safeTransactionOnline.calculate(safe, tx, chainId), offline)
        // 66 bytes are the EIP-712 prefix 0x19 0x01, then the 32-byte domain separator and the
        // 32-byte struct hash.
        assertEquals(66, SignatureHash.safeTransactionOffline.encodeTransactionData(safe, tx, chainId).size)
    }

    @Test
    fun twoOfTwoSafeCreatedThroughTheFactoryHasItsOwnersAndThreshold() {
        val owners = keys.take(2).map { it.address }

        val safe = readonly(createSafe(owners, 2))

        // The contract returns owner addresses in lower case, so the expected list is lowercased
        // too.
        assertEquals(owners.map { it.lowercase() }, safe.owners.send())
        assertEquals(BigInteger.TWO, safe.threshold.send())
    }

    @Test
    fun signaturesComeBackSortedByOwnerAsManyAsTheThresholdAndExecute() {
        // The owners sign in descending address order, so the API must sort their signatures
        // itself.
        val owners = keys.take(3).sortedByDescending { Numeric.toBigInt(it.address) }
        val box = createSafe(owners.map { it.address }, 2)
        // Funds the new Safe with 1 ether from keys[3], with a 100000 gas limit, so that it can
        // pay out.
        Transfer(web3j, RawTransactionManager(web3j, keys[3], local.getLong("chainId")))
            .sendFunds(box, BigDecimal.ONE, Convert.Unit.ETHER, gas.getGasPrice(""), BigInteger.valueOf(100_000)).send()
        // A new address from the clock each run starts with a zero balance, so after payment its
        // balance equals exactly the value sent.
        val recipient = Keys.toChecksumAddress(Numeric.toHexStringWithPrefixZeroPadded(BigInteger.valueOf(System.nanoTime()), 40))
        val tx = EthSendTransaction(Convert.toWei("0.25", Convert.Unit.ETHER).toBigInteger(), recipient, BigInteger.ZERO)
        val safe = readonly(box)
        val hash = SignatureHash.safeTransactionOffline.calculate(safe, tx, safe.chainId.send())
        var id = 0L
        for (owner in owners) {
            val sign = "0x" + KeyPair.fromPrivate(owner.ecKeyPair.privateKey).sign(hash).toSignatureString()
            // Each owner's post carries the transaction_id of the previous reply, starting from 0,
            // so all signatures join one transaction.
            id = post("sign", JSONObject().put("safe_box_address", box).put("nonce", 0).put("sign", sign)
                .put("sign_hash", Numeric.toHexString(hash)).put("transaction_type", 0).put("transaction_id", id)
                .put("transaction_data", tx.value.toString()).put("transaction_from", box).put("transaction_to", recipient)
                .put("wallet_address", owner.address).put("safe_tx", JSONObject().put("nonce", "0").put("data", "0x")))
                .getLong("transaction_id")
        }
        val merged = post("getTransactionDesc", JSONObject().put("transaction_id", id)).getJSONArray("merge_sign")
        val signatures = (0 until merged.length()).map { Numeric.hexStringToByteArray(merged.getString(it)) }
        val executor = GnosisSafe.load(box, web3j, RawTransactionManager(web3j, keys[3], local.getLong("chainId")), gas)
        // The signatures are joined in the order given, which is the order the Safe checks them
        // in.
        fun exec(sigs: List<ByteArray>) = executor.execTransactionNoWait(keys[3].address, box, tx.to, tx.value, tx.data,
            tx.operation.value(), tx.safeTxGas, tx.baseGas, tx.gasPrice, tx.gasToken, tx.refundReceiver, sigs.reduce { a, b -> a + b })

        // Three owners signed, but only as many signatures as the threshold of 2 come back.
        assertEquals(2, signatures.size)
        // The Safe needs signers in ascending address order, so the reversed, descending list must
        // fail.
        assertTrue(exec(signatures.reversed()).hasError())
        assertFalse(exec(signatures).hasError())
        assertEquals(tx.value, web3j.ethGetBalance(recipient, LATEST).send().balance)
        assertEquals(3, post("getTransactionDesc", JSONObject().put("transaction_id", id)).getInt("status"))
    }

    /**
     * The Safe's own address is used as sender, which only matters for calls.
     */
    private fun readonly(address: String) = GnosisSafe.load(address, web3j, ReadonlyTransactionManager(web3j, address), gas)

    private fun createSafe(owners: List<String>, threshold: Long): String {
        val singleton = contracts.getString("singleton")
        val setup = GnosisSafe.load(singleton, web3j, keys[3], gas).setup(owners, BigInteger.valueOf(threshold), zero,
            byteArrayOf(), zero, zero, BigInteger.ZERO, zero, BigInteger.ONE).encodeFunctionCall()
        // The clock-based salt nonce gives each deployment a new proxy address, even for the same
        // owners and setup.
        val receipt = GnosisSafeProxyFactory.load(contracts.getString("proxyFactory"), web3j, keys[3], gas)
            .createProxyWithNonce(singleton, Numeric.hexStringToByteArray(setup), BigInteger.valueOf(System.nanoTime())).send()
        // The new proxy's address is taken from the ProxyCreation log, found by its event id in
        // the first topic, then padded to 40 hex digits and checksummed.
        val log = receipt.logs.first { it.topics[0] == "0x" + ProxyCreation.EVENT_ID }
        return Keys.toChecksumAddress(Numeric.toHexStringWithPrefixZeroPadded(ProxyCreation.decode(log.topics, log.data).proxy.value, 40))
    }

    private fun post(endpoint: String, body: JSONObject): JSONObject {
        // Every body gets net_id set to the chain id before it is sent.
        val request = Request.Builder().url(local.getString("safeApiUrl") + "safe-box/" + endpoint)
            .post(body.put("net_id", local.getInt("chainId")).toString().toRequestBody("application/json".toMediaType())).build()
        val reply = JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
        // Any reply code but 200 fails the test, with the whole reply as its message.
        assertEquals(reply.toString(), 200, reply.getInt("code"))
        return reply.getJSONObject("data")
    }
}
