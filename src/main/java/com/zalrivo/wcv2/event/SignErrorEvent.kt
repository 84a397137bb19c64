/*
 * Value object pairing an error message with a SignError category, which defaults to UNKNOWN.
 */
package com.zalrivo.wcv2.event

import com.zalrivo.wcv2.model.SignError

data class SignErrorEvent(
    var message: String,
    var type: SignError = SignError.UNKNOWN
)
