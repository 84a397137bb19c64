/*
 * Saves, pages and deletes NFT detail records through the DAO shared from WalletDaoUtil, filtering
 * by wallet address, network id and token id.
 */
package com.telnovia.dao.util

import com.db.gen.AuthNftDetailBeanDao
import com.telnovia.dao.entity.AuthNftDetailBean

object NftUtil {

    @JvmField
    val nftDao = WalletDaoUtil.nftDao

    fun insertOrReplaceNft(entity: AuthNftDetailBean) {
        nftDao.insertOrReplace(entity)
    }

    fun deleteNft(entity: AuthNftDetailBean){
        nftDao.delete(entity)
    }

    fun queryNftByTokenId(walletAddress:String,tokenId:String,netId:String):List<AuthNftDetailBean>?{
        return nftDao.queryBuilder().where(AuthNftDetailBeanDao.Properties.WalletAddress.eq(walletAddress),
            AuthNftDetailBeanDao.Properties.TokenId.eq(tokenId),AuthNftDetailBeanDao.Properties.NetId.eq(netId)).list()
    }

    fun queryNftDataList(netId:String ,page:Int,walletAddress: String,limit:Int =6):List<AuthNftDetailBean>?
    {
        // Pages are 1-based and newest ImportTime first: page 3 with the default limit of 6 skips
        // 12 rows and returns rows 13 to 18.
        return nftDao.queryBuilder().where(AuthNftDetailBeanDao.Properties.NetId.eq(netId),AuthNftDetailBeanDao.Properties.WalletAddress.eq(walletAddress)).orderDesc(AuthNftDetailBeanDao.Properties.ImportTime).offset((page-1)*limit).limit(limit).list()
    }

    fun deleteNftDataByWalletAddress(walletAddress: String){
        val list = nftDao.queryBuilder().where(AuthNftDetailBeanDao.Properties.WalletAddress.eq(walletAddress)).list()
        // Matching rows are removed in one deleteInTx batch, which is skipped when the wallet has
        // none.
        if(list.size>0){
            nftDao.deleteInTx(list)
        }
    }
}
