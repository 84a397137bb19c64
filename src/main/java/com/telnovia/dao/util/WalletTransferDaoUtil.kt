/*
 * Pages, saves, deletes and looks up transfer records through the TransHexEntityDao held by
 * WalletDaoUtil. The DAO is copied once, when this object is first used, so WalletDaoUtil.init
 * must have run by then or the lateinit read throws. Every public method calls check first.
 */
package com.telnovia.dao.util

import com.db.gen.TransHexEntityDao
import com.telnovia.dao.entity.TransHexEntity

object WalletTransferDaoUtil {

    private var transDao: TransHexEntityDao = WalletDaoUtil.transHexEntityDao


    /**
     * @exception 此函数必须在WalletDaoUtil.init(context)方法调用后使用
     * @exception page页码从1开始，每页10条，取第(page-1)*10到page*10条
     * @param address 你的钱包地址
     * @param contactAddress 对方钱包地址
     */
    fun getTransList(
        page: Int,
        address: String,
        contactAddress: String,
        netUrl: String,
        netId: String
    ): MutableList<TransHexEntity> {
        check()
        // All four filters must match exactly, and rows come newest first by Create_time. For page
        // 2 the offset is (2-1)*10 = 10, so rows 11 to 20 of that order are returned.
        return transDao.queryBuilder()
                .where(
                    TransHexEntityDao.Properties.From.eq(address),
                    TransHexEntityDao.Properties.NetUrl.eq(netUrl),
                    TransHexEntityDao.Properties.Net_id.eq(netId),
                    TransHexEntityDao.Properties.ContactAddress.eq(contactAddress)
                ).orderDesc(TransHexEntityDao.Properties.Create_time).offset((page - 1) * 10).limit(10).list()
    }


    fun saveOrUpdate(entity: TransHexEntity) {
        check()
        transDao.insertOrReplace(entity)
    }

    fun delete(entity: TransHexEntity) {
        check()
        transDao.delete(entity)
    }

    /**
     * distinct drops entries equal to one already seen, and firstOrNull gives the first row with
     * that hash, or null.
     */
    fun queryTransListByHex(transHex: String): TransHexEntity? {
        check()
        return transDao.queryBuilder().where(
                TransHexEntityDao.Properties.Hash.eq(transHex)
        ).list().distinct().firstOrNull()
    }


    fun queryTransListByTransactionId(transId: Long): TransHexEntity? {
        check()
        val builder = transDao.queryBuilder()
        // When duplicates exist, every row after the first is removed before the lookup runs again.
        val list = builder.where(TransHexEntityDao.Properties.Transaction_id.eq(transId)).list()
        // 存在重复记录时只保留第一条
        if (list.isNotEmpty() and (list.size > 1)){
            list.drop(1).forEach { transDao.delete(it) }
        }
        // By this point at most one row should carry this id, so unique() returns it, or null when
        // none exist.
        return builder.where(TransHexEntityDao.Properties.Transaction_id.eq(transId)).unique()
    }



    /**
     * Throws a plain Exception whose message says the DAO was not initialised.
     */
    fun check() {
        if (transDao == null) {
            throw Exception("没有初始化dao")
        }
    }
}
