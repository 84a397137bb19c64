/*
 * Builds ImportWalletReq messages through a Kotlin DSL. importWalletReq wraps a new builder in
 * Dsl, runs the caller's block against it, then calls build(). copy does the same, starting from
 * toBuilder() of an existing message. Every Dsl property reads and writes straight through to the
 * one wrapped builder, so a block sees its own earlier assignments. _build runs only after the
 * block returns.
 */
package com.evmerel.bean

/**
 * Protobuf type `ImportWalletReq`
 */
public object ImportWalletReqKt {
  /**
   * ProtoDslMarker stops properties of an outer Dsl from being reached implicitly inside a nested
   * DSL block, so an assignment cannot land on the wrong message.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evmerel.bean.ImportWalletReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.ImportWalletReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.ImportWalletReq = _builder.build()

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


     public var type: com.evmerel.bean.ImportWalletReq.Type
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    public fun clearType() {
      _builder.clearType()
    }


     public var mnemonic: kotlin.String
      @JvmName("getMnemonic")
      get() = _builder.getMnemonic()
      @JvmName("setMnemonic")
      set(value) {
        _builder.setMnemonic(value)
      }
    public fun clearMnemonic() {
      _builder.clearMnemonic()
    }


     /**
      * Backticks are needed because private is a Kotlin keyword, and JvmName keeps the JVM
      * accessors named getPrivate and setPrivate.
      */
     public var `private`: kotlin.String
      @JvmName("getPrivate")
      get() = _builder.getPrivate()
      @JvmName("setPrivate")
      set(value) {
        _builder.setPrivate(value)
      }
    public fun clearPrivate() {
      _builder.clearPrivate()
    }
  }
}
@kotlin.jvm.JvmName("-initializeimportWalletReq")
public inline fun importWalletReq(block: com.evmerel.bean.ImportWalletReqKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.ImportWalletReq =
  com.evmerel.bean.ImportWalletReqKt.Dsl._create(com.evmerel.bean.ImportWalletReq.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.evmerel.bean.ImportWalletReq.copy(block: com.evmerel.bean.ImportWalletReqKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.ImportWalletReq =
  com.evmerel.bean.ImportWalletReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
