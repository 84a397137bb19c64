/*
 * Value object holding network availability, which defaults to false.
 */
package com.zalrivo.wcv2.event

data class NetStateChangeEvent(
    var isAvailable: Boolean = false
)
