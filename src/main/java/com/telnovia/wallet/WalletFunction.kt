/*
 * Holds top-level helpers for URL trimming, boolean error checks, building a Web3Transaction from
 * JSON and watching for the soft keyboard hiding. The error checks share the global errorFunction
 * callback. The three-argument form stores its fail callback there, and the two-argument form
 * reports through whatever is stored.
 */
package com.telnovia.wallet

import android.app.Activity
import android.text.TextUtils
import android.widget.EditText
import com.android.base.model.Address
import com.android.base.util.Hex
import com.blankj.utilcode.util.KeyboardUtils
import com.telnovia.walletconnect.core.entity.Web3Transaction
import java.math.BigInteger
import java.net.URL
import org.json.JSONObject

/**
 * Shared, mutable callback. It is null until set, and while null the two-argument check drops
 * errors silently.
 */
@JvmField
var errorFunction: ((errorNotice: String) -> Unit)? = null

/**
 * @category 作用:地址转标准地址
 */
fun String.transferToStandardUrL(): String {
    var rpcUrl = if (isNotEmpty()) URL(this).run {
        "${protocol ?: ""}://${host ?: ""}"
    } else ""
    val url = this
    if (url.isNotEmpty()) {
        val port = URL(this).port
        if (port > 0) {
            rpcUrl += ":$port"
        }
    }
    return rpcUrl
}

fun Boolean.checkWithError(
    errorNotice: String,
    success: () -> Unit,
    fail: (
        errorNotice: String,
    ) -> Unit
) {
    // Stored before branching, so later two-argument checks report through this same callback.
    errorFunction = fail
    // False means no error and runs success. True passes the notice to fail.
    when (this) {
        false -> success()
        else -> fail?.let { it(errorNotice) }
    }
}


/**
 * @category 作用:将JSON chain 转化为交易对象 Web3Transaction
 */
fun createWeb3Transaction(data: String, id: Long): Web3Transaction {
    val json = JSONObject(data)
    val value = getData(json, "value")
    val gasPrice = getData(json, "gasPrice")
    // A value of "undefined" is turned into "0". A missing key yields "" from getData instead.
    val finalValue = if (value == "undefined") "0" else value
    val to = getData(json, "to")
    val gas = getData(json, "gas")
    val nonce = getData(json, "nonce")
    val dataStr = getData(json, "data")
    // An empty or missing "to" becomes Address.EMPTY. Gas price and gas are given zero, and nonce
    // -1, as the second Hex argument.
    return Web3Transaction(
        if (TextUtils.isEmpty(to)) Address.EMPTY else Address(to),
        null,
        Hex.hexToBigInteger(finalValue),
        Hex.hexToBigInteger(gasPrice, BigInteger.ZERO),
        Hex.hexToBigInteger(gas, BigInteger.ZERO),
        Hex.hexToLong(nonce, -1),
        dataStr,
        id
    )
}

fun getData(obj: JSONObject, key: String): String {
    // org.json's getString turns non-string values into text, and a JSON null becomes the text
    // "null".
    return if (obj.has(key)) obj.getString(key) else ""
}

/** The same check with the condition as the first argument; no checkComplete reports through errorFunction. */
@JvmName("checkWithErrorOf")
fun checkWithError(isError: Boolean, errorNotice: String, simpleCheck: () -> Unit, checkComplete: ((String) -> Unit)? = null) =
    if (checkComplete == null) isError.checkWithError(errorNotice, simpleCheck) else isError.checkWithError(errorNotice, simpleCheck, checkComplete)

fun Boolean.checkWithError(errorNotice: String, success: () -> Unit) {
    // When true and errorFunction is null, nothing is reported.
    when (this) {
        false -> success()
        else -> errorFunction?.invoke(errorNotice)
    }
}

fun EditText.registerSoftInputChangedListener(activity: Activity, isHidden: () -> Unit) {
    KeyboardUtils.registerSoftInputChangedListener(
        activity, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                // The first callback only records a height in the view's tag. After that, any
                // callback with height 0 calls isHidden. If the tag was already set elsewhere, the
                // first call is handled this way too.
                if (tag == null) {
                    tag = height
                } else if (height == 0) {
                    isHidden()
                }
            }
        }
    )
}
