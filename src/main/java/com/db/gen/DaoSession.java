/*
 * Gives one session its own DAO for each entity type over a shared Database. The constructor
 * copies each DaoConfig from the map built by DaoMaster, sets up an identity scope on the copy,
 * creates the DAO from that copy and registers it under its entity class, so the session's generic
 * entity methods find the right DAO. Because the configs are copies, each session keeps its own
 * cache of loaded entities. clear empties those caches without touching the database.
 */
package com.db.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.telnovia.dao.entity.WalletInfo;
import com.telnovia.dao.entity.TransHexEntity;
import com.telnovia.dao.entity.CurrencyCoinInfoEntity;
import com.telnovia.dao.entity.NetTypeBean;
import com.telnovia.dao.entity.AuthNftDetailBean;
import com.telnovia.dao.entity.DappColEntity;
import com.telnovia.dao.entity.DappSearchHistoryEntity;
import com.telnovia.dao.entity.WC2Session;
import com.telnovia.dao.entity.MultiSignConfigEntity;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs, kept so that clear can reach each identity scope.
     */
    private final DaoConfig walletInfoDaoConfig;
    private final DaoConfig transHexEntityDaoConfig;
    private final DaoConfig currencyCoinInfoEntityDaoConfig;
    private final DaoConfig netTypeBeanDaoConfig;
    private final DaoConfig authNftDetailBeanDaoConfig;
    private final DaoConfig dappColEntityDaoConfig;
    private final DaoConfig dappSearchHistoryEntityDaoConfig;
    private final DaoConfig wC2SessionDaoConfig;
    private final DaoConfig multiSignConfigEntityDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor and returned by the getters.
     */
    private final WalletInfoDao walletInfoDao;
    private final TransHexEntityDao transHexEntityDao;
    private final CurrencyCoinInfoEntityDao currencyCoinInfoEntityDao;
    private final NetTypeBeanDao netTypeBeanDao;
    private final AuthNftDetailBeanDao authNftDetailBeanDao;
    private final DappColEntityDao dappColEntityDao;
    private final DappSearchHistoryEntityDao dappSearchHistoryEntityDao;
    private final WC2SessionDao wC2SessionDao;
    private final MultiSignConfigEntityDao multiSignConfigEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope per session; using the map's config directly would
        // share one cache among all sessions. A DAO class missing from the map returns null here,
        // and the clone call throws.
        walletInfoDaoConfig = daoConfigMap.get(WalletInfoDao.class).clone();
        // The scope type comes from DaoMaster.newSession, whose default is
        // IdentityScopeType.Session, which caches loaded entities by key.
        walletInfoDaoConfig.initIdentityScope(type);

        transHexEntityDaoConfig = daoConfigMap.get(TransHexEntityDao.class).clone();
        transHexEntityDaoConfig.initIdentityScope(type);

        currencyCoinInfoEntityDaoConfig = daoConfigMap.get(CurrencyCoinInfoEntityDao.class).clone();
        currencyCoinInfoEntityDaoConfig.initIdentityScope(type);

        netTypeBeanDaoConfig = daoConfigMap.get(NetTypeBeanDao.class).clone();
        netTypeBeanDaoConfig.initIdentityScope(type);

        authNftDetailBeanDaoConfig = daoConfigMap.get(AuthNftDetailBeanDao.class).clone();
        authNftDetailBeanDaoConfig.initIdentityScope(type);

        dappColEntityDaoConfig = daoConfigMap.get(DappColEntityDao.class).clone();
        dappColEntityDaoConfig.initIdentityScope(type);

        dappSearchHistoryEntityDaoConfig = daoConfigMap.get(DappSearchHistoryEntityDao.class).clone();
        dappSearchHistoryEntityDaoConfig.initIdentityScope(type);

        wC2SessionDaoConfig = daoConfigMap.get(WC2SessionDao.class).clone();
        wC2SessionDaoConfig.initIdentityScope(type);

        multiSignConfigEntityDaoConfig = daoConfigMap.get(MultiSignConfigEntityDao.class).clone();
        multiSignConfigEntityDaoConfig.initIdentityScope(type);

        // The configs are ready before the DAOs are built, since each DAO keeps its config and
        // this session.
        walletInfoDao = new WalletInfoDao(walletInfoDaoConfig, this);
        transHexEntityDao = new TransHexEntityDao(transHexEntityDaoConfig, this);
        currencyCoinInfoEntityDao = new CurrencyCoinInfoEntityDao(currencyCoinInfoEntityDaoConfig, this);
        netTypeBeanDao = new NetTypeBeanDao(netTypeBeanDaoConfig, this);
        authNftDetailBeanDao = new AuthNftDetailBeanDao(authNftDetailBeanDaoConfig, this);
        dappColEntityDao = new DappColEntityDao(dappColEntityDaoConfig, this);
        dappSearchHistoryEntityDao = new DappSearchHistoryEntityDao(dappSearchHistoryEntityDaoConfig, this);
        wC2SessionDao = new WC2SessionDao(wC2SessionDaoConfig, this);
        multiSignConfigEntityDao = new MultiSignConfigEntityDao(multiSignConfigEntityDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic insert, update, delete and
        // load calls reach the right table.
        registerDao(WalletInfo.class, walletInfoDao);
        registerDao(TransHexEntity.class, transHexEntityDao);
        registerDao(CurrencyCoinInfoEntity.class, currencyCoinInfoEntityDao);
        registerDao(NetTypeBean.class, netTypeBeanDao);
        registerDao(AuthNftDetailBean.class, authNftDetailBeanDao);
        registerDao(DappColEntity.class, dappColEntityDao);
        registerDao(DappSearchHistoryEntity.class, dappSearchHistoryEntityDao);
        registerDao(WC2Session.class, wC2SessionDao);
        registerDao(MultiSignConfigEntity.class, multiSignConfigEntityDao);
    }
    
    public void clear() {
        // Only the caches are emptied: objects already handed out keep their values, and the next
        // load reads the row again and creates a new instance.
        walletInfoDaoConfig.clearIdentityScope();
        transHexEntityDaoConfig.clearIdentityScope();
        currencyCoinInfoEntityDaoConfig.clearIdentityScope();
        netTypeBeanDaoConfig.clearIdentityScope();
        authNftDetailBeanDaoConfig.clearIdentityScope();
        dappColEntityDaoConfig.clearIdentityScope();
        dappSearchHistoryEntityDaoConfig.clearIdentityScope();
        wC2SessionDaoConfig.clearIdentityScope();
        multiSignConfigEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session.
     */
    public WalletInfoDao getWalletInfoDao() {
        return walletInfoDao;
    }

    public TransHexEntityDao getTransHexEntityDao() {
        return transHexEntityDao;
    }

    public CurrencyCoinInfoEntityDao getCurrencyCoinInfoEntityDao() {
        return currencyCoinInfoEntityDao;
    }

    public NetTypeBeanDao getNetTypeBeanDao() {
        return netTypeBeanDao;
    }

    public AuthNftDetailBeanDao getAuthNftDetailBeanDao() {
        return authNftDetailBeanDao;
    }

    public DappColEntityDao getDappColEntityDao() {
        return dappColEntityDao;
    }

    public DappSearchHistoryEntityDao getDappSearchHistoryEntityDao() {
        return dappSearchHistoryEntityDao;
    }

    public WC2SessionDao getWC2SessionDao() {
        return wC2SessionDao;
    }

    public MultiSignConfigEntityDao getMultiSignConfigEntityDao() {
        return multiSignConfigEntityDao;
    }

}
