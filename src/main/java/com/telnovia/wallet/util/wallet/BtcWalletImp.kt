/*
 * Creates, imports, re-encrypts, checks and removes Bitcoin wallets whose keys live in
 * password-encrypted light keystore files. Each import sends a private key or mnemonic request,
 * built with the shared lazy netParams, to Btcapi.importWallet and reads one bip44 and one bip49
 * address from the response. getAddress writes a keystore for each address into the temp directory
 * and records its file name as the address id. The callers then move both files into the wallet
 * directory and store a WalletInfo whose ext JSON, built by getBtcExtInfo, lists each address with
 * its keystore file name and purpose. Later password changes, password checks, key loading and
 * removal all find their files through that ext JSON, so getAddress must run before getBtcExtInfo
 * and the file moves.
 */
package com.telnovia.wallet.util.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import btcapi.Btcapi
import com.android.common.utils.DialogUtil
import com.android.common.utils.FileUtils
import com.android.common.utils.ResUtils
import com.android.common.utils.StringUtils
import com.evmerel.bean.BizCode
import com.evmerel.bean.ImportWalletReq
import com.evmerel.bean.ImportWalletResp
import com.evmerel.bean.NetParams
import com.evmerel.bean.WalletData
import com.evmerel.bean.importWalletReq
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.ByteString
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.CurrencyDaoUtil
import com.telnovia.dao.util.NftUtil
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.btc.BtcWalletExt
import com.telnovia.wallet.bean.btc.BtcWalletReset
import com.telnovia.wallet.bean.btc.toBtcExt
import com.telnovia.wallet.util.WalletManager
import io.horizontalsystems.hdwalletkit.Language
import io.horizontalsystems.hdwalletkit.Mnemonic
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.math.BigInteger
import org.web3j.crypto.CipherException
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Wallet
import org.web3j.crypto.WalletUtils
import org.web3j.protocol.ObjectMapperFactory

object BtcWalletImp {

    /**
     * Built once on first use and shared by every import request, so all requests use the same
     * chain and purposes. Exactly one address is requested per purpose, which is why responses are
     * read as a single bip44 entry and a single bip49 entry.
     */
    val netParams: NetParams by lazy {
        com.evmerel.bean.netParams {
            chainType = Btcapi.getBTCTestNet()
            coinType = 0
            bip44Purpose = 44
            bip44AddrCnt = 1
            bip49Purpose = 49
            bip49AddrCnt = 1
        }
    }

    /** The function form several callers read [netParams] through. */
    @JvmName("currentNetParams")
    fun getNetParams(): NetParams = netParams

    /**
     * 修改密码：用新密码重新生成该钱包各地址的 keystore 文件，文件名保持不变
     */
    fun modifyPassword(
        context: Context,
        password: String,
        privateKey: String,
        address: String,
        ext: String
    ): String {
        val importWallet = importWalletReq {
            net = netParams
            this.private = privateKey
            type = ImportWalletReq.Type.Private
        }
        // A null response is parsed as an empty byte array, so this gives an empty message instead
        // of throwing. Its code then decides the outcome.
        val respBytes = Btcapi.importWallet(importWallet.toByteArray())
        val importWalletResp = ImportWalletResp.parseFrom(respBytes ?: byteArrayOf())

        // Returns an empty string on success and a localized error message otherwise. Callers test
        // for emptiness, not for a thrown error.
        return try {
            if (importWalletResp.code == BizCode.SUCCESS) {
                val btcExt = ext.toBtcExt()
                val info = btcExt?.info
                // The stored address must equal one of the two derived addresses. Otherwise the
                // private key belongs to another wallet and nothing is rewritten.
                if (importWalletResp.bip44.address != address && importWalletResp.bip49.address != address) {
                    ResUtils.getString(R.string.private_key_not_match)
                } else {
                    // Overwrites every keystore listed in ext under its existing file name,
                    // keeping the id and address from ext so later lookups by file name still
                    // resolve. The key pair is built from the bip44 private key for each entry.
                    info?.map {
                        val ecKeypair =
                            ECKeyPair.create(importWalletResp.bip44.privateBin.toByteArray())
                        val lightWallet = Wallet.createLight(password, ecKeypair)
                        lightWallet.id = it.keyStoreFileName
                        lightWallet.address = it.address
                        ObjectMapperFactory.getObjectMapper()
                            .writeValue(File(WalletImpUtils.getWalletDir(context), it.keyStoreFileName), lightWallet)
                    }
                    ""
                }
            } else {
                ResUtils.getString(R.string.private_key_not_match)
            }
        } catch (e: Exception) {
            // Any failure, including a file write partway through the loop, is reported as a key
            // mismatch. Files already rewritten before the failure keep the new password.
            e.printStackTrace()
            ResUtils.getString(R.string.private_key_not_match)
        }
    }

    fun modifyPasswordByMnemonic(
        context: Context,
        password: String,
        mnemonic: String,
        address: String,
        ext: String
    ): String {
        // Normalizes spacing before the request. For example, "a  b " splits to ["a", "", "b",
        // ""], the empty words are dropped, and the result is "a b".
        val random = mnemonic.split(" ").filterNot {
            StringUtils.isEmpty(it)
        }.joinToString(" ") { it }

        val importWallet = importWalletReq {
            net = netParams
            this.mnemonic = random
            type = ImportWalletReq.Type.Mnemonic
        }
        val respBytes = Btcapi.importWallet(importWallet.toByteArray())
        val importWalletResp = ImportWalletResp.parseFrom(respBytes ?: byteArrayOf())
        return if (importWalletResp.code == BizCode.SUCCESS) {
            // The mnemonic must derive one of the stored addresses. Otherwise no keystore or
            // record is touched.
            if (importWalletResp.bip44.address != address && importWalletResp.bip49.address != address) {
                ResUtils.getString(R.string.mnemonic_not_match)
            } else {
                try {
                    val btcExt = ext.toBtcExt()
                    val info = btcExt?.info
                    // Pairs each ext entry with the private key of its own purpose. An entry whose
                    // type is neither 44 nor 49 keeps the empty ByteString set at construction.
                    val walletReset = info?.map {
                        val btcWalletReset = BtcWalletReset(it, ByteString.empty())
                        when (it.type) {
                            44 -> {
                                btcWalletReset.privateKey = importWalletResp.bip44.privateBin
                            }

                            49 -> {
                                btcWalletReset.privateKey = importWalletResp.bip49.privateBin
                            }

                        }
                        btcWalletReset
                    }
                    // Re-encrypts each keystore with the new password under the same file name.
                    // The id and address come from the ext entry, not from the response.
                    walletReset?.map {
                        val ecKeypair = ECKeyPair.create(it.privateKey.toByteArray())
                        val lightWallet = Wallet.createLight(password, ecKeypair)
                        lightWallet.id = it.data.keyStoreFileName
                        lightWallet.address = it.data.address
                        ObjectMapperFactory.getObjectMapper()
                            .writeValue(
                                File(WalletImpUtils.getWalletDir(context), it.data.keyStoreFileName),
                                lightWallet
                            )
                    }
                    //用新密码重新加密保存的助记词
                    WalletManager.getInstance().getWalletByAddress(address)?.let { localWallet ->
                        random.let {
                            // The saved mnemonic is encrypted again with the new password, so the
                            // password that now opens the keystores also decrypts it. This only
                            // happens when WalletManager holds a wallet for the address.
                            localWallet.memoryCode =
                                WorldListEntryUtil.entryWoldListToHex(it, password)
                        }
                        WalletDaoUtil.saveWalletInfo(localWallet)
                    }
                    ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception while parsing ext, writing files or saving the record ends as
                    // a mnemonic mismatch message.
                    ResUtils.getString(R.string.mnemonic_not_match)
                }
            }
        } else {
            ResUtils.getString(R.string.mnemonic_not_match)//助记词不匹配
        }
    }

    fun createWallet(
        context: Context,
        walletName: String,
        walletPsd: String,
        walletResult: WalletHelper.WalletGenerateResults,
    ) {
        // Generates a new English mnemonic with default entropy, then takes the same path as a
        // mnemonic import with isCreate set to true.
        val mnemonic = Mnemonic()
        val wordList =
            mnemonic.generate(Mnemonic.EntropyStrength.Default, Language.English)//助记词
        createWalletByWordList(
            true,
            wordList,
            walletPsd,
            walletName,
            context,
            walletResult
        )
    }

    @SuppressLint("CheckResult")
    fun createWalletByWordList(
        isCreate: Boolean,
        wordList: List<String>,
        walletPsd: String,
        walletName: String,
        context: Context,
        walletResult: WalletHelper.WalletGenerateResults
    ) {
        val isBackup = !isCreate
        // Switching to the io scheduler before map runs the import call, the duplicate check and
        // the keystore writes off the main thread. The result returns to the main thread for the
        // dialog and callbacks.
        Observable.just(wordList).observeOn(Schedulers.io())
            .map {
                val importWallet = importWalletReq {
                    net = netParams
                    mnemonic = it.joinToString(" ")
                    type = ImportWalletReq.Type.Mnemonic
                }
                val respBytes = Btcapi.importWallet(importWallet.toByteArray())
                val importWalletResp = ImportWalletResp.parseFrom(respBytes ?: byteArrayOf())
                // A non-success code becomes a BtcGoSdkException. That exception reaches the error
                // callback and is reported through its toString.
                if (importWalletResp.code != BizCode.SUCCESS) {
                    throw BtcManager.BtcGoSdkException(importWalletResp.code)
                }
                LogUtils.e(importWalletResp.bip49.address)
                // Duplicates are detected by the bip49 address only, matching the default purpose
                // of checkWalletExist.
                if (checkWalletExist(importWalletResp.bip49.address, context)) {
                    throw BtcWalletExistException("wallet exist ${importWalletResp.bip49.address}")
                }
                getAddress(importWalletResp, context, walletPsd)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    DialogUtil.hiddenLoading(context)
                    // Created wallets get 0 for this flag and imported mnemonic wallets get 1. The
                    // private key path uses 2.
                    val ethWalletInfo = WalletInfo(
                        walletName,
                        wordList.joinToString(" "),
                        it.bip49.address,
                        if (isBackup) 1 else 0,
                        false,
                        BlockchainType.Bitcoin.type,
                    )

                    ethWalletInfo.ext = getBtcExtInfo(it)
                    // Both keystores must move out of the temp directory. If either move fails,
                    // the wallet is reported as failed and no record is saved.
                    val moveTmpFileToWallDir = WalletImpUtils.moveTmpFileToWalletDir(context, it.bip44.id)
                    val moveTmpFileToWalletDir1 = WalletImpUtils.moveTmpFileToWalletDir(context, it.bip49.id)
                    if (moveTmpFileToWallDir && moveTmpFileToWalletDir1) {
                        // For a newly created wallet, neither memoryCode is set nor saveWalletInfo
                        // called here. The caller receives the unsaved WalletInfo through
                        // onSuccess.
                        if (!isCreate) {//导入的钱包才保存助记词
                            ethWalletInfo.memoryCode =
                                WorldListEntryUtil.entryWoldListToHex(wordList.joinToString(" "), walletPsd)
                            WalletDaoUtil.saveWalletInfo(ethWalletInfo)
                        }
                        walletResult.onSuccess(ethWalletInfo)
                    } else {
                        walletResult.onFail(context.getString(R.string.file_move_fail))
                    }
                },
                {
                    it.printStackTrace()
                    DialogUtil.hiddenLoading(context)
                    // A duplicate wallet gets a localized message. Every other error is passed on
                    // as its raw toString.
                    if (it is BtcWalletExistException){
                        walletResult.onFail(context.getString(R.string.wallet_exist))
                    }else{
                        walletResult.onFail(it.toString())
                    }
                })
    }


    @SuppressLint("CheckResult")
    fun importWallet(
        context: Context,
        content: String,
        type: String,
        walletName: String,
        walletPsd: String,
        hintMsg: String,
        walletResult: WalletHelper.WalletGenerateResults,
        isBip44WordList: Boolean
    ) {
        // The loading dialog is shown before branching. The private key callbacks below hide it,
        // and so do those in createWalletByWordList for the mnemonic branch.
        DialogUtil.showLoading(context)
        // The type is matched case-insensitively. Any other value is treated as a mnemonic split
        // on single spaces, without the empty-word filtering used in modifyPasswordByMnemonic.
        if (type.equals("PRIVATE_KEY", true)) {
            Observable.just(content).observeOn(Schedulers.io())
                .map {
                    val importWallet = importWalletReq {
                        net = netParams
                        this.private = it
                        this.type = ImportWalletReq.Type.Private
                    }
                    val respBytes = Btcapi.importWallet(importWallet.toByteArray())
                    val importWalletResp = ImportWalletResp.parseFrom(respBytes ?: byteArrayOf())
                    if (importWalletResp.code != BizCode.SUCCESS) {
                        throw BtcManager.BtcGoSdkException(importWalletResp.code)
                    }
                    if (checkWalletExist(importWalletResp.bip49.address, context)) {
                        throw BtcWalletExistException("wallet exist ${importWalletResp.bip49.address}")
                    }
                    getAddress(importWalletResp, context, walletPsd)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    DialogUtil.hiddenLoading(context)
                    val moveTmpFileToWallDir = WalletImpUtils.moveTmpFileToWalletDir(context, it.bip44.id)
                    val moveTmpFileToWalletDir1 = WalletImpUtils.moveTmpFileToWalletDir(context, it.bip49.id)
                    if (moveTmpFileToWallDir && moveTmpFileToWalletDir1) {
                        // Private key wallets get an empty second field and flag 2, and are saved
                        // as soon as both files have moved.
                        val ethWalletInfo = WalletInfo(
                            walletName,
                            "",
                            it.bip49.address,
                            2,
                            false,
                            BlockchainType.Bitcoin.type,
                        )
                        ethWalletInfo.ext = getBtcExtInfo(it)
                        WalletDaoUtil.saveWalletInfo(ethWalletInfo)
                        walletResult.onSuccess(ethWalletInfo)
                    } else {
                        walletResult.onFail(context.getString(R.string.file_move_fail))
                    }
                }, {
                    it.printStackTrace()
                    DialogUtil.hiddenLoading(context)
                    if (it is BtcWalletExistException){
                        walletResult.onFail(context.getString(R.string.wallet_exist))
                    }else{
                        walletResult.onFail(it.toString())
                    }
                })
        } else {
            createWalletByWordList(
                false,
                content.split(" "),
                walletPsd, walletName, context, walletResult
            )
        }
    }

    fun getAddress(
        importWalletResp: ImportWalletResp,
        context: Context,
        password: String
    ): ImportWalletResp {
        // Copies the whole response into a builder, so only the two address ids are replaced and
        // every other field is kept.
        val modifyImportWalletResp = ImportWalletResp.newBuilder(importWalletResp)
        val importWallet = importWalletResp.bip44
        val ecKeyPair1 = ECKeyPair.create(importWallet.privateBin.toByteArray())
        // Encrypts the bip44 key with the password into a keystore in the temp directory. The
        // returned file name becomes the id that moveTmpFileToWalletDir and getBtcExtInfo rely on.
        val keystoreFileName =
            OwnWalletUtils.generateBtcWalletFile(
                password,
                importWallet.address,
                ecKeyPair1,
                WalletImpUtils.getTempDir(context),
                false
            )
        modifyImportWalletResp.setBip44(
            WalletData.newBuilder(importWallet).setId(keystoreFileName).build()
        )
        com.android.common.utils.LogUtils.e(keystoreFileName)

        // The bip49 address gets its own keystore from its own private key, using the same steps
        // as bip44.
        val importWallet49 = importWalletResp.bip49
        val ecKeyPair49 = ECKeyPair.create(importWallet49.privateBin.toByteArray())
        val keystoreFileName49 =
            OwnWalletUtils.generateBtcWalletFile(
                password,
                importWallet49.address,
                ecKeyPair49,
                WalletImpUtils.getTempDir(context),
                false
            )
        modifyImportWalletResp.setBip49(
            WalletData.newBuilder(importWallet49).setId(keystoreFileName49).build()
        )
        com.android.common.utils.LogUtils.e(keystoreFileName49)
        return modifyImportWalletResp.build()
    }

    fun getBtcExtInfo(importWalletResp: ImportWalletResp): String {
        // Always produces exactly two entries, purpose 44 first and then purpose 49. The ids must
        // already be keystore file names, so this runs only on a response returned by getAddress.
        val list = mutableListOf<BtcWalletExt.BtcAddress>()
        list.add(
            BtcWalletExt.BtcAddress(
                importWalletResp.bip44.address,
                importWalletResp.bip44.id,
                0,
                44
            )
        )
        list.add(
            BtcWalletExt.BtcAddress(
                importWalletResp.bip49.address,
                importWalletResp.bip49.id,
                0,
                49
            )
        )
        val btcWalletExt = BtcWalletExt()
        btcWalletExt.info = list
        return GsonUtils.toJson(btcWalletExt)
    }


    /**
     * Returns true only when a record exists for the address, its ext has an entry for the purpose
     * with a non-empty file name, and that file is present in the wallet directory. A record whose
     * keystore is gone counts as absent.
     */
    fun checkWalletExist(address: String, context: Context, purpose: Int = 49): Boolean {
        WalletDaoUtil.getWalletInfoByAddress(address)?.let { walletInfo ->
            val btcAddress = walletInfo.ext.toBtcExt()
                ?.info
                ?.firstOrNull { it.type == purpose }
            if (btcAddress != null && !StringUtils.isEmpty(btcAddress.keyStoreFileName)) {
                val walletFile = File(WalletImpUtils.getWalletDir(context), btcAddress.keyStoreFileName!!)
                if (walletFile.exists()) {
                    return true
                }
            }

        }
        return false
    }

    fun checkWalletPsdIsSuccess(
        walletPsd: String,
        context: Context,
        address: String,
        ext: String?,
        error: (String) -> Unit
    ): Boolean {
        // Reports problems through error and returns false rather than throwing for a missing file
        // or a wrong password.
        var isSuccess = false
        val walletDir = WalletImpUtils.getWalletDir(context)
        var listFile: File? = null
        if (!walletDir.exists()) {
            error(context.getString(R.string.wallet_not_exit))
        }
        try {
            // Looks up the keystore file name by matching the address against the ext entries,
            // ignoring case. A null ext, unparsable ext or no match leaves fileName null.
            val fileName = ext?.toBtcExt()?.info?.firstOrNull {
                StringUtils.equalsIgnoreCase(
                    it.address,
                    address
                )
            }?.keyStoreFileName
            // Scans the wallet directory for a case-insensitive name match, and the last match
            // wins. A null fileName never matches a real file name, so listFile stays null.
            walletDir.listFiles()
                ?.forEach {
                    if (fileName.equals(it.name, true)) {
                        listFile = it
                    }
                }

            if (listFile?.exists() == true) {
                // Decrypting with a wrong password throws CipherException, which is reported as a
                // password error. An IOException is not caught here and reaches the caller.
                val loadCredentials = WalletUtils.loadCredentials(walletPsd, listFile!!)
                if (loadCredentials.ecKeyPair != null) {
                    isSuccess = true
                }
            } else {
                error(context.getString(R.string.wallet_not_exit))
            }
        } catch (e: CipherException) {
            error(context.getString(R.string.password_error))
        }
        return isSuccess
    }

    fun getWalletECKeyPair(
        walletPsd: String,
        context: Context,
        address: String,
        ext: String?,
        error: (String) -> Unit
    ): ECKeyPair? {
        // Returns null for a missing file, a wrong password or an IOException, each reported
        // through error.
        try {
            // Unlike checkWalletPsdIsSuccess, IOException is caught here as well and reported with
            // its toString.
            val walletDir = WalletImpUtils.getWalletDir(context)
            if (!walletDir.exists()) {
                error(context.getString(R.string.wallet_not_exit))
            }
            val fileName = ext?.toBtcExt()?.info?.firstOrNull {
                StringUtils.equalsIgnoreCase(
                    it.address,
                    address
                )
            }?.keyStoreFileName
            var listFile: File? = null
            walletDir.listFiles()
                ?.forEach {
                    if (fileName.equals(it.name, true)) {
                        listFile = it
                    }
                }
            // Returning here stops before the load when no file matched, so loadCredentials never
            // receives null.
            if (listFile == null || !listFile!!.exists()) {
                error(context.getString(R.string.wallet_not_exit))
                return null
            }
            Log.d("myth", "file location:" + listFile!!.path)
            // Decrypts the keystore with the password. The ecKeyPair inside the credentials holds
            // the private key for signing.
            val credentials = WalletUtils.loadCredentials(walletPsd, listFile!!)
            return credentials.ecKeyPair
        } catch (e: CipherException) {
            error(context.getString(R.string.password_error))
        } catch (e: IOException) {
            e.printStackTrace()
            error(e.toString())
        }

        return null
    }

    /**
     * 删除钱包
     */
    fun removeWalletData(address: String, context: Context) {
        // An address with no stored record makes realRemove do nothing.
        val wallet = WalletDaoUtil.getWalletInfoByAddress(address)
        realRemove(wallet, context)
    }

    fun realRemove(wallet: WalletInfo?, context: Context) {
        if (wallet != null) {
            // Deletes NFT data, the wallet record and its currency entity first. The keystore
            // files named in the record's ext are deleted last.
            NftUtil.deleteNftDataByWalletAddress(wallet.address)
            WalletDaoUtil.deleteWalletInfo(wallet)
            CurrencyDaoUtil.getLocalCoinInfoEntityByWalletAddress(wallet.address)
                ?.let { CurrencyDaoUtil.deleteCurrencyCoinInfoEntity(it) }
            wallet.ext?.toBtcExt()?.info?.forEach {
                // Entries without a file name are skipped, and a file already missing is ignored,
                // so partly removed wallets can still be cleaned up.
                if (!StringUtils.isEmpty(it.keyStoreFileName)) {
                    val file = File(WalletImpUtils.getWalletDir(context), it.keyStoreFileName!!)
                    if (file.exists()) {
                        FileUtils.deleteFile(file)
                    }
                }
            }
        }
    }


    /**
     * A distinct type lets the error callbacks tell duplicate wallets apart from other failures
     * and show a localized message.
     */
    class BtcWalletExistException(msg: String?) : IllegalArgumentException(msg)

    /**
     * BigInteger.toByteArray uses two's complement, so it adds a leading zero sign byte when the
     * top bit is set. For example, 255 gives [0x00, 0xFF] and this returns [0xFF]. The size check
     * keeps zero as the single byte [0x00].
     */
    fun BigInteger.toRealByteArray(): ByteArray {
        val bytes = this.toByteArray()
        if (bytes.size > 1 && bytes[0].toInt() == 0) {
            val realBytes = ByteArray(bytes.size - 1)
            System.arraycopy(bytes, 1, realBytes, 0, realBytes.size)
            return realBytes
        }
        return bytes
    }

}
