/*
 * Parses a sign request's raw JSON parameter string into a list of strings once, at construction,
 * and derives the message from that list and the sign type through WCEthereumSignMessage.
 * Subclasses only choose which entry is the wallet address and how to wrap the message as a
 * Signable.
 */
package com.zalrivo.wcv2.base

import android.util.Log
import com.zalrivo.wcv2.model.WCEthereumSignMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnovia.walletconnect.core.entity.Signable

abstract class BaseRequest(rawParams: String, val type: WCEthereumSignMessage.WCSignType) {

    /**
     * The init block runs after these initializers, so the parsed values replace these defaults.
     */
    var rawParams: String = ""
    var params: List<String> = emptyList()

    /**
     * Drops the first and last character, such as brackets or quotes, without checking what they
     * are.
     */
    fun unwrap(src: String): String {
        val stringBuilder = StringBuilder(src)
        stringBuilder.deleteCharAt(stringBuilder.length - 1)
        stringBuilder.deleteCharAt(0)
        return stringBuilder.toString()
    }

    init {
        Log.d("wcv2",rawParams)
        this.rawParams = rawParams
        //try 2 way decode rawParams
        this.params = try {
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(rawParams, type)
        } catch(e: Exception) {
            // This path is used when Gson cannot read every element as a string. For example,
            // `["0xabc",{"a":1}]` unwraps to `"0xabc",{"a":1}` and is split at the first comma,
            // giving `0xabc` and the raw `{"a":1}`.
            val paramsDecode = unwrap(rawParams)
            val dropLast: String
            val drop: String
            val indexComa = paramsDecode.indexOfFirst { it == ',' }
            dropLast = paramsDecode.substring(0, indexComa)
            drop = paramsDecode.substring(indexComa + 1)

            listOf(unwrap(dropLast), drop)
        }
        
    }

    open fun getMessage(): String = WCEthereumSignMessage(params, type).data

    abstract fun getWalletAddress(): String

    abstract fun getSignable(): Signable
    
    abstract fun getSignable(callbackId: Long, origin: String): Signable
}
