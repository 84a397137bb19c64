/*
 * Creates a TransactionInfo from a DSL block, or makes a changed copy of an existing one. Both
 * paths go through TransactionInfoKt.Dsl.
 */
package com.evmerel.bean

@kotlin.jvm.JvmName("-initializetransactionInfo")
inline fun transactionInfo(block: com.evmerel.bean.TransactionInfoKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.TransactionInfo =
  com.evmerel.bean.TransactionInfoKt.Dsl._create(com.evmerel.bean.TransactionInfo.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder(), so fields the block does not touch keep the receiver's values. The
 * receiver itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.evmerel.bean.TransactionInfo.copy(block: com.evmerel.bean.TransactionInfoKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.TransactionInfo =
  com.evmerel.bean.TransactionInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
