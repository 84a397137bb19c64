/*
 * Wraps a TransactionDetailsResp builder in a Dsl that forwards data and code to it and offers
 * hasData to check whether data was set. _create and _build are the internal hooks that wrap a
 * builder and turn it into the finished message.
 */
package com.evmerel.bean

/**
 * Protobuf type `TransactionDetailsResp`
 */
public object TransactionDetailsRespKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evmerel.bean.TransactionDetailsResp.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.TransactionDetailsResp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.TransactionDetailsResp = _builder.build()

     /**
      * Unlike code, data has a hasData check, so an unset TransactionInfo can be told apart from
      * one set to its defaults.
      */
     public var data: com.evmerel.bean.TransactionInfo
      @JvmName("getData")
      get() = _builder.getData()
      @JvmName("setData")
      set(value) {
        _builder.setData(value)
      }
    public fun clearData() {
      _builder.clearData()
    }
    /**
     * @return Whether the data field is set.
     */
    public fun hasData(): kotlin.Boolean {
      return _builder.hasData()
    }


     public var code: com.evmerel.bean.BizCode
      @JvmName("getCode")
      get() = _builder.getCode()
      @JvmName("setCode")
      set(value) {
        _builder.setCode(value)
      }
    public fun clearCode() {
      _builder.clearCode()
    }
  }
}
