/*
 * Converts wallet-connection requests into the wallet's own transaction and signing types.
 * createWeb3Transaction and toTransaction both build a Web3Transaction from a dapp transaction,
 * parsing its hex fields into numbers. getSignRequest picks a signing request class from the
 * method name. The functions share no state.
 */
package com.zalrivo.wcv2.utils

import android.text.TextUtils
import com.android.base.model.Address
import com.android.base.util.Hex
import com.zalrivo.wcv2.base.BaseRequest
import com.zalrivo.wcv2.base.SignPersonalRequest
import com.zalrivo.wcv2.base.SignRequest
import com.zalrivo.wcv2.base.SignTypedDataRequest
import com.zalrivo.wcv2.model.WCEthereumTransaction
import com.telnovia.walletconnect.core.Session
import com.telnovia.walletconnect.core.entity.Web3Transaction
import com.walletconnect.sign.client.Sign
import java.math.BigInteger

fun createWeb3Transaction(wcTx: WCEthereumTransaction, callbackId: Long): Web3Transaction {
    val transaction = Web3Transaction()
    // Missing gas price and gas limit become "0", so they parse to zero; a missing nonce becomes
    // an empty string, handed to hexToLong with -1 as its fallback.
    val mGasPrice = wcTx.gasPrice ?: "0"
    val gas: String = wcTx.gasLimit ?: "0"
    val nonce: String = wcTx.nonce ?: ""
    // An empty or null recipient maps to Address.EMPTY, so the non-null assertion only runs once
    // the field holds text.
    transaction.recipient = if (TextUtils.isEmpty(wcTx.to)) Address.EMPTY else Address(wcTx.to!!)
    transaction.contract = null
    transaction.value = if (wcTx.value == null) BigInteger.ZERO else Hex.hexToBigInteger(wcTx.value!!, BigInteger.ZERO)
    transaction.gasPrice = Hex.hexToBigInteger(mGasPrice, BigInteger.ZERO)
    transaction.gasLimit = Hex.hexToBigInteger(gas, BigInteger.ZERO)
    transaction.maxFeePerGas = Hex.hexToBigInteger(wcTx.maxFeePerGas, BigInteger.ZERO)
    transaction.maxPriorityFeePerGas = Hex.hexToBigInteger(wcTx.maxPriorityFeePerGas, BigInteger.ZERO)
    transaction.nonce = Hex.hexToLong(nonce, -1)
    transaction.payload = wcTx.data
    transaction.leafPosition = callbackId
    transaction.description = null
    return transaction
}

fun toTransaction(tx: Session.MethodCall.SendTransaction): Web3Transaction {
    // The arguments are positional; a value of "undefined" is swapped for "0", and unlike the
    // other numeric fields, value is parsed without a fallback argument.
    val transaction = Web3Transaction(
        if (TextUtils.isEmpty(tx.to)) Address.EMPTY else Address(tx.to),
        null,
        Hex.hexToBigInteger(if (tx.value == "undefined") "0" else tx.value),
        Hex.hexToBigInteger(tx.gasPrice?:"", BigInteger.ZERO),
        Hex.hexToBigInteger(tx.gasLimit?:"", BigInteger.ZERO),
        Hex.hexToLong(tx.nonce?:"", -1),
        tx.data,
        tx.id
    )
    return transaction
}

fun getSignRequest(sessionRequest: Sign.Model.SessionRequest): BaseRequest? {
    // Names must match exactly, so a method such as "eth_signTypedData_v4" falls through to null.
    when (sessionRequest.request.method) {
        "eth_sign" -> return SignRequest(sessionRequest.request.params)
        "personal_sign" -> return SignPersonalRequest(sessionRequest.request.params)
        "eth_signTypedData" -> return SignTypedDataRequest(sessionRequest.request.params)
    }
    return null
}
