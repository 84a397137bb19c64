package com.zalrivo.wcv2.model

/**
 * The answer to a sign request: a signature, or a refusal with failMessage.
 */
class SignatureFromKey {
    @JvmField
    var signature: String = ""

    @JvmField
    var sigType: SignatureReturnType = SignatureReturnType.USER_REJECT

    @JvmField
    var failMessage: String? = null
}
