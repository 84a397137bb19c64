@file:JvmName("ByteToWifReqKtKt")

package com.evmerel.bean

/**
 * Protobuf type `ByteToWifReq`
 */
@kotlin.jvm.JvmName("-initializebyteToWifReq")
public inline fun byteToWifReq(block: ByteToWifReqKt.Dsl.() -> Unit): ByteToWifReq =
  ByteToWifReqKt.Dsl._create(ByteToWifReq.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `ByteToWifReq`
 */
public inline fun ByteToWifReq.copy(block: ByteToWifReqKt.Dsl.() -> Unit): ByteToWifReq =
  ByteToWifReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
