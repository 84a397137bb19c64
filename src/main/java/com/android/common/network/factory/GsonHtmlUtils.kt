/*
 * Supplies a Gson that turns JSON numbers into Long when integral and Double otherwise, leaves
 * HTML characters unescaped and parses leniently; an instance already set in mGson is returned
 * instead.
 */
package com.android.common.network.factory

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy

object GsonHtmlUtils {

    @JvmField
    var mGson: Gson? = null
    val gson: Gson
        get() {
            if (mGson != null) {
                return mGson!!
            }
            return GsonBuilder().setNumberToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .disableHtmlEscaping().setLenient().create()
        }

}
