/*
 * Creates, imports and re-encrypts Tron wallets. New mnemonics and imported word lists both go
 * through createWalletByWordList, while private-key import has its own path. In each path, key
 * derivation and keystore writing run on the io scheduler. The result comes back on the main
 * thread, where the temp file is moved into the wallet directory, a WalletInfo is built, and the
 * caller's WalletGenerateResults gets onSuccess or onFail. The loading dialog is shown first and
 * hidden in each subscriber callback.
 */
package com.telnovia.wallet.util.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import cn.hutool.core.text.StrBuilder

import com.android.common.utils.DialogUtil
import com.android.common.utils.FileUtils
import com.android.common.utils.ResUtils
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.dapp.util.Utils

import io.horizontalsystems.hdwalletkit.Language
import io.horizontalsystems.hdwalletkit.Mnemonic
import io.horizontalsystems.tronkit.transaction.Signer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Wallet
import org.web3j.protocol.ObjectMapperFactory
import org.web3j.utils.Numeric

object TronWalletImp {


    /**
     * Generates an English mnemonic with default entropy and shows the loading dialog. It then
     * delegates with isCreate and isBip44WordList both true; the callbacks of
     * createWalletByWordList hide the dialog again.
     */
    fun createWallet(context: Context, walletName:String, walletPsd:String, walletResult: WalletHelper.WalletGenerateResults) {
        val wordList = Mnemonic().generate(Mnemonic.EntropyStrength.Default, Language.English)
        DialogUtil.showLoading(context)
        createWalletByWordList(true,wordList, walletPsd, walletName, context, walletResult,true)
    }


    @SuppressLint("CheckResult")
    fun createWalletByWordList(isCreate: Boolean, wordList:List<String>, walletPsd:String, walletName:String, context: Context, walletResult: WalletHelper.WalletGenerateResults,isBip44WordList :Boolean) {
        // Stored in WalletInfo as the backup flag: 0 for a freshly created wallet, 1 for an
        // imported word list.
        val is_backup = if (isCreate){
            0
        }else{
            1
        }
        Observable.just(wordList).
        observeOn(Schedulers.io()).
        map {
            val mnemonic = Mnemonic()
            // The seed uses an empty passphrase, so the same words give the same key and address
            // on the same network.
            val seed = mnemonic.toSeed(it,"")
            val bi = Signer.privateKey(seed, TronManger.mTronNetwork)
            val bi1 =  Signer.publicKey(seed, TronManger.mTronNetwork)
            val address = Signer.address(bi, TronManger.mTronNetwork)
            // Writes the keystore file into the temp dir under walletPsd; the mapped value is the
            // base58 address, which later serves as the file name.
            OwnWalletUtils.generateTronWalletFile(walletPsd, address.base58, ECKeyPair(bi, bi1), WalletImpUtils.getTempDir(context), false)
            address.base58
        }.
        observeOn(AndroidSchedulers.mainThread()).
        subscribe({
            DialogUtil.hiddenLoading(context)
            val memoryCode = wordList
            // Joins the words with single spaces and trims the trailing one, e.g. ["a","b"]
            // becomes "a b".
            val stringBuilder = StrBuilder()
            memoryCode.map {
                stringBuilder.append(it).append(" ")
            }
            val string: String = stringBuilder.toString()
            val trimStr = string.trimEnd()
            if (it != null && it.isNotEmpty()){
                val wallet = WalletInfo(walletName,trimStr, it, is_backup, isBip44WordList, BlockchainType.Tron.type)
                // For a duplicate address, the temp file just written is deleted before
                // wallet_exist is reported.
                if (WalletImpUtils.checkWalletExist(it, context)) {
                    val file = File(WalletImpUtils.getTempDir(context), it);
                    if (file.exists()) {
                        file.delete()
                    }
                    val error = context.getString(R.string.wallet_exist)
                    walletResult.onFail(error)
                } else {
                    val b = WalletImpUtils.moveTmpFileToWalletDir(context, it)
                    if (b) {
                        // Only imported word lists are saved here, with memoryCode replaced by the
                        // hex value from entryWoldListToHex keyed on the password. Created wallets
                        // reach onSuccess unsaved and keep the plain words.
                        if (!isCreate){
                            wallet.memoryCode = WorldListEntryUtil.entryWoldListToHex(trimStr, walletPsd)
                            WalletDaoUtil.saveWalletInfo(wallet)
                        }
                        walletResult.onSuccess(wallet)
                    }else{
                        val error = context.getString(R.string.file_move_fail)
                        walletResult.onFail(error)
                    }
                }
            }
        },{
            // Any failure in derivation or file writing is reported as file_move_fail.
            DialogUtil.hiddenLoading(context)
            val error = context.getString(R.string.file_move_fail)
            walletResult.onFail(error)
        })

    }

    @SuppressLint("CheckResult")
    fun importWallet(context: Context,content:String,type:String,walletName: String,walletPsd: String,hintMsg:String,walletResult: WalletHelper.WalletGenerateResults,isBip44WordList: Boolean){

        DialogUtil.showLoading(context)
        // The type is matched case-insensitively; for PRIVATE_KEY, content is parsed as a hex
        // number.
        if (type.equals("PRIVATE_KEY",true)){
            Observable.just(content).
            observeOn(Schedulers.io()).
            map {
                val privateKey = Numeric.toBigInt(content)
                val publicKey = Signer.getPublicKeyByPrivateKey(privateKey)
                val address = Signer.address(privateKey, TronManger.mTronNetwork)
                // Existence is checked before writing anything; an empty string tells the
                // subscriber that the wallet already exists.
                if (WalletImpUtils.checkWalletExist(address.base58,context)){
                    ""
                }else{
                    OwnWalletUtils.generateTronWalletFile(walletPsd,address.base58,ECKeyPair(privateKey, publicKey),WalletImpUtils.getTempDir(context),false)
                    address.base58
                }

            }.
            observeOn(AndroidSchedulers.mainThread()).
            subscribe({
                DialogUtil.hiddenLoading(context)
                if (it.length > 0){
                    val b = WalletImpUtils.moveTmpFileToWalletDir(context, it)
                    if (b){
                        // Private-key wallets carry no mnemonic (empty memoryCode), use backup
                        // flag 2 and are saved at once.
                        val wallet = WalletInfo(walletName,"",
                                it,2, true, BlockchainType.Tron.type)
                        WalletDaoUtil.saveWalletInfo(wallet)
                        walletResult.onSuccess(wallet)
                    }else{
                        val error = context.getString(R.string.file_move_fail)
                        walletResult.onFail(error)
                    }
                }else{
                    val error = context.getString(R.string.wallet_exist)
                    walletResult.onFail(error)
                }
            },{
                it.printStackTrace()
                DialogUtil.hiddenLoading(context)
                val error = context.getString(R.string.file_move_fail)
                walletResult.onFail(error)
            })
        }else if (type.equals("WORLD_LIST",true)){
            // Splits on single spaces and passes isCreate false, so the wallet is saved with
            // backup flag 1.
            val wordList = content.split(" ").toMutableList()
            createWalletByWordList(false,wordList, walletPsd, walletName, context, walletResult,isBip44WordList)
        }


    }

    //修改钱包密码
    fun modifyPassword(context: Context, password: String, privateKey: String, addr: String) : String{
        // Returns an empty string on success, otherwise a localized error message.
        try {
            var errorDesc = ""
            val nPrivateKey = Utils.clearPrefix(privateKey)
            // After the prefix is stripped, the key must be exactly 64 hex characters, i.e. 32
            // bytes.
            if (nPrivateKey.length != 64) {
                errorDesc = ResUtils.getString(R.string.private_key_not_match)
                return errorDesc
            }
            val credentials = Credentials.create(privateKey)
            val ecKeyPair = credentials.ecKeyPair
            if (ecKeyPair == null) {
                errorDesc = ResUtils.getString(R.string.private_key_not_match)
                return errorDesc
            }
            val bi = Numeric.toBigInt(privateKey)
            val address = Signer.address(bi, TronManger.mTronNetwork)
            // Builds a standard web3j keystore from the key pair, then overwrites its address with
            // the Tron base58 address.
            val generateWalletFile = Wallet.createStandard(
                    password,
                    credentials.ecKeyPair
            )
            generateWalletFile.address = address.base58
            // Rejects a key whose derived address differs from addr; the comparison strips
            // prefixes and ignores case.
            if (!Utils.clearPrefix(generateWalletFile.address).equals(Utils.clearPrefix(addr),true)){
                errorDesc = ResUtils.getString(R.string.private_key_not_match)
                return errorDesc
            }
            val newAddress = generateWalletFile.address
            val currentWalletDir = File(context.filesDir, "MyWallet")
            if (!currentWalletDir.exists()) {
                currentWalletDir.mkdirs()
            }
            val file = File(currentWalletDir, newAddress)
            Log.d("myth", "new file location:" + file.path)
            // The file is named by the address under filesDir/MyWallet, replaces any old file and
            // holds the keystore as JSON.
            if (FileUtils.createFileByDeleteOldFile(file)){
                ObjectMapperFactory.getObjectMapper().writeValue(file, generateWalletFile)
                return ""
            }else{
                errorDesc = ResUtils.getString(R.string.modify_fail)
                return errorDesc
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including a malformed key, is mapped to private_key_not_match.
            return ResUtils.getString(R.string.private_key_not_match)
        }
    }



}
