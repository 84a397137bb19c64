@file:JvmName("GasFeeRespKtKt")

package com.evmerel.bean

/**
 * ```
 * ===============================================================
 *  燃气费计算
 * ===============================================================
 * ```
 *
 * Protobuf type `GasFeeResp`
 */
@kotlin.jvm.JvmName("-initializegasFeeResp")
public inline fun gasFeeResp(block: GasFeeRespKt.Dsl.() -> Unit): GasFeeResp =
  GasFeeRespKt.Dsl._create(GasFeeResp.newBuilder()).apply { block() }._build()
/**
 * ```
 * ===============================================================
 *  燃气费计算
 * ===============================================================
 * ```
 *
 * Protobuf type `GasFeeResp`
 */
public inline fun GasFeeResp.copy(block: GasFeeRespKt.Dsl.() -> Unit): GasFeeResp =
  GasFeeRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()
