package com.zalrivo.wcv2.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

/**
 * Shows EIP-712 typed data: its "message" object (or the whole JSON) indented; text that is not
 * JSON as it came.
 */
class CryptoFunctions {
    fun formatTypedMessage(json: String): CharSequence = try {
        val message = JsonParser.parseString(json).asJsonObject.get("message") ?: JsonParser.parseString(json)
        GsonBuilder().setPrettyPrinting().create().toJson(message)
    } catch (e: Exception) {
        json
    }
}
