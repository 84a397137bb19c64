/*
 * Lets a Kotlin block fill in a ByteToWifReq. _create wraps a ByteToWifReq.Builder, the caller's
 * block sets the private bytes and net fields through the properties below, and _build turns the
 * builder into the message, so the three steps must run in that order.
 */
package com.evmerel.bean

object ByteToWifReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evmerel.bean.ByteToWifReq.Builder
  ) {
    companion object {
      /**
       * Internal but PublishedApi so that the public inline byteToWifReq and copy functions can
       * call it. JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.ByteToWifReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.ByteToWifReq = _builder.build()

    /**
     * Backticks let the field use the modifier word private as its name. JvmName keeps the JVM
     * accessors as getPrivate and setPrivate.
     */
    var `private`: com.google.protobuf.ByteString
      @JvmName("getPrivate")
      get() = _builder.getPrivate()
      @JvmName("setPrivate")
      set(value) {
        _builder.setPrivate(value)
      }
    fun clearPrivate() {
      _builder.clearPrivate()
    }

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
