package com.android.common.network.factory

/*
 * Wire format of the app backend's encrypted services (WalletApi's "encryption" services, signed
 * by TokenInterceptor; MviTokenInterceptor encrypts the same way but adds the two headers only to
 * calls without a JSON body).
 *
 *   t          epoch milliseconds of the client (request) or of the server (reply)
 *   sign(t)    KeyUtils.getSign(t): MD5 of the UTF-8 text "<t>_<salt>", as 32 UPPERCASE hex
 *              characters; salt = KeyUtils's salt table at index t % its size (the table holds
 *              the single entry 0, so the text is "<t>_0")
 *   md5(s)     MD5 of the UTF-8 bytes of s, as 32 lowercase hex characters
 *   enc(s, k)  AES/ECB/PKCS5Padding (KeyConfig) over the UTF-8 bytes of s; the key is the 32 ASCII
 *              bytes of k (AES-256), no IV; the cipher text as standard Base64 with padding and
 *              no line breaks. dec(s, k) is its inverse.
 *
 * Request: POST, Content-Type "application/json; charset=UTF-8", body = enc(json, sign(t)) as
 *   raw text (not a JSON string), where json is the caller's JSON body, or "" for a call without
 *   one (GET and bodiless calls are turned into this POST). Headers: "timestamp" = t in decimal,
 *   "sign" = md5(sign(t) + body). A multipart upload keeps its body, with "sign" =
 *   md5(sign(t) + "fileName"). Every request also carries "v: 11111", "os: android",
 *   "app: 345" (StatusInterceptor).
 * Reply: HTTP 200 with the JSON object {"code": int, "msg": string, "data": string or null,
 *   "timestamp": long}; data = enc(JSON of the payload, sign(timestamp)), timestamp being the
 *   server's own t. Code 200 is success; any other code is an API error whose msg and code reach
 *   the caller's error path. A reply without payload has data null or "".
 * No key is stored: both sides derive it from the timestamp.
 * These services live under /nftwallet/api/v2/. Not encrypted: NftService (plain JSON GETs) and
 * the safe API under /safeapi/wallet-safe/v1/ (plain JSON POSTs, reply {"code", "info", "data"},
 * code 200 success). ApiHost's setting moves all of them to another host.
 */

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object EncryptionUtil {

    @JvmStatic
    fun encrypt_MD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun encryptMi(json: String, sign: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, sign).doFinal(json.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    @JvmStatic
    fun decryptMi(data: String?, sign: String): String {
        if (data.isNullOrEmpty()) return ""
        return String(cipher(Cipher.DECRYPT_MODE, sign).doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    @JvmStatic
    fun getSign(time: Long): String = KeyUtils.getSign(time)

    private fun cipher(mode: Int, sign: String): Cipher = Cipher.getInstance(KeyConfig.KEY_PATH).apply {
        init(mode, SecretKeySpec(sign.toByteArray(Charsets.UTF_8), KeyConfig.KEY))
    }
}
