/*
 * Defines file-private constants: the Kotlin Metadata class object and an identity-unique marker.
 */
package com.telnovia.wallet.mvi.http

private val KOTLIN_METADATA = Metadata::class.java
private val ABSENT_VALUE = Any()
