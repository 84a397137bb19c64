/*
 * Loads a currency's transaction history for the view and picks a source by chain: a local DAO for
 * custom chains, the wallet backend API, BTCService for Bitcoin, and Web3Util for Tron and TRC20.
 * Each network loader first reads a list cached with Hawk under the caller's key and, on page 1,
 * shows it at once marked as cached (third argument true). It then fetches fresh data and delivers
 * it marked false. BTC and Tron paging depend on cursor fields that are cleared on page 1 and
 * advanced after each page, so pages must be requested in order. It also refreshes records by hash
 * and fetches balances.
 */
package com.telnovia.wallet.ui.currency

import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.android.common.utils.LogUtils
import com.evmerel.bean.TransactionInfo
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.WalletTransferDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.bean.TransDetailBean
import com.telnovia.wallet.bean.TransListBean
import com.telnovia.wallet.service.BTCService
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.Web3Util
import com.orhanobut.hawk.Hawk
import io.horizontalsystems.tronkit.network.InternalTransactionData
import io.horizontalsystems.tronkit.network.RegularTransactionData
import io.horizontalsystems.tronkit.network.TransactionRet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CurrencyPresenter: BasePresenter<ICurrencyContract.View>() {

    /**
     * Holds the subscription made by the latest getTransList call. It can be read from outside, so
     * a caller can dispose it, but only this class assigns it.
     */
    var disposable: Disposable? = null
        private set

    //交易hash，用于分页
    var lastTxId: String? = null
    //trc20代币的指纹，用于分页
    var mTrc20Fingerprint: String? = null
    //tron的指纹，用于分页
    var mTronFingerprint: String? = null

    /**
     * Reads one page synchronously from the local DAO on the calling thread. Key 1 or 2 loads the
     * page; any other key goes straight to the failure callback. Page 1 counts as a refresh.
     */
    fun getCustomCurrency(page:Int,key:Int,address:String,contactAddress:String,netUrl:String,netId:String) {
        val refresh = page == 1
        when(key){
            1, 2 -> {
                val hexEntity = WalletTransferDaoUtil.getTransList(page,address,contactAddress,netUrl,netId)

                val transDetailList = arrayListOf<TransDetailBean>()
                // The check only skips the loop. An empty result still reaches the view, so it can
                // show an empty list.
                if (hexEntity.isNotEmpty()){
                    hexEntity.forEach {
                        val detailBean = TransDetailBean().transferTransHexEntity(it)
                        transDetailList.add(detailBean)
                    }
                }

                // false marks these rows as fresh data rather than cache.
                getView()?.getTransDetailSuccess(transDetailList, refresh,false)

            }
            else -> {
                getView()?.apply {
                    hideLoading()
                    loadTransDetailFail(refresh)
                }
            }
        }

    }

    /**
     * Loads one page from the wallet backend with an RxJava chain. Cached rows are shown first on
     * page 1, then the network result. Page-count checks decide when to report the end of the
     * list.
     */
    fun getTransList(page:Int, key:Int, tokenName: String, cacheName: String){

        val refresh = page == 1

        var body: RequestBody? = null

        // The body is built only while a view with a context is attached. With no view, body stays
        // null and the method stops below before any request is made.
        view?.context?.let {
            // Serialized as JSON. For example, page 2 with key 3 yields "type":3,"page":2 along
            // with the current wallet address, net id and default page size.
            val parameter = mutableMapOf<String, Any>(
                "walletAddress" to WalletManager.getInstance().getCurWalletAddress(),
                "type" to key,
                "tokenName" to tokenName,
                "page" to page,
                "netId" to GlobalSpUtil.getDefaultNetID(),
                "pageSize" to GlobalConf.DEFAULT_PAGE_SIZE
            )

            val jsonObject = JSONObject(parameter).toString()
            body = jsonObject.toRequestBody("application/json".toMediaTypeOrNull())
        }

        if (body == null) {
            getView()?.apply {
                hideLoading()
                loadTransDetailFail(refresh)
            }
            return
        }

        // A single dummy item starts the chain. Its string value is ignored by the next map.
        disposable = Flowable.just("执行缓存策略")
            .observeOn(Schedulers.io())
            .map {
                // Hawk returns null when nothing is stored under cacheName. The empty list that
                // replaces it means later steps always get a non-null list.
                var cacheLists = Hawk.get<List<Any>>(cacheName)

                if(cacheLists.isNullOrEmpty()){
                    cacheLists = ArrayList()
                }

                cacheLists
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Cached rows are pushed only for page 1, so they never get mixed into appended
                // pages. The cast assumes the cache holds TransDetailBean items.
                if (refresh && it.isNotEmpty()) {
                    getView()?.getTransDetailSuccess(it as List<TransDetailBean>, refresh, true)
                }

            }
            .delay(0, TimeUnit.SECONDS)
            .flatMap {
                // body cannot be null here, because the null case returned earlier.
                WalletApi.getInstance().getWalletService().listHistoryTranRecord(body!!)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                getView()?.hideLoading()

                val content: TransListBean? = it.data
                // A page past the server's pageCount is reported as a load failure, which ends
                // paging. For example, pageCount 3 and page 4 call loadTransDetailFail.
                if (page > content?.pageCount!!) {
                    getView()?.loadTransDetailFail(refresh)
                } else {
                    // When the page is in range but has no data, the view gets no success call.
                    // Loading has already been hidden above.
                    if (content.data != null) {
                        getView()?.getTransDetailSuccess(content.data, refresh, false)
                    }
                }
            }, {
                // Errors from the cache read and from the network both end here, with the same
                // failure callback.
                getView()?.apply {
                    hideLoading()
                    loadTransDetailFail(refresh)
                }
            })
    }

    /**
     * Pages Bitcoin history with lastTxId as a cursor rather than a page number. Clearing the
     * cursor on page 1 makes the fetch start again from the newest transactions.
     */
    suspend fun getBtcTransList(page:Int, key:Int, tokenName: String, cacheName: String){
        val refresh = page == 1

        if (refresh) {
            lastTxId = null
        }

        val address = WalletManager.getInstance().getCurWallet().address

        // Same cache-then-network pattern as getTransList, written as a Flow.
        flowOf(address)
            .map {
               it?.let {
                   var cacheLists = Hawk.get<List<Any>>(cacheName)

                   if(cacheLists.isNullOrEmpty()){
                       cacheLists = ArrayList()
                   }

                   cacheLists
               }
            }
            .onEach {
                if(refresh && !it.isNullOrEmpty()) {
                    // Because of flowOn below, this onEach runs on IO, so the view call is
                    // switched to Main.
                    withContext(Dispatchers.Main) { getView()?.getTransDetailSuccess(it as List<TransDetailBean>, refresh, true) }
                }
            }
            .map {
                // Fetches up to 20 transactions after the cursor. A null cursor means the first
                // batch.
                BTCService.getTransactionByAddress(address, 20, lastTxId)
            }
            .flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()
                getView()?.hideLoading()
                getView()?.loadTransDetailFail(refresh)
            }
            .collect {

                val dataList = arrayListOf<TransactionInfo>()

                // Filters by key: 1 keeps all, 2 keeps outgoing, 3 keeps incoming, 4 keeps failed,
                // and any other key keeps all.
                it.dataList.forEach { bean ->
                    when(key){
                        1 -> {
                            dataList.add(bean)
                        }
                        2 -> {
                            if(bean.status == TransactionInfo.Status.TRANSFER_OUT){
                                dataList.add(bean)
                            }
                        }
                        3 -> {
                            if(bean.status == TransactionInfo.Status.TRANSFER_IN){
                                dataList.add(bean)
                            }
                        }
                        4 -> {
                            if(bean.status == TransactionInfo.Status.TRANSFER_FAIL){
                                dataList.add(bean)
                            }
                        }
                        else -> {
                            dataList.add(bean)
                        }
                    }
                }

                val mData = dataList.map { it1->
                    TransDetailBean().also {
                        it.from = it1.foAddress
                        it.to = it1.toAddress
                        it.tokenName = tokenName
                        // Only a single fee is copied per transaction, so the same value goes into
                        // gas, gasPrice and gasUsed.
                        it.gas = it1.fee.toString()
                        it.gasPrice = it1.fee.toString()
                        it.gasUsed = it1.fee.toString()
                        it.hash = it1.txId
                        it.value = it1.amount
                        // Only confirmed transactions get status "1" and a timestamp. Seconds are
                        // multiplied by 1000, so 1700000000 becomes 1700000000000 ms. Unconfirmed
                        // ones get create_time 0, and their status keeps its default.
                        if (it1.blockStatus == TransactionInfo.BlockStatus.YES) {
                            it.status = "1"
                            //需要修改成毫秒
                            it.create_time = it1.time * 1000
                        }else{
                            it.create_time = 0
                        }
                    }
                }

                // The cursor comes from the fetched page, not the filtered list, so with key 2 to 4
                // it is the last transaction fetched even when nothing matches. An empty page
                // keeps the previous cursor.
                lastTxId = it.dataList.lastOrNull()?.txId ?: lastTxId
                getView()?.getTransDetailSuccess(mData, refresh, false)
            }
    }

    /**
     * Pages TRC20 history with mTrc20Fingerprint as the cursor returned by Web3Util. The key
     * becomes two optional flags passed to the query.
     */
    suspend fun getTron20TransList(page:Int, key:Int, tokenName: String, cacheName: String){
        val refresh = page == 1

        val address = WalletManager.getInstance().getCurWallet().address

        // Key 3 sets the contract flag and key 2 sets the status flag. Any other key, for example
        // 1, passes both as null.
        val tokenContractAddress = if (3 == key) {
            true
        } else {
            null
        }

        val status = if (2 == key) {
            true
        } else {
            null
        }

        if (1 == page) {
            mTrc20Fingerprint = null
        }

        // After page 1, a missing fingerprint means there is no next page to ask for, so failure
        // is reported without a request. withContext is used because the suspend caller's
        // dispatcher is not known.
        if (mTrc20Fingerprint.isNullOrEmpty() && page > 1) {
            withContext(Dispatchers.Main) {
                getView()?.apply {
                    hideLoading()
                    loadTransDetailFail(refresh)
                }
            }
            return
        }

       flowOf(address)
            .map {
                it?.let {
                    var cacheLists = Hawk.get<List<Any>>(cacheName)
                    if(cacheLists.isNullOrEmpty()){
                        cacheLists = ArrayList()
                    }
                    cacheLists
                }
            }
            .onEach {
                if(refresh && !it.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) { getView()?.getTransDetailSuccess(it as List<TransDetailBean>, refresh, true) }
                }
            }
            .map {
                //这里拿回来的数据进行过滤，只收集合约的usdt，其他的先不管
                Web3Util.getInstance()
                    .loadTronMyContractTransaction(address, 20, mTrc20Fingerprint, tokenContractAddress, status)
            }
            .flowOn(Dispatchers.IO)
            .catch {
                getView()?.hideLoading()
                getView()?.loadTransDetailFail(refresh)
            }
            .collect {
                // first holds the fetched records and second the fingerprint for the next page.
                LogUtils.e(it.first)
                getView()?.hideLoading()
                // The fingerprint is stored before filtering, so paging follows the server's pages
                // even when the USDT filter removes every row.
                mTrc20Fingerprint = it.second
                val  mData =  it.first.filter { list->
                    list.token_info.symbol == BlockchainType.Tron.USDT
                }.map { data ->
                    TransDetailBean().also {
                        it.from = data.from
                        it.to = data.to
                        it.tokenName = tokenName
                        it.gas = "0"
                        it.gasPrice = "0"
                        it.gasUsed = "0"
                        it.create_time = data.block_timestamp
                        it.value = data.value
                        // blockHash, blockNumber and hash are all filled with the transaction id.
                        it.blockHash = data.transaction_id
                        it.blockNumber = data.transaction_id
                        it.hash = data.transaction_id
                        it.status = "1"
                        it.isContract = "false"
                    }
                }
                LogUtils.e(mData.toString())
                getView()?.getTransDetailSuccess(mData, refresh, false)
            }
    }

    /**
     * Pages TRX history with mTronFingerprint, using the same key flags and page-1 reset as
     * getTron20TransList. Results can be regular or internal transactions, and the two shapes are
     * mapped differently.
     */
    suspend fun getTronTransList(page:Int, key:Int, tokenName: String, cacheName: String){
        val refresh = page == 1

        val address = WalletManager.getInstance().getCurWallet().address

        val tokenContractAddress = if (3 == key) {
            true
        } else {
            null
        }

        val status = if (2 == key) {
            true
        } else {
            null
        }

        if (1 == page) {
            mTronFingerprint = null
        }

        if (mTronFingerprint.isNullOrEmpty() && page > 1) {
            withContext(Dispatchers.Main) {
                getView()?.apply {
                    hideLoading()
                    loadTransDetailFail(refresh)
                }
            }
            return
        }

        flowOf(address)
            .map {
                it?.let {
                    var cacheLists = Hawk.get<List<Any>>(cacheName)
                    if(cacheLists.isNullOrEmpty()){
                        cacheLists = ArrayList()
                    }
                    cacheLists
                }
            }
            .onEach {
                if(refresh && !it.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) { getView()?.getTransDetailSuccess(it as List<TransDetailBean>, refresh, true) }
                }
            }
            .map {
                Web3Util.getInstance()
                    .loadTronMyTransaction(address, 20, mTronFingerprint, tokenContractAddress, status)
            }
            .flowOn(Dispatchers.IO)
            .catch {
                getView()?.hideLoading()
                getView()?.loadTransDetailFail(refresh)
            }
            .collect {
                getView()?.hideLoading()
                mTronFingerprint = it.second
                // Each item maps by its runtime type. Unknown types become an empty
                // TransDetailBean, so the output list has the same size as the input.
                val  mData =  it.first.map {data->
                    when(data){
                        is RegularTransactionData -> {
                            TransDetailBean().also {detailBean->

                                if (data.raw_data.contract[0].type == "TriggerSmartContract") {
                                    detailBean.from = data.raw_data.contract[0].ownerAddress?.base58
                                    detailBean.to = data.raw_data.contract[0].contractAddress?.base58
                                    detailBean.tokenName = tokenName
                                    // The fee comes from the first ret entry, which is cast to
                                    // TransactionRet.
                                    detailBean.gas = (data.ret[0] as TransactionRet).fee.toString()
                                    detailBean.gasPrice = (data.ret[0] as TransactionRet).fee.toString()
                                    detailBean.gasUsed = (data.ret[0] as TransactionRet).fee.toString()
                                    detailBean.create_time = data.raw_data.timestamp
                                    detailBean.value = "0"
                                    detailBean.blockHash = data.raw_data.ref_block_hash
                                    detailBean.blockNumber = data.blockNumber.toString()
                                    detailBean.hash = data.txID
                                    detailBean.status = "1"
                                }else{
                                    detailBean.from = data.raw_data.contract[0].ownerAddress?.base58
                                    detailBean.to = data.raw_data.contract[0].toAddress?.base58
                                    detailBean.tokenName = tokenName
                                    detailBean.gas = (data.ret[0] as TransactionRet).fee.toString()
                                    detailBean.gasPrice = (data.ret[0] as TransactionRet).fee.toString()
                                    detailBean.gasUsed = (data.ret[0] as TransactionRet).fee.toString()
                                    detailBean.create_time = data.raw_data.timestamp
                                    detailBean.value = data.raw_data.contract[0].amount.toString()
                                    detailBean.blockHash = data.raw_data.ref_block_hash
                                    detailBean.blockNumber = data.blockNumber.toString()
                                    detailBean.hash = data.txID
                                    detailBean.status = "1"
                                }

                                detailBean.isContract = "false"
                            }
                        }
                        is InternalTransactionData ->{
                            TransDetailBean().also {
                                // The internal amount is read from call_value under the "_" key as
                                // a Double. Going through BigDecimal to BigInteger drops any
                                // fraction, so 1500000.0 becomes "1500000", and a missing value
                                // becomes "0".
                                val amount = (data.data["call_value"] as? Map<*, *>)?.get("_") as? Double
                                val bigDecimal = amount?.let { it1 -> BigDecimal(it1.toString()).toBigInteger() }
                                it.from = data.from_address
                                it.to = data.to_address
                                it.tokenName = tokenName
                                it.gas = "0"
                                it.gasPrice = "0"
                                it.gasUsed = "0"
                                it.create_time = data.block_timestamp
                                it.value = (bigDecimal ?: 0).toString()
                                it.blockHash = data.tx_id
                                it.blockNumber = data.tx_id
                                it.hash = data.tx_id
                                it.status = "1"
                                it.isContract = "false"
                            }
                        }
                        else -> TransDetailBean()
                    }
                }
                getView()?.getTransDetailSuccess(mData, refresh, false)
            }
    }

    /**
     * Sends a list of hashes to the backend and passes the returned records to the view together
     * with key. An empty list fails at once with no request.
     */
    fun updateTransList(hashList: List<String>, tokenName: String, key: Int){
        if(hashList.isEmpty()){
            view?.updateTransListError()
            return
        }
        val parameter = mutableMapOf<String, Any>(
            "transactionHashList" to hashList,
            "netId" to GlobalSpUtil.getDefaultNetID(),
            "tokenName" to tokenName
        )
        val jsonObject = JSONObject(parameter).toString()
        val body = jsonObject.toRequestBody("application/json".toMediaTypeOrNull())

        request(
            WalletApi.getInstance().getWalletService().addOrSearchTranRecord(body),

            object : ViewEvent<List<TransDetailBean>> {

                override fun fail(apiException: ApiException?) {
                    view?.updateTransListError()
                }

                // Loading is hidden only on success. fail and callEmpty leave it to the view.
                override fun call(data: List<TransDetailBean>) {
                    getView()?.updateTransListSuccess(data, key)
                    getView()?.hideLoading()
                }

                override fun callEmpty() {}
            }
        )
    }

    //自定义链的余额查询
    fun getEthBalance(address: String, currencyNameInfo: CurrencyCoinInfoEntity) {
        // token_decimals is parsed with toInt, so a non-numeric value throws before any request.
        // On success the balance is written into the passed entity, and that same entity goes back
        // to the view. Errors are swallowed with no view callback.
        val decimal = currencyNameInfo.token_decimals.toInt()
        EthService.getBalance(address, decimal).subscribe({
            LogUtils.i("TAG", "getEthBalance--->$it")
            currencyNameInfo.balance = it
            view?.getBalanceSuccess(currencyNameInfo)
        }, {

        })
    }

    /**
     * Same flow as getEthBalance, but it queries a token balance at the entity's contract_address
     * and stores the result's string form.
     */
    fun getContractAddressBalance(address: String, currencyNameInfo: CurrencyCoinInfoEntity) {
        val coinContractAddress = currencyNameInfo.contract_address
        val decimal = currencyNameInfo.token_decimals.toInt()
        EthService.getContactBalance(address, coinContractAddress, decimal).subscribe({
            currencyNameInfo.balance = it.toString()
            view?.getBalanceSuccess(currencyNameInfo)
        }, {

        })
    }

}
