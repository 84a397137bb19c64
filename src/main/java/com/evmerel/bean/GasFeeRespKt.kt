/*
 * Lets a Kotlin block fill in a GasFeeResp with a BizCode and a fee. _create wraps the builder,
 * the properties write through to it, and _build produces the message.
 */
package com.evmerel.bean

object GasFeeRespKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evmerel.bean.GasFeeResp.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.GasFeeResp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.GasFeeResp = _builder.build()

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

    /**
     * fee is a 64-bit Long. clearFee resets it to 0.
     */
    var fee: kotlin.Long
      @JvmName("getFee")
      get() = _builder.getFee()
      @JvmName("setFee")
      set(value) {
        _builder.setFee(value)
      }
    fun clearFee() {
      _builder.clearFee()
    }
  }
}
