/*
 * Checks an address typed in as a new owner of a multisig box before the wallet list is loaded.
 * doCommitCheck first rejects an empty or invalid address. It then builds the checksummed form of
 * every existing owner and of the input, and stops when they match. Each failed check puts a
 * message in hintMsg and returns early.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.addManagerWallet

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.mvi.liveData.StringLiveData
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.activity.multisig_wallet.BoxWalletViewModel
import java.security.MessageDigest
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

class AddManagerWalletViewModel(application: Application) : BoxWalletViewModel(application) {

    val addressData = StringLiveData()

    fun dispatchAction(action: AddManagerWalletActivity.AddManagerWalletAction){
    }

    fun doCommitCheck(context: Context) {
        // addressData holds what the user typed. TextUtils.isEmpty treats null the same as an
        // empty string, and either one shows the hint asking for an address.
        if (TextUtils.isEmpty(addressData.value)) {
            hintMsg.value = StringUtils.getString(R.string.add_manager_address_hint)
            return
        }
        if (!EthService.checkAddressIsTrue(context, addressData.value, {

            })) {
            hintMsg.value = StringUtils.getString(R.string.address_check_fail)
            return
        }
        // EIP-55 checksum form of every owner address
        val codeCheckAddressForMaster = waleltInfo.ownersList.map { address ->
            var tempAddress = address
            // Every "0x" is removed and the rest is lowercased before hashing, so an owner stored
            // in any letter case hashes the same way.
            if(tempAddress.contains("0x")){
                tempAddress = tempAddress.replace("0x","")}
            tempAddress = tempAddress.lowercase()

            val digest: MessageDigest = Keccak.Digest256()
            val bytes = tempAddress.toByteArray()
            digest.update(bytes, 0, tempAddress.length)
            val keccak_hash_str = Hex.toHexString(digest.digest())
            var checkAdress = "0x"
            var index = 0
            tempAddress.forEach {
                if("0123456789".contains(it)){
                    checkAdress += tempAddress[index]
                }else if("abcdef".contains(it)){
                    // A hex letter is uppercased when the hash's hex digit at the same index is 8
                    // to f. For example, hash digit 'a' is 10, which is more than 7, so 'b'
                    // becomes 'B'. Hash digit '3' leaves it as 'b'. Digits are copied unchanged.
                    checkAdress += if(keccak_hash_str[index].toString().toInt(16) > 7){
                        tempAddress[index].uppercaseChar()
                    }else{
                        tempAddress[index]
                    }
                }
                index++
            }
            checkAdress
        }

        // The input goes through the same steps as each owner. An input that differs from an owner
        // only in letter case or a "0x" prefix therefore gives the same checksum string.
        var inputAddress = addressData.value
        if(inputAddress.contains("0x")){
            inputAddress = inputAddress.replace("0x","")}
        inputAddress = inputAddress.lowercase()

        val digest: MessageDigest = Keccak.Digest256()
        val bytes = inputAddress.toByteArray()
        digest.update(bytes, 0, inputAddress.length)
        val keccak_hash_str = Hex.toHexString(digest.digest())
        var checkAdress = "0x"
        var index = 0
        inputAddress.forEach {
            if("0123456789".contains(it)){
                checkAdress += inputAddress[index]
            }else if("abcdef".contains(it)){
                checkAdress += if(keccak_hash_str[index].toString().toInt(16) > 7){
                    inputAddress[index].uppercaseChar()
                }else{
                    inputAddress[index]
                }
            }
            index++
        }

        // A match means the address is already an owner. Only an address that passes all three
        // checks reaches getWalletListData.
        if (checkAdress in codeCheckAddressForMaster) {
            hintMsg.value = StringUtils.getString(R.string.repeat_add_owners)
            return
        }
        getWalletListData()
    }
}
