package com.telnovia.wallet.dapp

/**
 * Results are matched by methodId and errors by sessionId.
 */
interface JsCallBack {
  /**
   * 返回 js 请求结果
   */
  fun sendResult(message: String,methodId: Long)

  /**
   * 返回 js 请求失败
   */
  fun sendError(content: String,sessionId: Long)

  /**
   * 执行js 方法
   */
  fun evaluateJavascript(address: String, call: String)
}
