package com.telnovia.wallet.ui.currency

import com.telnovia.wallet.bean.TransDetailBean
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every value from source is handed unchanged to a Tron20TransListMap1Collector built with
 * cacheName.
 */
class Tron20TransListFlow(private val source : Flow<Any>, private val cacheName : String) : Flow<List<TransDetailBean>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<List<TransDetailBean>>) {
        source.collect(Tron20TransListMap1Collector(collector,cacheName))
    }
}
