/*
 * Runs greenDAO reads and writes on the coin-info table through one shared DAO, and each query
 * ANDs together all the conditions it lists. Most lookups also require the parent chain type to be
 * the Ethereum type or null, so rows saved without a chain type count as Ethereum rows. The Tron
 * and Bitcoin lookups match their chain type exactly. Most queries compare addresses with SQL
 * LIKE, which in SQLite ignores the case of ASCII letters and treats % and _ in the argument as
 * wildcards; the Tron and Bitcoin queries use exact equality instead.
 */
package com.telnovia.dao.util;

import com.db.gen.CurrencyCoinInfoEntityDao;
import com.telnovia.dao.entity.CurrencyCoinInfoEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CurrencyDaoUtil {
    /**
     * Read once when this class is initialised, so it keeps whatever WalletDaoUtil's field held at
     * that moment; a later reassignment there is not seen here.
     */
    public static CurrencyCoinInfoEntityDao transDao = WalletDaoUtil.currencyCoinInfoEntityDao;

    public static void insertOrReplaceCurrencyCoinInfoEntity(CurrencyCoinInfoEntity info) {
        // INSERT OR REPLACE: when the row clashes with an existing primary or unique key, the old
        // row is replaced rather than duplicated.
        transDao.insertOrReplace(info);
    }

    //根据网络和token查询
    public static List<CurrencyCoinInfoEntity> getCoinInfoEntityByNetIdAndTokenNumberAndAddress(String wallstAddress, String netId, int tokenNumber) {
        // Matches only rows whose contract address is null, with the given token number on the
        // given network, so contract tokens never appear here.
        QueryBuilder<CurrencyCoinInfoEntity> qb = transDao.queryBuilder();
        return qb.where(
                CurrencyCoinInfoEntityDao.Properties.Wallet_address.like(wallstAddress),
                CurrencyCoinInfoEntityDao.Properties.Contract_address.isNull(),
                CurrencyCoinInfoEntityDao.Properties.NetId.eq(netId),
                CurrencyCoinInfoEntityDao.Properties.Token_no.eq(tokenNumber),
                //默认eth钱包
                qb.or(CurrencyCoinInfoEntityDao.Properties.ParentChainType.eq(BlockchainType.Ethereum.INSTANCE.getType()), CurrencyCoinInfoEntityDao.Properties.ParentChainType.isNull())
        ).list();
    }

    //查询币种列表
    public static List<CurrencyCoinInfoEntity> getAllCurrencyCoinInfoEntityList(String wallstAddress, String netId, String parentChainType) {
        // Unlike the lookup above, this includes rows with a contract address, and the results run
        // oldest first by CreateTime.
        QueryBuilder<CurrencyCoinInfoEntity> qb = transDao.queryBuilder();
        return qb.where(
                CurrencyCoinInfoEntityDao.Properties.Wallet_address.like(wallstAddress),
                CurrencyCoinInfoEntityDao.Properties.NetId.eq(netId),
                //默认eth钱包
                qb.or(CurrencyCoinInfoEntityDao.Properties.ParentChainType.eq(BlockchainType.Ethereum.INSTANCE.getType()), CurrencyCoinInfoEntityDao.Properties.ParentChainType.isNull())
        ).orderAsc(CurrencyCoinInfoEntityDao.Properties.CreateTime).list();
    }

    //获取所有的tron钱包
    public static List<CurrencyCoinInfoEntity> getAllTronList(String walletAddress) {
        QueryBuilder<CurrencyCoinInfoEntity> qb = transDao.queryBuilder();

        // Exact equality, so the case of the address must match too, unlike the LIKE queries; no
        // network condition is applied.
        return qb.where(
                CurrencyCoinInfoEntityDao.Properties.Wallet_address.eq(walletAddress),
                CurrencyCoinInfoEntityDao.Properties.ParentChainType.eq(BlockchainType.Tron.INSTANCE.getType())
        ).list();
    }

    //获取所有的btc钱包
    public static List<CurrencyCoinInfoEntity> getAllBtcList(String walletAddress) {
        QueryBuilder<CurrencyCoinInfoEntity> qb = transDao.queryBuilder();

        // Same shape as the Tron query, but for the Bitcoin chain type.
        return qb.where(
                CurrencyCoinInfoEntityDao.Properties.Wallet_address.eq(walletAddress),
                CurrencyCoinInfoEntityDao.Properties.ParentChainType.eq(BlockchainType.Bitcoin.INSTANCE.getType())
        ).list();
    }

    //本地查询合约是否存在
    public static List<CurrencyCoinInfoEntity> getLocalCoinInfoEntityByWalletAddressAndContactAndSymbol(String walletAddress, String contractAddress, String netId) {
        QueryBuilder<CurrencyCoinInfoEntity> qb = transDao.queryBuilder();
        // The netId argument is compared with the NetUrl column, not NetId, so it only matches
        // rows whose NetUrl holds that value.
        return qb.where(
                CurrencyCoinInfoEntityDao.Properties.Contract_address.like(contractAddress),
                CurrencyCoinInfoEntityDao.Properties.Wallet_address.like(walletAddress),
                CurrencyCoinInfoEntityDao.Properties.NetUrl.eq(netId),
                //默认eth钱包
                qb.or(CurrencyCoinInfoEntityDao.Properties.ParentChainType.eq(BlockchainType.Ethereum.INSTANCE.getType()), CurrencyCoinInfoEntityDao.Properties.ParentChainType.isNull())
        ).list();
    }

    public static List<CurrencyCoinInfoEntity> getLocalCoinInfoEntityByWalletAddress(String walletAddress) {
        QueryBuilder<CurrencyCoinInfoEntity> qb = transDao.queryBuilder();
        // Returns custom-added rows for the wallet on every network, since there is no network
        // condition; the two-argument overload below narrows this to one network.
        return qb.where(
                CurrencyCoinInfoEntityDao.Properties.Wallet_address.like(walletAddress),
                CurrencyCoinInfoEntityDao.Properties.IsCustomAdd.eq(true),
                //默认eth钱包
                qb.or(CurrencyCoinInfoEntityDao.Properties.ParentChainType.eq(BlockchainType.Ethereum.INSTANCE.getType()), CurrencyCoinInfoEntityDao.Properties.ParentChainType.isNull())
        ).list();
    }

    //本地查询自定义添加的币种
    public static List<CurrencyCoinInfoEntity> getLocalCoinInfoEntityByWalletAddress(String walletAddress, String netId) {
        QueryBuilder<CurrencyCoinInfoEntity> qb = transDao.queryBuilder();
        return qb.where(
                CurrencyCoinInfoEntityDao.Properties.Wallet_address.like(walletAddress),
                CurrencyCoinInfoEntityDao.Properties.NetId.eq(netId),
                CurrencyCoinInfoEntityDao.Properties.IsCustomAdd.eq(true),
                //默认eth钱包
                qb.or(CurrencyCoinInfoEntityDao.Properties.ParentChainType.eq(BlockchainType.Ethereum.INSTANCE.getType()), CurrencyCoinInfoEntityDao.Properties.ParentChainType.isNull())
        ).list();
    }

    //获取所有自定义币种
    public static List<CurrencyCoinInfoEntity> getLocalCustomCoinInfoEntity(String wallet, String netId) {
        QueryBuilder<CurrencyCoinInfoEntity> qb = transDao.queryBuilder();
        // notEq also drops rows whose contract address is null, because a comparison with NULL in
        // SQL is never true. The newest rows come first.
        return qb.where(
                CurrencyCoinInfoEntityDao.Properties.Wallet_address.like(wallet),
                CurrencyCoinInfoEntityDao.Properties.IsCustomAdd.eq(true),
                CurrencyCoinInfoEntityDao.Properties.Contract_address.notEq(""),
                CurrencyCoinInfoEntityDao.Properties.NetId.eq(netId),
                //默认eth钱包
                qb.or(CurrencyCoinInfoEntityDao.Properties.ParentChainType.eq(BlockchainType.Ethereum.INSTANCE.getType()), CurrencyCoinInfoEntityDao.Properties.ParentChainType.isNull())
        ).orderDesc(CurrencyCoinInfoEntityDao.Properties.CreateTime).list();
    }

    public static void deleteCurrencyCoinInfoEntity(CurrencyCoinInfoEntity info) {
        transDao.delete(info);
    }

    public static void deleteCurrencyCoinInfoEntity(List<CurrencyCoinInfoEntity> infoEntityList) {
        // The deletes run in one transaction, so if one fails, none of them is kept.
        transDao.deleteInTx(infoEntityList);
    }

    public static void insertOrReplaceCurrencyCoinInfoEntity(List<CurrencyCoinInfoEntity> infoEntityList) {
        // The whole list is written in one transaction, and each element gets the same
        // replace-on-conflict rule as the single-entity overload.
        transDao.insertOrReplaceInTx(infoEntityList);
    }

}
