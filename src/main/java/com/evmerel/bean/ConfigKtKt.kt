/*
 * Builds Config messages from a Kotlin block. config starts from an empty builder, and copy starts
 * from a builder seeded with an existing message. Both run the block on the Dsl before building,
 * so the source message stays as it was.
 */
@file:JvmName("ConfigKtKt")

package com.evmerel.bean

/**
 * ```
 * ===============================================================
 * 配置相关
 * ===============================================================
 * ```
 *
 * Protobuf type `Config`
 */
@kotlin.jvm.JvmName("-initializeconfig")
public inline fun config(block: ConfigKt.Dsl.() -> Unit): Config =
  ConfigKt.Dsl._create(Config.newBuilder()).apply { block() }._build()
/**
 * ```
 * ===============================================================
 * 配置相关
 * ===============================================================
 * ```
 *
 * Protobuf type `Config`
 */
public inline fun Config.copy(block: ConfigKt.Dsl.() -> Unit): Config =
  ConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null instead of the default Any when xx is unset.
 */
public val ConfigOrBuilder.xxOrNull: com.google.protobuf.Any?
  get() = if (hasXx()) xx else null
