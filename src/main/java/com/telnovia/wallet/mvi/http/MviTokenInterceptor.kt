/*
 * Rebuilds every outgoing request, choosing a path by the body's content type. A JSON body is read
 * as UTF-8 and passed with a time-based sign to EncryptionUtil.encryptMi, and the result is sent
 * as the new JSON body. A multipart body goes out unchanged. Any other body, or no body, is
 * replaced by encryptMi of an empty string, with sign and timestamp headers added. Each path
 * rebuilds the request with post(), so the method becomes POST.
 */
package com.telnovia.wallet.mvi.http

import com.android.common.network.factory.EncryptionUtil
import com.android.common.network.factory.KeyUtils
import com.blankj.utilcode.util.TimeUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class MviTokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val Body: RequestBody? = request.body
        //application/json; charset=UTF-8或者 multipart/form-data
        val type: MediaType? = Body?.contentType()
        val dataType = type?.toString() ?: ""
        // The test matches on the string's prefix, so a charset parameter after application/json
        // still lands in this branch.
        if (type != null && dataType.startsWith("application/json")) {
            val buffer = Buffer()
            Body!!.writeTo(buffer)
            ///客户端传来的参数
            val json = buffer.readString(Charsets.UTF_8)

            // Milliseconds since the epoch from the current Date, fed to KeyUtils.getSign; this
            // branch adds no sign or timestamp header.
            val dateTime = TimeUtils.getNowDate().time
            //生成签名
            val sign = KeyUtils.getSign(dateTime)

            val encKey = EncryptionUtil.encryptMi(json, sign)
            //加密更新到请求消息体中
            val post: Request =
                request.newBuilder().post(
                    encKey.toRequestBody(
                        "application/json; charset=UTF-8".toMediaType()
                    )
                )
                    .build()
            return chain.proceed(post)
        } else if (dataType.startsWith("multipart/form-data")) {
            val dateTime = TimeUtils.getNowDate().time
            val sign = KeyUtils.getSign(dateTime)
            val filename = ""
            val newKey = java.lang.String.format("%sfileName%s", sign, filename)
            val md5Key: String = EncryptionUtil.encrypt_MD5(newKey)
            val post: Request =
                request.newBuilder()
                    .post(Body!!)
                    .build()
            return chain.proceed(post)
        } else {
            val dateTime = TimeUtils.getNowDate().time
            //生成签名
            val sign = KeyUtils.getSign(dateTime)
            //传来的参数为空
            val json = ""
            // The encrypted empty string becomes the body. The sign header is encrypt_MD5 of sign
            // followed by that body, and timestamp repeats the milliseconds used to make sign.
            val encKey = EncryptionUtil.encryptMi(json, sign)
            //加密更新到请求消息体中
            val post: Request =
                request.newBuilder().post(
                    encKey.toRequestBody(
                        "application/json; charset=UTF-8".toMediaType()
                    )
                )
                    .addHeader("sign", EncryptionUtil.encrypt_MD5(sign + encKey))
                    .addHeader("timestamp", dateTime.toString())
                    .build()
            return chain.proceed(post)
        }
    }
}
