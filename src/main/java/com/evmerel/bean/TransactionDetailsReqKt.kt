/*
 * Builds TransactionDetailsReq messages, which hold a NetParams value, a txId string and an
 * address string, through a Kotlin DSL. transactionDetailsReq runs the caller's block against a
 * Dsl wrapping a new builder, and copy runs it against toBuilder() of an existing message. In
 * both, the block's assignments go straight into that builder, and build() is called only once the
 * block returns. A field assigned twice in one block keeps the later value.
 */
package com.evmerel.bean

/**
 * Protobuf type `TransactionDetailsReq`
 */
public object TransactionDetailsReqKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evmerel.bean.TransactionDetailsReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.TransactionDetailsReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.TransactionDetailsReq = _builder.build()

     public var net: com.evmerel.bean.NetParams
      @JvmName("getNet")
      get() = _builder.getNet()
      @JvmName("setNet")
      set(value) {
        _builder.setNet(value)
      }
    public fun clearNet() {
      _builder.clearNet()
    }


     public var txId: kotlin.String
      @JvmName("getTxId")
      get() = _builder.getTxId()
      @JvmName("setTxId")
      set(value) {
        _builder.setTxId(value)
      }
    public fun clearTxId() {
      _builder.clearTxId()
    }


     public var address: kotlin.String
      @JvmName("getAddress")
      get() = _builder.getAddress()
      @JvmName("setAddress")
      set(value) {
        _builder.setAddress(value)
      }
    public fun clearAddress() {
      _builder.clearAddress()
    }
  }
}
@kotlin.jvm.JvmName("-initializetransactionDetailsReq")
public inline fun transactionDetailsReq(block: com.evmerel.bean.TransactionDetailsReqKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.TransactionDetailsReq =
  com.evmerel.bean.TransactionDetailsReqKt.Dsl._create(com.evmerel.bean.TransactionDetailsReq.newBuilder()).apply { block() }._build()
/**
 * The receiver stays unchanged, because edits go to the separate builder from toBuilder() and a
 * new message is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.evmerel.bean.TransactionDetailsReq.copy(block: com.evmerel.bean.TransactionDetailsReqKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.TransactionDetailsReq =
  com.evmerel.bean.TransactionDetailsReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
