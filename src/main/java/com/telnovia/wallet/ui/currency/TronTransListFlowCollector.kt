/*
 * For every upstream value, reads the transaction list stored in Hawk under cacheName and emits it
 * downstream, ignoring the value itself.
 */
package com.telnovia.wallet.ui.currency

import com.telnovia.wallet.bean.TransDetailBean
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.flow.FlowCollector

class TronTransListFlowCollector<T>(private val collector: FlowCollector<List<TransDetailBean>>, private val cacheName: String) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        var test = Hawk.get<List<TransDetailBean>>(cacheName)
        // A missing or empty entry becomes a new empty list, so the emitted list is never null.
        if(test.isNullOrEmpty()){
            test = arrayListOf()
        }
        collector.emit(test)
    }
}
