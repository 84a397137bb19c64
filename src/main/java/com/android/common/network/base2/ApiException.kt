/*
 * Carries an API error with a numeric code and an isAlter flag, and maps the raw message to
 * English or Chinese text from a matching NetErrorMessage entry, chosen by the app language.
 */
package com.android.common.network.base2

import android.text.TextUtils

import com.android.common.R
import com.android.common.base.NetErrorMessage
import com.android.common.utils.ResUtils
import com.android.common.utils.language.MultiLanguages

import java.util.Locale

open class ApiException : RuntimeException {
    /**
     * Stays -1 unless a constructor supplies a code or copies it from a wrapped ApiException.
     */
    var code = -1
        protected set

    override val message: String
        get() {
            // msg is preferred; the superclass message is used only when msg is null or empty.
            if (!TextUtils.isEmpty(msg)) {
                return transferErrorMessage(msg)
            }
            return transferErrorMessage(super.message)
        }

    val msg: String?
    var isAlter = false
        protected set

    constructor(msg: String?) : super(msg) {
        this.msg = msg
        code = -1
    }

    @JvmOverloads
    constructor(msg: String?, code: Int) : this(msg) {
        this.code = code
    }

    constructor(msg: String?, code: Int, isAlter: Boolean) : this(msg, code) {
        this.isAlter = isAlter
    }

    /**
     * Only the code of a wrapped ApiException is kept; the throwable is not passed on as the
     * cause.
     */
    constructor(msg: String, throwable: Throwable?) : this(msg) {
        if (throwable is ApiException) {
            code = throwable.code
        }
    }

    fun transferErrorMessage(errorMsg: String?): String {
        errorMsg?.let {
            val e = errorMsg?.let { NetErrorMessage.getEnumType(it) }
            e?.let {
                // UNKNOWN with any code except 200 and -200 gives the generic localized text,
                // UNKNOWN with -200 keeps the raw message, and any other entry gives its own
                // localized text.
                return if (e == NetErrorMessage.UNKNOWN && code != 200 && code != -200) {
                    if (MultiLanguages.equalsLanguage(
                            MultiLanguages.getAppLanguage(),
                            Locale.ENGLISH
                        )
                    ) {
                        e.message_EN
                    } else e.message_ZH
                } else if (e == NetErrorMessage.UNKNOWN && code == -200) {
                    errorMsg
                } else if (MultiLanguages.equalsLanguage(
                        MultiLanguages.getAppLanguage(),
                        Locale.ENGLISH
                    )
                ) {
                    e.message_EN
                } else {
                    e.message_ZH
                }
            }
        }
        return if (TextUtils.isEmpty(errorMsg)) "" else {
            // the fallback is a lambda; its string form is returned
            { if (code == -1) errorMsg else ResUtils.getString(R.string.connect_common_error) }.toString()
        }
    }
}
