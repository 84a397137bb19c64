/*
 * Signs requests bound for the wallet API host, and encrypts their JSON; requests to other hosts
 * pass through unchanged. JSON bodies are encrypted with a time-based key and replaced, and
 * multipart uploads keep their body. Every other case is sent through toEncryptURL as an encrypted
 * empty body. Each signed request gets "sign" and "timestamp" headers built from one millisecond
 * time.
 */
package com.telnovia.wallet.api

import com.android.common.network.ApiHost
import com.android.common.network.factory.EncryptionUtil
import com.android.common.network.factory.KeyUtils
import com.blankj.utilcode.util.TimeUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val orgRequest = chain.request()
        // This is a substring test: the host is searched for anywhere in the base URL string, not
        // compared to a parsed host.
        if (ApiHost.of("https://api.wallet.example/nftwallet/api/v2/").contains(orgRequest.url.host)) {
            val oldRequestBody = orgRequest.body ?: return toEncryptURL(chain, orgRequest, "")
            val contentType = oldRequestBody.contentType() ?: return toEncryptURL(chain, orgRequest,"")
            val type: String = contentType.toString()
            // Any JSON type matches, e.g. "application/json" or "application/json; charset=utf-8".
            if (type.startsWith("application/json")) {
                //接口是一个json字符串
                val buffer = Buffer()
                // writeTo drains the body into the buffer; only the encrypted form built below is
                // sent.
                oldRequestBody.writeTo(buffer)
                val json = buffer.readString(Charsets.UTF_8)
                // One time value feeds both the key and the timestamp header, so the two always
                // match within a request.
                val mTime = TimeUtils.getNowDate().time
                val sign = KeyUtils.getSign(mTime)
                val newJson = EncryptionUtil.encryptMi(json, sign)
                val newRequestBody: RequestBody =
                    newJson.toRequestBody("application/json; charset=UTF-8".toMediaType())
                val builder: Request.Builder = orgRequest.newBuilder().post(newRequestBody)
                // The digest covers the encrypted payload, not the plain JSON.
                val encrypt_MD5 = EncryptionUtil.encrypt_MD5("$sign$newJson")
                return chain.proceed(
                    builder.addHeader("sign", encrypt_MD5)
                        .addHeader("timestamp", mTime.toString() + "").build()
                )
            } else if (type.startsWith("multipart/form-data")) {
                //接口是文件上传
                val mTime = TimeUtils.getNowDate().time
                val sign = KeyUtils.getSign(mTime)
                // The upload digest covers neither the file nor the body; the fileName slot gets
                // an empty string, so the digest varies only with sign.
                val encrypt_MD5 = EncryptionUtil.encrypt_MD5(
                    String.format(
                        "%sfileName%s",
                        sign,
                        ""
                    )
                )
                // post() keeps the original body and sets the method to POST.
                val builder: Request.Builder = orgRequest.newBuilder().post(oldRequestBody)
                return chain.proceed(
                    builder.addHeader("sign", encrypt_MD5)
                        .addHeader("timestamp", mTime.toString() + "").build()
                )
            }
        } else {
            return chain.proceed(orgRequest)
        }
        // Reached for other body types, e.g. form-urlencoded; the body is dropped and replaced
        // with an encrypted empty payload.
        return toEncryptURL(chain, orgRequest, "")
    }

    /**
     * Whatever the method was, post() turns the request into a POST, so a bodiless GET to this
     * host leaves as a POST.
     */
    private fun toEncryptURL(chain: Interceptor.Chain, orgRequest: Request, json: String): Response {
        val mTime = TimeUtils.getNowDate().time
        val sign = KeyUtils.getSign(mTime)
        val newJson = EncryptionUtil.encryptMi(json, sign)
        val newRequestBody: RequestBody =
            newJson.toRequestBody("application/json; charset=UTF-8".toMediaType())
        val builder: Request.Builder = orgRequest.newBuilder().post(newRequestBody)
        val encrypt_MD5 = EncryptionUtil.encrypt_MD5("$sign$newJson")
        return chain.proceed(
            builder.addHeader("sign", encrypt_MD5)
                .addHeader("timestamp", mTime.toString() + "").build()
        )
    }


}
