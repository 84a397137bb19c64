/*
 * Outcome of a sign request; SignatureFromKey starts at USER_REJECT.
 */
package com.zalrivo.wcv2.model

enum class SignatureReturnType {
    SIGNATURE_GENERATED,
    USER_REJECT
}
