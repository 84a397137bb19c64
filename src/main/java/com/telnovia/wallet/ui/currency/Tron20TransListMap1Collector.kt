package com.telnovia.wallet.ui.currency

import com.telnovia.wallet.bean.TransDetailBean
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.flow.FlowCollector

/**
 * Replaces each upstream value with the cached transaction list, or an empty list when nothing is cached.
 */
class Tron20TransListMap1Collector<T>(
    collector: FlowCollector<List<TransDetailBean>>,
    cacheName: String
) : FlowCollector<T> {
  private val collector: FlowCollector<List<TransDetailBean>>
  private val cacheName: String
  /**
   * The upstream value is unused.
   */
  public override suspend fun emit(value: T) {
    var `list`: List<TransDetailBean>? = Hawk.get(this.cacheName)
    // Null and empty cache entries both become an empty list, so downstream always receives a
    // non-null list.
    if (`list`.isNullOrEmpty()) {
      `list` = ArrayList()
    }
    collector.emit(`list`)
  }

  init {
    this.collector = collector
    this.cacheName = cacheName
  }
}
