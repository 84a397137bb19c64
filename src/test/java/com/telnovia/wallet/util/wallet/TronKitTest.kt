package com.telnovia.wallet.util.wallet

import io.horizontalsystems.hdwalletkit.Mnemonic
import io.horizontalsystems.tronkit.contracts.ContractMethodHelper
import io.horizontalsystems.tronkit.contracts.trc20.TransferMethod
import io.horizontalsystems.tronkit.models.Address
import io.horizontalsystems.tronkit.models.Contract
import io.horizontalsystems.tronkit.models.TransferContract
import io.horizontalsystems.tronkit.models.TriggerSmartContract
import io.horizontalsystems.tronkit.network.Network
import io.horizontalsystems.tronkit.network.RegularTransactionData
import io.horizontalsystems.tronkit.network.TronGridService
import io.horizontalsystems.tronkit.toRawHexString
import io.horizontalsystems.tronkit.transaction.Fee
import io.horizontalsystems.tronkit.transaction.Signer
import io.horizontalsystems.tronkit.transaction.TransactionSender
import io.horizontalsystems.tronkit.transaction.TronFeeProvider
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The TRON jobs as TronWalletImp and TronManger run them (those files are not in the build yet),
 * against the TRON stand-in that stubs/start.sh runs (funded accounts in stubs/data.json "tron").
 */
class TronKitTest {

    private val words = "test test test test test test test test test test test junk".split(" ")
    private val recipient = "TPjjvMwjPoDC32V2dGDYTkLH4E5LAtBZ6C" // m/44'/195'/0'/0/1 of those words
    private val usdt = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t"

    private val service by lazy {
        System.getProperty(TronGridService.HOST_PROPERTY) ?: System.setProperty(TronGridService.HOST_PROPERTY, "http://127.0.0.1:8090")
        TronGridService(networkType = Network.Mainnet, apiKey = "test")
    }

    @Test
    fun walletFromWordsOrKeyHasTheStandardTronAddress() {
        val seed = Mnemonic().toSeed("abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" "), "")
        val privateKey = Signer.privateKey(seed, Network.Mainnet)
        assertEquals(Signer.getPublicKeyByPrivateKey(privateKey), Signer.publicKey(seed, Network.Mainnet))
        assertEquals("TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH", Signer.address(privateKey, Network.Mainnet).base58)
        assertThrows(IllegalArgumentException::class.java) { Address.fromBase58("TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdh") }
    }

    @Test
    fun trxTransferMovesBalanceShowsInHistoryAndOverBalanceIsRefused() = runBlocking<Unit> {
        val key = Signer.privateKey(Mnemonic().toSeed(words, ""), Network.Mainnet)
        val owner = Signer.address(key, Network.Mainnet).base58
        val before = service.getAccountInfo(recipient).balance
        val contract = TransferContract(amount = BigInteger.valueOf(1_500_000), ownerAddress = Address.fromBase58(owner), toAddress = Address.fromBase58(recipient))

        val txid = send(contract, key, fees(contract).sumOf { it.feeInSuns })

        assertEquals(before + BigInteger.valueOf(1_500_000), service.getAccountInfo(recipient).balance)
        val sent = service.getTransactions(owner, null, true, 20, null).first.first() as RegularTransactionData
        assertEquals(txid, sent.txID)
        assertEquals(recipient, sent.raw_data.contract[0].toAddress?.base58)
        val tooMuch = TransferContract(amount = service.getAccountInfo(owner).balance + BigInteger.ONE, ownerAddress = Address.fromBase58(owner), toAddress = Address.fromBase58(recipient))
        val refused = assertThrows(TronGridService.TronGridServiceError.ApiError::class.java) { runBlocking { TransactionSender(service).createTransaction(tooMuch, null) } }
        assertTrue(refused.message, refused.message!!.contains("balance is not sufficient"))
    }

    @Test
    fun usdtTransferWithItsEnergyFeeLimitMovesTokens() = runBlocking<Unit> {
        val key = Signer.privateKey(Mnemonic().toSeed(words, ""), Network.Mainnet)
        val owner = Signer.address(key, Network.Mainnet)
        val before = usdtOf(recipient)
        val contract = trc20Transfer(owner, BigInteger.valueOf(2_000_000))
        val energyFee = fees(contract).first { it is Fee.Energy }.feeInSuns
        assertTrue(energyFee > 0)

        val txid = send(contract, key, energyFee)

        assertEquals(before + BigInteger.valueOf(2_000_000), usdtOf(recipient))
        val listed = service.getContractTransactions(recipient, true, null, 20, null).first.first()
        assertEquals(listOf(txid, "USDT", owner.base58, "2000000"), listOf(listed.transaction_id, listed.token_info.symbol, listed.from, listed.value))
        val tooMuch = trc20Transfer(owner, usdtOf(owner.base58) + BigInteger.ONE)
        assertThrows(TronGridService.TronGridServiceError.ApiError::class.java) { runBlocking { fees(tooMuch) } }
    }

    private suspend fun usdtOf(address: String) =
        service.getAccountInfo(address).trc20Balances.firstOrNull { it.contractAddress == usdt }?.balance ?: BigInteger.ZERO

    private suspend fun fees(contract: Contract): List<Fee> {
        val parameters = service.getChainParameters().associate { it.key to it.value }
        return TronFeeProvider(service, parameters).estimateFee(contract)
    }

    // TronManger.send: build with the fee limit, sign, broadcast; a refusal throws.
    private suspend fun send(contract: Contract, key: BigInteger, feeLimit: Long): String {
        val sender = TransactionSender(service)
        val result = sender.broadcastTransaction(sender.createTransaction(contract, feeLimit), Signer(key))
        assertTrue("${result.code} ${result.message}", result.result)
        return result.txid
    }

    // TronManger.transferTrc20TriggerSmartContract
    private fun trc20Transfer(owner: Address, amount: BigInteger): TriggerSmartContract {
        val to = Address.fromBase58(recipient)
        val parameter = ContractMethodHelper.encodedABI(ByteArray(0), TransferMethod(to, amount).arguments).toRawHexString()
        return TriggerSmartContract(TransferMethod(to, amount).encodedABI().toRawHexString(), owner, Address.fromBase58(usdt),
            null, null, null, "transfer(address,uint256)", parameter)
    }
}
