/*
 * Fills in a TransactionListResp.Builder with a BizCode, a repeated list of TransactionInfo
 * entries and an isMore flag. Every property and list operation writes into the one wrapped
 * builder, which _build() turns into a message. Entries can be made with transactionInfo and then
 * added here through add, +=, addAll or set.
 */
package com.evmerel.bean

import kotlin.jvm.JvmName

object TransactionListRespKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  class Dsl private constructor(
    private val _builder: com.evmerel.bean.TransactionListResp.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.TransactionListResp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.TransactionListResp = _builder.build()

     /**
      * Stores the enum value as given. clearCode resets the field to its default value.
      */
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
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class DataProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Gives a read-only List view of the builder's data entries. Adding or replacing entries must
      * go through the extensions below.
      */
     val data: com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionInfo, DataProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDataList()
      )
    /**
     * @param value The data to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addData")
    fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionInfo, DataProxy>.add(value: com.evmerel.bean.TransactionInfo) {
      /**
       * Appends one entry, so a list of 3 grows to 4 and the new entry sits at index 3.
       */
      _builder.addData(value)
    }
    /**
     * @param value The data to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignData")
    inline operator fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionInfo, DataProxy>.plusAssign(value: com.evmerel.bean.TransactionInfo) {
      add(value)
    }
    /**
     * @param values The data to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllData")
    fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionInfo, DataProxy>.addAll(values: kotlin.collections.Iterable<com.evmerel.bean.TransactionInfo>) {
      // Appends all the values in iteration order after the existing entries. An empty Iterable
      // leaves the list unchanged.
      _builder.addAllData(values)
    }
    /**
     * @param values The data to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllData")
    inline operator fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionInfo, DataProxy>.plusAssign(values: kotlin.collections.Iterable<com.evmerel.bean.TransactionInfo>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The data to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setData")
    operator fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionInfo, DataProxy>.set(index: kotlin.Int, value: com.evmerel.bean.TransactionInfo) {
      // The index must already exist. With 3 entries, only 0 to 2 are valid.
      _builder.setData(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearData")
    fun com.google.protobuf.kotlin.DslList<com.evmerel.bean.TransactionInfo, DataProxy>.clear() {
      // Removes every data entry, while code and isMore keep their values.
      _builder.clearData()
    }

     /**
      * The flag is stored as the caller sets it. clearIsMore resets it to false, the default for a
      * Boolean field.
      */
     var isMore: kotlin.Boolean
      @JvmName("getIsMore")
      get() = _builder.getIsMore()
      @JvmName("setIsMore")
      set(value) {
        _builder.setIsMore(value)
      }
    fun clearIsMore() {
      _builder.clearIsMore()
    }
  }
}
