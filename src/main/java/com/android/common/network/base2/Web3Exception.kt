package com.android.common.network.base2

import android.text.TextUtils

import com.android.common.R
import com.blankj.utilcode.util.StringUtils

class Web3Exception(
    val error: String,
    val hintError: String? = null,
    val isReject: Boolean = false,
    code: Int = -200
) : ApiException(error, code) {
    var temp :String = ""
    val errorMsg: String
        get() = getErrorMessage()

    fun getErrorMessage(): String {
        if(temp == error){
            return temp
        }
        var message = ""
        // The node's insufficient-funds error becomes a localized balance message. Otherwise
        // hintError is used, then a generic failure text.
        message = if (error.contains("insufficient funds for gas * price + value")) {
            // a rejected transaction uses its own insufficient-balance text
            if (isReject) {
                StringUtils.getString(R.string.balance_insufficient2)
            } else {
                StringUtils.getString(R.string.balance_insufficient)
            }
        } else if(!TextUtils.isEmpty(hintError)){
            hintError ?: ""
        } else {
            StringUtils.getString(R.string.execute_fail)
        }
        temp = message
        return message
    }

    companion object

}
