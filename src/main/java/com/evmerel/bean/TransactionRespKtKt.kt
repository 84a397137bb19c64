/*
 * Kotlin entry points that build a new TransactionResp, or an edited copy of one, by running a DSL
 * block on its builder.
 */
@file:JvmName("TransactionRespKtKt")
package com.evmerel.bean

@JvmName("-initializetransactionResp")
inline fun transactionResp(block: TransactionRespKt.Dsl.() -> Unit): TransactionResp =
  TransactionRespKt.Dsl._create(TransactionResp.newBuilder()).apply { block() }._build()
inline fun TransactionResp.copy(block: TransactionRespKt.Dsl.() -> Unit): TransactionResp =
  TransactionRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()
