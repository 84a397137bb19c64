/*
 * Fetches the token list from the wallet service and hands it to the view after marking which
 * tokens are already stored locally. Marking matches each returned token against the current
 * wallet's local token rows for the default chain by contract address and copies the local added
 * flag onto it. Before matching, duplicate local rows per contract address are removed and the
 * local table is rewritten. Request failures are shown as a toast, and an empty response does
 * nothing.
 */
package com.telnovia.wallet.ui.token

import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.util.CurrencyDaoUtil
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.util.WalletManager
import okhttp3.RequestBody

class AddTokenPresenter: BasePresenter<IAddTokenContract.View>() {

    fun getCurrencyList(body: RequestBody) {
        val observable = WalletApi.getInstance().walletService.queryCurrencyList(body)
        request(observable, object : ViewEvent<List<CurrencyCoinInfoEntity>?> {
            override fun call(data: List<CurrencyCoinInfoEntity>?) {
                view?.getCurrencyListSuccess(doCheckLocal(data))
            }

            override fun fail(apiException: ApiException) {
                var message = apiException.message
                view?.showToast(message, true)
            }

            override fun callEmpty() {
            }
        })
    }

    /**
     * Returns the same list it receives, with the added flags changed in place. Local cleanup
     * still runs when the server data is null or empty. Local rows are scoped by wallet address,
     * network id and RPC URL.
     */
    fun doCheckLocal(data: List<CurrencyCoinInfoEntity>?): List<CurrencyCoinInfoEntity>? {
        // 按合约地址去重本地数据
        val bean = GlobalSpUtil.getDefaultChain()
        var localData = CurrencyDaoUtil.getAllCurrencyCoinInfoEntityList(
            WalletManager.getInstance().curWallet.address, bean.net_id, bean.rpc_url
        ) ?: emptyList()

        // Deduplication uses the exact, case-sensitive contract address and keeps the first
        // occurrence. For example, local rows A, B, A become A, B.
        val seen = HashSet<String?>()
        val result = ArrayList<CurrencyCoinInfoEntity>()
        for (entity in localData) {
            if (seen.add(entity.contract_address)) {
                result.add(entity)
            }
        }

        // The sizes differ only when duplicates were dropped. In that case all the old rows are
        // deleted and only the kept rows are reinserted.
        if (localData.size != result.size) {
            CurrencyDaoUtil.deleteCurrencyCoinInfoEntity(localData)
            CurrencyDaoUtil.insertOrReplaceCurrencyCoinInfoEntity(result)
            localData = result;
        }
        //匹配并标记后台数据
        if (null != data && data.isNotEmpty()) {
            if (localData.isNotEmpty()) {
                for (localCoin in localData) {
                    for (serverCoin in data) {
                        // Matching here ignores case, unlike the deduplication above. If two local
                        // rows differ only by case, the later row's flag wins. Server tokens with
                        // no match keep their own added value.
                        if (localCoin.contract_address.equals(serverCoin.contract_address, ignoreCase = true)) {
                            serverCoin.added = localCoin.added
                        }
                    }
                }
            }
        }

        return data
    }
}
