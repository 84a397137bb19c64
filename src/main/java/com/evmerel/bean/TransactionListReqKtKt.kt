/*
 * Builds a TransactionListReq from a DSL block, or copies one with changes. The copy starts from
 * toBuilder(), so fields the block leaves alone keep the original's values.
 */
package com.evmerel.bean

@kotlin.jvm.JvmName("-initializetransactionListReq")
inline fun transactionListReq(block: com.evmerel.bean.TransactionListReqKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.TransactionListReq =
  com.evmerel.bean.TransactionListReqKt.Dsl._create(com.evmerel.bean.TransactionListReq.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
inline fun com.evmerel.bean.TransactionListReq.copy(block: com.evmerel.bean.TransactionListReqKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.TransactionListReq =
  com.evmerel.bean.TransactionListReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
