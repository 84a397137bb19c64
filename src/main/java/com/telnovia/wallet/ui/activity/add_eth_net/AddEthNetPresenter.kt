/*
 * Checks that an RPC URL answers as an Ethereum node by asking it for its chain id off the main
 * thread and reporting the outcome to a callback on the main thread.
 */
package com.telnovia.wallet.ui.activity.add_eth_net

import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.utils.ResUtils
import com.blankj.utilcode.util.StringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.methods.response.EthChainId
import org.web3j.protocol.http.HttpService
import retrofit2.HttpException

class AddEthNetPresenter: BasePresenter<Any>() {

    /**
     * On success result gets true and the chain id as a decimal string, e.g. a node reporting 0x1
     * yields "1"; on failure it gets false and an error message.
     */
    fun checkUrlIsSuccess(url: String, result: (Boolean, String) -> Unit) {
        Observable.create<String> {
            try {
                // A fresh client is built for the URL under test, so the saved default node is not
                // used.
                val ethChainId: EthChainId = Web3j.build(HttpService(url)).ethChainId().send()
                // A JSON-RPC error reply and any thrown exception, such as an unreachable host or
                // malformed URL, both become the same rpc_url_error message.
                if (ethChainId.hasError()){
                    it.onError(Throwable(StringUtils.getString(com.telnovia.wallet.R.string.rpc_url_error)))
                }else{
                    it.onNext(ethChainId.chainId.toString())
                }
            }catch (e: Exception){
                it.onError(Throwable(StringUtils.getString(com.telnovia.wallet.R.string.rpc_url_error)))
            }finally {
                // After onNext this completes the stream; after onError the emitter is already
                // terminated and this call is dropped.
                it.onComplete()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.invoke(true, it)
            }){
                when{
                    it is ApiException ->{
                        it
                    }
                    it is HttpException -> {
                        if (it.code() == 403){
                            ApiException(ResUtils.getString(com.android.common.R.string.connect_common_error), it.code())
                        }else{
                            ApiException(it.message, it.code())
                        }
                    }
                    it is SSLHandshakeException ->{
                        ApiException(ResUtils.getString(com.android.common.R.string.connect_common_error))
                    }
                    it is UnsupportedOperationException ->{
                        ApiException(ResUtils.getString(com.android.common.R.string.verify_tokenid_error))
                    }
                    it is UnknownHostException || it is ConnectException ->{
                        ApiException(ResUtils.getString(com.android.common.R.string.net_error))
                    }

                    it is SocketTimeoutException -> {
                        ApiException(ResUtils.getString(com.android.common.R.string.request_time))
                    }
                    else ->{
                        ApiException(it.message)
                    }
                }
                // The callback receives the message of the error emitted above, which is the
                // rpc_url_error string.
                it.message?.let { it1 -> result.invoke(false, it1) }
            }
    }
}
