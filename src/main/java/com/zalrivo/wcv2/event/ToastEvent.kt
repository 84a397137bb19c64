/*
 * Value object carrying a toast text and whether it reports an error.
 */
package com.zalrivo.wcv2.event

data class ToastEvent(
    var message: String,
    var isError: Boolean = false
)
