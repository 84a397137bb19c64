package com.android.common.network

import android.os.Looper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A backend on 127.0.0.1 for the tests, reached through the base-URL setting. It speaks the wire
 * format of EncryptionUtil's header, computed here on its own with the JDK.
 */
object TestBackend {

    class Call(val path: String, val headers: Map<String, String>, val body: String)

    /** Answers each call: HTTP status and body. */
    @Volatile
    var handler: (Call) -> Pair<Int, String> = { 404 to "" }

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
    }

    private val hostBefore: String? = System.getProperty(ApiHost.PROPERTY)

    /** Points the base URLs back where they were (the backend stand-in), for the tests that follow. */
    fun stop() {
        hostBefore?.let { System.setProperty(ApiHost.PROPERTY, it) } ?: System.clearProperty(ApiHost.PROPERTY)
    }

    /** Starts the server once and points the app's base URLs at it. */
    fun start() {
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    private fun answer(exchange: HttpExchange) {
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val (status, reply) = runCatching { handler(Call(exchange.requestURI.path, headers, body)) }
            .getOrElse { 500 to it.toString() }
        val bytes = reply.toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    fun sign(t: Long) = md5("${t}_0").uppercase()

    private fun aes(mode: Int, key: String) =
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, SecretKeySpec(key.toByteArray(), "AES")) }

    fun enc(s: String, key: String): String = Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key).doFinal(s.toByteArray()))

    fun dec(s: String, key: String) = String(aes(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(s)))

    /** Checks a signed, encrypted request and returns its JSON body; throws (HTTP 500) otherwise. */
    fun openRequest(call: Call): String {
        val t = call.headers.getValue("timestamp").toLong()
        check(call.headers["sign"] == md5(sign(t) + call.body)) { "bad sign" }
        return dec(call.body, sign(t))
    }

    /** An encrypted envelope with payload JSON, or with data null when payload is null. */
    fun envelope(code: Int, msg: String, payload: String?): String {
        val t = System.currentTimeMillis()
        val data = payload?.let { "\"" + enc(it, sign(t)) + "\"" } ?: "null"
        return """{"code":$code,"msg":"$msg","data":$data,"timestamp":$t}"""
    }

    /** Runs the main looper until done() holds, for at most 10 s. */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
