/*
 * One shared LoggingInterceptor with tag "http" and level Level.NONE, built once.
 */
package com.telnovia.wallet.mvi.http

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor

val logger: LoggingInterceptor =
    LoggingInterceptor.Builder()
        .setLevel(Level.NONE)
        .tag("http")
        .log(3).build()
