/*
 * Converts a server response envelope into the MVI-side result type. It follows the same path as
 * the RespBase converter: read KeyInfo, pass a non-empty data string through
 * EncryptionUtil.decryptMi keyed by getSign of the timestamp, then re-serialize and read the
 * envelope through the target adapter. When data is null or empty it instead returns an
 * ApiResponse, copying msg into info and dropping the timestamp.
 */
package com.android.common.network.factory

import android.text.TextUtils

import com.android.common.network.ApiResponse
import com.android.common.network.base2.KeyInfo
import com.android.common.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken

import java.io.IOException
import java.lang.reflect.Type

import kotlin.io.use

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Converter

@Suppress("UNCHECKED_CAST")
class NetResponseBodyMviConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    private val type: Type
) : Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {

        // The body is consumed and closed here, so the decrypted payload reaches the adapter only
        // through the rebuilt JSON string.
        val data = value.use { gson.fromJson(it.charStream(), KeyInfo::class.java) }
        val keyData = data.data as String?

        if (!TextUtils.isEmpty(keyData)) {
            val extractData = EncryptionUtil.decryptMi(keyData, EncryptionUtil.getSign(data.timestamp))

            // Matching is on the type's full string form, so this one BaseResponse<String> type
            // keeps raw text while all others get parsed JSON values.
            if (type.toString() == "com.hicom.chat.x52im.rainbowchat.network.retrofit.BaseResponse<java.lang.String>") {
                data.data = extractData
            } else {
                val type = object : TypeToken<Any>() {}.type
                data.data = gson.fromJson(extractData, type)
            }

            // 将 extractData 替换到 JSON 对象中

            // 重新构建 JSON 字符串
            val updatedJson = gson.toJson(data, KeyInfo::class.java)

            LogUtils.e("http", updatedJson.toString())

            val body: ResponseBody =
                updatedJson.toResponseBody("application/json; charset=UTF-8".toMediaTypeOrNull())
            value.use {
                val jsonReader = gson.newJsonReader(body.charStream())
                jsonReader.isLenient = true
                val result = adapter.read(jsonReader)
                // Trailing data after the envelope makes the conversion fail instead of passing
                // unnoticed.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
                return result
            }

        } else {
            val t = ApiResponse<Any>()
            t.code = data.code
            t.info = data.msg
            t.data = null
            // Unchecked cast: T must be compatible with ApiResponse, otherwise the error appears
            // at the caller's use site.
            return t as T
        }
    }

}
