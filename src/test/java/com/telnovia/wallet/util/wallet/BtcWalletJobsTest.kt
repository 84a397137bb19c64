package com.telnovia.wallet.util.wallet

import btcapi.Btcapi
import com.evmerel.bean.AddressAvailableResp
import com.evmerel.bean.BalanceResp
import com.evmerel.bean.BizCode
import com.evmerel.bean.ByteToWifResp
import com.evmerel.bean.GasFeeResp
import com.evmerel.bean.ImportWalletReq
import com.evmerel.bean.ImportWalletResp
import com.evmerel.bean.TransactionDetailsResp
import com.evmerel.bean.TransactionInfo
import com.evmerel.bean.TransactionListResp
import com.evmerel.bean.TransactionResp
import com.evmerel.bean.addressAvailableReq
import com.evmerel.bean.balanceReq
import com.evmerel.bean.byteToWifReq
import com.evmerel.bean.gasFeeReq
import com.evmerel.bean.importWalletReq
import com.evmerel.bean.netParams
import com.evmerel.bean.transactionDetailsReq
import com.evmerel.bean.transactionListReq
import com.evmerel.bean.transactionReq
import com.google.gson.JsonParser
import com.telnovia.wallet.bean.btc.toAddressList
import java.io.File
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * The BTC wallet jobs as BtcWalletImp, BtcManager and the BTC collectors send them to Btcapi (those
 * files are not in the build yet), against the Bitcoin stand-in that stubs/start.sh runs (funded
 * addresses in stubs/data.json "btc").
 */
class BtcWalletJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtTheStandIn() {
            if (System.getProperty(Btcapi.HOST_PROPERTY) == null) {
                val run = JsonParser.parseString(File("stubs/run/btc.json").readText()).asJsonObject
                System.setProperty(Btcapi.HOST_PROPERTY, run.get("url").asString)
            }
        }
    }

    // BtcWalletImp.netParams
    private val net = netParams {
        chainType = Btcapi.getBTCTestNet()
        coinType = 0
        bip44Purpose = 44
        bip44AddrCnt = 1
        bip49Purpose = 49
        bip49AddrCnt = 1
    }

    private fun import(words: String? = null, wif: String? = null) = ImportWalletResp.parseFrom(Btcapi.importWallet(importWalletReq {
        net = this@BtcWalletJobsTest.net
        if (wif != null) `private` = wif else mnemonic = words!!
        type = if (wif != null) ImportWalletReq.Type.Private else ImportWalletReq.Type.Mnemonic
    }.toByteArray()))

    // BtcBalanceMapCollector, in satoshi
    private fun balance(address: String) = BigDecimal(BalanceResp.parseFrom(Btcapi.getBalance(balanceReq {
        this.address = address; net = this@BtcWalletJobsTest.net
    }.toByteArray())).balance).movePointRight(8).longValueExact()

    // BtcManager.transferBTC: the keystore's key to WIF, then the transfer
    private fun transfer(from: ImportWalletResp, amount: Long, to: String, feePerKb: Long): TransactionResp {
        val wif = ByteToWifResp.parseFrom(Btcapi.byteToWif(byteToWifReq { `private` = from.bip49.privateBin; net = this@BtcWalletJobsTest.net }.toByteArray()))
        assertEquals(BizCode.SUCCESS, wif.code)
        return TransactionResp.parseFrom(Btcapi.transaction(transactionReq {
            privateStr = wif.privateStr
            fromAddress = from.bip49.address
            toAddress = to
            net = this@BtcWalletJobsTest.net
            this.amount = amount
            this.feePerKb = feePerKb
        }.toByteArray()))
    }

    @Test
    fun importFromWordsOrWifGivesTheStandardAddresses() {
        val fromWords = import(words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about")
        assertEquals(BizCode.SUCCESS, fromWords.code)
        assertEquals("1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA", fromWords.bip44.address)
        assertEquals("37VucYSaXLCAsxYyAPfbSi9eh4iEcbShgf", fromWords.bip49.address)

        val exported = ByteToWifResp.parseFrom(Btcapi.byteToWif(byteToWifReq { `private` = fromWords.bip49.privateBin; net = this@BtcWalletJobsTest.net }.toByteArray()))
        assertEquals(fromWords.bip49.private, exported.privateStr)
        val fromWif = import(wif = exported.privateStr)
        assertEquals(fromWords.bip49.address, fromWif.bip49.address)
        assertEquals(fromWords.bip49.privateBin, fromWif.bip44.privateBin)
    }

    @Test
    fun invalidWifWordsAndAddressesAreRefused() {
        assertNull(Btcapi.wiFtoByte("KyvHbRLNXfXaHuZb3QRaeqA5wovkjg4RuUpFGCxdH5UWc1Foih9p"))
        assertEquals(32, Btcapi.wiFtoByte("KyvHbRLNXfXaHuZb3QRaeqA5wovkjg4RuUpFGCxdH5UWc1Foih9o")!!.size)
        assertEquals(BizCode.PRIVATE_INVALID, import(wif = "KyvHbRLNXfXaHuZb3QRaeqA5wovkjg4RuUpFGCxdH5UWc1Foih9p").code)
        assertEquals(BizCode.PRIVATE_INVALID, import(words = List(12) { "abandon" }.joinToString(" ")).code)
        val check = { a: String -> AddressAvailableResp.parseFrom(Btcapi.addressAvailable(addressAvailableReq { address = a; net = this@BtcWalletJobsTest.net }.toByteArray())).code }
        assertEquals(BizCode.SUCCESS, check("bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu"))
        assertEquals(BizCode.ADDRESS_INVALID, check("tb1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu"))
    }

    @Test
    fun transferMovesFundsAndShowsInHistoryWithInputsAndOutputs() {
        val wallet = import(words = "test test test test test test test test test test test junk")
        val recipient = "1Ei9UmLQv4o4UJTy5r5mnGFeC9auM3W5P1" // the same words' m/44' address
        val feePerKb = GasFeeResp.parseFrom(Btcapi.getGasFee(gasFeeReq { net = this@BtcWalletJobsTest.net }.toByteArray())).fee
        assertEquals(20_000L, feePerKb) // data.json: 20 sat/vB for 6 blocks
        val before = balance(wallet.bip49.address)
        val recipientBefore = balance(recipient)

        val sent = transfer(wallet, 100_000, recipient, feePerKb)

        assertEquals(BizCode.SUCCESS, sent.code)
        assertEquals(recipientBefore + 100_000, balance(recipient))
        val page = TransactionListResp.parseFrom(Btcapi.getTransactionList(transactionListReq {
            net = this@BtcWalletJobsTest.net; address = wallet.bip49.address; page = 1L; limit = 20L; lastTxId = ""
        }.toByteArray()))
        val listed = page.dataList.first()
        assertEquals(listOf(sent.txID, "100000", recipient), listOf(listed.txId, listed.amount, listed.toAddress))
        assertEquals(TransactionInfo.Status.TRANSFER_OUT, listed.status)
        val detail = TransactionDetailsResp.parseFrom(Btcapi.getTransactionDetails(transactionDetailsReq {
            address = wallet.bip49.address; txId = sent.txID; net = this@BtcWalletJobsTest.net
        }.toByteArray())).data
        val rows = detail.toAddressList()
        assertTrue(rows.any { it.type == 2 && it.address == recipient && it.amount == 100_000L })
        assertEquals(detail.fee, detail.foList.sumOf { it.amount } - detail.toList.sumOf { it.amount })
        assertTrue(detail.fee > 0)
        assertEquals(before - 100_000 - detail.fee, balance(wallet.bip49.address))
    }

    @Test
    fun transferAboveBalanceMinusFeeIsRefused() {
        val wallet = import(words = "test test test test test test test test test test test junk")
        val before = balance(wallet.bip49.address)

        val refused = transfer(wallet, before, "1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA", 20_000)

        assertTrue(refused.code != BizCode.SUCCESS)
        assertEquals(before, balance(wallet.bip49.address))
    }
}
