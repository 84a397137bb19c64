/*
 * Wraps a WalletData builder in a DSL whose five properties pass straight through to the builder's
 * getters and setters. The top-level walletData and copy helpers create the wrapper with _create,
 * run the caller's block, then call _build. A clear function restores one field to its protobuf
 * default.
 */
package com.evmerel.bean

/**
 * Protobuf type `WalletData`
 */
object WalletDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evmerel.bean.WalletData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.WalletData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.WalletData = _builder.build()

    var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    fun clearId() {
      _builder.clearId()
    }

    var address: kotlin.String
      @JvmName("getAddress")
      get() = _builder.getAddress()
      @JvmName("setAddress")
      set(value) {
        _builder.setAddress(value)
      }
    fun clearAddress() {
      _builder.clearAddress()
    }

    /**
     * Backticks let the keyword names private and public serve as property names.
     */
    var `private`: kotlin.String
      @JvmName("getPrivate")
      get() = _builder.getPrivate()
      @JvmName("setPrivate")
      set(value) {
        _builder.setPrivate(value)
      }
    fun clearPrivate() {
      _builder.clearPrivate()
    }

    var `public`: kotlin.String
      @JvmName("getPublic")
      get() = _builder.getPublic()
      @JvmName("setPublic")
      set(value) {
        _builder.setPublic(value)
      }
    fun clearPublic() {
      _builder.clearPublic()
    }

    /**
     * privateBin holds its bytes as an immutable ByteString, so a value that has been set cannot
     * be changed afterward through the builder.
     */
    var privateBin: com.google.protobuf.ByteString
      @JvmName("getPrivateBin")
      get() = _builder.getPrivateBin()
      @JvmName("setPrivateBin")
      set(value) {
        _builder.setPrivateBin(value)
      }
    fun clearPrivateBin() {
      _builder.clearPrivateBin()
    }
  }
}
