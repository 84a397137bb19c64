/*
 * Kotlin builders for BalanceResp: balanceResp fills an empty builder, while copy edits a copy of
 * an existing message through the Dsl block.
 */
@file:JvmName("BalanceRespKtKt")

package com.evmerel.bean

/**
 * Java cannot call this by its hyphenated JVM name.
 */
@kotlin.jvm.JvmName("-initializebalanceResp")
public inline fun balanceResp(block: com.evmerel.bean.BalanceRespKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.BalanceResp =
  com.evmerel.bean.BalanceRespKt.Dsl._create(com.evmerel.bean.BalanceResp.newBuilder()).apply { block() }._build()
/**
 * JvmSynthetic hides this from Java, and the receiver stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.evmerel.bean.BalanceResp.copy(block: com.evmerel.bean.BalanceRespKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.BalanceResp =
    com.evmerel.bean.BalanceRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()
