/*
 * Fetches balances for coin-list rows and pushes each one into the view by position. ETH and
 * contract-token balances come through EthService subscriptions, while Tron and BTC balances come
 * from custom flows run on the IO dispatcher. Every success path, and every Tron and BTC failure
 * path, ends in doNotificationCheck.
 */
package com.telnovia.wallet.ui.fragment.coin_list

import com.android.common.base.BasePresenter
import com.android.common.utils.ResourceUtils
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.wallet.R
import com.telnovia.wallet.service.EthService
import io.horizontalsystems.tronkit.network.TronGridService
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import org.web3j.utils.Convert

class CoinListFragmentPresenter : BasePresenter<ICoinListFragmentContract.View>() {
    fun getEthBalance(address: String, position: Int, currencyNameInfo: CurrencyCoinInfoEntity) {
        // Nothing is fetched when token_decimals is null, and a non-numeric value makes parseInt
        // throw before any request starts.
        if (null != currencyNameInfo.token_decimals) {
            EthService!!.getBalance(address, Integer.parseInt(currencyNameInfo.token_decimals))
                .subscribe({ balance -> doNotificationCheck(currencyNameInfo,position,balance.toString()) }) { it ->
                    if (null != it.message) {
                        view?.showToast(it.message!!, true)
                    }
                }
        }
    }

     fun getETHContractAddressBalance(address:String,position:Int,currencyNameInfo:CurrencyCoinInfoEntity
    ){
        // Here token_decimals is force-unwrapped, so a null value throws instead of being skipped
        // as in getEthBalance.
        EthService.getContactBalance(address,currencyNameInfo.contract_address, Integer.parseInt(currencyNameInfo.token_decimals!!)).
        subscribe ({balance->
            doNotificationCheck(currencyNameInfo,position,balance.toString())
        },{
                // An UnknownHostException, direct or as the cause, shows the network error toast.
                // Any other error shows its message, and the row keeps its previous balance.
                error->
            if (error is UnknownHostException || error.cause is UnknownHostException) {
                /**
                 * No internet connection.
                 */
                view?.showToast(ResourceUtils.getString(R.string.net_error), true)
            } else if (null != error.message) {
                view?.showToast(error.message!!, true)
            }

        })
    }


    /**
     * flowOn moves the TronManger calls to IO. Because catch comes after flowOn, it also sees
     * errors raised there, and collect resumes on the caller's context.
     */
    suspend fun getTronBalance(address: String, position: Int, currencyNameInfo: CurrencyCoinInfoEntity){
             TronBalanceMapFlow(flowOf(address), currencyNameInfo)   //计算
              .flowOn(Dispatchers.IO)
               .catch {
                   it.printStackTrace() // 处理异常
                   when(it){
                       is TronGridService.TronGridServiceError.NoAccountInfoData->{
                           // Every failure branch shows a zero balance: converting "0" gives a
                           // value that is not above zero, so the let falls through to "0".
                           doNotificationCheck(currencyNameInfo,position, Convert.fromWei("0", EthService.getUnitByBit(6)).toString().let { if (!it.isEmpty() && BigDecimal(it).compareTo(BigDecimal.ZERO) == 1){
                               BigDecimal(it).setScale(6,RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                           }else "0"  })
                       }
                       is UnknownHostException->{
                           doNotificationCheck(currencyNameInfo,position, Convert.fromWei("0", EthService.getUnitByBit(6)).toString().let { if (!it.isEmpty() && BigDecimal(it).compareTo(BigDecimal.ZERO) == 1){
                               BigDecimal(it).setScale(6,RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                           }else "0"  })
                           view?.showToast(ResourceUtils.getString(R.string.net_error), true)
                       }
                       else->{
                           doNotificationCheck(currencyNameInfo,position, Convert.fromWei("0", EthService.getUnitByBit(6)).toString().let { if (!it.isEmpty() && BigDecimal(it).compareTo(BigDecimal.ZERO) == 1){
                               BigDecimal(it).setScale(6,RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                           }else "0"  })
                           it.message?.let { it1 -> view?.showToast(it1, true) }
                               }


                   }

             }
               .collect {
                   // The raw amount is converted with the unit from getUnitByBit(6). A positive
                   // result is cut to six decimals, rounding down, and its trailing zeros are
                   // stripped, so 1.2345678 becomes 1.234567 and 2.500000 becomes 2.5. Zero or a
                   // negative value shows "0".
                   doNotificationCheck(currencyNameInfo,position,Convert.fromWei(it.toString(), EthService.getUnitByBit(6)).toString().let { if (!it.isEmpty() && BigDecimal(it).compareTo(BigDecimal.ZERO) == 1){
                 BigDecimal(it).setScale(6,RoundingMode.DOWN).stripTrailingZeros().toPlainString()
           }else "0"  })
               }
    }


    suspend fun getBTCBalance(address:String,position:Int,currencyNameInfo:CurrencyCoinInfoEntity){
     BtcBalanceMapFlow(flowOf(address))
     .flowOn(Dispatchers.IO)
       .catch {
            // Any BTC failure, including a non-success code, shows a zero balance with no toast.
            doNotificationCheck(currencyNameInfo,position,"0")
       }
       .collect {
        // The balance string is passed on as is, with no unit conversion or rounding.
        it.balance.let {
            doNotificationCheck(currencyNameInfo,position,it)
        }
       }

    }


    /**
     * Writes the new balance onto the entity before notifying the view, so the view reads the
     * updated value from currencyNameInfo.
     */
    fun doNotificationCheck(currencyNameInfo:CurrencyCoinInfoEntity,position: Int,balanceValue:String){
        currencyNameInfo.balance=balanceValue
     view?.getBalanceSuccess(position,currencyNameInfo)
    }

}
