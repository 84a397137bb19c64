/*
 * Lets a Kotlin block fill in a ByteToWifResp, whose fields are a BizCode and a string. Every
 * property reads and writes straight through the wrapped builder, which _create binds and _build
 * turns into the final message.
 */
package com.evmerel.bean

object ByteToWifRespKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evmerel.bean.ByteToWifResp.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.ByteToWifResp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.ByteToWifResp = _builder.build()

    var code: com.evmerel.bean.BizCode
      @JvmName("getCode")
      get() = _builder.getCode()
      @JvmName("setCode")
      set(value) {
        _builder.setCode(value)
      }
    /**
     * Clearing resets code to its default enum value in the builder, not to null.
     */
    fun clearCode() {
      _builder.clearCode()
    }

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
  }
}
