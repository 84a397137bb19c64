/*
 * Adapts a synchronous OkHttp call to FileDownloader's connection interface. Headers and method
 * accumulate on one Request.Builder. The first call that needs the response builds the Request,
 * sends it and caches both, so later reads of code, headers and body share one response. After
 * ending, the next such call sends the request again.
 */
package com.android.common.network

import com.liulishuo.filedownloader.connection.FileDownloadConnection
import com.liulishuo.filedownloader.util.FileDownloadHelper
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * FileDownloader's connection over OkHttp: the request is built up with headers, sent by
 * execute (or on the first read of the response), and closed by ending.
 */
class OkHttp3Connection(url: String, private val client: OkHttpClient) : FileDownloadConnection {

    private val requestBuilder = Request.Builder().url(url)
    private var request: Request? = null
    private var response: Response? = null

    override fun addHeader(name: String, value: String) {
        requestBuilder.addHeader(name, value)
    }

    override fun dispatchAddResumeOffset(etag: String?, offset: Long): Boolean = false

    @Throws(IOException::class)
    override fun getInputStream(): InputStream =
        response().body?.byteStream() ?: throw IOException("No response body")

    /**
     * Before the request is sent, a fresh build of the builder supplies the headers. After that,
     * the headers come from the request actually sent.
     */
    override fun getRequestHeaderFields(): Map<String, List<String>> =
        (request ?: requestBuilder.build()).headers.toMultimap()

    override fun getResponseHeaderFields(): Map<String, List<String>>? =
        response?.headers?.toMultimap()

    override fun getResponseHeaderField(name: String): String? = response?.header(name)

    override fun setRequestMethod(method: String): Boolean {
        requestBuilder.method(method, null)
        return true
    }

    @Throws(IOException::class)
    override fun execute() {
        response()
    }

    @Throws(IOException::class)
    override fun getResponseCode(): Int =
        response().code

    override fun ending() {
        response?.close()
        request = null
        response = null
    }

    private fun response(): Response {
        if (response == null) {
            val built = requestBuilder.build()
            request = built
            // This blocks the calling thread. On IOException nothing is cached, so the next call
            // tries again.
            response = client.newCall(built).execute()
        }
        return response!!
    }

    /**
     * Hands FileDownloader connections that share one OkHttpClient, built lazily from the
     * given builder.
     */
    class Creator(private val builder: OkHttpClient.Builder) : FileDownloadHelper.ConnectionCreator {

        /**
         * Lazy, so the client is built at the first create call. One client then serves every
         * connection this creator hands out.
         */
        private val client: OkHttpClient by lazy { builder.build() }

        @Throws(IOException::class)
        override fun create(url: String): FileDownloadConnection = OkHttp3Connection(url, client)
    }
}
