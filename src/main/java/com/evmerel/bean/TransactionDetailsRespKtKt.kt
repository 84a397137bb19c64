/*
 * Builds and copies TransactionDetailsResp messages through the TransactionDetailsRespKt.Dsl
 * scope, and reads its data field as a nullable value. Each builder function wraps a new or copied
 * builder, runs the block on it, and builds once at the end.
 */
package com.evmerel.bean

@kotlin.jvm.JvmName("-initializetransactionDetailsResp")
inline fun transactionDetailsResp(block: com.evmerel.bean.TransactionDetailsRespKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.TransactionDetailsResp =
  com.evmerel.bean.TransactionDetailsRespKt.Dsl._create(com.evmerel.bean.TransactionDetailsResp.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.evmerel.bean.TransactionDetailsResp.copy(block: com.evmerel.bean.TransactionDetailsRespKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.TransactionDetailsResp =
  com.evmerel.bean.TransactionDetailsRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * hasData() tells an unset field apart from a set one, so callers get null here instead of the
 * default TransactionInfo that getData() would give.
 */
val com.evmerel.bean.TransactionDetailsRespOrBuilder.dataOrNull: com.evmerel.bean.TransactionInfo?
  get() = if (hasData()) getData() else null
