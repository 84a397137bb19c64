/*
 * Creates a TransactionReq from an empty builder, or copies one through toBuilder, and runs a DSL
 * block before building.
 */
@file:JvmName("TransactionReqKtKt")
package com.evmerel.bean

@JvmName("-initializetransactionReq")
inline fun transactionReq(block: TransactionReqKt.Dsl.() -> Unit): TransactionReq =
  TransactionReqKt.Dsl._create(TransactionReq.newBuilder()).apply { block() }._build()
inline fun TransactionReq.copy(block: TransactionReqKt.Dsl.() -> Unit): TransactionReq =
  TransactionReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
