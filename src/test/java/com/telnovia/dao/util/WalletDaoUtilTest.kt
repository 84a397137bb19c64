/*
 * Tests WalletDaoUtil and CurrencyDaoUtil against real SQLite tables under Robolectric. Wallets
 * are saved, read back by address or id, updated, and split into plain and multi-sign lists. Coin
 * rows are looked up by wallet address, net id and token number. The counts asserted assume that
 * each test starts with empty tables.
 */
package com.telnovia.dao.util

import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.WalletInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet database on real SQLite tables, opened by WalletApplication.onCreate. */
@RunWith(RobolectricTestRunner::class)
class WalletDaoUtilTest {

    @Test
    fun walletIsStoredAndReadBackByAddress() {
        val address = "0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed"
        // The last argument, true, is read back as isMemoryCodeMode; no chain type is passed here.
        WalletDaoUtil.saveWalletInfo(WalletInfo("main", "c0ffee", address, 1, true))

        val stored = WalletDaoUtil.getWalletInfoByAddress(address)!!
        assertNotNull(stored.id)
        assertEquals("main", stored.walletName)
        assertEquals(address, stored.address)
        // No chain type was given, so this checks that the constructor defaults it to Ethereum's.
        assertEquals(BlockchainType.Ethereum.type, stored.chainType)
        assertEquals(true, stored.isMemoryCodeMode)
        assertNull(WalletDaoUtil.getWalletInfoByAddress("0x0000000000000000000000000000000000000001"))

        // Saving the entity that was read back, with its id set, must update that row: the count
        // below stays 1.
        stored.walletName = "renamed"
        WalletDaoUtil.saveWalletInfo(stored)
        assertEquals(1, WalletDaoUtil.getAllWalletInfo()!!.size)
        assertEquals("renamed", WalletDaoUtil.getWalletInfoById(stored.id.toString())!!.walletName)
    }

    @Test
    fun boxesAndPlainWalletsAreListedApart() {
        // The two wallets differ only in chain type, and only the Ethereum one may be listed
        // below.
        WalletDaoUtil.saveWalletInfo(WalletInfo("eth", "", "0xa1", 2, true))
        WalletDaoUtil.saveWalletInfo(WalletInfo("tron", "", "TXa1", 2, true, BlockchainType.Tron.type))
        // The owners are held as one comma-separated string, which getOwnerCount counts: three
        // addresses give 3.
        WalletDaoUtil.saveWalletInfo(WalletInfo().apply {
            walletName = "box"
            address = "0xb0"
            generateType = 3
            threshold = "2"
            owners = "0xa1,0xa2,0xa3"
        })

        assertEquals(listOf("eth"), WalletDaoUtil.getAllWalletInfoWithOutMultiSign()!!.map { it.walletName })
        val boxes = WalletDaoUtil.getMultiSignWalletInfo()!!
        assertEquals(listOf("box"), boxes.map { it.walletName })
        assertEquals(3, WalletDaoUtil.getOwnerCount(boxes[0]))
    }

    @Test
    fun nativeCoinRowKeepsItsNullContractAddress() {
        val wallet = "0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed"
        // No contract address is set, so this row is the net's native coin.
        CurrencyDaoUtil.insertOrReplaceCurrencyCoinInfoEntity(CurrencyCoinInfoEntity().apply {
            setWallet_address(wallet)
            token_name = "ETH"
            netId = "1"
            token_no = 101
        })
        CurrencyDaoUtil.insertOrReplaceCurrencyCoinInfoEntity(CurrencyCoinInfoEntity().apply {
            setWallet_address(wallet)
            contract_address = "0xdAC17F958D2ee523a2206206994597C13D831ec7"
            token_name = "USDT"
            netId = "1"
            token_no = 101
        })

        // The wallet is looked up in lower case while it was saved mixed-case; the result must
        // hold only the row without a contract address, not USDT.
        val native = CurrencyDaoUtil.getCoinInfoEntityByNetIdAndTokenNumberAndAddress(wallet.lowercase(), "1", 101)
        assertEquals(listOf("ETH"), native.map { it.token_name })
        // With the address as saved, both rows of net 1 are listed.
        assertEquals(2, CurrencyDaoUtil.getAllCurrencyCoinInfoEntityList(wallet, "1", "0").size)
    }
}
