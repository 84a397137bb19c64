/*
 * Value object carrying the ApproveType of a single approval.
 */
package com.zalrivo.wcv2.event

import com.zalrivo.wcv2.model.ApproveType

data class ApproveEvent(
    val type: ApproveType
)
