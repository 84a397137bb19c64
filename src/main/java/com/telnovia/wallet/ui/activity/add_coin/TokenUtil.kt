/*
 * Reads a token contract's symbol, name and decimals through read-only eth_call requests, or
 * builds the default chain's native token instead. Each read encodes a no-argument contract
 * function named by one of the three constants below and decodes its single return value with a
 * matching ABI type. The first getTokenInfo runs one call per requested name in parallel on io
 * threads and joins the values on the main thread. The second runs all three in turn on one io
 * thread. checkError turns a method name into the localized failure text both paths report.
 */
package com.telnovia.wallet.ui.activity.add_coin

import android.text.TextUtils
import com.android.common.utils.LogUtils
import com.android.common.utils.ResUtils
import com.blankj.utilcode.util.StringUtils
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.Web3jUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint8
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthCall
import org.web3j.protocol.http.HttpService

object TokenUtil {
    /**
     * These strings are both the ABI function names sent to the contract and the keys that pick
     * which TokenInfo field a value fills, so renaming one changes the contract call too.
     */
    val symbol : String = "symbol"
    val name : String = "name"
    val decimals : String = "decimals"

    /**
     * 以太坊通过合约地址获取代币的信息
     *
     */
    fun getTokenInfo(
        contactAddress: String,
        methodsName: Array<String>,
        result: (TokenInfo?, String?) -> Unit
    ) {
        // Shared by every per-method subscriber, which only writes it on the main thread, so the
        // writes never overlap.
        val tokenInfo = TokenInfo()
        val count = AtomicInteger() // the calls start on several io threads at once
        // One client for the saved default node URL serves every call of this request.
        val web3j: Web3j = Web3j.build(HttpService(GlobalSpUtil.getDefaultNetUrl()))
        for ( methodName in methodsName) {
            Observable.create<String> {
                // count is bumped when a call delivers its result, and the callback below fires once
                // it reaches 3, so callers pass exactly three method names.
                var type = emptyList<Type<*>>()
                var typeReference = mutableListOf<TypeReference<*>>()
                // A name outside the three constants gets no output type, so its reply decodes to
                // an empty list and ends in the contract-address error.
                when(methodName){
                    symbol ->typeReference.add(object : TypeReference<Utf8String>() {
                    })
                    name ->typeReference.add(object : TypeReference<Utf8String>() {
                    })
                    decimals ->typeReference.add(object : TypeReference<Uint8>() {
                    })
                }
                val function: Function = Function(methodName, type, typeReference)
                val encodeFunction = FunctionEncoder.encode(function)
                val transaction: Transaction = Transaction.createEthCallTransaction(null, contactAddress, encodeFunction)
                try {
                    // Blocks this io thread until the node answers; the call reads state at the
                    // latest block and sends no transaction.
                    val callback: EthCall = web3j.ethCall(transaction, DefaultBlockParameterName.LATEST).send()
                    // A node error reports the text for this method, e.g. symbol gives
                    // get_symbo_fail.
                    if (callback.hasError()){
                        it.onError(Throwable(checkError(methodName)))
                        return@create
                    }
                    val result: String = callback.value
                    val outputParameters = function.outputParameters
                    val decoders = FunctionReturnDecoder.decode(result, outputParameters)
                    // An empty decode, as when the call returns no data, makes decimals count as
                    // 0, while symbol or name fail with the contract-address text from
                    // checkError("").
                    if (decoders != null && decoders.size != 0) {
                        it.onNext(decoders[0].value.toString())
                    } else if (methodName.equals(decimals, ignoreCase = true)) {
                        it.onNext("0")
                    } else {
                        it.tryOnError(Throwable(checkError("")))
                    }
                } catch (e: ExecutionException) {
                    it.onError(Throwable(checkError(methodName)))
                }
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LogUtils.i("TAG", "$methodName----DATA----->$it")
                    // Runs on the main thread and stores the value in the field that matches this
                    // method's name.
                    when(methodName){
                        symbol -> tokenInfo.symbol = it
                        name -> tokenInfo.name = it
                        decimals -> tokenInfo.decimals =it
                    }
                    // A failing call skips this counter and reports result(null, message) itself,
                    // so after any failure the count stays below 3 and this branch does not run;
                    // otherwise hasGetAll() picks an empty message or the contract-address text.
                    if (count.incrementAndGet() == 3){
                        if (tokenInfo.hasGetAll()){
                            result.invoke(tokenInfo, "")
                        }else{
                            result.invoke(tokenInfo, checkError(""))
                        }
                    }
                }){ it.message?.let { it1 -> result(null, it1) } }
        }
    }

    /**
     * 合约地址获取代币的信息
     *
     */
    fun getTokenInfo(contactAddress: String, result: (TokenInfo?, String?) -> Unit) {
        // All three reads run one after another in this single emitter, in the order symbol, name,
        // decimals.
        Observable.create<TokenInfo> {
            val tokenInfo = TokenInfo()
            val web3j: Web3j = Web3jUtil.initWeb3j()
            val arrayOf = mutableListOf<String>(symbol, name, decimals)
            for (item in arrayOf){
                val type = ArrayList<Type<*>>()
                val typeReference = ArrayList<TypeReference<*>>()
                if (TextUtils.equals(item, decimals)){
                    typeReference.add(object : TypeReference<Uint8?>() {})
                }else{
                    typeReference.add(object : TypeReference<Utf8String?>() {})
                }
                val function = Function(item, type, typeReference)
                // sendAsync().get() waits for the reply, so each read finishes before the next
                // starts.
                val ethCall = web3j.ethCall(
                    Transaction.createEthCallTransaction(null, contactAddress, FunctionEncoder.encode(function)),
                    DefaultBlockParameterName.LATEST).sendAsync().get()
                // A node error reports the symbol text whatever the item; after the first error
                // the emitter is terminated, so later tryOnError calls and the final onNext are
                // dropped and only that error reaches result.
                if (ethCall.hasError()){
                    it.tryOnError(Throwable(ResUtils.getString(R.string.get_symbo_fail)))
                }else{
                    val decode = FunctionReturnDecoder.decode(ethCall.value, function.outputParameters)
                    if (decode == null || decode.size == 0){
                        // Here an empty decimals reply defaults to 18, not 0 as in the parallel
                        // version.
                        if (TextUtils.equals(item, decimals)){
                            tokenInfo.decimals = "18"
                        }else{
                            it.tryOnError(Throwable("get token info error"))
                        }
                    }else{
                        if (item == symbol){
                            tokenInfo.symbol = decode[0].value.toString()
                        }else if (item == decimals){
                            tokenInfo.decimals = decode[0].value.toString()
                        }else if (item == name){
                            tokenInfo.name = decode[0].value.toString()
                        }

                    }
                }
            }
            tokenInfo?.let { it1 -> it.onNext(it1) }

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.invoke(it, "")
            }){
                it.message?.let { it1 -> result(null, it1) }
            }
    }

    /**
     * Any other string, including the empty string the callers pass, maps to the
     * contract-address-invalid text.
     */
    fun checkError(method : String) : String{
        return if (method == symbol) {
            StringUtils.getString(R.string.get_symbo_fail)
        }else if (method == name){
            StringUtils.getString(R.string.get_token_name_fail)
        }else if (method == decimals){
            StringUtils.getString(R.string.get_precision)
        }else{
            StringUtils.getString(R.string.contract_address_invalid)
        }
    }

    /**
     * Uses the default chain's token_name for both symbol and name.
     */
    fun getDefaultTokenInfo() : TokenInfo{
        val tokenInfo = TokenInfo()
        val chain = GlobalSpUtil.getDefaultChain()
        tokenInfo.symbol = chain.token_name
        tokenInfo.decimals = chain.token_decimals
        tokenInfo.name = chain.token_name
        return tokenInfo
    }
}
