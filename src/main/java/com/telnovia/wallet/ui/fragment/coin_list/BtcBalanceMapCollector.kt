/*
 * Looks up a BTC balance for each address that arrives from upstream. It builds a request from the
 * address and the current net params, sends its bytes to Btcapi.getBalance and parses the reply.
 * The response goes downstream only when its code is SUCCESS; any other code throws
 * BtcGoSdkException.
 */
package com.telnovia.wallet.ui.fragment.coin_list

import btcapi.Btcapi
import com.evmerel.bean.BalanceResp
import com.evmerel.bean.BizCode
import com.evmerel.bean.balanceReq
import com.telnovia.wallet.util.wallet.BtcManager
import com.telnovia.wallet.util.wallet.BtcWalletImp
import kotlinx.coroutines.flow.FlowCollector

 class BtcBalanceMapCollector(
   private val collector: FlowCollector<BalanceResp>
) : FlowCollector<String> {
    override suspend fun emit(value:String) {
        var getBalanceReq = balanceReq {
            address= value
            net=BtcWalletImp.getNetParams()
        }
       (Btcapi.getBalance(getBalanceReq.toByteArray()) ?: ByteArray(0)).let {
           var getBalanceResp = BalanceResp.parseFrom(it)
           if(getBalanceResp.code.equals(BizCode.SUCCESS)){
               collector.emit(getBalanceResp)
           }else{
               throw BtcManager.BtcGoSdkException(getBalanceResp.code)
           }
       }

    }
}
