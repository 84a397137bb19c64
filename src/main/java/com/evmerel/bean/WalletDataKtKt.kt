/*
 * Builds a WalletData from a fresh builder, or edits a copy through toBuilder, by running a DSL
 * block.
 */
@file:JvmName("WalletDataKtKt")
package com.evmerel.bean

@JvmName("-initializewalletData")
inline fun walletData(block: WalletDataKt.Dsl.() -> Unit): WalletData =
  WalletDataKt.Dsl._create(WalletData.newBuilder()).apply { block() }._build()
inline fun WalletData.copy(block: WalletDataKt.Dsl.() -> Unit): WalletData =
  WalletDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
