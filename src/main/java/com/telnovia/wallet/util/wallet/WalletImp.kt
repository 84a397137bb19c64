/*
 * Creates and imports wallets. Each one is first written as a password-encrypted key file in a
 * temp directory, then moved into the wallet directory, with the outcome sent to a
 * WalletGenerateResults callback. Creating a wallet and importing a word list both go through
 * getWalletByWordList. That method derives the key pair on an IO thread and finishes on the main
 * thread, where it hides the loading dialog its callers showed. Importing a private key runs
 * synchronously. The remaining methods find a stored key file by address and decrypt it with a
 * password, or rewrite it under a new password once the private key is shown to match the address.
 */
package com.telnovia.wallet.util.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.android.common.utils.DialogUtil
import com.android.common.utils.FileUtils
import com.android.common.utils.ResUtils
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.dapp.util.Utils

import io.github.novacrypto.bip39.MnemonicGenerator
import io.github.novacrypto.bip39.SeedCalculator
import io.github.novacrypto.bip39.Words
import io.github.novacrypto.bip39.wordlists.English
import io.github.novacrypto.hashing.Sha256
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.security.SecureRandom

import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Bip44WalletUtils
import org.web3j.crypto.CipherException
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Wallet
import org.web3j.crypto.WalletUtils
import org.web3j.protocol.ObjectMapperFactory

object WalletImp {
    //M44
    @JvmField
    val passphrase = "m/44'/60'/0'/0/0"

    fun createWallet(
        context: Context,
        walletName: String,
        walletPsd: String,
        walletResult: WalletHelper.WalletGenerateResults
    ) {
        val sb = StringBuilder()
        // Twelve words need 16 bytes, or 128 bits, of entropy.
        val initialEntropy = ByteArray(Words.TWELVE.byteLength())
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(initialEntropy) //Generates the random entropy
        val mnemonicGenerator = MnemonicGenerator(English.INSTANCE)
        // The callback gets the phrase in pieces, words and separators alike, so appending them in
        // order rebuilds the space-separated phrase that getWalletByWordList later splits.
        mnemonicGenerator.createMnemonic(initialEntropy) { words: CharSequence ->
            //消费一个 words
            sb.append(words)
        }

        DialogUtil.showLoading(context)
        // A newly created wallet always uses BIP44 derivation and counts as type 0.
        getWalletByWordList(true, sb.toString(), walletPsd, walletName, context, walletResult, true)
    }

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
        //记得隐藏
        DialogUtil.showLoading(context)
        // The type string is matched case-insensitively.
        if (type.equals("PRIVATE_KEY", true)) {
            // This branch finishes synchronously, so the dialog is hidden at once rather than by a
            // subscriber.
            DialogUtil.hiddenLoading(context)
            val walletAddressName = try {
                val credentials = Credentials.create(content)
                // Any failure, whether parsing the key or writing the temp file, is reported as a
                // key mismatch.
                createWalletFile(walletPsd, credentials.ecKeyPair!!, context)
            } catch (e: Exception) {
                walletResult.onFail(context.getString(R.string.private_key_not_match))
                return
            }
            // A wallet counts as a duplicate only when both its database record and its key file
            // exist. The freshly written temp file is then removed so it does not linger.
            if (WalletImpUtils.checkWalletExist(walletAddressName, context)) {
                val tmpFile = File(WalletImpUtils.getTempDir(context), walletAddressName)
                if (tmpFile.exists()) {
                    tmpFile.delete()
                }
                walletResult.onFail(context.getString(R.string.wallet_exist))
                return
            }
            if (WalletImpUtils.moveTmpFileToWalletDir(context, walletAddressName)) {
                // 类型 2: 私钥导入
                val walletInfo = WalletInfo(walletName, "", walletAddressName, 2, true)
                WalletDaoUtil.saveWalletInfo(walletInfo)
                walletResult.onSuccess(walletInfo)
            } else {
                walletResult.onFail(context.getString(R.string.file_move_fail))
            }
        } else if (type.equals("WORLD_LIST", true)) {
            // The loading dialog stays visible until the subscriber in getWalletByWordList hides
            // it.
            getWalletByWordList(false, content, walletPsd, walletName, context, walletResult, isBip44WordList)
        } else if (type.equals("KEY_STORE", true)) {
        }
    }

    /**
     * 通过检查 加密算法 和 私钥形成形式是否匹配，来检验，后再回调密码修改
     */
    fun modifyPassword(context: Context, password: String, privateKey: String, addr: String): String {
        // Returns an empty string on success and an error message otherwise, so callers test for
        // emptiness.
        return try {
            // A raw private key is 32 bytes, which is 64 hex characters once any prefix is
            // stripped.
            if (Utils.clearPrefix(privateKey).length != 64) {//私钥长度不对
                return ResUtils.getString(R.string.private_key_not_match)
            }
            val credentials = Credentials.create(privateKey)
            if (credentials.ecKeyPair == null) {
                return ResUtils.getString(R.string.private_key_not_match)
            }
            val walletFile = Wallet.createStandard(password, credentials.ecKeyPair)
            // The address derived from the key must equal addr, compared without prefix and
            // ignoring case, or the password is not changed.
            if (!Utils.clearPrefix(walletFile.address).equals(Utils.clearPrefix(addr), true)) {
                return ResUtils.getString(R.string.private_key_not_match)
            }
            val address = walletFile.address
            // The file name always carries the 0x prefix, because lookups match file names against
            // addresses.
            val walletAddressName = if (!address.startsWith("0x")) {
                "0x" + walletFile.address
            } else {
                walletFile.address
            }
            // This is the same directory that WalletImpUtils.getWalletDir returns.
            val walletStorageDirectory = File(context.filesDir, "MyWallet")
            if (!walletStorageDirectory.exists()) {
                walletStorageDirectory.mkdirs()
            }
            val destination = File(walletStorageDirectory, walletAddressName)
            Log.d("myth", "new file location:" + destination.path)
            // Any old file is deleted and the wallet is rewritten as JSON under the new password.
            if (FileUtils.createFileByDeleteOldFile(destination)) {
                // 保存
                ObjectMapperFactory.getObjectMapper().writeValue(destination, walletFile)
                return ""
            }
            ResUtils.getString(R.string.modify_fail)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ResUtils.getString(R.string.private_key_not_match)
        }
    }

    /**
     * Decrypts the key file whose name matches address, ignoring case, and returns its key pair.
     * On failure it reports a message through error and returns null. Exceptions other than
     * CipherException and IOException propagate.
     */
    fun getWalletECKeyPair(walletPsd: String, context: Context, address: String, error: (String) -> Unit): ECKeyPair? {
        try {
            val walletDir = WalletImpUtils.getWalletDir(context)
            if (!walletDir.exists()) {
                error.invoke(context.getString(R.string.wallet_not_exit))
            }
            val files: Array<File>? = walletDir.listFiles()
            var needFile: File? = null
            if (files != null) {
                for (f in files) {
                    if (address.equals(f.name, true)) {
                        needFile = f
                    }
                }
            }
            if (needFile == null || !needFile.exists()) {
                error.invoke(context.getString(R.string.wallet_not_exit))
                return null
            }
            val filePath: String = needFile.path
            Log.d("myth", "file location:" + filePath)
            // A wrong password makes this throw CipherException, which is reported as
            // password_error.
            val credential: Credentials = WalletUtils.loadCredentials(walletPsd, needFile)
            return credential.ecKeyPair
        } catch (e: CipherException) {
            error.invoke(context.getString(R.string.password_error))
        } catch (e: IOException) {
            e.printStackTrace()
            error.invoke(e.toString())
        }
        return null
    }

    @Throws(IOException::class)
    fun checkWalletPsdIsSuccess(
        walletPsd: String,
        context: Context,
        address: String,
        error: (String) -> Unit
    ): Boolean = try {
        val walletDir: File = WalletImpUtils.getWalletDir(context)
        if (!walletDir.exists()) {
            error.invoke(context.getString(R.string.wallet_not_exit))
        }
        var needFile: File? = null
        val files = walletDir.listFiles()
        if (files != null) {
            for (f in files) {
                if (address.equals(f.name, true)) {
                    needFile = f
                }
            }
        }
        if (needFile == null || !needFile.exists()) {
            error.invoke(context.getString(R.string.wallet_not_exit))
            false
        } else {
            val credential: Credentials = WalletUtils.loadCredentials(walletPsd, needFile)
            credential.ecKeyPair != null
        }
    } catch (e: CipherException) {
        error.invoke(context.getString(R.string.password_error))
        false
    }

    /**
     * Writes the encrypted key file into the temp directory. The returned string is used by
     * callers both as the wallet's address and as the temp file name.
     */
    fun createWalletFile(password: String, ecKeyPair: ECKeyPair, context: Context): String = OwnWalletUtils.generateWalletFile(
        password,
        ecKeyPair,
        WalletImpUtils.getTempDir(context),
        false
    )

    @SuppressLint("CheckResult")
    fun getWalletByWordList(
        isCreate: Boolean,
        wordList: String,
        walletPsd: String,
        walletName: String,
        context: Context,
        walletResult: WalletHelper.WalletGenerateResults,
        isBip44WordList: Boolean
    ) {
        // 类型 0: 创建, 1: 导入
        var type = 0
        val msg: String
        if (isCreate) {
            msg = context.getString(R.string.creating)
        } else {
            type = 1
            msg = context.getString(R.string.importing)
        }
        // Flowable.just emits on the caller's thread, and observeOn moves the derivation in map
        // onto an IO thread.
        Flowable.just(wordList)
            .observeOn(Schedulers.io())
            .map { t ->
                val strings = wordList.split(" ")
                var walletAddressName = ""
                // The word list is split on single spaces. In BIP44 mode the seed uses an empty
                // passphrase and the key comes from web3j's BIP44 derivation of the master key.
                if (isBip44WordList) {
                    val masterKeyPair = Bip32ECKeyPair.generateKeyPair(
                        SeedCalculator()
                            .withWordsFromWordList(English.INSTANCE)
                            .calculateSeed(strings, "")
                    )
                    val bip44KeyPair = Bip44WalletUtils.generateBip44KeyPair(masterKeyPair)
                    walletAddressName = createWalletFile(walletPsd, bip44KeyPair, context)
                } else {
                    // In the other mode the seed is computed with the passphrase constant, hashed
                    // with SHA-256, and the resulting 32 bytes are used directly as the private
                    // key.
                    val seedBytes = Sha256.sha256(
                        SeedCalculator()
                            .withWordsFromWordList(English.INSTANCE)
                            .calculateSeed(strings, passphrase)
                    )
                    val ecKeyPair = ECKeyPair.create(seedBytes)
                    walletAddressName = createWalletFile(walletPsd, ecKeyPair, context)
                }
                walletAddressName
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ walletAddressName: String? ->
                DialogUtil.hiddenLoading(context)
                // An empty name ends the flow with no callback. The dialog has already been
                // hidden.
                if (walletAddressName.isNullOrEmpty()) {
                    return@subscribe
                }
                val walletInfo = WalletInfo(walletName, wordList, walletAddressName, type, isBip44WordList)
                // If the wallet already exists, the temp file just written is deleted and the call
                // fails.
                if (WalletImpUtils.checkWalletExist(walletAddressName, context)) {
                    val tmpFile = File(WalletImpUtils.getTempDir(context), walletAddressName)
                    if (tmpFile.exists()) {
                        tmpFile.delete()
                    }
                    walletResult.onFail(context.getString(R.string.wallet_exist))
                    return@subscribe
                }
                if (WalletImpUtils.moveTmpFileToWalletDir(context, walletAddressName)) {
                    //替换原世界单子
                    if (!isCreate) {
                        val memoryCodeHex = WorldListEntryUtil.entryWoldListToHex(wordList, walletPsd)
                        walletInfo.memoryCode = memoryCodeHex
                        WalletDaoUtil.saveWalletInfo(walletInfo)
                    }
                    walletResult.onSuccess(walletInfo)
                } else {
                    walletResult.onFail(context.getString(R.string.file_move_fail))
                }
            }) { e: Throwable ->
                DialogUtil.hiddenLoading(context)
                // Any exception during derivation or file writing reaches the caller as its
                // toString text.
                walletResult.onFail(e.toString())
            }
    }
}
