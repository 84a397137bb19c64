/*
 * Opens the wallet.db database once through WalletOpenHelper, keeps the greenDAO objects for each
 * table in a process-wide singleton, and offers wallet-record queries over WalletInfoDao. init
 * must run before any other member is touched, because every DAO is a lateinit field that throws
 * until it is assigned. Other utilities, such as the transfer helper, read the public DAO fields
 * directly. The wallet DAO stays private and is reached only through the query methods here.
 * Multi-sign wallets are told apart from ordinary ones by whether owners and threshold are set.
 */
package com.telnovia.dao.util

import android.content.Context
import com.db.gen.AuthNftDetailBeanDao
import com.db.gen.CurrencyCoinInfoEntityDao
import com.db.gen.DaoMaster
import com.db.gen.DaoSession
import com.db.gen.DappColEntityDao
import com.db.gen.DappSearchHistoryEntityDao
import com.db.gen.MultiSignConfigEntityDao
import com.db.gen.NetTypeBeanDao
import com.db.gen.TransHexEntityDao
import com.db.gen.WC2SessionDao
import com.db.gen.WalletInfoDao
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.helper.WalletOpenHelper
import java.util.Locale

object WalletDaoUtil {

    /**
     * Builds the helper, then the master, then the session, because each one needs the one before
     * it. Every DAO then comes from that single session, so all of them work on the same writable
     * database. Calling init again replaces all the fields with a new session.
     */
    fun init(context: Context) {
        daoHelper = WalletOpenHelper(context, "wallet.db", null)
        daoMaster = DaoMaster(daoHelper.writableDb)
        daoSession = daoMaster.newSession()
        walletDao = daoSession.walletInfoDao
        transHexEntityDao = daoSession.transHexEntityDao
        currencyCoinInfoEntityDao = daoSession.currencyCoinInfoEntityDao
        netTypeBeanDao = daoSession.netTypeBeanDao
        nftDao = daoSession.authNftDetailBeanDao
        dappColEntityDao = daoSession.dappColEntityDao
        historyEntityDao = daoSession.dappSearchHistoryEntityDao
        wC2SessionDao = daoSession.wC2SessionDao
        multiSignConfigEntityDao = daoSession.multiSignConfigEntityDao
    }

    private lateinit var daoHelper: WalletOpenHelper

    private lateinit var daoMaster: DaoMaster

    private lateinit var daoSession: DaoSession

    private lateinit var walletDao: WalletInfoDao

    /**
     * Public so other utilities can query transfer rows directly; reading it before init throws.
     */
    lateinit var transHexEntityDao: TransHexEntityDao

    lateinit var currencyCoinInfoEntityDao: CurrencyCoinInfoEntityDao

    lateinit var netTypeBeanDao: NetTypeBeanDao

    lateinit var nftDao: AuthNftDetailBeanDao

    lateinit var dappColEntityDao: DappColEntityDao

    lateinit var historyEntityDao: DappSearchHistoryEntityDao

    lateinit var wC2SessionDao: WC2SessionDao

    lateinit var multiSignConfigEntityDao: MultiSignConfigEntityDao

    /**
     * Insert-or-replace is keyed on the entity's primary key, so saving an existing record
     * overwrites it.
     */
    fun saveWalletInfo(info: WalletInfo) {
        walletDao.insertOrReplace(info)
    }
    /**
     * Matches with LIKE against the lowercased address, so stored addresses are expected in
     * lowercase; unique() gives null when nothing matches.
     */
    fun getWalletInfoByAddress(address: String): WalletInfo? =
            walletDao.queryBuilder().where(WalletInfoDao.Properties.Address.like(address.lowercase(Locale.ROOT))).unique()

    fun getWalletInfoById(id: String): WalletInfo? =
            walletDao.queryBuilder().where(WalletInfoDao.Properties.Id.like(id)).unique()


    /**
     * Looks a wallet up by its CreateMultiSignWalletHex column, using the lowercased argument as
     * the match value.
     */
    fun getCreatingBoxWallet(address: String): WalletInfo? =
            walletDao.queryBuilder().where(WalletInfoDao.Properties.CreateMultiSignWalletHex.like(address.lowercase(Locale.ROOT))).unique()

    /**
     * Multi-sign wallets are rows that have both Owners and Threshold set and whose ChainType
     * equals BlockchainType.Ethereum's type or is null.
     */
    fun getMultiSignWalletInfo(): List<WalletInfo>? {
        val builder = walletDao.queryBuilder()
        return builder.where(
                WalletInfoDao.Properties.Owners.isNotNull, WalletInfoDao.Properties.Threshold.isNotNull,
                builder.or(WalletInfoDao.Properties.ChainType.eq(BlockchainType.Ethereum.type),
                        WalletInfoDao.Properties.ChainType.isNull)).list()
    }

    fun getAllWalletInfo(): MutableList<WalletInfo>? =
            walletDao.queryBuilder().list()

    /**
     * Mirrors getMultiSignWalletInfo, but requires both Owners and Threshold to be null and keeps
     * the same ChainType filter. Because one needs Owners set and the other needs it null, the two
     * lists never share a row.
     */
    fun getAllWalletInfoWithOutMultiSign(): MutableList<WalletInfo>? {
        val builder = walletDao.queryBuilder()
        return builder
                .where(WalletInfoDao.Properties.Owners.isNull,
                        WalletInfoDao.Properties.Threshold.isNull,
                        builder.or(WalletInfoDao.Properties.ChainType.eq(BlockchainType.Ethereum.type),
                                WalletInfoDao.Properties.ChainType.isNull)).
                list()
    }

    /**
     * Deletes the record inside a transaction.
     */
    fun deleteWalletInfo(info: WalletInfo) {
        walletDao.deleteInTx(info)
    }

    /**
     * Counts the comma-separated entries in owners. A null value gives 0, and "a,b,c" splits into
     * three parts, giving 3.
     */
    val WalletInfo.ownerCount: Int
        get() = (owners?.split(",") ?: emptyList()).size

    /** Callers count a box's owners through this function form of [ownerCount]. */
    @JvmName("ownerCountOf")
    fun getOwnerCount(info: WalletInfo): Int = info.ownerCount
}

