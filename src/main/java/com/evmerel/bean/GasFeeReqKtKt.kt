@file:JvmName("GasFeeReqKtKt")

package com.evmerel.bean

/**
 * Protobuf type `GasFeeReq`
 */
@kotlin.jvm.JvmName("-initializegasFeeReq")
public inline fun gasFeeReq(block: GasFeeReqKt.Dsl.() -> Unit): GasFeeReq =
  GasFeeReqKt.Dsl._create(GasFeeReq.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `GasFeeReq`
 */
public inline fun GasFeeReq.copy(block: GasFeeReqKt.Dsl.() -> Unit): GasFeeReq =
  GasFeeReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
