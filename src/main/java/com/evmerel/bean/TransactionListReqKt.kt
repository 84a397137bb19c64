/*
 * Wraps a TransactionListReq.Builder so that net, address, page, limit and lastTxId can be set as
 * Kotlin properties. Every access goes straight to the single builder, which _build() turns into a
 * message after the caller's block has run.
 */
package com.evmerel.bean

object TransactionListReqKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  class Dsl private constructor(
    private val _builder: com.evmerel.bean.TransactionListReq.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.TransactionListReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.TransactionListReq = _builder.build()

     /**
      * Stores the NetParams message as a whole. Changing single subfields means building a new
      * NetParams and assigning it here.
      */
     var net: com.evmerel.bean.NetParams
      @JvmName("getNet")
      get() = _builder.getNet()
      @JvmName("setNet")
      set(value) {
        _builder.setNet(value)
      }
    fun clearNet() {
      _builder.clearNet()
    }

     var address: kotlin.String
      @JvmName("getAddress")
      get() = _builder.getAddress()
      @JvmName("setAddress")
      set(value) {
        _builder.setAddress(value)
      }
    fun clearAddress() {
      _builder.clearAddress()
    }

     /**
      * page and limit are Long values that go to the builder unchecked, so zero or negative values
      * are accepted as given.
      */
     var page: kotlin.Long
      @JvmName("getPage")
      get() = _builder.getPage()
      @JvmName("setPage")
      set(value) {
        _builder.setPage(value)
      }
    fun clearPage() {
      _builder.clearPage()
    }

     var limit: kotlin.Long
      @JvmName("getLimit")
      get() = _builder.getLimit()
      @JvmName("setLimit")
      set(value) {
        _builder.setLimit(value)
      }
    fun clearLimit() {
      _builder.clearLimit()
    }

     /**
      * Clearing resets the field to its default string value, the same as it would be if it had
      * never been set.
      */
     var lastTxId: kotlin.String
      @JvmName("getLastTxId")
      get() = _builder.getLastTxId()
      @JvmName("setLastTxId")
      set(value) {
        _builder.setLastTxId(value)
      }
    fun clearLastTxId() {
      _builder.clearLastTxId()
    }
  }
}
