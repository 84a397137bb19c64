/*
 * Manages two directories under the app files directory: "temp", where new key files are first
 * written, and "MyWallet", where accepted files live, named by address. Both getters create their
 * directory on demand. Files move from temp to the wallet directory, and existence checks combine
 * the database record with the file. Removing a wallet clears its NFT data, wallet record, coin
 * info and key file.
 */
package com.telnovia.wallet.util.wallet

import android.content.Context

import com.android.common.utils.FileUtils
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.CurrencyDaoUtil
import com.telnovia.dao.util.NftUtil
import com.telnovia.dao.util.WalletDaoUtil

import java.io.File

object WalletImpUtils {

    /**
     * @see 生成派生私钥都是在临时路径-生成的--需要同不同名吐出去
     */
    fun moveTmpFileToWalletDir(context: Context, address: String): Boolean {
        val tmpFilePath = File(getTempDir(context), address)
        val walletFilePath = File(getWalletDir(context), address)
        if (tmpFilePath.exists()) {
            // The temp copy is deleted only after a successful move. The result is false when no
            // temp file exists.
            val result = FileUtils.moveFile(tmpFilePath, walletFilePath)
            if (result) {
                tmpFilePath.delete()
            }
            return result
        }
        return false
    }

    /**
     * @return 获取钱包存放的临时路径，如果获得的文件转移成功，记得调用 【moveTmpFileToWalletDir】
     */
    fun getTempDir(context: Context): File {
        val file = File(context.filesDir, "temp")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * @return 获取钱包存放的路径
     */
    fun getWalletDir(context: Context): File {
        val file = File(context.filesDir, "MyWallet")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun checkWalletExist(address: String, context: Context): Boolean {
        val filePath = getWalletDir(context)
        var walletExist = false
        val walletInfoByAddress = WalletDaoUtil.getWalletInfoByAddress(address)
        val walletFile = File(filePath, address)
        // Both must be present. A record without a file, or a file without a record, counts as
        // absent, so an import can proceed over it.
        if (walletInfoByAddress != null && walletFile.exists()) {
            walletExist = true
        }
        return walletExist
    }

    fun removeWalletData(address: String, context: Context) {
        val walletInfo = WalletDaoUtil.getWalletInfoByAddress(address)
        realRemove(walletInfo, context)
    }

    fun realRemove(wallet: WalletInfo?, context: Context) {
        if (wallet != null) {
            // Related data is deleted first, then the key file. The address must be non-null, or
            // the !! operator throws.
            NftUtil.deleteNftDataByWalletAddress(wallet.address!!)
            WalletDaoUtil.deleteWalletInfo(wallet)
            val coinInfo = CurrencyDaoUtil.getLocalCoinInfoEntityByWalletAddress(wallet.address!!)
            if (coinInfo != null) {
                CurrencyDaoUtil.deleteCurrencyCoinInfoEntity(coinInfo)
            }
            val file = File(getWalletDir(context), wallet.address!!)
            if (file.exists()) {
                FileUtils.deleteFile(file)
            }
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.VALUE_PARAMETER)
    annotation class WalletTypeAnnotation
}
