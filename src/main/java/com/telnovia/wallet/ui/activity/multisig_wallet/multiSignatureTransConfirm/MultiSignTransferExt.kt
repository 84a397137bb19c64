/*
 * Builds the signing request for a pending multi-signature transfer detail. createSignInputData
 * picks a builder by the detail's type, and each builder fills a SignInputData subclass with the
 * RPC URL, a nonce from safe_tx, a Signer built from the private key and executing wallet, the
 * addresses and token info. The owner-change builders send from and to the safe box address and
 * copy the safe_tx data, while confirmations use the detail's own from, to and amount. Most fields
 * are read with !!, so a missing value throws rather than giving a partial request.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm

import com.telnovia.multisig_wallet.entity.SignInputData
import com.telnovia.multisig_wallet.entity.Signer
import com.telnovia.multisig_wallet.entity.TokenInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo

import java.math.BigInteger

import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.web3j.utils.Numeric

/**
 * Builds a remove-owner request. prevOwner is the owner listed just before change_owner, after
 * both sides are put in the same checksummed 0x form, so the lookup ignores case and prefix.
 */
fun TransferDetail.removeOwner(
    privetKey: BigInteger,
    exeWalletInfo: SignWalletInfo,
    rpc_url: String
) =
    SignInputData.RemoveOwner(
        prevOwner = let {
            val owners = this.owners!!
            var ownerArr= arrayListOf<String>()

            // 删除操作执行前的签名权人
            owners.forEach {
                // Strips any 0x and lowercases before hashing, so 0xAB12 and ab12 give the same
                // checksummed string.
                ownerArr.add(it.wallet_address.run {
                    val checkSumC = if(this.contains("0x")){
                        "${this.replace("0x","")}".lowercase()
                    }else{
                        "${this}".lowercase()
                    }
                    // EIP-55 checksum: upper-case a hex letter when its hash nibble is above 7
                    checkSumC.run {
                        val key = Keccak.Digest256()
                        key.update(checkSumC.toByteArray(), 0,checkSumC.length)
                        val chksumKey = Hex.toHexString(key.digest())
                        var i = 0
                        var tempStr = "0x"
                        // Walks the address with a manual index into the hash hex. Digits are
                        // copied, a letter is upper-cased when the hash nibble at the same
                        // position is 8 to f (hash char c, 12, turns b into B), and any other
                        // character is dropped.
                        checkSumC.forEach {
                            if("0123456789".contains(it)){
                                tempStr += checkSumC[i]
                            } else if ("abcdef".contains(it)) {
                                tempStr += if (chksumKey[i].toString().toInt(16) > 7) checkSumC[i].uppercaseChar() else checkSumC[i]
                            }
                            i++
                        }
                        tempStr
                    }
                })
            }
            // change_owner gets the same normalization as the owner list, so indexOf compares like
            // with like.
            val change_owner = this.change_owner!!
            val fixedChanged_owner = change_owner.run {
                val checkSumC = if (this.contains("0x")) {
                    "${this.replace("0x", "")}".lowercase()
                } else {
                    "${this}".lowercase()
                }
                checkSumC.run {
                    val key = Keccak.Digest256()
                    key.update(checkSumC.toByteArray(), 0, checkSumC.length)
                    val chksumKey = Hex.toHexString(key.digest())
                    var i = 0
                    var tempStr = "0x"
                    checkSumC.forEach {
                        if ("0123456789".contains(it)) {
                            tempStr += checkSumC[i]
                        } else if ("abcdef".contains(it)) {
                            tempStr += if (chksumKey[i].toString().toInt(16) > 7) checkSumC[i].uppercaseChar() else checkSumC[i]
                        }
                        i++
                    }
                    tempStr
                }
            }

            // change_owner must be in owners; a miss gives -1, and the lookup at index -2 throws.
            val findIndex = ownerArr.indexOf(fixedChanged_owner)

            // The first owner has no predecessor, so this fixed address is passed as prevOwner;
            // otherwise the preceding entry is used, e.g. removing C from owners A, B, C gives B.
            if (findIndex == 0) {
                "0x0000000000000000000000000000000000000001"
            } else {
                ownerArr[findIndex - 1]
            }
        },
        owner = this.change_owner!!,
        _threshold = this.change_threshold_to!!.toInt()
    ).apply {
        this.netUrl = rpc_url
        this.type = this@removeOwner.type
        this.nonce = this@removeOwner.safe_tx!!.nonce!!.toBigInteger()
        this.signer = createSigner(privetKey, exeWalletInfo, rpc_url)
        // Both from and to are the safe box address.
        this.fromAddress = this@removeOwner.safe_box_address
        this.toAddress = this@removeOwner.safe_box_address
        this.transaction_id = this@removeOwner.transaction_id
        this.tokenInfo = getTokenInfo()
        this.data = this@removeOwner.safe_tx!!.data
    }

/**
 * Builds a reject request with type fixed at 9, carrying this transaction id as
 * replaceMultiSignatureTranId; it copies neither data nor transaction_id.
 */
fun TransferDetail.createReject(
    privetKey: BigInteger,
    exeWalletInfo: SignWalletInfo,
    rpc_url: String
) =
    SignInputData.CreateReject(
        replaceMultiSignatureTranId = this.transaction_id
    ).apply {
        this.netUrl = rpc_url
        this.type = 9
        this.nonce = this@createReject.safe_tx!!.nonce!!.toBigInteger()
        this.signer = createSigner(privetKey, exeWalletInfo, rpc_url)
        this.fromAddress = this@createReject.safe_box_address
        this.toAddress = this@createReject.safe_box_address
        this.tokenInfo = getTokenInfo()
    }

/**
 * Same field layout as removeOwner, but the new owner and threshold are passed as given, without
 * checksum normalization.
 */
fun TransferDetail.addOwnerWithThreshold(
    privetKey: BigInteger,
    exeWalletInfo: SignWalletInfo,
    rpc_url: String
) =
    SignInputData.AddOwnerWithThreshold(
        owner = this.change_owner!!,
        _threshold = this.change_threshold_to!!.toInt()
    ).apply {
        this.netUrl = rpc_url
        this.type = this@addOwnerWithThreshold.type
        this.nonce = this@addOwnerWithThreshold.safe_tx!!.nonce!!.toBigInteger()
        this.signer = createSigner(privetKey, exeWalletInfo, rpc_url)
        this.fromAddress = this@addOwnerWithThreshold.safe_box_address
        this.toAddress = this@addOwnerWithThreshold.safe_box_address
        this.transaction_id = this@addOwnerWithThreshold.transaction_id
        this.tokenInfo = getTokenInfo()
        this.data = this@addOwnerWithThreshold.safe_tx!!.data
    }

fun TransferDetail.changeThreshold(
    privetKey: BigInteger,
    exeWalletInfo: SignWalletInfo,
    rpc_url: String
) =
    SignInputData.ChangeThreshold(
        _threshold = this.change_threshold_to!!.toInt()
    ).apply {
        this.netUrl = rpc_url
        this.type = this@changeThreshold.type
        this.nonce = this@changeThreshold.safe_tx!!.nonce!!.toBigInteger()
        this.signer = createSigner(privetKey, exeWalletInfo, rpc_url)
        this.fromAddress = this@changeThreshold.safe_box_address
        this.toAddress = this@changeThreshold.safe_box_address
        this.transaction_id = this@changeThreshold.transaction_id
        this.tokenInfo = getTokenInfo()
        this.data = this@changeThreshold.safe_tx!!.data
    }

/**
 * Amount starts at zero. A missing name or address becomes an empty string, but token_decimals
 * must be present.
 */
fun TransferDetail.getTokenInfo() =
    TokenInfo(
        tokenName = this.token_name ?: "",
        tokenDecimals = this.token_decimals!!,
        coinCountWei = BigInteger.ZERO,
        contactAddress = this.token_address ?: ""
    )

/**
 * Types 0, 1 and 9 give a confirmation, 4 adds an owner, 5 removes one and 6 changes the
 * threshold; any other type yields null and the trailing !! throws NullPointerException.
 */
fun TransferDetail.createSignInputData(
    privetKey: BigInteger,
    exeWalletInfo: SignWalletInfo,
    rpc_url: String
) =
    when (this.type) {
        0 -> this.createConfirm(privetKey, exeWalletInfo, rpc_url)
        1 -> this.createConfirm(privetKey, exeWalletInfo, rpc_url)
        4 -> this.addOwnerWithThreshold(privetKey, exeWalletInfo, rpc_url)
        5 -> this.removeOwner(privetKey, exeWalletInfo, rpc_url)
        6 -> this.changeThreshold(privetKey, exeWalletInfo, rpc_url)
        9 -> this.createConfirm(privetKey, exeWalletInfo, rpc_url)
        else -> null
    }!!




/**
 * Uses the detail's own from and to, and replaces the zero amount from getTokenInfo with data
 * converted to BigInteger.
 */
fun TransferDetail.createConfirm(
    privetKey: BigInteger,
    exeWalletInfo: SignWalletInfo,
    rpc_url: String
) =
    SignInputData.ConfirmSignData().apply {
        this.netUrl = rpc_url
        this.type = this@createConfirm.type
        this.transaction_id = this@createConfirm.transaction_id
        this.nonce = this@createConfirm.safe_tx!!.nonce!!.toBigInteger()
        this.signer = this@createConfirm.createSigner(privetKey, exeWalletInfo, rpc_url)
        this.fromAddress = this@createConfirm.from
        this.toAddress = this@createConfirm.to
        this.tokenInfo = getTokenInfo().apply {
            this.coinCountWei = this@createConfirm.data!!.toBigInteger()
        }
    }



/**
 * Passes the key as hex without 0x and without zero padding (255 becomes ff), together with the
 * executing wallet's address and info.
 */
fun TransferDetail.createSigner(
    privetKey: BigInteger,
    exeWalletInfo: SignWalletInfo,
    rpc_url: String
) = Signer(
    Numeric.toHexStringNoPrefix(privetKey),
    exeWalletInfo.address,
    exeWalletInfo.info
)
