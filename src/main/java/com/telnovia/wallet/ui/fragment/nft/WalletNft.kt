/*
 * Checks over JSON-RPC eth_call whether the current wallet holds a given ERC-721 or ERC-1155
 * token, fetches the token's metadata URI, and rewrites IPFS URIs into https gateway links.
 * getERC21NFT and getERC1155NFT copy the wallet address into the shared walletAddress field. They
 * then run an ownership call through getNFTOwner and, only if it succeeds, a second call for
 * tokenURI or uri. Both calls go through createObservable, which makes blocking web3j requests on
 * the IO scheduler and hands a text result to a callback on the main thread. Failures arrive as
 * localized message strings, not as thrown exceptions.
 */
package com.telnovia.wallet.ui.fragment.nft

import android.annotation.SuppressLint
import android.util.Log
import com.android.common.R
import com.android.common.network.base2.ApiException
import com.android.common.utils.ResUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.telnovia.wallet.util.WalletManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigInteger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import javax.net.ssl.SSLHandshakeException
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthGetTransactionCount
import org.web3j.protocol.http.HttpService
import retrofit2.HttpException

/**
 * Shared singleton state: walletAddress is set by getERC21NFT and getERC1155NFT, so balanceOf and
 * createFunctionCallTransaction need an earlier call to one of them. Otherwise reading the lateinit
 * throws, and the catch reports that as an error.
 */
object WalletNft {
    /**
     * getERC21NFT compares this without regard to case against the hex owner address that ownerOf
     * returns.
     */
    lateinit var walletAddress: String
    @JvmField
    var ethGetTransactionCount: EthGetTransactionCount? = null
    /**
     * Builds a new HTTP client on every call, so the ownership check and the URI fetch each use a
     * separate Web3j instance.
     */
    fun getWeb3j(rpcUrl:String): Web3j {
        return Web3j.build(HttpService(rpcUrl))
    }

    fun transferIpfsUrl(contentData: String): String {
        var imgUrl = contentData
        if (!contentData.startsWith("http")) {
           if (contentData.contains("ipfs://ipfs/")){
               imgUrl= "https://ipfs.io/ipfs/" + contentData.replace("ipfs://ipfs/","")
           }else if (contentData.contains("ipfs://")){
               imgUrl= "https://ipfs.io/ipfs/" + contentData.replace("ipfs://","")

           }
        }
        return imgUrl
    }

    fun transferNftImageUrl(imgUrlData: String): String {
        var mImgUrl = imgUrlData
        if (!mImgUrl.startsWith("http")) {
            if (mImgUrl.contains("ipfs://ipfs/")) {
                mImgUrl = mImgUrl.replace("ipfs://ipfs/", "")
            } else if (mImgUrl.contains("ipfs://")) {
                mImgUrl = mImgUrl.replace("ipfs://", "")

            }
        }
        if (!mImgUrl.startsWith("http")) {
            mImgUrl = "https://ipfs.io/ipfs/$mImgUrl"
        }
        return mImgUrl
    }

    /**
     * The callback gets true, true and the tokenURI text only when ownerOf returns the current
     * wallet. If the owner is another address, it gets false, false and owner_error. An ownerOf
     * failure gives false, true and its error text, and a tokenURI failure gives false, true and
     * that call's error text.
     */
    @SuppressLint("CheckResult")
    fun getERC21NFT(
        rpcUrl: String,
        tokenId: String,
        contactAddress: String,
        result: (isSuccess: Boolean, isVerifySuccess: Boolean, tokenID: String) -> Unit
    ) {
        // The address is set before any request starts because createObservable and
        // createFunctionCallTransaction read it later on the IO thread.
        walletAddress = WalletManager.getInstance().curWallet.address
        getNFTOwner(
            rpcUrl,
            tokenId,
            contactAddress,
            METHOD.ownerOf
        ) { ownerIsSuccess, ownerMethod, ownerAddressOrError ->
            if (ownerIsSuccess) {
                // The owner arrives as the 0x-prefixed hex string of the decoded Address. Ignoring
                // case keeps checksummed and lowercase spellings equal.
                if (ownerAddressOrError.equals(walletAddress, ignoreCase = true)) {
                    createObservable(
                        rpcUrl,
                        tokenId,
                        contactAddress,
                        METHOD.tokenURI
                    ) { isSuccess, _, contentData ->
                        result(isSuccess, true, contentData)
                    }

                } else {
                    result(
                        false,
                        false,
                        StringUtils.getString(com.telnovia.wallet.R.string.owner_error)
                    )
                }

            } else {
                result(false, true, ownerAddressOrError)
            }

        }

    }


    /**
     * For ERC-1155, ownership means balanceOf(walletAddress, tokenId) is above zero, and only then
     * is uri(tokenId) requested. The uri text is passed on exactly as the contract returns it.
     */
    fun getERC1155NFT(
        rpcUrl: String,
        tokenId: String,
        contactAddress: String,
        result: (isSuccess: Boolean, isVerifySuccess: Boolean, tokenID: String) -> Unit
    ) {
        walletAddress = WalletManager.getInstance().curWallet.address
        getNFTOwner(
            rpcUrl,
            tokenId,
            contactAddress,
            METHOD.balanceOf
        ) { ownerIsSuccess, ownerMethod, ownerContentData ->
            Log.i(
                "TAG", "getERC1155NFTOwner--->ownerIsSuccess--$ownerIsSuccess" +
                        "---ownerMethod---$ownerMethod---->ownerContentData---$ownerContentData"
            )

            if (ownerIsSuccess) {
                createObservable(rpcUrl, tokenId, contactAddress, METHOD.uri) { isSuccess, _, contentData ->
                    result(isSuccess, true, contentData)
                }
            } else {
                // The error from createObservable is passed on. The second flag is false only
                // when the wallet holds none of this token.
                result(
                    false,
                    ownerContentData != StringUtils.getString(com.telnovia.wallet.R.string.nft_owner_error),
                    ownerContentData
                )
            }

        }


    }


    /**
     * Passes straight through to createObservable. On success the callback receives the balance or
     * owner address as text, and on failure the mapped error message.
     */
    fun getNFTOwner(
        rpcUrl: String,
        tokenId: String,
        contactAddress: String,
        method: METHOD,
        result: (isSuccess: Boolean, METHOD, output: String) -> Unit
    ) {
        createObservable(rpcUrl, tokenId, contactAddress, method, result)


    }

    /**
     * Runs one eth_call chosen by method and calls result2 once: true with the decoded text, or
     * false with a message. Every branch of the create block ends in onNext or onError, and
     * exceptions are caught there. The returned Disposable is not kept, so a request cannot be
     * cancelled and its callback still fires on the main thread after the caller is gone.
     */
    @SuppressLint("CheckResult")
    fun createObservable(
        rpcUrl: String,
        tokenId: String,
        contactAddress: String,
        method: METHOD,
        result2: (isSuccess: Boolean, METHOD, tokenID: String) -> Unit
    ) {
        val web3j: Web3j = getWeb3j(rpcUrl)
        Observable.create<String> {
            var output: String
            try {
                // Encodes balanceOf(address,uint256) with walletAddress and tokenId, sends it with
                // walletAddress as the from address, and decodes a single uint256.
                if (method == METHOD.balanceOf) {
                    val inputParameters: MutableList<Type<*>> = ArrayList()
                    // BigInteger(tokenId) accepts decimal digits only. Input such as "0x1f" throws
                    // NumberFormatException, which the catch passes to onError and the subscriber
                    // wraps through its else branch.
                    val param = Uint256(BigInteger(tokenId))
                    inputParameters.add(Address(walletAddress))
                    inputParameters.add(param)
                    val outputParameters: MutableList<TypeReference<*>> = ArrayList()
                    val typeReference: TypeReference<Uint256> = object : TypeReference<Uint256>() {}
                    outputParameters.add(typeReference)
                    // method.name is used as the Solidity function name, so the spelling of the
                    // enum constant sets the function selector.
                    val function = Function(
                        method.name,
                        inputParameters,
                        outputParameters
                    )
                    val encodedFunction = FunctionEncoder.encode(function)
                    val response =
                        web3j.ethCall(
                            Transaction.createEthCallTransaction(walletAddress, contactAddress, encodedFunction),
                            DefaultBlockParameterName.LATEST
                        ).send()
                    // An RPC-level error is reported as verify_tokenid_error, and the node's own
                    // message is only logged.
                    if (response.hasError()) {
                        LogUtils.i("TAG","response--result->"+response.result)
                        it.onError(
                            Throwable(
                                ResUtils.getString(com.telnovia.wallet.R.string.verify_tokenid_error)
                            )
                        )
                        return@create
                    }
                    val decoded: MutableList<Type<*>>? =
                        FunctionReturnDecoder.decode(response.value, function.outputParameters)

                    if (decoded != null && decoded.isNotEmpty()) {
                        // The decimal balance text becomes an Int, so "5" gives 5. A balance above
                        // Int.MAX_VALUE makes toInt throw, and the catch turns that into an error.
                        val amount: Int = decoded[0].value.toString().toInt()
                        // A zero balance yields the nft_owner_error text, which getERC1155NFT
                        // matches to set its second flag to false.
                        if (amount <= 0) {
                            it.onError(
                                Throwable(
                                    ResUtils.getString(com.telnovia.wallet.R.string.nft_owner_error)
                                )
                            )
                        } else {
                            output = amount.toString()
                            it.onNext(output)

                        }
                    } else {
                        it.onError(
                            Throwable(
                                ResUtils.getString(com.telnovia.wallet.R.string.verify_tokenid_error)
                            )
                        )
                    }
                    // Returning here keeps the ownerOf and string branches below from also
                    // running.
                    return@create
                }
                // Decodes ownerOf(uint256) as an address. Its transaction comes from
                // createFunctionCallTransaction, which first sends eth_getTransactionCount, so
                // this branch makes two RPC round trips.
                if (method == METHOD.ownerOf) {
                    val param = Uint256(BigInteger(tokenId))
                    val outputs: MutableList<TypeReference<*>> = ArrayList()
                    outputs.add(object : TypeReference<Uint256>() {})
                    val inputs: MutableList<Type<*>> = ArrayList()
                    inputs.add(param)
                    val function = Function(
                        method.name,
                        inputs,
                        Arrays.asList<TypeReference<*>>(object : TypeReference<Address?>() {})
                    )

                    val response = web3j.ethCall(
                        createFunctionCallTransaction(
                            web3j,
                            contactAddress,
                            tokenId,
                            method.name,
                            function
                        ),
                        DefaultBlockParameterName.LATEST
                    )
                        .send()
                    if (response.hasError()) {
                        it.onError(
                            Throwable(
                                ResUtils.getString(com.telnovia.wallet.R.string.verify_tokenid_error)
                            )
                        )
                        return@create
                    }
                    val decoded: MutableList<Type<*>>? =
                        FunctionReturnDecoder.decode(
                            response.value,
                            function.outputParameters
                        )
                    if (decoded != null && decoded.isNotEmpty()) {
                        // An Address prints as its hex string, which is the value getERC21NFT
                        // compares against the wallet.
                        it.onNext(decoded[0].toString())
                    } else {
                        it.onError(
                            Throwable(
                                ResUtils.getString(com.telnovia.wallet.R.string.verify_tokenid_error)
                            )
                        )
                    }

                    return@create

                } else {
                    // This branch serves both tokenURI and uri, since each takes a uint256 and
                    // returns a string. A decoded Utf8String prints as its text value.
                    val tokenIdParam = Uint256(BigInteger(tokenId))
                    val function = Function(
                        method.name,
                        Arrays.asList<Type<*>>(tokenIdParam),
                        Arrays.asList<TypeReference<*>>(object : TypeReference<Utf8String?>() {})
                    )
                    val response =
                        web3j.ethCall(
                            createFunctionCallTransaction(
                                web3j,
                                contactAddress,
                                tokenId,
                                method.name,
                                function
                            ), DefaultBlockParameterName.LATEST
                        )
                            .send()
                    if (!response.hasError()) {
                        val decoded: MutableList<Type<*>>? =
                            FunctionReturnDecoder.decode(
                                response.value.toString(),
                                function.outputParameters
                            )
                        if (decoded != null && decoded.isNotEmpty()) {
                            it.onNext(decoded[0].toString())

                        } else {
                            it.onError(
                                Throwable(
                                    ResUtils.getString(com.telnovia.wallet.R.string.verify_tokenid_error)
                                )
                            )
                        }
                    } else {
                        it.onError(
                            Throwable(
                                ResUtils.getString(com.telnovia.wallet.R.string.verify_tokenid_error)
                            )
                        )
                    }
                }


            } catch (e: Exception) {
                // Catches network failures thrown by send(), number parsing and decoding errors,
                // and passes the original exception on so the subscriber can map it by type.
                LogUtils.i("TAG", "onError---->" + e.message)
                it.onError(
                    e
                )

            } finally {
                // Runs on every path. After onNext it completes the stream, and after onError the
                // emitter is already terminated so this call is ignored, leaving exactly one
                // callback per request.
                it.onComplete()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    result2(true, method, it)
                }, Consumer<Throwable> {
                    // Errors are wrapped in ApiException only to obtain a message. The plain
                    // Throwables built in the create block fall to the else branch and keep their
                    // localized text. A 403 becomes connect_common_error while other HTTP codes
                    // keep the exception's message. SSL, connection, unknown-host and timeout
                    // failures become fixed resource strings.
                    val realThrowable = when (it) {
                        is ApiException -> {
                            it
                        }
                        is HttpException -> {
                            if (it.code() == 403) {
                                ApiException(ResUtils.getString(R.string.connect_common_error), it.code())
                            } else {
                                ApiException(it.message, it.code())
                            }
                        }
                        is SSLHandshakeException -> {
                            ApiException(ResUtils.getString(R.string.connect_common_error))
                        }
                        is UnsupportedOperationException -> ApiException(ResUtils.getString(R.string.verify_tokenid_error))
                        is UnknownHostException,
                        is ConnectException -> ApiException(ResUtils.getString(R.string.net_error))
                        is SocketTimeoutException -> ApiException(ResUtils.getString(R.string.request_time))
                        else -> ApiException(it.message)

                    }
                    // A null message is sent as an empty string, so the callback always gets
                    // non-null text.
                    result2(
                        false, method,
                        realThrowable.message ?: ""
                    )
                }
            )

    }


    /**
     * Builds an eth_call transaction with no from address, aimed at contactAddress and carrying
     * the encoded function. Before that it blocks on eth_getTransactionCount for walletAddress and
     * stores the response in ethGetTransactionCount. It therefore needs walletAddress to be set
     * and must run off the main thread, as createObservable does.
     */
    fun createFunctionCallTransaction(
        web3j: Web3j,
        contactAddress: String,
        tokenId: String,
        functionName: String,
        function: Function
    ): Transaction {
        ethGetTransactionCount = web3j.ethGetTransactionCount(
            walletAddress,
            DefaultBlockParameterName.LATEST
        ).send()
        ethGetTransactionCount!!.transactionCount
        val encodedFunction = FunctionEncoder.encode(function)
        return Transaction.createEthCallTransaction(null, contactAddress, encodedFunction)
    }


    /**
     * Each constant's name is sent as the contract function name. balanceOf and ownerOf have their
     * own branches in createObservable, and tokenURI and uri share the string-returning one.
     */
    enum class METHOD {
        tokenURI,
        uri,
        ownerOf,
        balanceOf
    }
}
