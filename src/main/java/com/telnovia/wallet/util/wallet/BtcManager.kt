/*
 * Sends bitcoin transfers and checks addresses through the Btcapi layer, which takes and returns
 * protobuf-encoded byte arrays. transferBTC gets the key pair from BtcWalletImp using the
 * password, converts the private key to a WIF string, and then builds the transaction request from
 * that string. Both validateAddress overloads send the address together with
 * BtcWalletImp.netParams. The blocking overload returns a Boolean, while the suspending one calls
 * the library on the IO dispatcher and reports through callbacks.
 */
package com.telnovia.wallet.util.wallet

import android.content.Context
import btcapi.Btcapi
import com.evmerel.bean.AddressAvailableResp
import com.evmerel.bean.BizCode
import com.evmerel.bean.ByteToWifResp
import com.evmerel.bean.TransactionResp
import com.evmerel.bean.addressAvailableReq
import com.evmerel.bean.byteToWifReq
import com.evmerel.bean.transactionReq
import com.google.protobuf.ByteString
import com.telnovia.wallet.R
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

object BtcManager {

    fun transferBTC(
        context: Context,
        ownerAddress: String,
        amount: BigInteger,
        toAddress: String?,
        mBtcContactAddress: String?,
        pwd: String,
        ext: String?,
        btcGas: Long
    ) = runCatching {

        // The error callback throws a RuntimeException, which runCatching captures and getOrThrow
        // rethrows to the caller.
        val keyPair = BtcWalletImp.getWalletECKeyPair(pwd, context, ownerAddress, ext) { throw RuntimeException(it) }

        // A null key pair skips the transfer and returns an empty string instead of a transaction
        // id.
        keyPair?.let {

            val byteToWifReq = byteToWifReq {
                this.private = ByteString.copyFrom(with(BtcWalletImp) { keyPair.privateKey.toRealByteArray() })
                net = BtcWalletImp.netParams
            }

            val byteToWifRespBytes = Btcapi.byteToWif(byteToWifReq.toByteArray())
            // A null reply is parsed as an empty byte array rather than failing on null.
            val byteToWifResp = ByteToWifResp.parseFrom(byteToWifRespBytes ?: byteArrayOf())

            // Any code other than SUCCESS stops here, before a transaction is attempted.
            if (byteToWifResp.code != BizCode.SUCCESS) {
                throw BtcGoSdkException(byteToWifResp.code)
            }

            val transactionReq = transactionReq {
                this.privateStr = byteToWifResp.privateStr
                this.fromAddress = ownerAddress
                // A null recipient is sent as an empty string.
                this.toAddress =toAddress ?:""
                this.net = BtcWalletImp.netParams
                // BigInteger.toLong keeps only the low 64 bits, so the amount must fit in a Long.
                this.amount =amount.toLong()
                // btcGas is passed through as the fee per kilobyte.
                this.feePerKb =btcGas
            }
            val transactionResponseBytes = Btcapi.transaction(transactionReq.toByteArray())

            val transactionResp = TransactionResp.parseFrom(transactionResponseBytes ?: byteArrayOf())

            if (transactionResp.code != BizCode.SUCCESS) {
                throw BtcGoSdkException(transactionResp.code)
            }

            return@runCatching transactionResp.txID
        }
        return@runCatching ""
    }.getOrThrow()



    /**
     * Calls Btcapi on the caller's thread. Only ADDRESS_INVALID counts as invalid, so other
     * non-success codes still return true.
     */
    fun validateAddress(context: Context, address: String?,error: (String) -> Unit): Boolean {
        if (address.isNullOrEmpty()) {
            error(context.getString(R.string.input_btc_address))
            return false
        } else {
            val addressAvailableReq = addressAvailableReq {
                this.address = address
                this.net = BtcWalletImp.netParams
            }
            val response = AddressAvailableResp.parseFrom(Btcapi.addressAvailable(addressAvailableReq.toByteArray()) ?: byteArrayOf())

            if (response.code == BizCode.ADDRESS_INVALID) {
                error(context.getString(R.string.input_btc_address))
                return false
            }
        }
        return true
    }

    /**
     * Empty input fails at once without calling the library. Otherwise exactly one of onSuccess or
     * onError runs.
     */
    suspend fun validateAddress(context: Context, address: String?,onSuccess: () -> Unit,onError: (String) -> Unit){
        if (address.isNullOrEmpty()) {
            onError(context.getString(R.string.input_btc_address))
        } else{
            flowOf(address)
                .map {
                    val addressAvailableReq = addressAvailableReq {
                        this.address = address
                        this.net = BtcWalletImp.netParams
                    }
                    val response = AddressAvailableResp.parseFrom(Btcapi.addressAvailable(addressAvailableReq.toByteArray()) ?: byteArrayOf())

                    if (response.code == BizCode.ADDRESS_INVALID) {

                        // Throwing routes ADDRESS_INVALID to the catch handler. Other non-success
                        // codes yield false, which collect reports with the same message.
                        throw BtcGoSdkException(response.code)
                    }
                    response.code == BizCode.SUCCESS
                }
                .flowOn(Dispatchers.IO)
                .catch { onError(context.getString(R.string.text_error_address)) }
                .collect{ success->
                    if (success) {
                        onSuccess()
                    } else {
                        onError(context.getString(R.string.text_error_address))
                    }
                }
        }
    }
    /**bitcoin go sdk 认定的报错 */
    class BtcGoSdkException(val bizCode: BizCode) : Exception()
}
