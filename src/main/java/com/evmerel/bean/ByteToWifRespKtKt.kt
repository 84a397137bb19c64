@file:JvmName("ByteToWifRespKtKt")

package com.evmerel.bean

/**
 * Protobuf type `ByteToWifResp`
 */
@kotlin.jvm.JvmName("-initializebyteToWifResp")
public inline fun byteToWifResp(block: ByteToWifRespKt.Dsl.() -> Unit): ByteToWifResp =
  ByteToWifRespKt.Dsl._create(ByteToWifResp.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `ByteToWifResp`
 */
public inline fun ByteToWifResp.copy(block: ByteToWifRespKt.Dsl.() -> Unit): ByteToWifResp =
  ByteToWifRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()
