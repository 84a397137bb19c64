/*
 * Builds ImportWalletResp messages, which carry a code and three WalletData fields, through a
 * Kotlin DSL. importWalletResp starts from an empty builder and copy starts from toBuilder() of an
 * existing message. Both run the caller's block on a Dsl that forwards every property to that
 * builder before build(). The extension properties at the end give nullable views over
 * ImportWalletRespOrBuilder, so callers holding either a message or a builder can tell an absent
 * WalletData from a present one.
 */
package com.evmerel.bean

/**
 * Protobuf type `ImportWalletResp`
 */
public object ImportWalletRespKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evmerel.bean.ImportWalletResp.Builder
  ) {
    public companion object {
      /**
       * JvmSynthetic hides _create from Java callers, and PublishedApi lets the public inline
       * functions call it even though it is internal.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.ImportWalletResp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.ImportWalletResp = _builder.build()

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


     /**
      * Reading bip44 when it was never set gives the WalletData default instance, not null, so
      * check presence with hasBip44 or bip44OrNull.
      */
     public var bip44: com.evmerel.bean.WalletData
      @JvmName("getBip44")
      get() = _builder.getBip44()
      @JvmName("setBip44")
      set(value) {
        _builder.setBip44(value)
      }
    public fun clearBip44() {
      _builder.clearBip44()
    }
    /**
     * @return Whether the bip44 field is set.
     */
    public fun hasBip44(): kotlin.Boolean {
      return _builder.hasBip44()
    }


     public var bip49: com.evmerel.bean.WalletData
      @JvmName("getBip49")
      get() = _builder.getBip49()
      @JvmName("setBip49")
      set(value) {
        _builder.setBip49(value)
      }
    public fun clearBip49() {
      _builder.clearBip49()
    }
    /**
     * @return Whether the bip49 field is set.
     */
    public fun hasBip49(): kotlin.Boolean {
      return _builder.hasBip49()
    }


     public var bip84: com.evmerel.bean.WalletData
      @JvmName("getBip84")
      get() = _builder.getBip84()
      @JvmName("setBip84")
      set(value) {
        _builder.setBip84(value)
      }
    public fun clearBip84() {
      _builder.clearBip84()
    }
    /**
     * @return Whether the bip84 field is set.
     */
    public fun hasBip84(): kotlin.Boolean {
      return _builder.hasBip84()
    }
  }
}
@kotlin.jvm.JvmName("-initializeimportWalletResp")
public inline fun importWalletResp(block: com.evmerel.bean.ImportWalletRespKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.ImportWalletResp =
  com.evmerel.bean.ImportWalletRespKt.Dsl._create(com.evmerel.bean.ImportWalletResp.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.evmerel.bean.ImportWalletResp.copy(block: com.evmerel.bean.ImportWalletRespKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.ImportWalletResp =
  com.evmerel.bean.ImportWalletRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * hasBip44 is tested first because getBip44 alone returns a default instance for an unset field.
 * For example, a response built with only code set yields null from all three OrNull properties.
 */
public val com.evmerel.bean.ImportWalletRespOrBuilder.bip44OrNull: com.evmerel.bean.WalletData?
  get() = if (hasBip44()) getBip44() else null

public val com.evmerel.bean.ImportWalletRespOrBuilder.bip49OrNull: com.evmerel.bean.WalletData?
  get() = if (hasBip49()) getBip49() else null

public val com.evmerel.bean.ImportWalletRespOrBuilder.bip84OrNull: com.evmerel.bean.WalletData?
  get() = if (hasBip84()) getBip84() else null
