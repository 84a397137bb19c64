/*
 * Lets a Kotlin block fill in a GasFeeReq, whose only field is net. The Dsl wraps the builder that
 * _create receives, and _build turns it into the message.
 */
package com.evmerel.bean

object GasFeeReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evmerel.bean.GasFeeReq.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.GasFeeReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.GasFeeReq = _builder.build()

    /**
     * Reading net while it is unset gives the builder's default NetParams, never null.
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
