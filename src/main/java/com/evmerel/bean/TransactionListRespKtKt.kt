/*
 * Kotlin DSL entry points that fill a fresh or copied TransactionListResp builder, then build it.
 */
@file:JvmName("TransactionListRespKtKt")
package com.evmerel.bean

@JvmName("-initializetransactionListResp")
inline fun transactionListResp(block: TransactionListRespKt.Dsl.() -> Unit): TransactionListResp =
  TransactionListRespKt.Dsl._create(TransactionListResp.newBuilder()).apply { block() }._build()
/**
 * The receiver is left unchanged, because the block edits a builder copy.
 */
inline fun TransactionListResp.copy(block: TransactionListRespKt.Dsl.() -> Unit): TransactionListResp =
  TransactionListRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()
