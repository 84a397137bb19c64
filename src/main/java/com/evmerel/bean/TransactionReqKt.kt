/*
 * Wraps a TransactionReq protobuf builder in a DSL class whose properties read and write builder
 * fields directly, so each assignment inside a block takes effect on the builder at once.
 * Instances come only from _create, and _build turns the builder into the message. The top-level
 * transactionReq and copy functions call _create, run the caller's block, then call _build. Each
 * clear function resets its field to the protobuf default.
 */
package com.evmerel.bean

/**
 * Protobuf type `TransactionReq`
 */
object TransactionReqKt {
  /**
   * ProtoDslMarker stops a nested DSL block from implicitly reaching this outer receiver's
   * properties.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evmerel.bean.TransactionReq.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets public inline functions call this internal factory, and JvmSynthetic
       * hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.TransactionReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.TransactionReq = _builder.build()

    var privateStr: kotlin.String
      @JvmName("getPrivateStr")
      get() = _builder.getPrivateStr()
      @JvmName("setPrivateStr")
      set(value) {
        _builder.setPrivateStr(value)
      }
    fun clearPrivateStr() {
      _builder.clearPrivateStr()
    }

    var fromAddress: kotlin.String
      @JvmName("getFromAddress")
      get() = _builder.getFromAddress()
      @JvmName("setFromAddress")
      set(value) {
        _builder.setFromAddress(value)
      }
    fun clearFromAddress() {
      _builder.clearFromAddress()
    }

    var toAddress: kotlin.String
      @JvmName("getToAddress")
      get() = _builder.getToAddress()
      @JvmName("setToAddress")
      set(value) {
        _builder.setToAddress(value)
      }
    fun clearToAddress() {
      _builder.clearToAddress()
    }

    var amount: kotlin.Long
      @JvmName("getAmount")
      get() = _builder.getAmount()
      @JvmName("setAmount")
      set(value) {
        _builder.setAmount(value)
      }
    fun clearAmount() {
      _builder.clearAmount()
    }

    var feePerKb: kotlin.Long
      @JvmName("getFeePerKb")
      get() = _builder.getFeePerKb()
      @JvmName("setFeePerKb")
      set(value) {
        _builder.setFeePerKb(value)
      }
    fun clearFeePerKb() {
      _builder.clearFeePerKb()
    }

    /**
     * Reading net when it has not been set returns the NetParams default instance, not null.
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
  }
}
