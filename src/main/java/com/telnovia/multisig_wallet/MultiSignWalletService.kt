/*
 * Builds, signs and submits Safe multisignature transactions, and packages their signing data as
 * JSON for an outside service. Each public entry point first calls initMultiSignWallet to get a
 * Safe for the given RPC URL. That Safe carries the contract addresses from configs and, when a
 * key is given, the signer's credentials; the Safe wallet at the source address is then imported.
 * Inline branches or createTransaction turn a SignInputData subtype into a Transaction,
 * getSignInfo computes its offline hash and encoded data, and wallet.sign produces the signer's
 * signature. The result is either sent through sendNoWait with already collected signatures or
 * written into a JSON map.
 */
package com.telnovia.multisig_wallet

import android.text.TextUtils
import android.util.Log
import com.android.common.network.base2.Web3Exception
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.multisig_wallet.entity.SafeTxEntity
import com.telnovia.multisig_wallet.entity.SignInputData
import com.telnovia.multisig_wallet.sig.safe.EthSendTransaction
import com.telnovia.multisig_wallet.sig.safe.Safe
import com.telnovia.multisig_wallet.sig.safe.SignatureHash
import com.telnovia.multisig_wallet.sig.safe.Transaction
import com.telnovia.multisig_wallet.sig.safe.Wallet
import com.telnovia.multisig_wallet.sig.safe.addOwnerWithThresholdTransaction
import com.telnovia.multisig_wallet.sig.safe.changeThresholdTransaction
import com.telnovia.multisig_wallet.sig.safe.createErc20
import com.telnovia.multisig_wallet.sig.safe.removeOwnerTransaction
import org.json.JSONObject
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService
import org.web3j.tx.gas.DefaultGasProvider
import org.web3j.tx.gas.StaticGasProvider
import org.web3j.utils.Convert
import org.web3j.utils.Numeric
import java.math.BigInteger
import kotlin.math.max

/**
 * Holds no state between calls apart from configs; every call builds a fresh Web3j client and
 * Safe.
 */
object MultiSignWalletService {


    /**
     * Read once when the object is first used. Because it is a var, reassigning it changes the
     * addresses that every later initMultiSignWallet call registers. A null list registers no
     * addresses.
     */
    var configs: List<MultiSignConfig>? = ConfigUtils.getConfig()

    /**
     * Creates a Safe bound to netUrl and registers each config entry's net_id, converted to Long,
     * with its proxy factory and safe addresses. Credentials are set only when privateKey is
     * non-null, so importMultiSignWallet gets a Safe with no signer. Gas is fixed to web3j's
     * default price and limit rather than estimated.
     */
    private fun initMultiSignWallet(
        netUrl: String,
        privateKey: String? = null,
        configs: List<MultiSignConfig>? = null
    ): Safe {
        val client = Web3j.build(HttpService(netUrl))
        val safe = Safe(client) {
            configs?.forEach {
                address(
                    it.net_id.toLong(),
                    it.proxy_factory_address,
                    it.gnosis_safe_address,
                )
            }
            privateKey?.let { credentials = Credentials.create(it) }
            gasProvider = StaticGasProvider(DefaultGasProvider.GAS_PRICE, DefaultGasProvider.GAS_LIMIT)
        }
        return safe
    }

    /**
     * Builds the transaction for signInput and submits it with the signatures already gathered in
     * merge_sign, returning the transaction hash. The nonce is signInput.nonce, or zero when null,
     * and the chain is not consulted for it. Throws Web3Exception with the node's message and code
     * when the response carries an error.
     */
    suspend fun exeMultiSignTransfer(merge_sign: List<String>, signInput: SignInputData): String {
        val safe = initMultiSignWallet(
            signInput.netUrl,
            signInput.signer.privateKey,
            configs = configs
        )
        // Credentials are set again from the same key; wallet.sign below reads them with !!, so a
        // Safe without credentials would fail there.
        safe.config.credentials = Credentials.create(signInput.signer.privateKey)
        val wallet = safe.import(signInput.fromAddress)
        val tokenInfo = signInput.tokenInfo
        // A null tokenInfo gives an amount of zero, as used for owner and threshold changes.
        val amount = tokenInfo?.coinCountWei ?: BigInteger.ZERO
        val nonce = signInput.nonce ?: BigInteger.ZERO
        var transaction: Transaction
        // Transfers and replacements use an ERC-20 call when the token says so. Rejections always
        // send a plain value transfer to toAddress. Owner and threshold changes build Safe
        // management calls against fromAddress.
        if (signInput is SignInputData.CreateTransfer) {
            transaction = if (tokenInfo.isErc20()) {
                createErc20(
                    signInput.toAddress, amount, tokenInfo.contactAddress, nonce
                )
            } else {
                EthSendTransaction(amount, signInput.toAddress, nonce)
            }
        } else if (signInput is SignInputData.CreateReject) {
            transaction = EthSendTransaction(amount, signInput.toAddress, nonce)
        } else if (signInput is SignInputData.CreateReplace) {
            transaction = if (tokenInfo.isErc20()) {
                createErc20(
                    signInput.toAddress, amount, tokenInfo.contactAddress, nonce
                )
            } else {
                EthSendTransaction(amount, signInput.toAddress, nonce)
            }
        } else if (signInput is SignInputData.ConfirmSignData) {
            // For ConfirmSignData, type 9 always builds a plain EthSendTransaction even for an
            // ERC-20 token; every other type follows the token.
            transaction = when (signInput.type) {
                9 -> EthSendTransaction(amount, signInput.toAddress, nonce)
                else -> if (tokenInfo.isErc20()) {
                    createErc20(signInput.toAddress, amount, tokenInfo.contactAddress, nonce)
                } else {
                    EthSendTransaction(amount, signInput.toAddress, nonce)
                }
            }
        } else if (signInput is SignInputData.RemoveOwner) {
            val removeOwner = signInput as SignInputData.RemoveOwner
            transaction = removeOwnerTransaction(signInput.fromAddress, nonce, removeOwner)
        } else if (signInput is SignInputData.AddOwnerWithThreshold) {
            val addOwnerThres = signInput as SignInputData.AddOwnerWithThreshold
            transaction = addOwnerWithThresholdTransaction(signInput.fromAddress, nonce, addOwnerThres)
        } else if (signInput is SignInputData.ChangeThreshold) {
            val changeThreshold = signInput as SignInputData.ChangeThreshold
            transaction = changeThresholdTransaction(signInput.fromAddress, nonce, changeThreshold)
        } else {
            transaction = EthSendTransaction(amount, signInput.toAddress, nonce)
        }
        // Called without a callback, so here it only logs the hash and turns any hashing failure
        // into the chain id error before signing.
        getSignInfo(transaction, wallet)
        val sign = wallet.sign(
            transaction,
            SignatureHash.safeTransactionOffline,
            safe.config.credentials!!
        )
        // The signature made with the current credentials is only logged; the signatures submitted
        // are those in merge_sign.
        Log.i("TAG", "sign--->${Numeric.toHexString(sign)}")
        // Each merge_sign entry is decoded from hex, and the list order is kept in the array
        // passed to sendNoWait.
        val sigs = merge_sign.map { Numeric.hexStringToByteArray(it) }
        System.out.println("transactionHash-startTime-->${System.currentTimeMillis()}")
        // Signer and Safe addresses pass through formatEip55Address before submission.
        val transactionResponse = wallet.sendNoWait(
            formatEip55Address(signInput.signer.signerAddress),
            formatEip55Address(signInput.fromAddress),
            transaction,
            sigs.toTypedArray()
        )
        if (transactionResponse.hasError()) {
            val msg = transactionResponse.error.message
            val code = transactionResponse.error.code
            throw Web3Exception(msg,code = code)
        }
        val transactionHash1 = transactionResponse.transactionHash
        System.out.println("transactionHash-endTime-->${System.currentTimeMillis()}")
        System.out.println("transactionHash--->${transactionHash1}")
        return transactionHash1
    }

    /**
     * Deploys a new Safe through quickSetUp with the given owners, threshold and name, and returns
     * the WalletInfo it yields. threshold is parsed with BigInteger(String), so a non-numeric
     * value such as "two" throws NumberFormatException before anything is sent.
     */
    suspend fun createMultiSignWallet(
        netUrl: String,
        name: String,
        threshold: String,
        privateKey: String,
        ownerAddressKeys: List<String>
    ): WalletInfo {
        val safe =
            initMultiSignWallet(netUrl = netUrl, privateKey = privateKey, configs = configs)
        safe.config.credentials = Credentials.create(privateKey)
        val quickSetUp = safe.quickSetUp {
            owners = ownerAddressKeys.toTypedArray()
            this.threshold = BigInteger(threshold)
            this.name = name
        }
        return quickSetUp
    }

    //导入多签钱包
    suspend fun importMultiSignWallet(
        url: String,
        name: String,
        multiContactAddress: String,
        chainId:Int
    ): WalletInfo? {
        // Imports an existing Safe for reading only, since no private key is passed. Returns null
        // when isContactAddress reports that multiContactAddress is not a contract. Otherwise it
        // returns a WalletInfo filled from the on-chain threshold and owners.
        val safe =
            initMultiSignWallet(netUrl = url, configs = configs)
        val checkIsContact = isContactAddress(safe.web3j, multiContactAddress)
        if (!checkIsContact){
            return null
        }
        // importOnly is used instead of import because this Safe has no signer.
        val wallet = safe.importOnly(multiContactAddress)
        Log.i("TAG","multiContactAddress--${multiContactAddress}---threshold--->${wallet.threshold().toInt()}")
        return walletImportDoTransfer(wallet,name,chainId)
    }

    /**
     * The threshold is read from the chain and stored as a decimal string, so 2 becomes "2".
     * generateType is fixed to 3, and netId is chainId as a string.
     */
    private suspend fun walletImportDoTransfer(wallet: Wallet, name: String, chainId:Int): WalletInfo {
        //这里只填入了部分数据
        return WalletInfo().apply {
            this.address = wallet.address()
            this.walletName = name
            this.threshold = wallet.threshold().toInt().toString() //签名通过数量(同意人数量)
            this.generateType = 3
            this.netId = chainId.toString()
            // A null owner list counts as empty. Owners are joined with commas and no spaces, so
            // [a, b] becomes "a,b", and an empty list gives "".
            val owners = wallet.owners() ?: emptyList()
            this.owners = if (owners.isNotEmpty()) owners.joinToString(",") else ""
        }
    }

    //当前账户的审批发起
    suspend fun createMultiSignWalletTransferSign(
        signInput: SignInputData,
    ): String {
        // Signs a new proposal as its initiator and returns a JSON string instead of sending
        // anything. Unlike multiSignWalletTransferSign, this method chooses the nonce itself:
        // transfers and owner or threshold changes go through judgeNonce, and rejections and
        // replacements reuse signInput.nonce, or zero if null. Any other subtype, such as
        // ConfirmSignData, keeps zero.
        val safe = initMultiSignWallet(
            signInput.netUrl,
            signInput.signer.privateKey,
            configs = configs
        )
        safe.config.credentials = Credentials.create(signInput.signer.privateKey)
        val wallet = safe.import(signInput.fromAddress)
        val tokenInfo = signInput.tokenInfo
        val amount = tokenInfo?.coinCountWei ?: BigInteger.ZERO
        var nonce = BigInteger.ZERO
        if (signInput is SignInputData.CreateTransfer) {
            nonce = judgeNonce(wallet, signInput)
        }
        else if (signInput is SignInputData.CreateReject) {
            nonce = signInput.nonce ?:BigInteger.ZERO
        }
        else if (signInput is SignInputData.CreateReplace){
            nonce = signInput.nonce ?:BigInteger.ZERO
        }
        else if (signInput is SignInputData.RemoveOwner){
            nonce = judgeNonce(wallet, signInput)
        }
        else if (signInput is SignInputData.AddOwnerWithThreshold){
            nonce = judgeNonce(wallet, signInput)
        }
        else if (signInput is SignInputData.ChangeThreshold){
            nonce = judgeNonce(wallet, signInput)
        }
        // createTransaction builds the same call shapes as the inline branches elsewhere, but with
        // the nonce chosen above.
        val transaction = createTransaction(amount, nonce, signInput)
        var exeHash = ByteArray(0)
        var exeHashData = ByteArray(0)
        // The callback copies the Safe transaction hash and its encoded data out for sign_hash and
        // sign_data. If hashing fails, the callback never runs, because getSignInfo throws first.
        getSignInfo(transaction, wallet) { transactionHash, hashData ->
            exeHash = transactionHash
            exeHashData = hashData
        }
        val sign = wallet.sign(
            transaction,
            SignatureHash.safeTransactionOffline,
            safe.config.credentials!!
        )
        val type = signInput.type
        val baseGas = transaction.baseGas.toString()
        //取消时，data为‘0x’
        val isReject = (signInput is SignInputData.CreateReject)
        // For a rejection, safe_tx carries "0x" as data regardless of what transaction.data holds.
        val data = if (isReject) "0x" else Numeric.toHexString(transaction.data)
        val gasPrice = transaction.gasPrice.toString()
        val gasToken = transaction.gasToken
        val nonce1 = transaction.nonce.toString()
        val operation = transaction.operation.value().toString()
        val refundReceiver = transaction.refundReceiver
        val safeTxGas1 = transaction.safeTxGas.toString()
        val value = transaction.value.toString()
        // Arguments are positional, so reordering them would put values into other SafeTxEntity
        // fields. Numbers are decimal strings, and to passes through formatEip55Address.
        val safeTxEntity = SafeTxEntity(
            baseGas,
            data,
            gasPrice,
            gasToken,
            nonce1,
            operation,
            refundReceiver,
            safeTxGas1,
            formatEip55Address(transaction.to),
            value
        )
        System.out.println("safeTxEntity--->${safeTxEntity}")
        val chainId = wallet.chainId()
        val safeTxJson = Gson().toJson(safeTxEntity)
        // The Gson output is parsed back into a JSONObject, so safe_tx nests as an object rather
        // than as an escaped string. chainId and nonce are written via toInt. transaction_data is
        // coinCountWei as a decimal string, or "0" without a token.
        val map = mutableMapOf(
            "net_id" to chainId.toInt(),
            "safe_box_address" to formatEip55Address(signInput.fromAddress),
            "safe_tx" to JSONObject(safeTxJson),
            "sign" to Numeric.toHexString(sign),
            "sign_data" to Numeric.toHexString(exeHashData),
            "sign_hash" to Numeric.toHexString(exeHash),
            "transaction_data" to amount.toString(),//本次转账金额;或者第一次输入金额
            "transaction_type" to type,
            "nonce" to transaction.nonce.toInt(),
            "transaction_from" to formatEip55Address(signInput.fromAddress),
            "transaction_sponsor" to formatEip55Address(signInput.signer.signerAddress),
            "transaction_to" to formatEip55Address(signInput.toAddress),
            "wallet_address" to formatEip55Address(signInput.signer.signerAddress),
            "wallet_name" to signInput.signer.signerName
        )
        // token_name and token_decimals are always written; token_address is written only for
        // ERC-20 tokens. Putting transaction_type again overwrites the earlier entry with the same
        // signInput.type.
        map.put("token_name", tokenInfo.tokenName)
        map.put("token_decimals", tokenInfo.tokenDecimals)
        if (tokenInfo.isErc20()) map.put("token_address", tokenInfo.contactAddress)
        map.put("transaction_type", signInput.type)
        // At most one subtype-specific group is added. Rejections and replacements get the
        // replaced transaction id, and owner and threshold changes get the change_* fields; other
        // subtypes add nothing.
        if (isReject){
            map.put("replace_transaction_id", (signInput as SignInputData.CreateReject).replaceMultiSignatureTranId)
        }
        else if (signInput is SignInputData.CreateReplace){
            val replaceId = (signInput as SignInputData.CreateReplace).replaceMultiSignatureTranId
            map.put("replace_transaction_id",replaceId)
        }
        else if (signInput is SignInputData.RemoveOwner){
            val removeOwner = signInput as SignInputData.RemoveOwner
            // prevOwner is sent only when it is non-empty and differs from the fixed address
            // written here. change_threshold_to and change_owner are always added for an owner
            // removal.
            if (!TextUtils.isEmpty(removeOwner.prevOwner) && removeOwner.prevOwner != "0x0000000000000000000000000000000000000001")  map.put("change_pre_owner", removeOwner.prevOwner)
            map.put("change_threshold_to", removeOwner._threshold)
            map.put("change_owner", removeOwner.owner)
        }
        else if (signInput is SignInputData.AddOwnerWithThreshold){
            val addOwnerWithThreshold = signInput as SignInputData.AddOwnerWithThreshold
            map.put("change_threshold_to", addOwnerWithThreshold._threshold)
            map.put("change_owner", addOwnerWithThreshold.owner)
        }
        else if (signInput is SignInputData.ChangeThreshold){
            val changeThreshold = signInput as SignInputData.ChangeThreshold
            map.put("change_threshold_to", changeThreshold._threshold)
        }

        // The map is serialized with org.json, whose JSONObject does not keep key order.
        var resultMap = map.toMap()
        return JSONObject(resultMap).toString()
    }


    /**
     * Picks the nonce for a new proposal. isCreator is always true for CreateTransfer and is read
     * from the input for owner and threshold changes; other subtypes get wallet.nonce() from the
     * Safe. For creators, the result is the larger of signInput.nonce + 1 and wallet.nonce(), or
     * wallet.nonce() when signInput.nonce is null. For example, nonce 4 with on-chain 3 gives
     * max(5, 3) = 5, and nonce 1 with on-chain 3 gives 3.
     */
    private fun judgeNonce(wallet: Wallet,signInput: SignInputData): BigInteger {
        val isCreator = when(signInput){
            is SignInputData.CreateTransfer -> true
            is SignInputData.RemoveOwner -> (signInput as SignInputData.RemoveOwner).isCreator
            is SignInputData.AddOwnerWithThreshold -> (signInput as SignInputData.AddOwnerWithThreshold).isCreator
            is SignInputData.ChangeThreshold -> (signInput as SignInputData.ChangeThreshold).isCreator
            else -> false
        }
        // Both branches compute the same value; the CreateTransfer branch also prints both
        // numbers.
        return if (isCreator){
            if (signInput is SignInputData.CreateTransfer){
                signInput?.let {
                    it.nonce?.let { current ->
                        val noncePlusOne = current.plus(BigInteger.ONE)
                        System.out.println("--->noncePlusOne--->${noncePlusOne}wallet---nonce-->${wallet.nonce()}")
                        //取wallet.nonce()和nonce+1比较后的最大值
                        BigInteger.valueOf(max(noncePlusOne.toInt(),wallet.nonce().toInt()).toLong())
                    }
                } ?: wallet.nonce()
            } else {
                signInput?.let {
                    it.nonce?.let { current ->
                        val noncePlusOne = current.plus(BigInteger.ONE)
                        //取wallet.nonce()和nonce+1比较后的最大值
                        BigInteger.valueOf(max(noncePlusOne.toInt(),wallet.nonce().toInt()).toLong())
                    }
                } ?: wallet.nonce()
            }
        } else {
            wallet.nonce()
        }
    }

    //正常的转账、取消、替代、删除multi签名拥有者、添加、修改阈值
    suspend fun multiSignWalletTransferSign(
        signInput: SignInputData,
    ): String {
        // Signs a proposal as a further signer and returns the same JSON shape as
        // createMultiSignWalletTransferSign. The nonce is signInput.nonce as given, or zero if
        // null; the hash covers it, so the caller must pass the nonce of the proposal being
        // signed. This method also differs in three other ways: data is never replaced by "0x" for
        // rejections, ConfirmSignData of type 9 becomes a plain send, and transaction_id is added
        // when positive.
        val safe = initMultiSignWallet(
            signInput.netUrl,
            signInput.signer.privateKey,
            configs = configs
        )
        safe.config.credentials = Credentials.create(signInput.signer.privateKey)
        val wallet = safe.import(signInput.fromAddress)
        val tokenInfo = signInput.tokenInfo
        val amount = tokenInfo?.coinCountWei ?: BigInteger.ZERO
        val nonce = signInput.nonce ?: BigInteger.ZERO
        val transaction: Transaction
        if (signInput is SignInputData.CreateTransfer) {
            transaction = if (tokenInfo.isErc20()) {
                createErc20(
                    signInput.toAddress, amount, tokenInfo.contactAddress, nonce
                )
            } else {
                EthSendTransaction(amount, signInput.toAddress, nonce)
            }
        } else if (signInput is SignInputData.CreateReject) {
            transaction = EthSendTransaction(amount, signInput.toAddress, nonce)
        } else if (signInput is SignInputData.CreateReplace) {
            transaction = if (tokenInfo.isErc20()) {
                createErc20(
                    signInput.toAddress, amount, tokenInfo.contactAddress, nonce
                )
            } else {
                EthSendTransaction(amount, signInput.toAddress, nonce)
            }
        } else if (signInput is SignInputData.ConfirmSignData) {
            // Same type 9 rule as in exeMultiSignTransfer.
            transaction = when (signInput.type) {
                9 -> EthSendTransaction(amount, signInput.toAddress, nonce)
                else -> if (tokenInfo.isErc20()) {
                    createErc20(signInput.toAddress, amount, tokenInfo.contactAddress, nonce)
                } else {
                    EthSendTransaction(amount, signInput.toAddress, nonce)
                }
            }
        }
        else if (signInput is SignInputData.RemoveOwner) {
            val removeOwner = signInput as SignInputData.RemoveOwner
            transaction = removeOwnerTransaction(signInput.fromAddress, nonce, removeOwner)
        }
        else if (signInput is SignInputData.AddOwnerWithThreshold) {
            val addOwnerThres = signInput as SignInputData.AddOwnerWithThreshold
            transaction = addOwnerWithThresholdTransaction(signInput.fromAddress, nonce, addOwnerThres)
        }
        else if (signInput is SignInputData.ChangeThreshold) {
            val changeThreshold = signInput as SignInputData.ChangeThreshold
            transaction = changeThresholdTransaction(signInput.fromAddress, nonce, changeThreshold)
        }

        else {
            transaction = EthSendTransaction(amount, signInput.toAddress, nonce)
        }
        var exeHash = ByteArray(0)
        var exeHashData = ByteArray(0)
        getSignInfo(transaction, wallet) { transactionHash, hashData ->
            exeHash = transactionHash
            exeHashData = hashData
        }
        val sign = wallet.sign(
            transaction,
            SignatureHash.safeTransactionOffline,
            safe.config.credentials!!
        )
        val type = signInput.type
        val baseGas = transaction.baseGas.toString()
        // Here data is always the encoded call data, including for CreateReject.
        val data = Numeric.toHexString(transaction.data)
        val gasPrice = transaction.gasPrice.toString()
        val gasToken = transaction.gasToken
        val nonce1 = transaction.nonce.toString()
        val operation = transaction.operation.value().toString()
        val refundReceiver = transaction.refundReceiver
        val safeTxGas1 = transaction.safeTxGas.toString()
        val to = transaction.to
        val value = transaction.value.toString()
        val safeTxEntity = SafeTxEntity(
            baseGas,
            data,
            gasPrice,
            gasToken,
            nonce1,
            operation,
            refundReceiver,
            safeTxGas1,
            formatEip55Address(to),
            value
        )
        System.out.println("safeTxEntity--->${safeTxEntity}")
        val chainId = wallet.chainId()
        val safeTxJson = Gson().toJson(safeTxEntity)
        val map = mutableMapOf(
            "net_id" to chainId.toInt(),
            "safe_box_address" to formatEip55Address(signInput.fromAddress),
            "safe_tx" to JSONObject(safeTxJson),
            "sign" to Numeric.toHexString(sign),
            "sign_data" to Numeric.toHexString(exeHashData),
            "sign_hash" to Numeric.toHexString(exeHash),
            "transaction_data" to amount.toString(),//对应金额;
            "transaction_type" to type,
            "nonce" to transaction.nonce.toInt(),
            "transaction_from" to formatEip55Address(signInput.fromAddress),
            "transaction_sponsor" to formatEip55Address(signInput.signer.signerAddress),
            "transaction_to" to formatEip55Address(signInput.toAddress),
            "wallet_address" to formatEip55Address(signInput.signer.signerAddress),
            "wallet_name" to signInput.signer.signerName
        )
        map.put("token_name", tokenInfo.tokenName)
        map.put("token_decimals", tokenInfo.tokenDecimals)
        if (tokenInfo.isErc20()) map.put("token_address", tokenInfo.contactAddress)
        map.put("transaction_type", signInput.type)
        // Only positive ids are written, so zero or negative ids are left out of the JSON.
        if (signInput.transaction_id > 0){
            map.put("transaction_id", signInput.transaction_id)
        }
        if (signInput is SignInputData.CreateReject){
            val replaceId = (signInput as SignInputData.CreateReject).replaceMultiSignatureTranId
            map.put("replace_transaction_id",replaceId)
        }
        else if (signInput is SignInputData.CreateReplace){
            val replaceId = (signInput as SignInputData.CreateReplace).replaceMultiSignatureTranId
            map.put("replace_transaction_id",replaceId)
        }
        else if (signInput is SignInputData.RemoveOwner){
            val removeOwner = signInput as SignInputData.RemoveOwner
            // Same prevOwner filter as in createMultiSignWalletTransferSign.
            if (!TextUtils.isEmpty(removeOwner.prevOwner) && removeOwner.prevOwner != "0x0000000000000000000000000000000000000001")  map.put("change_pre_owner", removeOwner.prevOwner)
            map.put("change_threshold_to", removeOwner._threshold)
            map.put("change_owner", removeOwner.owner)
        }
        else if (signInput is SignInputData.AddOwnerWithThreshold){
            val addOwnerWithThreshold = signInput as SignInputData.AddOwnerWithThreshold
            map.put("change_threshold_to", addOwnerWithThreshold._threshold)
            map.put("change_owner", addOwnerWithThreshold.owner)
        }
        else if (signInput is SignInputData.ChangeThreshold){
            val changeThreshold = signInput as SignInputData.ChangeThreshold
            map.put("change_threshold_to", changeThreshold._threshold)
        }
        var resultMap = map.toMap()
        return JSONObject(resultMap).toString()
    }


    /**
     * Maps a SignInputData subtype to a Transaction using exeNonce. Transfers, replacements and
     * confirmations pick an ERC-20 call or a plain send from their token, and rejections always
     * send plain value. Owner and threshold changes call the Safe management builders with
     * fromAddress, and any other subtype gets a plain send. ConfirmSignData has no type 9 case
     * here, unlike the inline branches.
     */
    private
    fun createTransaction(amount: BigInteger, exeNonce: BigInteger, signInput: SignInputData): Transaction {
        var transaction: Transaction
        if (signInput is SignInputData.CreateTransfer) {
            val tokenInfo = signInput.tokenInfo
            transaction = if (tokenInfo.isErc20()) {
                createErc20(
                    signInput.toAddress, amount, tokenInfo.contactAddress, exeNonce
                )
            } else {
                EthSendTransaction(amount, signInput.toAddress, exeNonce)
            }
        } else if (signInput is SignInputData.CreateReject) {
            val tokenInfo = signInput.tokenInfo
            transaction = EthSendTransaction(amount, signInput.toAddress, exeNonce)
        } else if (signInput is SignInputData.CreateReplace) {
            val tokenInfo = signInput.tokenInfo
            transaction = if (tokenInfo.isErc20()) {
                createErc20(
                    signInput.toAddress, amount, tokenInfo.contactAddress, exeNonce
                )
            } else {
                EthSendTransaction(amount, signInput.toAddress, exeNonce)
            }
        } else if (signInput is SignInputData.ConfirmSignData) {
            val tokenInfo = signInput.tokenInfo
            transaction = if (tokenInfo.isErc20()) {
                createErc20(signInput.toAddress, amount, tokenInfo.contactAddress, exeNonce)
            } else {
                EthSendTransaction(amount, signInput.toAddress, exeNonce)
            }
        } else if (signInput is SignInputData.RemoveOwner) {
            val removeOwner = signInput as SignInputData.RemoveOwner
            transaction = removeOwnerTransaction(signInput.fromAddress, exeNonce, removeOwner)
        } else if (signInput is SignInputData.AddOwnerWithThreshold) {
            val addOwnerThres = signInput as SignInputData.AddOwnerWithThreshold
            transaction =
                addOwnerWithThresholdTransaction(signInput.fromAddress, exeNonce, addOwnerThres)
        } else if (signInput is SignInputData.ChangeThreshold) {
            val changeThreshold = signInput as SignInputData.ChangeThreshold
            transaction = changeThresholdTransaction(signInput.fromAddress, exeNonce, changeThreshold)
        } else {
            transaction = EthSendTransaction(amount, signInput.toAddress, exeNonce)
        }
        return transaction
    }

    /**
     * Builds a Safe and imports the wallet, then returns what createMultiSignWalletTransferSign
     * produces for the same input; that method builds its own Safe and wallet again.
     */
    suspend fun changeThreshold(changeThresholdEntity: SignInputData.ChangeThreshold): String {
        val safe = initMultiSignWallet(
            changeThresholdEntity.netUrl,
            changeThresholdEntity.signer.privateKey,
            configs = configs
        )
        val wallet = safe.import(changeThresholdEntity.fromAddress)
        return createMultiSignWalletTransferSign(changeThresholdEntity)
    }


    /**
     * Same shape as changeThreshold, for adding an owner together with a new threshold.
     */
    suspend fun addOwnerWithThreshold(
        addOwnerWithThreshold: SignInputData.AddOwnerWithThreshold,
    ): String {
        val safe = initMultiSignWallet(
            addOwnerWithThreshold.netUrl,
            addOwnerWithThreshold.signer.privateKey,
            configs = configs
        )
        val wallet = safe.import(addOwnerWithThreshold.fromAddress)
        return createMultiSignWalletTransferSign(addOwnerWithThreshold)
    }

    /**
     * Same shape as changeThreshold, for removing an owner; the parameter holds a RemoveOwner.
     */
    suspend fun removeOwner(
        changeThresholdEntity: SignInputData.RemoveOwner,
    ): String {
        val safe = initMultiSignWallet(
            changeThresholdEntity.netUrl,
            changeThresholdEntity.signer.privateKey,
            configs = configs
        )
        val wallet = safe.import(changeThresholdEntity.fromAddress)
        return createMultiSignWalletTransferSign(changeThresholdEntity)
    }

    /**
     * Computes the offline Safe transaction hash and encoded data for tx on the wallet's Safe and
     * chain, logs both, and hands them to onCallBack when one is given. Any exception, including
     * one from the callback, is replaced by a Throwable carrying the chain_id_error string, so the
     * original cause is lost.
     */
    private fun getSignInfo(
        tx: Transaction,
        wallet: Wallet,
        onCallBack: ((ByteArray, ByteArray) -> Unit)? = null
    ) {
        var exeHash: ByteArray
        var exeHashData: ByteArray
        try {
            val signTx =
                SignatureHash.safeTransactionOffline.calculate(wallet.source(), tx, wallet.chainId())
            exeHash = signTx
            exeHashData =
                SignatureHash.safeTransactionOffline.encodeTransactionData(
                    wallet.source(),
                    tx,
                    wallet.chainId()
                )
            Log.i("TAG", "exeHashData--->${Numeric.toHexString(exeHashData)}")
            Log.i("TAG", "exenhash--->${Numeric.toHexString(exeHash)}")
            onCallBack?.invoke(exeHash, exeHashData)
        } catch (e: Exception) {
            throw Throwable(StringUtils.getString(R.string.chain_id_error))
        }
    }


    /**
     * Maps a token's decimal count to the web3j Convert.Unit with that many decimals, in steps of
     * 3: 6 gives MWEI and 18 gives ETHER. Any unlisted value, such as 8 or 30, falls to GETHER,
     * the same as 27.
     */
    fun getUnitByBit(bitLength: Int): Convert.Unit {
        return when (bitLength) {
            0 -> Convert.Unit.WEI
            3 -> Convert.Unit.KWEI
            6 -> Convert.Unit.MWEI
            9 -> Convert.Unit.GWEI
            12 -> Convert.Unit.SZABO
            15 -> Convert.Unit.FINNEY
            18 -> Convert.Unit.ETHER
            21 -> Convert.Unit.KETHER
            24 -> Convert.Unit.METHER
            27 -> Convert.Unit.GETHER
            else -> Convert.Unit.GETHER
        }
    }
}
