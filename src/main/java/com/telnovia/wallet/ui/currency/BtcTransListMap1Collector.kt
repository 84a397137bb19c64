package com.telnovia.wallet.ui.currency

import com.telnovia.wallet.bean.TransDetailBean
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.flow.FlowCollector

/**
 * Replaces each upstream value with the cached transaction list, or an empty list when nothing is cached.
 */
class BtcTransListMap1Collector<T>(
    private val collector: FlowCollector<List<TransDetailBean>>,
    private val cacheName: String
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    var `list`: List<TransDetailBean>? = Hawk.get(cacheName)
    // A null or empty cache both become an empty list, so downstream never receives null.
    if (`list`.isNullOrEmpty()) {
      `list` = ArrayList()
    }
    collector.emit(`list`)
  }
}
