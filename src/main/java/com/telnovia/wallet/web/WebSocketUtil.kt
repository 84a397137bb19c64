/*
 * Fetches market prices and fans them out to named ChatListener observers. selectMarket runs the
 * request on the io scheduler and delivers the result on the main thread. A success is cached in
 * Hawk under "market_info" and broadcast. On an error, the last cached value is broadcast if there
 * is one. The latest value also stays in mInfo, so bind can hand it to a new listener at once.
 */
package com.telnovia.wallet.web

import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.ui.fragment.wallet.MarketPriceInfo
import com.orhanobut.hawk.Hawk

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

object WebSocketUtil {
    val mAllObserver = HashMap<String, ChatListener>()
    private var mLastMessageMD5 = ""


    fun selectMarket() {
        WalletApi.getInstance().walletService.selectMarket()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Runs before the error subscriber, so listeners still get the last saved prices
                // when the request fails.
                val data = Hawk.get<MarketPriceInfo>("market_info")
                data?.let { sendMarket(it) }
            }
            .subscribe({
                Hawk.put("market_info" , it.data)
                sendMarket(it.data)
            },{
                it.printStackTrace()
            })
    }

    fun refresh(){
        selectMarket()
    }

    var mInfo: MarketPriceInfo ? = null;

    /**
     * Runs on the main thread, because both paths that call it come after observeOn(mainThread).
     */
    private fun sendMarket(info: MarketPriceInfo) {
        mInfo = info
        if (mAllObserver.size == 0) {
            return;
        }
        // Listeners are called in HashMap order, which is not the order in which they were bound.
        val iterator: Iterator<Map.Entry<String, ChatListener>> = mAllObserver.entries.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next().value;
            listener.onGetMessage(info)
        }
    }

    /**
     * If the name is already bound, the first listener stays. The new one is ignored and gets no
     * replay.
     */
    fun bind(name: String, listener: ChatListener) {
        if (mAllObserver.containsKey(name)) {
            return;
        }
        // Replays the latest prices before storing the listener, so it does not wait for the next
        // refresh.
        mInfo?.let {
            listener.onGetMessage(it)
        }
        mAllObserver[name] = listener
    }

    /**
     * Unknown names are ignored.
     */
    fun unBind(name: String) {
        if (mAllObserver.containsKey(name)) {
            mAllObserver.remove(name);
        }
    }

    // key table (placeholder values)
    val dealKeys = IntArray(256)
}
