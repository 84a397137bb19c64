/*
 * Runtime error carrying a display message, a numeric status and a log text; both constructors
 * fill these fields and write the result to the Android error log.
 */
package com.telnovia.wallet.mvi.http

import android.util.Log

@Deprecated("")
class AppException : RuntimeException {

    var msg = ""

    constructor(error: String, throwable: Throwable?) {
        // Copies the status from a wrapped AppException; otherwise status keeps its -404
        // initializer.
        if (throwable is AppException) {
            this.status = throwable.status
        }
        this.msg = error
        this.errorLog = throwable?.message
        Log.e("appException", "$this${throwable?.printStackTrace()}")
    }

    var status = -404//错误码
    var errorLog: String? = null

    constructor(errCode: Int, msg: String?, errorLog: String? = "") : super(msg) {
        this.msg = msg ?: "请求失败，请稍后再试"
        this.status = errCode
        this.errorLog = errorLog ?: this.msg
        Log.e("appException", toString())
    }

    override fun toString(): String {
        return "AppException(msg='$msg', status=$status, errorLog=$errorLog)"
    }
}
