/*
 * Reads and writes network records through the DAO shared from WalletDaoUtil. A net_type of
 * Int.MAX_VALUE marks a record as custom: the custom and non-custom queries split on it, and the
 * list save deletes only non-custom rows before inserting, so custom entries survive a refresh.
 * RPC url lookup tries an exact match, then a prefix match on the url minus its last path segment.
 */
package com.telnovia.dao.util

import android.text.TextUtils
import com.db.gen.NetTypeBeanDao
import com.telnovia.dao.entity.NetTypeBean

object NetTypeBeanDaoUtil {

    @JvmField
    val netTypeBeanDao = WalletDaoUtil.netTypeBeanDao

    fun saveNetTypeBean(entity: NetTypeBean) {
        netTypeBeanDao.insertOrReplace(entity)
    }

    fun deleteNetTypeBean(entity: NetTypeBean) {
        netTypeBeanDao.delete(entity)
    }

    /**
     * Looks up by exact RPC url first, then falls back to a prefix match on the url
     * without its last path segment.
     */
    fun getNetTypeBeanByNetRplUrl(url: String): NetTypeBean? {
        netTypeBeanDao.queryBuilder().where(NetTypeBeanDao.Properties.Rpc_url.eq(url)).build()
            .list().run {
                return if (this != null && this.isNotEmpty()) {
                    this[0]
                } else {
                    if (TextUtils.isEmpty(url))
                        return null
                    val hostStart = url.indexOf("://").let { if (it < 0) 0 else it + 3 }
                    val cut = url.lastIndexOf("/")
                    val subUrl = if (cut >= hostStart) url.substring(0, cut) else ""
                    if (!TextUtils.isEmpty(subUrl)) {
                        // Any row whose url starts with the prefix matches, and the first row in
                        // the returned list is used.
                        netTypeBeanDao.queryBuilder().where(
                            NetTypeBeanDao.Properties.Rpc_url.like("$subUrl%")
                        ).build().list().run {
                            return if (this != null && this.isNotEmpty()) {
                                this[0]
                            } else
                                null
                        }
                    } else null
                }
            }

    }

    fun getCustomNetTypeBeanData(): MutableList<NetTypeBean>? {
        return netTypeBeanDao.queryBuilder()
            .where(NetTypeBeanDao.Properties.Net_type.eq(Int.MAX_VALUE)).build().list()
    }

    fun getNotCustomNetTypeBeanData(): MutableList<NetTypeBean>? {
        return netTypeBeanDao.queryBuilder()
            .where(NetTypeBeanDao.Properties.Net_type.notEq(Int.MAX_VALUE))
            .build().list()
    }

    fun getNetTypeBeanByNetId(chainId: Int): MutableList<NetTypeBean>? {
        return netTypeBeanDao.queryBuilder()
            .where(NetTypeBeanDao.Properties.Net_id.eq(chainId)).build().list()
    }

    fun getNetTypeBeanByNet(chainId: Int): NetTypeBean {
        return netTypeBeanDao.queryBuilder()
            .where(NetTypeBeanDao.Properties.Net_id.eq(chainId)).build().unique()
    }

    fun saveNetTypeBean(entity: List<NetTypeBean>) {
        getNotCustomNetTypeBeanData()?.run {
            netTypeBeanDao.deleteInTx(this)
        }
        for (tmp in entity.toMutableList()) {
            netTypeBeanDao.insertOrReplace(tmp)
        }
    }

    fun getNetTypeBeanList(): MutableList<NetTypeBean>? {
        // Ascending net_type puts custom records, stored as Int.MAX_VALUE, after all others.
        return netTypeBeanDao.queryBuilder().orderAsc(NetTypeBeanDao.Properties.Net_type).list()
    }
}
