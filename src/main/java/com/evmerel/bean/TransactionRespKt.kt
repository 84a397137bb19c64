/*
 * Wraps a TransactionResp builder so that code and txID can be assigned as properties inside a DSL
 * block. In the top-level helpers, _create and _build run before and after that block. Each clear
 * function restores its field to the protobuf default.
 */
package com.evmerel.bean

/**
 * Protobuf type `TransactionResp`
 */
object TransactionRespKt {
  /**
   * The private constructor forces creation through _create, which ties each DSL instance to one
   * builder.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evmerel.bean.TransactionResp.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.TransactionResp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.TransactionResp = _builder.build()

    var code: com.evmerel.bean.BizCode
      @JvmName("getCode")
      get() = _builder.getCode()
      @JvmName("setCode")
      set(value) {
        _builder.setCode(value)
      }
    fun clearCode() {
      _builder.clearCode()
    }

    var txID: kotlin.String
      @JvmName("getTxID")
      get() = _builder.getTxID()
      @JvmName("setTxID")
      set(value) {
        _builder.setTxID(value)
      }
    fun clearTxID() {
      _builder.clearTxID()
    }
  }
}
