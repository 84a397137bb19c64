/*
 * Wraps a TronGrid service bound to the app's configured Tron network to read TRX and TRC20
 * balances, validate addresses, estimate fees, sign and broadcast transfers, and page through
 * transaction history. Fee estimates and transfers share one path: build a TransferContract for
 * plain TRX or a TriggerSmartContract for a TRC20 token, load chain parameters into a shared map
 * on first use, then price the contract with a TronFeeProvider. transferTRX also loads the
 * wallet's key pair, turns the estimate into a fee limit and hands the contract to send, which
 * creates, signs and broadcasts the transaction. The chain-parameter map is a plain var in this
 * singleton, filled once and reused by every later call.
 */
package com.telnovia.wallet.util.wallet

import android.content.Context
import com.telnovia.wallet.R
import com.telnovia.wallet.api.ApiConfig
import io.horizontalsystems.tronkit.toRawHexString
import io.horizontalsystems.tronkit.contracts.ContractMethodHelper
import io.horizontalsystems.tronkit.contracts.trc20.TransferMethod
import io.horizontalsystems.tronkit.models.Address
import io.horizontalsystems.tronkit.models.Contract
import io.horizontalsystems.tronkit.models.TransferContract
import io.horizontalsystems.tronkit.models.TriggerSmartContract
import io.horizontalsystems.tronkit.network.ContractTransactionData
import io.horizontalsystems.tronkit.network.Network
import io.horizontalsystems.tronkit.network.TransactionData
import io.horizontalsystems.tronkit.network.TronGridService
import io.horizontalsystems.tronkit.transaction.Fee
import io.horizontalsystems.tronkit.transaction.Signer
import io.horizontalsystems.tronkit.transaction.TransactionSender
import io.horizontalsystems.tronkit.transaction.TronFeeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.math.BigInteger

object TronManger {


    val mTronNetwork: Network = ApiConfig.mTronNetwork

    private val mTronGridService: TronGridService = TronGridService(
        networkType = mTronNetwork, apiKey = "YOUR_TRONGRID_API_KEY"
    )

    /**
     * Empty until the first fee estimate or transfer fetches chain parameters; after that it is
     * reused for the life of the process and never refreshed.
     */
    private var mChainParametersMap: Map<String, Long> = emptyMap()

    /**
     *
     * 账号余额
     *
     * */
    suspend fun getTronBalance(address: String?): BigInteger {
        // A null or empty address yields zero without any network call.
        if (address.isNullOrEmpty()) {
            return BigInteger.ZERO
        }
        val info = mTronGridService.getAccountInfo(address)
        return info.balance
    }

    /**
     * 特定Token余额
     *@param contractAddress token合约地址
     * */
    suspend fun getTrc20Balance(address: String?, contractAddress: String): BigInteger {
        if (address.isNullOrEmpty()) {
            return BigInteger.ZERO
        }
        val info = mTronGridService.getAccountInfo(address)

        if (info.trc20Balances.isEmpty()) {
            return BigInteger.ZERO
        }
        // Scans for the first entry whose contract address equals the given string exactly. No
        // match, or no TRC20 entries at all, gives zero rather than an error.
        info.trc20Balances.forEach {
            if (it.contractAddress == contractAddress) {
                return it.balance
            }
        }
        return BigInteger.ZERO
    }

    suspend fun validateAddress(
        context: Context,
        address: String?,
        onSuccess: () -> Unit,
        onError: (errorMessage: String?) -> Unit,
    ) {
        if (address.isNullOrEmpty()) {
            onError.invoke(context.getString(R.string.input_trx_address))
            return
        }
        // flowOn moves only the remote check onto the IO dispatcher. catch and collect run in the
        // caller's context, so both callbacks are invoked there.
        flowOf(address)
            .map {
                mTronGridService.validateAddress(it)
            }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                if (e is IOException) {
                    // I/O failures map to a generic network message. Any other exception passes
                    // its own message, which may be null.
                    onError.invoke(context.getString(R.string.web_view_net_error))
                } else {
                    onError.invoke(e.message)
                }
            }
            .collect {
                // A call that completes with result false means the service rejected the address.
                if (it.result) {
                    onSuccess.invoke()
                } else {
                    onError.invoke(context.getString(R.string.text_error_address))
                }
            }
    }

    /**
     * 查询转账手续费
     */
    suspend fun getFeeLimit(
        ownerAddress: String, amount: BigInteger?, toAddress: String?, mTronContactAddress: String?
    ): Long {
        // A missing amount defaults to 1, so an estimate can be made before the user has entered a
        // value.
        val amount = amount ?: BigInteger.valueOf(1)
        // With no recipient, a fixed default address is used so that a contract can still be built
        // for pricing.
        val toAddress = if (toAddress.isNullOrEmpty()) "TGwvNEMTyPESUwAX2m4GrTz17Yf2ZKEj5M" else toAddress

        // An empty token contract address means a native TRX transfer. Otherwise a TRC20 transfer
        // call is built against that token contract.
        val contract = if (mTronContactAddress.isNullOrEmpty()) {
            createTransferContract(amount, ownerAddress, toAddress)
        } else {
            transferTrc20TriggerSmartContract(
                ownerAddress = Address.fromBase58(ownerAddress),
                contractAddress = Address.fromBase58(mTronContactAddress),
                toAddress = Address.fromBase58(
                    toAddress
                ),
                amount = amount,
            )
        }


        // Fetched only once per process; the parameter list is turned into a key-to-value map for
        // the fee provider.
        if (mChainParametersMap.isEmpty()) {
            mChainParametersMap =
                mTronGridService.getChainParameters().associate { it -> it.key to it.value }
        }

        val feeProvider = TronFeeProvider(mTronGridService, mChainParametersMap)

        // Unlike transferTRX, this sums every fee component for both TRX and TRC20 transfers. For
        // a token transfer it can therefore exceed the fee limit that is actually sent.
        val fee = feeProvider.estimateFee(contract).sumOf { it.feeInSuns }

        return fee
    }

    /**
     * 转账
     */
    suspend fun transferTRX(
        context: Context,
        ownerAddress: String,
        amount: BigInteger?,
        toAddress: String?,
        mTronContactAddress: String?,
        name: String,
    ): String {
        // The error callback throws, so key-loading failures surface as RuntimeException. A null
        // key with no thrown error ends the transfer with an empty hash.
        val ecKey = WalletImp.getWalletECKeyPair(name, context, ownerAddress) {
            throw RuntimeException(it)
        }
        if (ecKey == null) {
            return ""
        }

        val amount = amount ?: BigInteger.valueOf(1)
        // Unlike getFeeLimit, an empty recipient is rejected here before any contract is built.
        val toAddress = if (toAddress.isNullOrEmpty()) throw IllegalArgumentException("Recipient address is empty") else toAddress
        val contract = if (mTronContactAddress.isNullOrEmpty()) {
            createTransferContract(amount, ownerAddress, toAddress)
        } else {
            transferTrc20TriggerSmartContract(
                ownerAddress = Address.fromBase58(ownerAddress),
                contractAddress = Address.fromBase58(mTronContactAddress),
                toAddress = Address.fromBase58(
                    toAddress
                ),
                amount = amount,
            )
        }

        if (mChainParametersMap.isEmpty()) {
            mChainParametersMap =
                mTronGridService.getChainParameters().associate { it -> it.key to it.value }
        }

        val feeProvider = TronFeeProvider(mTronGridService, mChainParametersMap)
        // TRC20 transfers only use the energy fee as the fee limit
        val feeLimit = feeProvider.estimateFee(contract).run {
            if (mTronContactAddress.isNullOrEmpty()) {
                sumOf { it.feeInSuns }
            } else {
                // If the estimate holds no Energy entry, the fee limit becomes 0.
                firstOrNull { it is Fee.Energy }?.feeInSuns ?: 0L
            }
        }

        val tronTxSender = TransactionSender(mTronGridService)
        val signer = Signer(
            ecKey.privateKey
        )

        // The returned string is the transaction id from send; failures arrive as exceptions
        // instead.
        val trxHash = send(contract, signer, feeLimit, tronTxSender)

        return trxHash
    }

    fun createTransferContract(
        amount: BigInteger, ownerAddress: String, toAddress: String,
    ): TransferContract {
        // Both base58 addresses are parsed here, before any network call is made.
        return TransferContract(
            amount = amount,
            ownerAddress = Address.fromBase58(ownerAddress),
            toAddress = Address.fromBase58(toAddress)
        )
    }

    suspend fun send(
        contract: Contract, signer: Signer, feeLimit: Long?, transactionSender: TransactionSender,
    ): String {
        // createTransaction builds a transaction from the contract and fee limit;
        // broadcastTransaction then signs it with the signer and submits it.
        val txHash = transactionSender.createTransaction(contract, feeLimit).let { tx ->
            transactionSender.broadcastTransaction(tx, signer)
        }
        // A response with result false becomes an exception carrying the node's code and message,
        // so callers only receive a txid on success.
        if (!txHash.result) {
            throw IllegalStateException("${txHash.code} ${txHash.message}")
        }
        return txHash.txid
    }

    fun transferTrc20TriggerSmartContract(
        ownerAddress: Address, contractAddress: Address, toAddress: Address, amount: BigInteger,
    ): TriggerSmartContract {
        // data holds the complete encoded call as hex. parameter encodes only the arguments, by
        // passing an empty method id. Both come from the same recipient and amount.
        val abi = TransferMethod(toAddress, amount).encodedABI()
        val data = abi.toRawHexString()
        val parameter = ContractMethodHelper.encodedABI(ByteArray(0), TransferMethod(toAddress, amount).arguments).toRawHexString()
        // Positional order: encoded call, owner, token contract, three unset optional fields, then
        // the method signature and its encoded arguments.
        return TriggerSmartContract(
            data,
            ownerAddress,
            contractAddress,
            null,
            null,
            null,
            "transfer(address,uint256)",
            parameter
        )
    }

    //检查地址是否已激活
    suspend fun isTronAccountActive(address: String): Boolean {
        // Network errors and cancellation propagate; any other failure reads as not active.
        return try {
            val info = mTronGridService.getAccountInfo(address)
            true
        } catch (e: CancellationException) {
            // Rethrowing cancellation keeps coroutine cancellation working instead of turning it
            // into false.
            throw e
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    suspend fun validateAddress(
        context: Context,
        address: String?,
        error: (errorMessage: String) -> Unit,
    ): Boolean {
        if (address.isNullOrEmpty()) {
            error.invoke(context.getString(R.string.input_trx_address))
            return false
        }
        // Cheap local format checks run first, because a Tron base58 address starts with T and has
        // 34 characters. For example, a 33-character string starting with T stops at the length
        // check without a network call.
        if (!address.startsWith("T")) {
            error.invoke(context.getString(R.string.input_trx_address))
            return false
        }

        if (34 != address.length) {
            error.invoke(context.getString(R.string.input_trx_address))
            return false
        }
        // Unlike the callback-based variant, exceptions from this call are not caught here and
        // reach the caller.
        val txHash = mTronGridService.validateAddress(address)
        if (!txHash.result) {
            // When the service rejects the address, its own message is passed on.
            error.invoke(txHash.message)
            return false
        }
        return true
    }


    suspend fun getTransactions(
        address: String,
        only_to: Boolean?,
        only_from: Boolean?,
        limit: Int,
        fingerprint: String?
    ): Pair<List<TransactionData>, String> {
        // fingerprint is the paging cursor. The returned string is what to pass as fingerprint to
        // fetch the next page.
        return mTronGridService.getTransactions(address, only_to, only_from, limit, fingerprint)
    }

    //trc20 交易记录
    suspend fun getContractTransactions(
        address: String,
        only_to: Boolean?,
        only_from: Boolean?,
        limit: Int,
        fingerprint: String?
    ): Pair<List<ContractTransactionData>, String> {
        // Uses the same paging contract as getTransactions, but returns TRC20 transfer records.
        return mTronGridService.getContractTransactions(
            address,
            only_to,
            only_from,
            limit,
            fingerprint
        )
    }
}
