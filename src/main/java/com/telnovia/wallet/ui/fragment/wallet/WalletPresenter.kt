/*
 * Fetches the network list from the server at most once every ten minutes, tracking the last
 * success time in Hawk. It then saves the list through NetTypeUtils and checks the stored default
 * network against it. If that network is missing, the first entry becomes the new default and the
 * view is told. Otherwise a NetDefaultChangeEvent is posted with the current default chain.
 */
package com.telnovia.wallet.ui.fragment.wallet

import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.ui.activity.net_manage.NetDefaultChangeEvent
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus

class WalletPresenter: BasePresenter<IWalletContract.View>() {

    /**
     * 10 × 60 × 1000 = 600,000 ms, the shortest gap between requests.
     */
    private val requestDuration = 10 * 60 * 1000

    companion object {
        //首页列表网络请求标识
        private const val HOME_NET_REQUEST_DURATION = "net_request_duration"

    }

    fun getNetworkTypes() {
        //请求间隔
        val interval = checkDurationCanUpdate()
        if (interval) {
            request(WalletApi.instance.getWalletService().listNetWorkList(),
                object : ViewEvent<List<NetTypeBean>> {
                    override fun call(data: List<NetTypeBean>) {

                        // An empty response returns before the timestamp is written, so the next
                        // call may request again at once.
                        if (data.isEmpty()){
                            return;
                        }

                        val list = data.toMutableList()
                        Hawk.put(HOME_NET_REQUEST_DURATION,System.currentTimeMillis())
                        val filter = mutableListOf<NetTypeBean>()
                        list.forEach {
                            // Unlike the popup's lookup, this comparison is exact and
                            // case-sensitive.
                            if (it.net_id == GlobalSpUtil.getDefaultNetID().toString()) {
                                filter.add(it)
                            }
                        }
                        //保存列表数据
                        NetTypeUtils.saveNetTypeData(list)
                        if (filter.isEmpty()) {//当前选择公链不在数据列表中 默认第一位
                            // data cannot be empty here because of the early return above.
                            val netChain = data[0]
                            //改变缓存
                            GlobalSpUtil.saveHomeNetChain(netChain)
                            view?.onNetChange(netChain)
                        } else {
                            EventBus.getDefault().post(NetDefaultChangeEvent(GlobalSpUtil.getDefaultChain()))
                        }
                    }

                    override fun callEmpty() {
                    }

                    override fun fail(apiException: ApiException?) {
                        // A failure writes no timestamp, so a retry is allowed at once. The toast
                        // only appears when the exception has a message.
                        apiException?.message?.let { view?.showToast(it, true) }
                    }
                })
        }

    }

    //控制请求公链列表，10min 一次接口请求
    fun checkDurationCanUpdate(): Boolean {
        val lastMineRequestTime = Hawk.get(HOME_NET_REQUEST_DURATION, 0L)
        val curTime = System.currentTimeMillis()
        // Until a request has succeeded (which writes the timestamp), every call may request.
        return if (lastMineRequestTime == 0L) {
            true
        } else {
            // Example: a last success at 1,000,000 and now 1,600,000 gives 600,000 ≥ 600,000, so
            // the request is allowed.
            curTime - lastMineRequestTime >= requestDuration
        }
    }

}
