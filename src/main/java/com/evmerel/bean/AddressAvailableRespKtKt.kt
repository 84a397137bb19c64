/*
 * Kotlin builders for AddressAvailableResp: addressAvailableResp starts empty and copy starts from
 * an existing message, each applying the block through a Dsl wrapper and then building.
 */
@file:JvmName("AddressAvailableRespKtKt")

package com.evmerel.bean

/**
 * The hyphenated JVM name hides this function from Java callers.
 */
@kotlin.jvm.JvmName("-initializeaddressAvailableResp")
public inline fun addressAvailableResp(block: com.evmerel.bean.AddressAvailableRespKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.AddressAvailableResp =
  com.evmerel.bean.AddressAvailableRespKt.Dsl._create(com.evmerel.bean.AddressAvailableResp.newBuilder()).apply { block() }._build()
/**
 * The receiver stays unchanged, and only the returned message has the edits.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.evmerel.bean.AddressAvailableResp.copy(block: com.evmerel.bean.AddressAvailableRespKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.AddressAvailableResp =
    com.evmerel.bean.AddressAvailableRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()
