/*
 * Wraps the wallet's Ethereum JSON-RPC work through web3j: it validates addresses, reads native
 * and ERC-20 balances, estimates gas and fees, and builds, signs and broadcasts legacy and
 * EIP-1559 transactions. Most methods wrap blocking web3j send() calls inside RxJava Observable or
 * Single creators, so the network work runs only when subscribed and results come back through
 * emitters. The transfer entry points first turn a password into a key pair through WalletImp.
 * They then hand it to step methods that fetch the nonce, estimate gas, sign, send and report a
 * TransferInfo. The shared mutable state is the isSupportEip1559 flag, which a background block
 * check fills in and the callback overload reads. Amounts move between decimal strings and integer
 * base units through getUnitByBit.
 */
package com.telnovia.wallet.service

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.android.common.kt.changeIOThread
import com.android.common.utils.ResourceUtils
import com.blankj.utilcode.util.LogUtils
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.Web3jUtil
import com.telnovia.wallet.bean.GasEstimateBean
import com.telnovia.wallet.ui.activity.custom_miner_fee.FeeEntity
import com.telnovia.wallet.ui.activity.transfercoin.GasInfo
import com.telnovia.wallet.util.address.ETHAddressValidator
import com.telnovia.wallet.util.log.AppLog
import com.telnovia.wallet.util.wallet.WalletImp
import com.telnovia.walletconnect.core.entity.Web3Transaction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.math.BigInteger
import java.net.UnknownHostException
import java.util.ArrayList
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Pair
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.crypto.WalletUtils
import org.web3j.ens.EnsResolver
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameter
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.Response
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthBlock
import org.web3j.protocol.core.methods.response.EthBlockNumber
import org.web3j.protocol.core.methods.response.EthCall
import org.web3j.protocol.core.methods.response.EthEstimateGas
import org.web3j.protocol.core.methods.response.EthGasPrice
import org.web3j.protocol.core.methods.response.EthGetBalance
import org.web3j.protocol.core.methods.response.EthGetCode
import org.web3j.protocol.core.methods.response.EthGetTransactionCount
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.protocol.core.methods.response.TransactionReceipt
import org.web3j.tx.RawTransactionManager
import org.web3j.tx.TransactionManager
import org.web3j.utils.Convert
import org.web3j.utils.Numeric

object EthService {
    /**
     * Cached answer to whether the latest block carried a base fee. It starts false, and only
     * checkIsSupportEip1559() sets it, on the main thread. The callback overload returns it as is,
     * so any read before that check finishes sees false.
     */
    @JvmField
    var isSupportEip1559 = false
    /**
     * Object-wide gas limit that starts at zero. The methods in this object declare local gasLimit
     * variables and parameters of the same name, and those shadow it inside their bodies.
     */
    @JvmField
    var gasLimit: BigDecimal = BigDecimal.ZERO
    /**
     * 21000 is the gas that a plain value transfer costs. getGasLimit and getStanderdGasLimit fall
     * back to it when they cannot use a receipt, and getGasDefault21000 returns it, so reassigning
     * this var changes all three.
     */
    @JvmField
    var gasDefault21000 = BigDecimal("21000")
    /**
     * Ten to the ninth, the number of wei in one gwei.
     */
    @JvmField
    val billion = BigDecimal("1000000000")

    /**
     * Runs the checks from cheapest to strictest and stops at the first failure, sending one
     * localized message to error and returning false. For example, "0x12ab" passes the prefix test
     * but fails the 42-character test (0x plus 40 hex digits) with address_length_error. Longer
     * inputs pass the length test and are left for WalletUtils.isValidAddress to reject. The final
     * ETHAddressValidator pass reports the same eth_add_check_fail message as the web3j check.
     */
    fun checkAddressIsTrue(context: Context, address: String, error: (String) -> Unit): Boolean {
        if (address.isEmpty()) {
            error(context.getString(R.string.input_eth_address))
            return false
        }
        if (!address.startsWith("0x", true)) {
            error(context.getString(R.string.address_format_error))
            return false
        }
        if (address.length < 42) {
            error(context.getString(R.string.address_length_error))
            return false
        }
        if (!WalletUtils.isValidAddress(address)) {
            error(context.getString(R.string.eth_add_check_fail))
            return false
        }
        if (!ETHAddressValidator(address).validate()) {
            error(context.getString(R.string.eth_add_check_fail))
            return false
        }
        return true
    }

    /**
     * Same check sequence as checkAddressIsTrue but with contact-address messages. The callback
     * may be null, and then a failure is reported only through the false return value.
     */
    fun checkContactAddressIsTrue(context: Context, address: String, error: ((String) -> Unit)?): Boolean {
        if (address.isEmpty()) {
            error?.invoke(context.getString(R.string.input_contact_address_hint))
            return false
        }
        if (!address.startsWith("0x", true)) {
            error?.invoke(context.getString(R.string.address_format_error))
            return false
        }
        if (address.length < 42) {
            error?.invoke(context.getString(R.string.contact_address_error))
            return false
        }
        if (!WalletUtils.isValidAddress(address)) {
            error?.invoke(context.getString(R.string.contact_address_error))
            return false
        }
        if (!ETHAddressValidator(address).validate()) {
            error?.invoke(context.getString(R.string.contact_address_error))
            return false
        }
        return true
    }

    /**
     * Answers at once on the calling thread from the cached isSupportEip1559 flag, with no network
     * call, and reports only through onSuccess.
     */
    fun checkIsSupportEip1559(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        onSuccess.invoke(isSupportEip1559)
    }

    /**
     * Loads the latest block without transaction bodies and treats the presence of baseFeePerGas
     * as EIP-1559 support. The flag is written on the main thread. Any failure, such as a network
     * error or a missing block, sets it to false instead of raising an error.
     */
    fun checkIsSupportEip1559() {
        Observable.create(ObservableOnSubscribe<Boolean> { emittter ->
            val result = Web3jUtil.initWeb3j().ethGetBlockByNumber(DefaultBlockParameterName.LATEST, false).send()
            if (result.block.baseFeePerGasRaw == null) {
                emittter.onNext(false)
            } else {
                emittter.onNext(true)
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isSupportEip1559 = it }, {
                isSupportEip1559 = false
            })
    }

    /**
     * Looks up the RPC endpoint for chainId (using the first configured entry), fetches the
     * receipt for the transaction hash and reports an integer status on the main thread. The
     * status is 3 when the receipt status is 0x1 (compared case-insensitively), 10 for any other
     * status, and 8 when the receipt has no status or does not exist yet. When no endpoint is
     * configured or the node answers with an RPC error, nothing is emitted, so neither callback
     * runs.
     */
    fun getTransStatusByHex(chainId: Int, transHex: String, callBack: TransferReceiptCallBack) {
        Observable.create(ObservableOnSubscribe<Int> { emittter ->
            val beans = GlobalSpUtil.getNetTypeBeanByNetId(chainId)
            if (beans != null && beans.isNotEmpty()) {
                val b = beans[0]
                val result: EthGetTransactionReceipt =
                    Web3jUtil.newWeb3jInstance(b.rpc_url).ethGetTransactionReceipt(transHex).send()
                if (result.hasError()) {
                    LogUtils.i("error--->" + result.error.message)
                    return@ObservableOnSubscribe
                } else if (result.result != null) {
                    LogUtils.i("ethGetTransactionReceipt--->" + result.result)
                    LogUtils.i("ethGetTransactionReceipt-status-->" + result.result.status?.lowercase())
                    if (TextUtils.isEmpty(result.result.status)) {
                        emittter.onNext(8)
                    } else if (result.result.status.lowercase() == "0x1") {
                        emittter.onNext(3)
                    } else {
                        emittter.onNext(10)
                    }
                } else {
                    emittter.onNext(8)
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callBack.onSuccess(it)
            }, {
                // A thrown exception, such as a network failure inside send(), reaches onError
                // only when it carries a message.
                it.message?.let { it1 -> callBack.onError(it1) }
            })
    }

    /**
     * Shares the first four checks with checkAddressIsTrue but skips ETHAddressValidator. It adds
     * a case-insensitive comparison with the sender, so an address that differs from selfAddres
     * only in letter case is still rejected as a self-transfer.
     */
    fun checkTransferAddressIsTrue(
        context: Context,
        address: String,
        selfAddres: String,
        error: (String) -> Unit
    ): Boolean {
        if (address.isEmpty()) {
            error(context.getString(R.string.input_eth_address))
            return false
        }
        if (!address.startsWith("0x", true)) {
            error(context.getString(R.string.address_format_error))
            return false
        }
        if (address.length < 42) {
            error(context.getString(R.string.address_length_error))
            return false
        }
        if (!WalletUtils.isValidAddress(address)) {
            error(context.getString(R.string.eth_add_check_fail))
            return false
        }
        if (address.equals(selfAddres, true)) {
            error(context.getString(R.string.error_transfer_address))
            return false
        }
        return true
    }

    /**
     * Emits a GasEstimateBean that holds the gas price used and the estimated gas. A null or zero
     * price is replaced by the node's current gas price, and a null value counts as zero. If the
     * node cannot estimate the requested transaction, the result of the single-argument overload
     * is forwarded instead, so callers still get a price and gas unless that estimate fails too.
     */
    fun getEstimateGasDefault(
        price: BigInteger?,
        addressFrom: String,
        addressTo: String,
        value: BigInteger?,
        data: String?
    ): Observable<GasEstimateBean> {
        val result = Observable.create(ObservableOnSubscribe<GasEstimateBean> { emitter ->
            val web3j = Web3jUtil.initWeb3j()
            val priceValue: BigInteger = if (price == null || price.compareTo(BigInteger.ZERO) == 0) {
                web3j.ethGasPrice().send().gasPrice
            } else {
                price
            }
            val amount = value ?: BigInteger.ZERO
            // Reads the sender's native balance in wei and compares it directly with amount, which
            // is also in wei.
            val balance: EthGetBalance =
                web3j.ethGetBalance(addressFrom, BlockParameterUtil.getBlockParameter()).send()
            // The value is only estimated when the balance covers it
            val transaction = if (balance.balance.compareTo(amount) > 0) {
                // Null data becomes "0x", an empty payload. Nonce and gas are left for the node to
                // fill in.
                Transaction(addressFrom, null, priceValue, null, addressTo, amount, data ?: "0x")
            } else {
                // The comparison above is strict: with a balance of 1 ETH and an amount of 1 ETH
                // this branch runs. It estimates a plain call from the sender to the recipient
                // with no value and no data, so the given data is not part of that estimate.
                Transaction.createEthCallTransaction(addressFrom, addressTo, null)
            }
            val gbean = GasEstimateBean()
            gbean.setPrice(priceValue)
            val estimate: EthEstimateGas = web3j.ethEstimateGas(transaction).send()
            if (estimate.hasError()) {
                Log.d("gas", "ethEstimateGas error==>${estimate.error.message}")
                // Fall back to the estimate of a transfer to itself
                getEstimateGasDefault(addressFrom).subscribe({
                    emitter.onNext(it)
                    emitter.onComplete()
                }, {
                    emitter.onError(it)
                    emitter.onComplete()
                })
            } else {
                // amountUsed decodes the hex quantity that the node returned for eth_estimateGas.
                gbean.setGas(estimate.amountUsed)
                emitter.onNext(gbean)
                emitter.onComplete()
            }
        })

        return result.changeIOThread()
    }

    /**
     * Estimates a zero-value, empty-data transfer from the address to itself at the node's gas
     * price. Unlike the five-argument overload it has no fallback: an RPC error becomes onError
     * with the node's message.
     */
    fun getEstimateGasDefault(addressFrom: String): Observable<GasEstimateBean> {
        val result = Observable.create(ObservableOnSubscribe<GasEstimateBean> { emitter ->
            val web3j = Web3jUtil.initWeb3j()
            //获取gas
            val ethGetGasLimit = web3j.ethGasPrice().send()
            val priceValue = ethGetGasLimit.gasPrice
            val deafultTrans = Transaction(addressFrom, null, priceValue, null, addressFrom, null, null)
            val estimate: EthEstimateGas = web3j.ethEstimateGas(deafultTrans).send()

            val gbean = GasEstimateBean()
            gbean.setPrice(priceValue)
            if (estimate.hasError()) {
                Log.d("gas", "ethEstimateGas error==>${estimate.error.message}")
                emitter.onError(Throwable(estimate.error.message))
            } else {
                gbean.setGas(estimate.amountUsed)
                emitter.onNext(gbean)
                emitter.onComplete()
            }
        })

        return result.changeIOThread()
    }

    /**
     * Logs the RPC error code and message to logcat and to the app error log, then turns them into
     * a Throwable for the caller to emit; it never throws. Codes -32010 and -32000 become the
     * localized balance-shortage text. Code 3 does so only when the message is exactly the ERC-20
     * revert shown, and every other code keeps the node's message. For example, code 3 with
     * "execution reverted: paused" returns that message unchanged.
     */
    fun getTransError(context: Context, error: Response.Error): Throwable {
        var msg = ""
        val errorMsg: String = "transaction error => [${error.code}, ${error.message}]"
        Log.d("myth", errorMsg)
        AppLog.writeError(context, errorMsg)
        when (error.code) {
            -32010 -> {
                msg = ResourceUtils.getString(R.string.error_balance_shortage)
            }
            -32000 -> {
                msg = ResourceUtils.getString(R.string.error_balance_shortage)
            }
            3 -> {
                if (TextUtils.equals("execution reverted: ERC20: transfer amount exceeds balance", error.message)) {
                    msg = ResourceUtils.getString(R.string.error_balance_shortage)
                } else {
                    msg = error.message
                }
            }
            else -> {
                msg = error.message
            }
        }
        return Throwable(msg)
    }

    /**
     * Returns the shared field, so it reflects any reassignment of gasDefault21000.
     */
    fun getGasDefault21000(): BigDecimal {
        return gasDefault21000
    }


    /**
     * Emits the address balance in wei once, on the main thread, with the blocking RPC on the io
     * scheduler. It does not call onComplete, so a consumer must take the first item rather than
     * wait for completion, as getBalance does.
     */
    fun getEthBalance(address: String): Observable<BigInteger> {
        return Observable.create(ObservableOnSubscribe<BigInteger> { emittter ->
            val balance: EthGetBalance =
                Web3jUtil.initWeb3j().ethGetBalance(address, BlockParameterUtil.getBlockParameter()).send()
            if (!balance.hasError()) {
                Log.d("myth", "getEthBalance===>" + balance.balance)
                emittter.onNext(balance.balance)
            } else {
                emittter.onError(Throwable("getEthBalance--->" + balance.error.message))
            }

        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Signs and sends an EIP-1559 transfer with an already-decrypted key pair. The nonce is
     * fetched first in fromCallable, and the flatMap then builds the transfer: fee caps come from
     * feeEntity in gwei and the amount is scaled by bitValue decimals. An empty contactAddress
     * means a native coin transfer, and a non-empty one means an ERC-20 transfer call to that
     * contract. Success yields a TransferInfo of hash, nonce, gas limit, amount in base units and
     * feeEntity.maxFee. Any exception in the builder becomes onError.
     */
    fun transferEip1559Step2(
        fromAddress: String,
        toAddress: String,
        contactAddress: String,
        keypair: ECKeyPair,
        amount: String,
        gasPrice: String,
        remark: String,
        feeEntity: FeeEntity,
        bitValue: Int
    ): Single<TransferInfo> {
        val manager = Credentials.create(keypair)
        val web3j = Web3jUtil.initWeb3j()
        val result = Single.fromCallable {
            web3j.ethGetTransactionCount(
                fromAddress,
                BlockParameterUtil.getBlockParameter()
            ).send()
        }.flatMap { count ->
            Single.create<TransferInfo> { emittter ->
                try {
                    val nonce = count.transactionCount
                    // Gwei strings become wei, and any fraction below one wei is dropped; for
                    // example, a maxPriorityFee of "1.5" gives 1500000000.
                    val maxPriorityFee = Convert.toWei(feeEntity.maxPriorityFee, Convert.Unit.GWEI).toBigInteger()
                    val maxFee = Convert.toWei(feeEntity.maxFee, Convert.Unit.GWEI).toBigInteger()
                    // Starts from feeEntity.defaultGas. The native branch always replaces it with
                    // a node estimate, and the token branch does so only when the fee is not
                    // custom.
                    var gasLimit = BigDecimal(feeEntity.defaultGas).toBigInteger()
                    // Scales the amount string to base units; for example, "0.5" with bitValue 6
                    // gives 500000. toBigInteger truncates any digits beyond the token's decimals.
                    val amount = Convert.toWei(amount, getUnitByBit(bitValue)).toBigInteger()
                    if (contactAddress.isEmpty()) {
                        // The estimate carries the remark bytes as hex data, so a longer remark
                        // raises the gas limit used for sending.
                        val ransaction = Transaction.createEthCallTransaction(
                            fromAddress, toAddress,
                            Numeric.toHexString(remark.toByteArray())
                        )
                        Log.i("TAG", "gasLimit1-->${gasLimit}")
                        gasLimit =
                            createEthEstimateGas(web3j, ransaction).amountUsed
                        Log.i("TAG", "gasLimit2-->${gasLimit}")

                        // RawTransactionManager takes the chain id read from the node here and, as
                        // web3j does for this call, looks up its own nonce. The nonce reported in
                        // TransferInfo is therefore the one read before the estimate.
                        val result = RawTransactionManager(web3j, manager).sendEIP1559Transaction(
                            web3j.ethChainId().send().chainId.toLong(),
                            maxPriorityFee, maxFee, gasLimit, toAddress, Numeric.toHexString(remark.toByteArray()), amount, false
                        )
                        if (result.hasError()) {
                            emittter.onError(Throwable(result.error.message))
                            return@create
                        }
                        emittter.onSuccess(
                            TransferInfo(
                                result.transactionHash,
                                nonce.toString(),
                                BigDecimal(gasLimit).toString(),
                                amount.toString(),
                                feeEntity.maxFee
                            )
                        )
                    } else {
                        // Builds the standard ERC-20 transfer(address,uint256) call with no
                        // declared outputs. The recipient goes into the call data, and the
                        // transaction itself goes to the contract with zero native value.
                        val inputParameters: MutableList<Type<*>> =
                            mutableListOf<Type<*>>(Address(toAddress), Uint256(amount))
                        val outputParameters: MutableList<TypeReference<*>> = mutableListOf()
                        val fn = Function(
                            "transfer", inputParameters, outputParameters
                        )
                        val encodedFunction = FunctionEncoder.encode(fn)
                        // The chain id placed inside the EIP-1559 transaction comes from the node,
                        // while the id passed to signMessage below comes from
                        // GlobalSpUtil.getDefaultNetID(). Both are read at send time.
                        val chainId = web3j.ethChainId().send().chainId.toLong()
                        if (!feeEntity.isCustom) {
                            val eth = Transaction.createEthCallTransaction(
                                fromAddress,
                                contactAddress,
                                encodedFunction
                            )
                            gasLimit = createEthEstimateGas(web3j, eth).amountUsed
                        }
                        val transaction = web3j.ethSendRawTransaction(
                            Numeric.toHexString(
                                TransactionEncoder.signMessage(
                                    RawTransaction.createTransaction(
                                        chainId,
                                        nonce,
                                        gasLimit,
                                        contactAddress,
                                        BigInteger.ZERO,
                                        encodedFunction,
                                        maxPriorityFee,
                                        maxFee
                                    ), GlobalSpUtil.getDefaultNetID().toLong(), manager
                                )
                            )
                        ).send()
                        if (transaction != null) {
                            if (transaction.hasError()) {
                                // Code -32010 becomes the localized banalce_error text. Other RPC
                                // errors keep the node's message.
                                if (transaction.error.code == -32010) {
                                    emittter.onError(Throwable(ResourceUtils.getString(R.string.banalce_error)))
                                    return@create
                                }
                                emittter.onError(Throwable(transaction.error.message))
                                return@create
                            }
                            emittter.onSuccess(
                                TransferInfo(
                                    transaction.transactionHash,
                                    nonce.toString(),
                                    gasLimit.toString(),
                                    amount.toString(), feeEntity.maxFee
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    emittter.onError(e)
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return result
    }

    /**
     * Legacy gas-price counterpart of transferEip1559Step2. It reads the nonce, converts gasPrice
     * from gwei and the amount by bitValue decimals, estimates gas through the node, signs with
     * the chain id of the stored default network and broadcasts. The gas limit in the signed
     * transaction always comes from the node's estimate.
     */
    fun transferStep2(
        fromAddress: String, toAddress: String, contactAddress: String, isStandard: Boolean,
        keypair: ECKeyPair, amount: String, gasPrice: String, gasLimit: String, remark: String, bitValue: Int
    ): Single<TransferInfo> {
        var credentials = Credentials.create(keypair)
        val web3j = Web3jUtil.initWeb3j()
        val result = Single.fromCallable {
            web3j.ethGetTransactionCount(
                fromAddress,
                BlockParameterUtil.getBlockParameter()
            ).send()
        }.flatMap { count ->
            Single.create<TransferInfo> { emittter ->
                if (gasPrice.isEmpty()) {
                    // An empty gas price is rejected before any conversion, because Convert.toWei
                    // cannot parse an empty string as a BigDecimal.
                    emittter.onError(Throwable(ResourceUtils.getString(R.string.gas_price_error)))
                    return@create
                }
                val nonce = count.transactionCount
                Log.d("myth", "gasPrice:$gasPrice")
                // For example, "20" gwei becomes 20000000000 wei.
                val gasPriceValue = Convert.toWei(gasPrice, Convert.Unit.GWEI).toBigInteger()
                Log.d("myth", "gasPriceValue:$gasPriceValue")
                var amount = Convert.toWei(amount, getUnitByBit(bitValue)).toBigInteger()
                var tempGasLimit = BigInteger.ZERO
                var rawTransaction: ByteArray? = null
                // The signing chain id comes from the stored default network rather than from the
                // node. Under EIP-155 it must match the network that Web3jUtil.initWeb3j() talks
                // to, or the node rejects the signature.
                val chainId = GlobalSpUtil.getDefaultNetID().toLong()
                if (contactAddress.isEmpty()) {
                    val ransaction = Transaction.createEthCallTransaction(
                        fromAddress, toAddress,
                        Numeric.toHexString(remark.toByteArray())
                    )
                    val defaultEsG = createEthEstimateGas(web3j, ransaction)
                    // A null result means the node returned an error for the estimate. The
                    // transfer then stops with a fixed message before anything is signed.
                    if (defaultEsG.result == null) {
                        emittter.onError(Throwable("预估Gas失败"))
                        return@create
                    }
                    tempGasLimit = defaultEsG.amountUsed
                    Log.i("TAG", "eth——amountUsed--->$tempGasLimit")
                    // Signs a legacy EIP-155 transaction that carries the amount as native value
                    // and the remark bytes as data.
                    rawTransaction = TransactionEncoder.signMessage(
                        RawTransaction.createTransaction(
                            nonce,
                            gasPriceValue,
                            tempGasLimit,
                            toAddress,
                            amount,
                            Numeric.toHexString(remark.toByteArray())
                        ), chainId, credentials
                    )
                } else {
                    val inputParameters: MutableList<Type<*>> =
                        mutableListOf<Type<*>>(Address(toAddress), Uint256(amount))
                    val outputParameters: MutableList<TypeReference<*>> = mutableListOf()
                    val fn = Function(
                        "transfer", inputParameters, outputParameters
                    )
                    val encodedFunction = FunctionEncoder.encode(fn)
                    LogUtils.e("Yan", encodedFunction)
                    // The token estimate leaves nonce, gas price and gas unset, and sends zero
                    // native value to the contract with the encoded transfer call.
                    val eth = Transaction(
                        fromAddress, null, null, null, contactAddress,
                        BigInteger.ZERO, encodedFunction
                    )
                    val defaultEsG = createEthEstimateGas(web3j, eth)
                    if (defaultEsG.result == null) {
                        emittter.onError(Throwable("预估Gas失败"))
                        return@create
                    }
                    tempGasLimit = defaultEsG.amountUsed
                    // This createTransaction overload has no value argument, so the signed token
                    // transaction moves no native coin; the token amount lives only in
                    // encodedFunction.
                    rawTransaction = TransactionEncoder.signMessage(
                        RawTransaction.createTransaction(
                            nonce,
                            gasPriceValue, tempGasLimit, contactAddress, encodedFunction
                        ), chainId, credentials
                    )
                }

                // Broadcasts the signed bytes as a 0x-prefixed hex string.
                val value = web3j.ethSendRawTransaction(Numeric.toHexString(rawTransaction)).send()
                if (value.hasError()) {
                    if (value.error.code == -32010) {
                        emittter.onError(Throwable(ResourceUtils.getString(R.string.banalce_error)))
                        return@create
                    }
                    emittter.onError(Throwable(value.error.message))
                    return@create
                }
                // The fee field here is the gas price in wei, whereas the EIP-1559 path reports
                // feeEntity.maxFee as given.
                emittter.onSuccess(
                    TransferInfo(
                        value.transactionHash,
                        nonce.toString(),
                        tempGasLimit.toString(),
                        amount.toString(),
                        BigDecimal(gasPriceValue).toString()
                    )
                )
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return result
    }

    /**
     * Turns the wei balance into a display string in the unit chosen by bit, truncated to 6
     * decimals with trailing zeros dropped. For example, 1234567890123456789 wei with bit 18
     * becomes "1.234567", and 1000000000000000000 becomes "1". Zero, or anything not positive,
     * becomes "0". The outer Observable completes after the first balance, because getEthBalance
     * itself never completes.
     */
    fun getBalance(address: String, bit: Int): Observable<String> {
        return Observable.create(ObservableOnSubscribe<String> { emittter ->
            getEthBalance(address).subscribe({
                var ethBalance = Convert.fromWei(it.toString(), getUnitByBit(bit)).toString()
                ethBalance =
                    if (!ethBalance.isNullOrEmpty() && BigDecimal(ethBalance).compareTo(BigDecimal.ZERO) == 1) {
                        BigDecimal(ethBalance).setScale(6, BigDecimal.ROUND_DOWN)
                            .stripTrailingZeros().toPlainString()
                    } else {
                        "0"
                    }


                emittter.onNext(ethBalance)
                emittter.onComplete()
            }, { emittter.onError(it) })
        }).changeIOThread()
    }

    /**
     * Reads a token balance through an eth_call of balanceOf(address) on contractAddress, with the
     * holder also used as the call's from address. The call blocks on sendAsync().get() inside the
     * emitter. An empty "0x" reply, such as an address with no contract code returns, yields "0";
     * otherwise the uint256 result is formatted the same way as in getBalance.
     */
    fun getContactBalance(address: String?, contractAddress: String?, bit: Int): Observable<String> {
        return Observable.create(ObservableOnSubscribe<String> { emittter ->
            val params: ArrayList<Type<*>> = ArrayList()
            //放入参数
            val inParam = Address(address)
            params.add(inParam)


            val returnTypes: ArrayList<TypeReference<*>> = ArrayList()
            //输出一个参数
            val outParam4: TypeReference<Uint256> = object : TypeReference<Uint256>() {}
            returnTypes.add(outParam4)

            val function: Function = Function("balanceOf", params, returnTypes)

            val encodedFunction = FunctionEncoder.encode(function)

            val transaction: Transaction = Transaction.createEthCallTransaction(
                address,
                contractAddress,
                encodedFunction
            )

            val ethCall: EthCall = Web3jUtil.initWeb3j().ethCall(
                transaction,
                BlockParameterUtil.getBlockParameter()
            ).sendAsync().get() as EthCall

            if (ethCall.hasError()) {
                emittter.onError(Throwable(ethCall.error.message))
                return@ObservableOnSubscribe
            }
            if (ethCall.result != null) {
                try {
                    var bl:String = "0"
                    // The raw reply is checked against "0x" before decoding, because decoding an
                    // empty reply gives an empty list with no element at index 0.
                    if (ethCall.value != "0x") {
                        // decodeRe[0] is the single declared Uint256 output, and its value is the
                        // raw token amount in base units.
                        val decodeRe = FunctionReturnDecoder.decode(ethCall.value, function.outputParameters)
                        val value = decodeRe[0].value as BigInteger
                        // Solidity uint 对应的是 web3j.abi.datatypes.generated 中的 Uint
                        var ethBalance = Convert.fromWei(value.toString(), getUnitByBit(bit)).toString()
                        ethBalance =
                            if (!ethBalance.isNullOrEmpty() && BigDecimal(ethBalance).compareTo(BigDecimal.ZERO) == 1) {
                                BigDecimal(ethBalance).setScale(6, BigDecimal.ROUND_DOWN)
                                    .stripTrailingZeros().toPlainString()
                            } else {
                                "0"
                            }
                        emittter.onNext(ethBalance)

                    } else {
                        bl = "0"
                        emittter.onNext(bl)
                    }



                } catch (e: Exception) {
                    LogUtils.i("TAG", "--error--->${e.message}")
                    emittter.onError(e)
                } finally {
                    emittter.onComplete()
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Blocking helper around eth_estimateGas shared by the transfer methods, so it must run off
     * the main thread. It returns the response even when that carries an RPC error, and callers
     * check result or hasError.
     */
    fun createEthEstimateGas(web3j: Web3j, transAction: Transaction): EthEstimateGas {
        return web3j.ethEstimateGas(transAction).send() as EthEstimateGas
    }


    /**
     * Entry point for a legacy custom-fee transfer. It decrypts the key pair for formAddress with
     * walletPwd, then runs transferStep2 and forwards its single result. contactAddress must be
     * non-null (an empty string for a native transfer), because the !! below throws inside the
     * emitter and RxJava turns that into onError. Failures reach the caller only as net_error for
     * an UnknownHostException or transfer_fail otherwise, and the original message is only logged.
     */
    fun transferCustom2(
        walletPwd: String,
        formAddress: String,
        toAddress: String,
        context: Context,
        number: String,
        contactAddress: String?,
        isStandard: Boolean,
        gasPrice: String,
        gasLimit: String,
        remark: String,
        bitValue: Int
    ): Observable<TransferInfo> {
        val observable = Observable.create(ObservableOnSubscribe<TransferInfo> { emitter ->
            //获取私钥
            val ecKeyPair =
                WalletImp.getWalletECKeyPair(walletPwd, context, formAddress) { msg -> //错误提示
                    LogUtils.e(msg)
                    emitter.onError(Throwable(msg))
                }
            // The decrypt callback has already reported a bad password or a missing wallet through
            // onError, and a null key pair ends the emitter body here.
            if (ecKeyPair == null) {
                return@ObservableOnSubscribe
            }
            transferStep2(
                formAddress, toAddress, contactAddress!!, isStandard, ecKeyPair, number, gasPrice,
                gasLimit, remark, bitValue
            ).subscribe(object : SingleObserver<TransferInfo> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(value: TransferInfo) {
                    LogUtils.e("自定义转账成功+++++" + value.transHex)
                    getEthBalance(formAddress)
                    emitter.onNext(value)
                    emitter.onComplete()
                }

                override fun onError(e: Throwable) {
                    if (e is UnknownHostException) {
                        emitter.onError(Throwable(ResourceUtils.getString(R.string.net_error)))
                    } else {
                        emitter.onError(Throwable(ResourceUtils.getString(R.string.transfer_fail)))
                    }

                    emitter.onComplete()
                    LogUtils.e("自定义转账失败+++++" + e.message)
                }
            })
        })

        return observable.changeIOThread()
    }


    /**
     * Suggests a limit from gasUsed of the last transaction in the newest block, or 21000 below
     * API 24 or for a block without transactions. Emits once without completing.
     */
    fun getGasLimit(): Observable<String> {
        return Observable.create(ObservableOnSubscribe<String> { emitter ->
            var gasLimit = BigDecimal.ZERO
            val block: EthBlockNumber =
                Web3jUtil.initWeb3j().ethBlockNumber().send() as EthBlockNumber
            // The newest block is fetched with full transaction objects (true), which the
            // TransactionObject cast on its last entry relies on.
            val blockResult = Web3jUtil.initWeb3j()
                .ethGetBlockByNumber(DefaultBlockParameter.valueOf(block.blockNumber), true)
                .send() as EthBlock
            val block1 = blockResult.block

            val list = block1.transactions
            val lastOne = list.lastOrNull()?.get() as EthBlock.TransactionObject?
            println("last--->${lastOne?.gas?.toString(10)}")
            // The receipt comes wrapped in java.util.Optional, whose get() needs API 24. On older
            // devices, and for blocks without transactions, the 21000 default is used. An Optional
            // without a receipt makes get() throw, and that reaches onError.
            gasLimit = if (lastOne != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var ethGetTransactionReceipt = Web3jUtil.initWeb3j()
                    .ethGetTransactionReceipt(lastOne.hash)
                var transaction =
                    ethGetTransactionReceipt.send().transactionReceipt.get() as TransactionReceipt
                BigDecimal(transaction.gasUsed)
            } else {
                gasDefault21000
            }
            emitter.onNext(gasLimit.toString())
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    //自定义转账
    fun transferEip1559Custom2(
        walletPwd: String,
        formAddress: String,
        toAddress: String,
        context: Context,
        number: String,
        contactAddress: String?,
        gasPrice: String,
        remark: String,
        feeEntity: FeeEntity,
        bitValue: Int
    ): Observable<TransferInfo> {
        // Same flow as transferCustom2, but it hands the key pair to transferEip1559Step2 together
        // with feeEntity, so the fee caps come from feeEntity. The same non-null contactAddress
        // precondition applies, and errors are mapped the same way to net_error or transfer_fail.
        val observable = Observable.create(ObservableOnSubscribe<TransferInfo> { emitter ->
            //获取私钥
            val ecKeyPair =
                WalletImp.getWalletECKeyPair(walletPwd, context, formAddress) { msg -> //错误提示
                    LogUtils.e(msg)
                    emitter.onError(Throwable(msg))
                }
            if (ecKeyPair == null) {
                return@ObservableOnSubscribe
            }
            transferEip1559Step2(
                formAddress, toAddress, contactAddress!!, ecKeyPair, number, gasPrice,
                remark, feeEntity, bitValue
            ).subscribe(object : SingleObserver<TransferInfo> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(value: TransferInfo) {
                    LogUtils.e("自定义转账成功+++++" + value.transHex)
                    getEthBalance(formAddress)
                    emitter.onNext(value)
                    emitter.onComplete()
                }

                override fun onError(e: Throwable) {
                    if (e is UnknownHostException) {
                        emitter.onError(Throwable(ResourceUtils.getString(R.string.net_error)))
                    } else {
                        emitter.onError(Throwable(ResourceUtils.getString(R.string.transfer_fail)))
                    }

                    emitter.onComplete()
                    LogUtils.e("自定义转账失败+++++" + e.message)
                }
            })
        })

        return observable.changeIOThread()
    }

    /**
     * Maps a token's decimal count to a web3j unit whose factor is ten to that power; for example,
     * 6 gives MWEI, so toWei("2", unit) is 2000000. Named units cover the multiples of 3 from 0 to
     * 27.
     */
    fun getUnitByBit(bitLength: Int): Convert.Unit {
        when (bitLength) {
            0 -> {
                return Convert.Unit.WEI
            }
            3 -> {
                return Convert.Unit.KWEI
            }
            6 -> {
                return Convert.Unit.MWEI
            }
            9 -> {
                return Convert.Unit.GWEI
            }
            12 -> {
                return Convert.Unit.SZABO
            }
            15 -> {
                return Convert.Unit.FINNEY
            }
            18 -> {
                return Convert.Unit.ETHER
            }
            21 -> {
                return Convert.Unit.KETHER
            }
            24 -> {
                return Convert.Unit.METHER
            }
            27 -> {
                return Convert.Unit.GETHER
            }
            else -> {
                // Other decimals: a new unit, outside the enum's shared constants, is allocated
                // and given its factor and name via reflection
                val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
                unsafe.isAccessible = true
                val unit = unsafe.type.getMethod("allocateInstance", Class::class.java)
                    .invoke(unsafe.get(null), Convert.Unit::class.java) as Convert.Unit
                val fieldFactor = unit::class.java.getDeclaredField("weiFactor")
                val fieldName = Convert.Unit::class.java.getDeclaredField("name")
                fieldFactor.isAccessible = true
                fieldName.isAccessible = true
                // Each call for such a count creates a fresh unit instance. For bitLength 8 the
                // factor is 10^8, so toWei("1.5", unit) gives 150000000. A negative count makes
                // BigDecimal.pow throw ArithmeticException here.
                fieldFactor.set(unit, BigDecimal.TEN.pow(bitLength))
                fieldName.set(unit, "other")
                return unit
            }
        }
    }

    /**
     * Emits the node's eth_gasPrice result exactly as returned, a hex quantity in wei, without
     * decoding it. An RPC error becomes onError with its message.
     */
    fun getGasPrice(): Observable<String> {
        val observable = Observable.create(ObservableOnSubscribe<String> { emitter ->
            val result: EthGasPrice =
                Web3jUtil.initWeb3j().ethGasPrice().sendAsync().get() as EthGasPrice
            if (!result.hasError()) {
                emitter.onNext(result.result)
                emitter.onComplete()
            } else {
                Log.d("wallet", result.error.message)
                emitter.onError(Throwable(result.error.message))
            }
        })
        return observable.changeIOThread()
    }

    /**
     * Produces a GasInfo of the gas price in gwei and a suggested gas limit. The gas limit comes
     * first from getStanderdGasLimit, which makes its blocking calls on the default node even when
     * a web3j instance is supplied; only the price request uses that instance.
     */
    fun ethTransferGasPrice(web3j: Web3j? = null): Observable<GasInfo> {
        val results = Observable.create(
            ObservableOnSubscribe<GasInfo> { emitter ->
                val gasPriceGWei: BigInteger
                val gasLimit = getStanderdGasLimit()
                val result: EthGasPrice = web3j?.ethGasPrice()?.sendAsync()?.get()
                    ?: Web3jUtil.initWeb3j().ethGasPrice().sendAsync().get() as EthGasPrice
                if (!result.hasError()) {
                    if (result.result != null) {
                        // A bare "0x" reply is treated as zero, because decodeQuantity does not
                        // accept a quantity without digits. The decoded value is in wei; for
                        // example, 0x3b9aca00 (1000000000 wei) is shown as "1" gwei.
                        var price = if (result.result.equals("0x", true)) "0x0" else result.result
                        gasPriceGWei = Numeric.decodeQuantity(price)
                        val gasPrice = Convert.fromWei(gasPriceGWei.toString(), Convert.Unit.GWEI).toPlainString()
                        val defaultGasLimit = gasLimit.toPlainString()
                        emitter.onNext(GasInfo(gasPrice, defaultGasLimit))
                        emitter.onComplete()
                    }
                } else {
                    Log.d("wallet", result.error.message)
                    emitter.onError(Throwable(result.error.message))
                }
            })
        return results.changeIOThread()
    }

    /**
     * Reads the newest block and emits its baseFeePerGas converted from wei to gwei; for example,
     * a raw "0x77359400" (2000000000 wei) gives 2. When the block or its base fee is missing,
     * nothing is emitted. The stream never completes, and exceptions become onError.
     */
    fun getEip1559BaseFee(): Observable<BigDecimal> {
        val observable = Observable.create(ObservableOnSubscribe<BigDecimal> { emitter ->
            try {
                val block: EthBlockNumber =
                    Web3jUtil.initWeb3j().ethBlockNumber().send() as EthBlockNumber
                val blockResult = Web3jUtil.initWeb3j()
                    .ethGetBlockByNumber(DefaultBlockParameter.valueOf(block.blockNumber), true)
                    .send() as EthBlock
                val block1 = blockResult.block
                if (block1 != null) {
                    val baseFeePerGasRaw = block1.baseFeePerGasRaw
                    if (baseFeePerGasRaw != null) {
                        val baseFeePerGas: BigInteger =
                            Numeric.toBigInt(baseFeePerGasRaw.substring(2))
                        val gWei = Convert.fromWei(BigDecimal(baseFeePerGas), Convert.Unit.GWEI)
                        emitter.onNext(gWei)
                    }
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }

        })
        return observable.changeIOThread()
    }

    /**
     * Blocking and not wrapped in Rx, so callers must already be off the main thread, as
     * ethTransferGasPrice is. It returns the gasUsed of the last transaction in the newest block,
     * read from that transaction's receipt, or 21000 when the block has no transactions.
     */
    fun getStanderdGasLimit(): BigDecimal {
        var gasLimit = gasDefault21000
        val block: EthBlockNumber =
            Web3jUtil.initWeb3j().ethBlockNumber().send() as EthBlockNumber
        val blockResult = Web3jUtil.initWeb3j()
            .ethGetBlockByNumber(DefaultBlockParameter.valueOf(block.blockNumber), true)
            .send() as EthBlock
        val block1 = blockResult.block

        val list = block1.transactions
        if (list.size > 0) {
            val last = list.size.minus(1)
            // The block was requested with full objects, so each element's get() is a
            // TransactionObject that carries a hash.
            val lastOne : EthBlock.TransactionObject = list[last].get() as EthBlock.TransactionObject
            var ethGetTransactionReceipt = Web3jUtil.initWeb3j().ethGetTransactionReceipt(lastOne.hash).send()
            gasLimit = BigDecimal(ethGetTransactionReceipt.result.gasUsed)
        }
        return gasLimit
    }

    /**
     * Signs and broadcasts a legacy transaction from raw base-unit inputs, signing with the
     * chainId argument. A nonceL of -1 or lower means the nonce is fetched from the node, and a
     * null or zero price means the node's gas price. Null data means empty data, and a null or
     * non-positive gas means an estimate. Success emits a TransferInfo whose fee field is the
     * price in wei.
     */
    fun sendTransaction(
        context: Context, password: String, fromAddress: String, toAddress: String?,
        subunitAmount: BigInteger, price: BigInteger?, gas: BigInteger?,
        nonceL: Long, data: ByteArray?, chainId: Long
    ): Observable<TransferInfo> {
        val results = Observable.create<TransferInfo> { emitter ->
            run {
                var gas = gas
                var price = price
                Log.d("myth", "sendTransaction")
                val web3j = Web3jUtil.initWeb3j()
                val ecKeyPair = WalletImp.getWalletECKeyPair(password, context, fromAddress) { msg ->
                    emitter.onError(Throwable(msg))
                    emitter.onComplete()
                }
                if (ecKeyPair != null) {
                    val nonce: BigInteger = if (nonceL > -1) {
                        BigInteger.valueOf(nonceL)
                    } else {
                        val ethGetTransactionCount =
                            web3j.ethGetTransactionCount(fromAddress, BlockParameterUtil.getBlockParameter())
                                .send() as EthGetTransactionCount
                        ethGetTransactionCount.transactionCount
                    }
                    if (price == null || price.compareTo(BigInteger.ZERO) == 0) price =
                        (web3j.ethGasPrice().send() as EthGasPrice).gasPrice
                    val hexData = if (data == null) "" else Numeric.toHexString(data)
                    if (gas == null || gas.compareTo(BigInteger.ZERO) <= 0) {
                        val transaction =
                            Transaction(fromAddress, nonce, price, null, toAddress, subunitAmount, hexData)
                        Log.d("myth", "SignTransaction: gasEstimate start ")
                        val ethEstimateGas = web3j.ethEstimateGas(transaction).send() as EthEstimateGas
                        // A failed estimate emits the mapped error and sets gas to zero. The
                        // positive-gas check below then skips signing and sending, so nothing is
                        // broadcast.
                        gas = if (TextUtils.isEmpty(ethEstimateGas.result)) {
                            val error = ethEstimateGas.error
                            emitter.onError(getTransError(context, error))
                            BigInteger.ZERO
                        } else {
                            ethEstimateGas.amountUsed
                        }
                    }
                    if (gas!!.compareTo(BigInteger.ZERO) > 0) {
                        Log.d("myth", "SignTransaction: gasEstimate end$gas ")
                        val rawTransaction =
                            RawTransaction.createTransaction(nonce, price, gas, toAddress, subunitAmount, hexData)
                        val signMessage = TransactionEncoder.signMessage(
                            rawTransaction, chainId, Credentials.create(
                                ecKeyPair
                            )
                        )
                        val hexValue = Numeric.toHexString(signMessage)
                        Log.d("myth", "SignTransaction: sendRawTransaction hexValue=>$hexValue ")
                        val send =
                            web3j.ethSendRawTransaction(hexValue).send() as EthSendTransaction
                        // RPC errors from the broadcast go through getTransError, so low-balance
                        // codes reach the user as the localized shortage text.
                        if (send.hasError()) {
                            Log.d("myth", "SignTransaction: ethSendRawTransaction WCError")
                            emitter.onError(getTransError(context, send.error))
                        } else {
                            Log.d(
                                "myth",
                                "SignTransaction: ethSendRawTransaction success=> " + send.transactionHash + " "
                            )
                            val transferInfo = TransferInfo(
                                send.transactionHash,
                                nonce.toString(),
                                gas.toString(),
                                subunitAmount.toString(),
                                price.toString()
                            )
                            emitter.onNext(transferInfo)
                            emitter.onComplete()
                        }
                    }
                }
            }
        }
        return results.changeIOThread()
    }

    //合约交易发送交易
    fun sendContractTransaction(
        context: Context,
        password: String,
        fromAddress: String,
        w3tx: Web3Transaction,
        chainId: Long,
        maxPriorityFee: BigInteger,
        maxFee: BigInteger,
        gasLimit: BigInteger?
    ): Observable<TransferInfo> {
        // Sends an EIP-1559 transaction described by a WalletConnect Web3Transaction: recipient,
        // value and payload come from w3tx, and fee caps and chain id come from the arguments. A
        // null gasLimit triggers an estimate, whose request goes from the sender to itself with
        // zero value and the payload. The resulting TransferInfo carries the nonce read here and
        // an empty fee field.
        val toAddress = w3tx.recipient.toString()
        val subunitAmount = w3tx.value
        val data = if (TextUtils.isEmpty(w3tx.payload)) null else Numeric.hexStringToByteArray(w3tx.payload)
        val result = Observable.create(ObservableOnSubscribe<TransferInfo> { emitter ->
            Log.d(
                "myth",
                "sendContractTransaction=> $fromAddress $toAddress $subunitAmount $maxPriorityFee $maxFee $gasLimit"
            )
            val web3j = Web3jUtil.initWeb3j()

            //获取私钥
            val ecKeyPair =
                WalletImp.getWalletECKeyPair(password, context, fromAddress) { msg -> //错误提示
                    emitter.onError(Throwable(msg))
                    emitter.onComplete()
                }
            if (ecKeyPair == null) {
                return@ObservableOnSubscribe
            }
            //获取账户的nonce值
            val nonce = (web3j.ethGetTransactionCount(
                fromAddress,
                BlockParameterUtil.getBlockParameter()
            )
                .send() as EthGetTransactionCount).transactionCount
            val baseFee = web3j.ethMaxPriorityFeePerGas()
            val credentials = Credentials.create(ecKeyPair)
            // Adds a 0x prefix to the payload if it lacks one, and turns an empty payload into
            // empty data.
            val data = if (TextUtils.isEmpty(w3tx.payload)) "" else Numeric.prependHexPrefix(w3tx.payload)
            val transaction: Transaction = Transaction(
                fromAddress, nonce, null, null, fromAddress, BigInteger.ZERO, data
            )
            val gas = if (gasLimit == null) createEthEstimateGas(web3j, transaction).amountUsed else gasLimit
            // RawTransactionManager signs with the passed chainId and, as web3j does, looks up the
            // nonce again itself before sending.
            val txManager: TransactionManager = RawTransactionManager(web3j, credentials)
            try {
                val transfer: EthSendTransaction = txManager.sendEIP1559Transaction(
                    chainId, maxPriorityFee, maxFee, gas,
                    w3tx.recipient.toString(), data, subunitAmount
                )
                if (transfer.hasError()) {
                    //Report with error message
                    emitter.onError(Throwable(transfer.error.message))
                } else {
                    //Return transaction hash
                    val transactionHash = transfer.transactionHash
                    Log.d("myth", "sendContractTransaction: $transactionHash")
                    val transferInfo =
                        TransferInfo(transactionHash, nonce.toString(), gas.toString(), subunitAmount.toString(), "")
                    emitter.onNext(transferInfo)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        })
        return result.changeIOThread()
    }

    fun send1559Transaction(
        context: Context, password: String, fromAddress: String, toAddress: String?,
        subunitAmount: BigInteger, data: ByteArray?, chainId: Long, maxPriorityFee: BigInteger,
        maxFee: BigInteger, gasLimit: BigInteger, isCustom: Boolean
    ): Observable<TransferInfo> {
        // Sends an EIP-1559 transaction from base-unit inputs. When isCustom is false, the given
        // gasLimit is replaced by a node estimate made at the current legacy gas price; when true,
        // it is used as given. Fee caps and chainId go straight to RawTransactionManager. Success
        // emits a TransferInfo with nonce "0" and an empty fee field, without calling onComplete.
        val results = Observable.create<TransferInfo> { emitter ->
            run {
                var gasLimit = gasLimit
                Log.d(
                    "myth",
                    "send1559Transaction=> $fromAddress $toAddress $subunitAmount $maxPriorityFee $maxFee $gasLimit"
                )
                val web3j = Web3jUtil.initWeb3j()
                // Converting from WEI leaves the amount unchanged (5000 stays 5000); it only turns
                // the BigInteger into a BigDecimal, which toBigIntegerExact later turns back.
                val value = Convert.toWei(BigDecimal(subunitAmount), Convert.Unit.WEI)
                // EnsResolver returns a well-formed hex address unchanged and otherwise looks the
                // name up on chain, so the send goes to the resolved address.
                val to = EnsResolver(web3j).resolve(toAddress)
                //获取私钥
                val ecKeyPair = WalletImp.getWalletECKeyPair(password, context, fromAddress) { msg -> //错误提示
                    emitter.onError(Throwable(msg))
                    emitter.onComplete()
                }
                if (ecKeyPair == null) {
                    return@create
                }
                Log.d("myth", "send1559Transaction=> ecKeyPair")
                if (!isCustom) {
                    val price = (web3j.ethGasPrice().send() as EthGasPrice).gasPrice
                    val transaction = Transaction(
                        fromAddress,
                        null,
                        price,
                        null,
                        toAddress,
                        value.toBigIntegerExact(),
                        if (data == null) "" else Numeric.toHexString(data)
                    )
                    val ethEstimateGas = createEthEstimateGas(web3j, transaction)
                    if (ethEstimateGas.hasError()) {
                        Log.d("myth", "error=>" + ethEstimateGas.error.message)
                        emitter.onError(Throwable(ethEstimateGas.error.message))
                        return@create
                    }
                    gasLimit = ethEstimateGas.amountUsed
                }
                Log.d("myth", "send1559Transaction=> gas=$gasLimit")
                val credentials = Credentials.create(ecKeyPair)
                try {
                    Log.d("myth", "send1559Transaction=>  send starting")
                    val hexData = if (data == null) "" else Numeric.toHexString(data)
                    Log.d("myth", "send1559Transaction: ${value.toBigIntegerExact()}")
                    val txManager: TransactionManager = RawTransactionManager(web3j, credentials)
                    val transfer = txManager.sendEIP1559Transaction(
                        chainId, maxPriorityFee, maxFee, gasLimit,
                        to, hexData, value.toBigIntegerExact(), false
                    )
                    if (transfer.hasError()) {
                        //Report with error message
                        Log.d("myth", "send1559Transaction fail: error" + transfer.error.message)
                        emitter.onError(Throwable(transfer.error.message))
                    } else {
                        //Return transaction hash
                        val transactionHash = transfer.transactionHash
                        Log.d("myth", "send1559Transaction success: $transactionHash")
                        val transferInfo =
                            TransferInfo(transactionHash, "0", gasLimit.toString(), subunitAmount.toString(), "")
                        emitter.onNext(transferInfo)
                    }
                } catch (e: Exception) {
                    emitter.onError(Throwable(e.message))
                }
            }
        }
        return results.changeIOThread()
    }

    fun getSignatureForTransaction(
        context: Context, password: String, fromAddress: String, toAddress: String?,
        subunitAmount: BigInteger, price: BigInteger?, gas: BigInteger?,
        nonceL: Long, data: ByteArray?, chainId: Long
    ): Observable<String> {
        // Builds and signs the same legacy transaction as sendTransaction, with the same defaults
        // for nonce, price, data and gas, but emits the 0x-prefixed signed hex instead of
        // broadcasting it. A failed estimate emits the mapped error, and nothing is signed.
        val results = Observable.create<String> { emitter ->
            run {
                var gas = gas
                var price = price
                val web3j = Web3jUtil.initWeb3j()
                val ecKeyPair = WalletImp.getWalletECKeyPair(password, context, fromAddress) { msg ->
                    emitter.onError(Throwable(msg))
                    emitter.onComplete()
                }
                if (ecKeyPair != null) {
                    val nonce: BigInteger = if (nonceL > -1) {
                        BigInteger.valueOf(nonceL)
                    } else {
                        val ethGetTransactionCount =
                            web3j.ethGetTransactionCount(fromAddress, BlockParameterUtil.getBlockParameter())
                                .send() as EthGetTransactionCount
                        ethGetTransactionCount.transactionCount
                    }
                    if (price == null || price.compareTo(BigInteger.ZERO) == 0) price =
                        (web3j.ethGasPrice().send() as EthGasPrice).gasPrice
                    val hexData = if (data == null) "" else Numeric.toHexString(data)
                    if (gas == null || gas.compareTo(BigInteger.ZERO) <= 0) {
                        val transaction =
                            Transaction(fromAddress, nonce, price, null, toAddress, subunitAmount, hexData)
                        Log.d("myth", "SignTransaction: gasEstimate start ")
                        val ethEstimateGas = web3j.ethEstimateGas(transaction).send() as EthEstimateGas
                        gas = if (TextUtils.isEmpty(ethEstimateGas.result)) {
                            val error = ethEstimateGas.error
                            Log.d("myth", "gasEstimate error:" + error.message + ",errorCode:" + error.code)
                            emitter.onError(getTransError(context, error))
                            BigInteger.ZERO
                        } else {
                            ethEstimateGas.amountUsed
                        }
                    }
                    if (gas!!.compareTo(BigInteger.ZERO) > 0) {
                        Log.d("myth", "SignTransaction: gasEstimate end$gas ")
                        val rawTransaction =
                            RawTransaction.createTransaction(nonce, price, gas, toAddress, subunitAmount, hexData)
                        val signMessage = TransactionEncoder.signMessage(
                            rawTransaction, chainId, Credentials.create(
                                ecKeyPair
                            )
                        )
                        val hexValue = Numeric.toHexString(signMessage)
                        emitter.onNext(hexValue)
                        emitter.onComplete()
                    }
                }
            }
        }
        return results.changeIOThread()
    }

    //获取合约地址是否是合约地址
    fun isAddressContract(address: String): Observable<Pair> {
        // Emits a Pair of the address and whether code is deployed at it. Malformed input yields
        // false without any network call. Otherwise an eth_getCode reply of exactly "0x" means no
        // code, so an ordinary account gives false and a token contract gives true. An RPC error
        // also yields false instead of onError.
        return Observable.create(object : ObservableOnSubscribe<Pair> {
            override fun subscribe(emitter: ObservableEmitter<Pair>) {
                var pair = Pair(address, false)
                if (address.isEmpty() || !address.startsWith("0x", true)
                    || address.length < 42 || !WalletUtils.isValidAddress(address)
                ) {
                    emitter.onNext(pair)
                    emitter.onComplete()
                    return
                }
                val result: EthGetCode =
                    Web3jUtil.initWeb3j().ethGetCode(address, BlockParameterUtil.getBlockParameter())
                        .send() as EthGetCode
                if (!result.hasError()) {
                    pair = Pair(address, !TextUtils.equals(result.code, "0x"))
                    emitter.onNext(pair)
                    emitter.onComplete()
                } else {
                    emitter.onNext(pair)
                    emitter.onComplete()
                }
            }
        }).changeIOThread()
    }

    /**
     * Callback for getTransStatusByHex, run on the main thread. onSuccess receives the status that
     * method derives (3, 10 or 8), and onError receives an exception message.
     */
    interface TransferReceiptCallBack {
        fun onError(error: String)
        fun onSuccess(status: Int)
    }
}
