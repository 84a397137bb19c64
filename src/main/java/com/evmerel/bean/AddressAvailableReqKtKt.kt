/*
 * Kotlin builders for AddressAvailableReq: addressAvailableReq starts from an empty builder and
 * copy starts from an existing message, each running the block on a Dsl wrapper before building.
 */
@file:JvmName("AddressAvailableReqKtKt")

package com.evmerel.bean

/**
 * The leading hyphen keeps this JVM name uncallable from Java.
 */
@kotlin.jvm.JvmName("-initializeaddressAvailableReq")
public inline fun addressAvailableReq(block: com.evmerel.bean.AddressAvailableReqKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.AddressAvailableReq =
  com.evmerel.bean.AddressAvailableReqKt.Dsl._create(com.evmerel.bean.AddressAvailableReq.newBuilder()).apply { block() }._build()
/**
 * toBuilder copies the fields, so the receiver is left unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.evmerel.bean.AddressAvailableReq.copy(block: com.evmerel.bean.AddressAvailableReqKt.Dsl.() -> kotlin.Unit): com.evmerel.bean.AddressAvailableReq =
    com.evmerel.bean.AddressAvailableReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
