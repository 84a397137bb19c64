/*
 * Answers a page request by id; JSONObject.quote makes the message a JavaScript string literal,
 * and post runs the script on the WebView's thread.
 */
package com.telnovia.wallet.dapp

import android.util.Log
import android.webkit.WebView
import org.json.JSONObject

fun WebView.sendResult(message: String, methodId: Long) {
    Log.d("myth", "send Message=> $message")
    val finalScript = "window.ethereum.sendResponse($methodId, ${JSONObject.quote(message)})"
    post { evaluateJavascript(finalScript) { } }
}

fun WebView.sendError(message: String, methodId: Long) {
    Log.d("myth", "send error=> $message")
    val finalScript = "window.ethereum.sendError($methodId, ${JSONObject.quote(message)})"
    post { evaluateJavascript(finalScript) { } }
}
