/*
 * Connects the "encryption" services' bodies to Retrofit. For each declared type it asks the
 * shared Gson of GsonHtmlUtils for an adapter and wraps it in a converter:
 * NetResponseBodyConverter for replies, NetRequestBodyConverter for bodies. Neither method returns
 * null, so Retrofit never passes these bodies on to a factory added after this one. Instances come
 * only from create.
 */
package com.android.common.network.factory

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converters of the "encryption" services: JSON request bodies, and replies decrypted into
 * RespBase (see EncryptionUtil for the format).
 */
class NetFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val gson = GsonHtmlUtils.gson
        // The type also goes to the converter, next to its adapter for that same type.
        return NetResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)), type)
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val gson = GsonHtmlUtils.gson
        return NetRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
    }

    companion object {
        @JvmStatic
        fun create(): NetFactory = NetFactory()
    }
}
