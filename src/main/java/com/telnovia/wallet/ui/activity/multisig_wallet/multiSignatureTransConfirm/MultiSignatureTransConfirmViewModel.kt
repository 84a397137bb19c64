/*
 * Drives a screen that confirms or executes a pending multi-signature transfer. getTransDetail
 * posts a JSON query to the multisig service and stores the reply in transferDetail. filterEnable
 * then reconciles that reply's status with the local transfer record and sets signData,
 * replaceData and executeData. checkPsd unlocks the chosen wallet's key pair and, depending on
 * optionData, either signs and commits a confirmation or checks balances and submits the
 * transaction on chain. A submitted hash is stored locally by addRecorder and can be polled
 * through getWeb3HexStatus until its receipt status settles; most methods read
 * transferDetail.value, so a successful getTransDetail must come first.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.common.network.base2.Web3Exception
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.telnovia.dao.entity.TransHexEntity
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.dao.util.WalletTransferDaoUtil
import com.telnovia.multisig_wallet.MultiSignWalletService
import com.telnovia.multisig_wallet.entity.SignInputData
import com.telnovia.wallet.R
import com.telnovia.wallet.api.MultiSignWalletServiceApi
import com.telnovia.wallet.bean.WalletListItemBean
import com.telnovia.wallet.mvi.RequestState
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.mvi.liveData.BooleanLiveData
import com.telnovia.wallet.mvi.liveData.IntLiveData
import com.telnovia.wallet.mvi.liveData.StringLiveData
import com.telnovia.wallet.mvi.requestLocalWithShareFlow
import com.telnovia.wallet.mvi.requestRs
import com.telnovia.wallet.mvi.requestWeb3Rs
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.activity.custom_miner_fee.LegacyCustomData
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.UpdateDataEvent
import com.telnovia.wallet.ui.activity.transfercoin.GasInfo
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.WalletImp
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.web3j.utils.Convert

class MultiSignatureTransConfirmViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Receives the wallet list built by getWalletList when dispatchAction handles
     * WalletListAction; a MutableSharedFlow created with no arguments has no replay, so only
     * collectors active at emission time see the list.
     */
    val shardData = MutableSharedFlow<RequestState<List<WalletListItemBean>>>()
    /**
     * Mode switch read by getWalletList and checkPsd; any value other than CONFIRM_SIGN or
     * EXE_SIGN makes getWalletList return an empty list and makes checkPsd show no loading text
     * and run neither signing path.
     */
    val optionData = IntLiveData()
    /**
     * Must be set before getTransDetail; "transaction_id" selects lookup by transaction id, any
     * other value selects lookup by safe box address.
     */
    lateinit var type: String
    var chainId: Int = 0
    var isHistoryEnter: Boolean = false
    /**
     * When non-null, overwrites the type field of every detail fetched by getTransDetail.
     */
    var historyType: Int? = null
    /**
     * Holds either a transaction id or a safe box address, depending on type; in id mode a
     * non-empty value must parse as a Long.
     */
    lateinit var intentData: String
    val transferDetail = MutableLiveData<TransferDetail>()
    val requestData = BooleanLiveData(false)
    val executeData = BooleanLiveData(false)
    val replaceData = BooleanLiveData(false)
    val signData = BooleanLiveData(false)
    /**
     * Effective status chosen by filterEnable from the server detail and any local transfer
     * record; its value picks which action flags are enabled.
     */
    val transStatus = IntLiveData()
    val signResult = BooleanLiveData()
    /**
     * Last input built for signing, written by confirmSign and executeTransfer before each call
     * into MultiSignWalletService.
     */
    lateinit var signInputData: SignInputData
    val transferHexData = StringLiveData()
    /**
     * Filled by getGas; checkBalance reads its gasFee and skips both balance callbacks while it is
     * empty.
     */
    val gasData = MutableLiveData<LegacyCustomData>()
    private var job: Job? = null
    /**
     * Replaced on every status poll, so onCleared cancels only the most recent poll coroutine.
     */
    var web3Job: Job? = null

    companion object {
        const val CONFIRM_SIGN = 1
        const val EXE_SIGN = 2
    }

    fun dispatchAction(action: MultiSignatureTransConfirmActivity.MultiSignatureTransConfirmAction) {
        when (action) {
            is MultiSignatureTransConfirmActivity.MultiSignatureTransConfirmAction.WalletListAction -> {
                requestLocalWithShareFlow(block = { getWalletList() }, sharedFlow = shardData)
            }
        }
    }

    /**
     * Builds the candidate signer list from local wallets that are not multi-sig wallets. Example:
     * owners A, B, C with A already signed and local wallets A, B, D gives [B] under CONFIRM_SIGN
     * and [A, B, D] under EXE_SIGN; every item is tagged with the Ethereum chain type.
     */
    suspend fun getWalletList(): List<WalletListItemBean> {
        val allWallet = WalletDaoUtil.getAllWalletInfoWithOutMultiSign()
        var returnData: MutableList<WalletListItemBean> = mutableListOf()
        if (!allWallet.isNullOrEmpty()) {
            when (optionData.value) {
                CONFIRM_SIGN -> {
                    returnData = filter(allWallet).map {
                        WalletListItemBean(
                            BlockchainType.Ethereum.type,
                            it.walletName,
                            it.address
                        )
                    }.toMutableList()

                }
                EXE_SIGN -> {
                    returnData = ArrayList(allWallet.size)
                    for (wallet in allWallet) {
                        returnData.add(WalletListItemBean(BlockchainType.Ethereum.type, wallet.walletName, wallet.address))
                    }
                }
            }
        }

        return returnData
    }

    /**
     * Keeps wallets that are owners of the loaded transfer and have not signed it yet; addresses
     * are lowercased on both sides so hex case does not affect matching. With no loaded detail or
     * null owners the result is empty.
     */
    private fun filter(walletList: List<WalletInfo>) =
        mutableListOf<WalletInfo>().apply {
            val detail = transferDetail.value
            detail?.let { it ->
                val owners =
                    it.owners?.map { walletInfo -> walletInfo.wallet_address.lowercase() } ?: emptyList()
                val signer = it.signers.map { walletInfo -> walletInfo.wallet_address.lowercase() }
                walletList.forEach { wallet ->
                    if (owners.contains(wallet.address.lowercase())
                            && !signer.contains(wallet.address.lowercase())
                    ) {
                        add(wallet)
                    }
                }
            }

        }

    fun getTransDetail() {
        var detailBody: RequestBody

        // Create a JSON object to include in your request body
        val jsonMap = if (type == "transaction_id") {
            // is_history is always sent, transaction_id only when intentData is non-empty.
            // Example: intentData "42", isHistoryEnter false gives
            // {"is_history":false,"transaction_id":42}.
            mutableMapOf<String, Any>(
                "is_history" to isHistoryEnter
            ).apply {
                if (!TextUtils.isEmpty(intentData)) {
                    put("transaction_id", intentData.toLong())
                }
            }
        } else {
            // Address lookup also sends the chain via net_id.
            mutableMapOf<String, Any>(
                "safe_box_address" to intentData,
                "is_history" to isHistoryEnter,
                "net_id" to chainId
            )
        }
        // Convert the JSON object to a string
        val jsonStr = GsonUtils.toJson(jsonMap).toString()
        Log.i("TAG", "jsonStr--->$jsonStr")
        // Create a RequestBody with the JSON string and specify the media type as "application/json"
        detailBody = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())

        // A non-null reply is stored before filterEnable runs, because filterEnable reads
        // transferDetail.value; a null reply or a request error only sets requestData to false and
        // keeps the previous detail.
        requestRs(block = {
            MultiSignWalletServiceApi.getService().getMultiTransDetail(detailBody)
        }, success = {
            if (it != null) {
                // The lambda parameter named type shadows the type property inside this block.
                historyType?.let { type -> it.type = type }
                transferDetail.value = it
                requestData.value = true
                filterEnable()
            } else {
                requestData.value = false
            }
        }, error = {
            requestData.value = false
        })

    }

    /**
     * Starts another status poll for the same hash; called again from the poll callbacks while the
     * receipt is still pending or the query fails.
     */
    internal fun doLoop(transEntity: TransHexEntity) {
        getWeb3HexStatus(transEntity)
    }

    /**
     * Chooses transStatus and then sets the action flags. With no local record the server status
     * is used. A local status of 8 is kept for up to one hour after its create_time unless the
     * server reports 3. Example: a record created 30 minutes ago with server status 1 stays 8;
     * after 60 minutes it takes 1. Any other local status is replaced by the server's.
     */
    fun filterEnable() {
        transferDetail.value?.let { transDetail ->
            var entity = WalletTransferDaoUtil.queryTransListByTransactionId(transDetail.transaction_id)
            if (entity == null) {
                transStatus.value = transDetail.status
            } else {
                entity?.let {
                    if (it.status == 8) {
                        if (transDetail.status == 3) {
                            entity.status = transDetail.status!!
                            transStatus.value = entity.status
                        } else if (System.currentTimeMillis() - entity.create_time >= 1000L * 60 * 60) {
                            entity.status = transDetail.status!!
                            transStatus.value = entity.status
                        } else {
                            transStatus.value = entity.status
                        }
                    } else {
                        entity.status = transDetail.status!!
                        transStatus.value = entity.status
                    }

                    // The record is saved even when its status did not change.
                    WalletTransferDaoUtil.saveOrUpdate(entity)
                }
            }

        }
        // Status 1 enables signing and replacing from local wallets, status 2 enables execution as
        // the server's is_ex says, and every other status turns all three flags off.
        when (transStatus.value) {
            1 -> {
                val owners = transferDetail.value!!.owners?.map {
                    it.wallet_address.lowercase()
                }
                val signer = transferDetail.value!!.signers?.map {
                    it.wallet_address.lowercase()
                }
                // signData and replaceData are assigned inside this subscription callback rather
                // than directly in filterEnable, using the local non-multi-sig wallets.
                WalletManager.getInstance().walletInfoListWithOutMultiSign.subscribe {
                    // True when at least one local wallet is an owner that has not signed yet.
                    signData.value = it.map {
                        it.address.lowercase()
                    }.map {
                        (owners ?: emptyList()).contains(it) && !(signer ?: emptyList()).contains(it)
                    }.any { it }
                    // Replacing also requires that the transfer has no is_replaced_transaction_id.
                    replaceData.value = signData.value!! && transferDetail.value!!.is_replaced_transaction_id == null

                }
            }

            2 -> {
                executeData.value = transferDetail.value?.is_ex
                replaceData.value = false
                signData.value = false
            }
            else -> {
                Log.i("TAG", "transStatus.value---${transStatus.value}")
                replaceData.value = false
                signData.value = false
                executeData.value = false
            }
        }
    }

    /**
     * Asks EthService for the receipt status of the hash on the detail's chain. A status of 8
     * schedules another poll. When a local record for the hash exists, it is updated to any new
     * status, saved, and filterEnable reruns. Errors also poll again. Without a loaded detail no
     * query is made.
     */
    fun getWeb3HexStatus(transEntity: TransHexEntity) {
        web3Job = viewModelScope.launch {
            transferDetail.value?.let { transDetail ->
                EthService.getTransStatusByHex(
                    transDetail.chain_id.toInt(),
                    transEntity.hash,
                    object : EthService.TransferReceiptCallBack {
                        override fun onSuccess(status: Int) {
                            if (status == 8) {
                                doLoop(transEntity)
                            }
                            WalletTransferDaoUtil.queryTransListByHex(transEntity.hash)?.let {
                                if (it.status != status) {
                                    it.status = status
                                    WalletTransferDaoUtil.saveOrUpdate(it)
                                }
                                WalletTransferDaoUtil.saveOrUpdate(it)
                                filterEnable()
                            }
                        }

                        override fun onError(error: String) {
                            doLoop(transEntity)
                        }
                    })
            }
            // Keeps web3Job active for 10 seconds after the query is issued; the callbacks above
            // run through EthService, not through this delay.
            delay(1000L * 10)
        }
    }

    /**
     * First checks that the executing wallet holds enough native coin for gasFee, then that the
     * safe box holds transferAmount. onCallBack runs only when both pass. If gasData has no value,
     * neither callback runs and the loading dialog is hidden.
     */
    fun checkBalance(
        exeAddress: String,
        safeBoxAddress: String,
        transferAmount: BigDecimal,
        onError: (String) -> Unit,
        onCallBack: () -> Unit,
    ) {
        EthService.getEthBalance(exeAddress).subscribe({
            // Converts the wei balance to whole coins with the unit for 18 decimals so it can be
            // compared with gasFee.
            val roundDown = Convert.fromWei(it.toString(), EthService.getUnitByBit(18))
            // Inside apply the receiver is the gas data itself; the elvis branch runs only when
            // gasData is empty.
            gasData.value?.apply {
                if (roundDown < BigDecimal(gasData.value!!.gasFee)) {
                    hintMsg.value = StringUtils.getString(R.string.error_balance_shortage)
                    hideAppLoading.value = true
                } else {
                    // Balance errors are forwarded to the caller's onError; from checkPsd that
                    // only hides the loading dialog.
                    getSafeBalance(safeBoxAddress = safeBoxAddress, onError = {
                        onError(it)
                    }) {
                        val boxBalance = it
                        // The box balance string is parsed as a BigDecimal and compared with
                        // transferAmount in the same token units.
                        if (BigDecimal(boxBalance) < transferAmount) {
                            hintMsg.value =
                                StringUtils.getString(R.string.box_balance_insufficient)
                            hideAppLoading.value = true
                        } else {
                            onCallBack()
                        }
                    }
                }
            } ?: run {
                hideAppLoading.value = true
            }

        }, { error ->
            error.message?.let { onError(it) }
        }
        )
    }

    /**
     * An empty token_address queries the safe box's native balance, otherwise the token contract
     * balance; both paths require token_decimals to be non-null. Without a loaded detail neither
     * callback runs.
     */
    private fun getSafeBalance(
        safeBoxAddress: String,
        onError: (String) -> Unit,
        balanceResult: (String) -> Unit,
    ) {
        transferDetail.value?.let { detail ->
            if (TextUtils.isEmpty(detail.token_address)) {
                EthService.getBalance(
                    address = safeBoxAddress,
                    detail.token_decimals!!
                ).subscribe({
                    balanceResult(it)
                }, { error ->
                    error.message?.let { onError(it) }
                })
            } else {
                EthService.getContactBalance(
                    safeBoxAddress,
                    detail.token_address,
                    detail.token_decimals!!
                )
                    .subscribe({
                        balanceResult(it)
                    }, { error ->
                        error.message?.let { onError(it) }
                    })
            }
        }

    }

    /**
     * Shows a mode-specific loading text, derives the key pair for the chosen wallet from the
     * password, and continues only when a key pair is returned. The failure lambda shows the
     * message and hides the loading dialog.
     */
    fun checkPsd(psd: String, exeWalletInfo: SignWalletInfo, context: Context) {
        when (optionData.value) {
            CONFIRM_SIGN -> {
                showAppLoading.value = StringUtils.getString(R.string.sign_confirming)
            }
            EXE_SIGN -> {
                showAppLoading.value = StringUtils.getString(R.string.sign_executing)
            }
        }

        val walletECKeyPair = psd.let {
            WalletImp.getWalletECKeyPair(
                it,
                context,
                exeWalletInfo.address
            ) {
                hintMsg.value = it
                hideAppLoading.value = true
            }
        }


        walletECKeyPair?.let { keyPair ->

            when (optionData.value) {
                // Confirmation signs directly, with no balance check.
                CONFIRM_SIGN -> {
                    confirmSign(keyPair.privateKey, exeWalletInfo, context, 0L)
                }
                EXE_SIGN -> {
                    transferDetail.value?.let {
                        // Execution first checks gas and safe box funds; transferAmount is the raw
                        // data amount scaled down by the token's decimals.
                        checkBalance(
                            exeWalletInfo.address,
                            it.safe_box_address,
                            transferAmount = Convert.fromWei(
                                it.data,
                                EthService.getUnitByBit(it.token_decimals!!)
                            ),
                            onError = {
                                hideAppLoading.value = true
                            },
                            onCallBack = {
                                executeTransfer(
                                    privetKey = keyPair.privateKey,
                                    exeWalletInfo = exeWalletInfo,
                                    context = context
                                )
                            }
                        )

                    }

                }
            }
        }
    }

    /**
     * 确认签名
     */
    private fun confirmSign(
        privetKey: BigInteger,
        exeWalletInfo: SignWalletInfo,
        context: Context,
        replaceMultiSignatureTranId: Long,
    ) {
        // Picks the signing input by transfer type: types 9, 0 and 2 use createConfirm, all others
        // createSignInputData. Both use the RPC URL of the first network record for the chain. A
        // missing detail or network record returns null, which skips the commit.
        requestWeb3Rs(block = {
            if (transferDetail.value == null) {
                return@requestWeb3Rs null
            }

            val netTypeBean = NetTypeBeanDaoUtil.getNetTypeBeanByNetId(transferDetail.value!!.chain_id.toInt())
            if (netTypeBean == null) {
                return@requestWeb3Rs null
            }
            val detail = netTypeBean[0] ?: return@requestWeb3Rs null
            var toString: SignInputData
            val transferBean = transferDetail.value!!
            if (transferBean.type == 9 || transferBean.type == 0 || transferBean.type == 2) {
                toString = transferBean.createConfirm(
                    privetKey = privetKey,
                    exeWalletInfo = exeWalletInfo,
                    rpc_url = detail.rpc_url
                )
                signInputData = toString
                return@requestWeb3Rs MultiSignWalletService.multiSignWalletTransferSign(signInputData)
            } else {
                toString = transferBean.createSignInputData(
                    privetKey = privetKey,
                    exeWalletInfo = exeWalletInfo, rpc_url = detail.rpc_url
                )
                signInputData = toString
                return@requestWeb3Rs MultiSignWalletService.multiSignWalletTransferSign(signInputData)
            }

        }, success = {
            it?.let {
                // The sign result's string form is posted as the JSON body to commitSign. On
                // success the detail is fetched again so the flags reflect the new signer.
                requestRs(block = {
                    var detailBody: RequestBody

                    val jsonStr = it.toString()
                    Log.i("TAG", "jsonStr--->$jsonStr")
                    // Create a RequestBody with the JSON string and specify the media type as "application/json"
                    detailBody = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())

                    MultiSignWalletServiceApi.getService().commitSign(detailBody)
                }, success = {
                    signResult.value = true
                    hideAppLoading.value = true
                    getTransDetail()
                })
            }
        }, loadingMessage = StringUtils.getString(R.string.in_sing))
    }


    private fun getBalance(exeWalletInfo: SignWalletInfo): Boolean {
        EthService.getEthBalance(exeWalletInfo.address).subscribe {

        }
        return false
    }

    /**
     * 执行交易
     */
    fun executeTransfer(
        privetKey: BigInteger,
        exeWalletInfo: SignWalletInfo,
        context: Context
    ) {

        // Builds the signing input like confirmSign, then passes it with the collected merge_sign
        // signatures (an empty list when null) to exeMultiSignTransfer, whose emitted string is
        // recorded as the transaction hash. If no network record exists, nothing is emitted and
        // addRecorder does not run.
        job = viewModelScope.launch {

            transferDetail.value?.let { transfer ->

                flow<String> {

                    val netTypeBean =
                        NetTypeBeanDaoUtil.getNetTypeBeanByNetId(transfer.chain_id.toInt())
                            ?: return@flow
                    val detail = netTypeBean[0] ?: return@flow
                    if (transfer.type == 9 || transfer.type == 0 || transfer.type == 2) {

                        val toString = transfer.createConfirm(
                            privetKey = privetKey,
                            exeWalletInfo = exeWalletInfo,
                            rpc_url = detail.rpc_url
                        )
                        signInputData = toString
                    } else {
                        val toString = transfer.createSignInputData(
                            privetKey = privetKey,
                            exeWalletInfo = exeWalletInfo,
                            rpc_url = detail.rpc_url
                        )
                        signInputData = toString
                    }
                    val confirms =
                        transfer.merge_sign?.toMutableList() ?: mutableListOf<String>()
                    emit(
                        MultiSignWalletService.exeMultiSignTransfer(
                            confirms,
                            signInputData
                        )
                    )

                }.flowOn(Dispatchers.IO).catch { error ->
                    Log.i("TAG", "catch--->")
                    val web3Exeception =
                        Web3Exception(error.message ?: "", isReject = transfer.type == 9)
                    Log.i("TAG", "Web3Exception--catch--->${hashCode()}")
                    hintMsg.value = web3Exeception.message
                    hideAppLoading.value = true

                }.collect {
                    addRecorder(it)
                }
            }
        }
    }


    /**
     * Replaces any local record with the same transaction_id by a fresh one. Its create_time of
     * now starts the one-hour window that filterEnable applies to status 8.
     */
    private fun saveTransferInfo(transferDetail: TransferDetail) {
        WalletTransferDaoUtil.queryTransListByTransactionId(transferDetail.transaction_id)?.let {
            WalletTransferDaoUtil.delete(it)
        }
        var transEntity = TransHexEntity()
        transEntity.hash = transferDetail.hash
        transEntity.from = transferDetail.from
        transEntity.to = transferDetail.to
        transEntity.transAmount = transferDetail.data
        transEntity.net_id = transferDetail.chain_id.toString()
        transEntity.gas = transferDetail.safe_tx?.safe_tx_gas
        transEntity.transaction_id = transferDetail.transaction_id
        transEntity.gasPrice = transferDetail.safe_tx?.gas_price
        // status must be non-null here; addRecorder always sets it before calling.
        transEntity.status = transferDetail.status!!
        transEntity.nonce = transferDetail.safe_tx?.nonce
        transEntity.contactAddress = transferDetail.token_address ?: ""
        transEntity.create_time = System.currentTimeMillis()
        transEntity.token_name = transferDetail.token_name

        WalletTransferDaoUtil.saveOrUpdate(transEntity)
    }

    /**
     * 添加交易记录
     */
    internal fun addRecorder(txHex: String) {
        // Hash and status are written onto the held detail before saving so the stored record
        // carries them. The detail is changed in place without reassigning transferDetail, so its
        // LiveData observers are not notified; listeners learn of the change through EventBus,
        // LiveEventBus and transferHexData instead.
        transferDetail.value?.let { transferDetail ->
            transferDetail.hash = txHex
            // 8 marks a submitted transaction that is still awaiting its receipt
            transferDetail.status = 8
            saveTransferInfo(transferDetail)
            EventBus.getDefault().post(transferDetail)
            LiveEventBus.get<UpdateDataEvent>(UpdateDataEvent::class.java)
                .post(
                    UpdateDataEvent(
                        transferDetail.transaction_id,
                        transferDetail.status!!
                    )
                )
            transferHexData.value = txHex
            hideAppLoading.value = true
        }
    }

    /**
     * A failure is shown as a message and gasData may stay empty. checkBalance then only hides the
     * loading dialog.
     */
    fun getGas(){
        // On success gasData holds the network gas limit and price; on failure only the error
        // message is shown, if there is one.
        EthService.ethTransferGasPrice().subscribe({ info: GasInfo ->
            val data = LegacyCustomData(true, info.gasLimit, info.gasPrice)
            gasData.value = data
        },{ error ->
            error.message?.let { hintMsg.value = it }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the execution coroutine and the latest status poll when the ViewModel is
        // cleared.
        job?.cancel()
        web3Job?.cancel()
    }
}
