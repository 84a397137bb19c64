/*
 * Kotlin builders for BalanceReq: balanceReq fills an empty builder, while copy edits a copy of an
 * existing message through the Dsl block.
 */
@file:JvmName("BalanceReqKtKt")

package com.evmerel.bean

/**
 * Java cannot call this by its hyphenated JVM name.
 */
@kotlin.jvm.JvmName("-initializebalanceReq")
public inline fun balanceReq(block: com.evmerel.bean.BalanceReqKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.BalanceReq =
  com.evmerel.bean.BalanceReqKt.Dsl._create(com.evmerel.bean.BalanceReq.newBuilder()).apply { block() }._build()
/**
 * toBuilder copies the fields, so the original is untouched.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.evmerel.bean.BalanceReq.copy(block: com.evmerel.bean.BalanceReqKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.BalanceReq =
    com.evmerel.bean.BalanceReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
