/*
 * Builds TransactionAddress messages, each holding an address string and a Long amount, through a
 * Kotlin DSL. transactionAddress starts from an empty builder and copy starts from toBuilder() of
 * an existing message. In each case the caller's block runs on a Dsl whose properties write
 * straight into the wrapped builder, and build() then produces the result.
 */
package com.evmerel.bean

/**
 * Protobuf type `TransactionAddress`
 */
public object TransactionAddressKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evmerel.bean.TransactionAddress.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.TransactionAddress.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.TransactionAddress = _builder.build()

     public var address: kotlin.String
      @JvmName("getAddress")
      get() = _builder.getAddress()
      @JvmName("setAddress")
      set(value) {
        _builder.setAddress(value)
      }
    public fun clearAddress() {
      _builder.clearAddress()
    }


     /**
      * amount is a signed 64-bit Long, and this setter adds no range check, so negative values
      * pass to the builder unchanged.
      */
     public var amount: kotlin.Long
      @JvmName("getAmount")
      get() = _builder.getAmount()
      @JvmName("setAmount")
      set(value) {
        _builder.setAmount(value)
      }
    public fun clearAmount() {
      _builder.clearAmount()
    }
  }
}
@kotlin.jvm.JvmName("-initializetransactionAddress")
public inline fun transactionAddress(block: com.evmerel.bean.TransactionAddressKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.TransactionAddress =
  com.evmerel.bean.TransactionAddressKt.Dsl._create(com.evmerel.bean.TransactionAddress.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.evmerel.bean.TransactionAddress.copy(block: com.evmerel.bean.TransactionAddressKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.TransactionAddress =
  com.evmerel.bean.TransactionAddressKt.Dsl._create(this.toBuilder()).apply { block() }._build()
