/*
 * Lets Kotlin code fill in a TransactionInfo.Builder through property-style access. Every property
 * and list operation writes straight into the one wrapped builder, and _build() turns it into a
 * message. The Dsl instance comes from _create, is changed by the caller's block, and is then read
 * once through _build(). The two repeated TransactionAddress fields, fo and to, get their own
 * proxy types so that their list operations stay separate.
 */
package com.evmerel.bean

import kotlin.jvm.JvmName

/**
 * Serves only as the namespace that holds Dsl, so that callers write TransactionInfoKt.Dsl.
 */
object TransactionInfoKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  class Dsl private constructor(
    private val _builder: com.evmerel.bean.TransactionInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.TransactionInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the current builder state. The block has already run by this point, so its
     * writes are included.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.TransactionInfo = _builder.build()

     /**
      * Each scalar property below reads and writes the builder directly, and its clear function
      * resets the field to its default, with no local cache in between.
      */
     var status: com.evmerel.bean.TransactionInfo.Status
      @JvmName("getStatus")
      get() = _builder.getStatus()
      @JvmName("setStatus")
      set(value) {
        _builder.setStatus(value)
      }
    fun clearStatus() {
      _builder.clearStatus()
    }

     var blockStatus: com.evmerel.bean.TransactionInfo.BlockStatus
      @JvmName("getBlockStatus")
      get() = _builder.getBlockStatus()
      @JvmName("setBlockStatus")
      set(value) {
        _builder.setBlockStatus(value)
      }
    fun clearBlockStatus() {
      _builder.clearBlockStatus()
    }

     /**
      * The value is stored as a raw Long, and the builder does no unit conversion.
      */
     var time: kotlin.Long
      @JvmName("getTime")
      get() = _builder.getTime()
      @JvmName("setTime")
      set(value) {
        _builder.setTime(value)
      }
    fun clearTime() {
      _builder.clearTime()
    }

     /**
      * A Long, like time, so negative values are stored as given.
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

     /**
      * The setter takes a non-null String, so Kotlin callers cannot pass null into the builder.
      */
     var foAddress: kotlin.String
      @JvmName("getFoAddress")
      get() = _builder.getFoAddress()
      @JvmName("setFoAddress")
      set(value) {
        _builder.setFoAddress(value)
      }
    fun clearFoAddress() {
      _builder.clearFoAddress()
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

     /**
      * Works the same way as the other string fields: the value is stored exactly as given, with
      * no trimming.
      */
     var txId: kotlin.String
      @JvmName("getTxId")
      get() = _builder.getTxId()
      @JvmName("setTxId")
      set(value) {
        _builder.setTxId(value)
      }
    fun clearTxId() {
      _builder.clearTxId()
    }

     /**
      * The amount is kept as a String, not a number, so the builder does no arithmetic or format
      * check on it.
      */
     var amount: kotlin.String
      @JvmName("getAmount")
      get() = _builder.getAmount()
      @JvmName("setAmount")
      set(value) {
        _builder.setAmount(value)
      }
    fun clearAmount() {
      _builder.clearAmount()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class FoProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Gives a read-only List view of the builder's fo entries. Changes must go through the add,
      * set and clear extensions below, which call the builder.
      */
     val fo: com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, FoProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFoList()
      )
    /**
     * @param value The fo to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFo")
    fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, FoProxy>.add(value: com.evmerel.bean.TransactionAddress) {
      /**
       * Appends at the end, so after two adds the list has size 2 and the new entry sits at index
       * 1.
       */
      _builder.addFo(value)
    }
    /**
     * @param value The fo to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFo")
    inline operator fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, FoProxy>.plusAssign(value: com.evmerel.bean.TransactionAddress) {
      // Lets callers write fo += address. The compiler picks this overload for a single element
      // and the Iterable one below for a collection.
      add(value)
    }
    /**
     * @param values The fo to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFo")
    fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, FoProxy>.addAll(values: kotlin.collections.Iterable<com.evmerel.bean.TransactionAddress>) {
      // Appends the values in their iteration order after any existing entries.
      _builder.addAllFo(values)
    }
    /**
     * @param values The fo to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFo")
    inline operator fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, FoProxy>.plusAssign(values: kotlin.collections.Iterable<com.evmerel.bean.TransactionAddress>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The fo to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFo")
    operator fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, FoProxy>.set(index: kotlin.Int, value: com.evmerel.bean.TransactionAddress) {
      // The index must point to an existing entry, as with List.set. With 2 entries, only 0 and 1
      // are valid.
      _builder.setFo(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFo")
    fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, FoProxy>.clear() {
      // Empties only fo; to and the scalar fields keep their values.
      _builder.clearFo()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ToProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Has the same element type as fo, so ToProxy is what makes the compiler pick the to-specific
      * extensions. The JvmName values keep their JVM signatures from clashing with the fo ones.
      */
     val to: com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, ToProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getToList()
      )
    /**
     * @param value The to to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTo")
    fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, ToProxy>.add(value: com.evmerel.bean.TransactionAddress) {
      /**
       * Appends to the to list only, even though the argument type matches addFo.
       */
      _builder.addTo(value)
    }
    /**
     * @param value The to to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTo")
    inline operator fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, ToProxy>.plusAssign(value: com.evmerel.bean.TransactionAddress) {
      add(value)
    }
    /**
     * @param values The to to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTo")
    fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, ToProxy>.addAll(values: kotlin.collections.Iterable<com.evmerel.bean.TransactionAddress>) {
      _builder.addAllTo(values)
    }
    /**
     * @param values The to to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTo")
    inline operator fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, ToProxy>.plusAssign(values: kotlin.collections.Iterable<com.evmerel.bean.TransactionAddress>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The to to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTo")
    operator fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, ToProxy>.set(index: kotlin.Int, value: com.evmerel.bean.TransactionAddress) {
      // Replaces an entry in place, so the list size stays the same. The index must already exist.
      _builder.setTo(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTo")
    fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionAddress, ToProxy>.clear() {
      // Removes every to entry and leaves fo as it was.
      _builder.clearTo()
    }
  }
}
