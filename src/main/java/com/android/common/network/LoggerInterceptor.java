/*
 * Lets each request go through the chain first, then builds one text message about the request URL
 * and body, the response body, its content type and selected headers, and writes it to the Android
 * log under the tag "http". Request details are added only when the request content-type does not
 * contain "image". Response text comes from printResult, which reads a cloned copy of the buffered
 * body and passes it to parseContent for decompression or charset decoding. For non-image
 * responses the body is read fully and the response is rebuilt around a new body with the same
 * bytes; image responses are returned untouched and nothing is logged.
 */
package com.android.common.network;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.common.utils.JsonUtil;
import com.android.common.utils.ZipUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * This class is meant to be added to your OkHttpClient list of interceptors.
 */

public class LoggerInterceptor implements Interceptor {

    public LoggerInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        StringBuilder responseText = new StringBuilder();
        String contentHeader = request.header("content-type");
        // filterContentType is true only for image types, so a missing or empty header still lets
        // request details be logged.
        if (!filterContentType(contentHeader)) {
            responseText.append("\nRequest:");
            responseText.append(request.url());
            try {
                RequestBody body = request.body();
                if (body instanceof FormBody) {
                    FormBody fb = (FormBody) body;
                    int num = fb.size();
                    // A HashMap keeps one value per name, so a repeated form field logs only its
                    // last value, and field order is not kept.
                    Map<String, String> map = new HashMap<>();
                    for (int i = 0; i < num; i++) {
                        map.put(fb.name(i), fb.value(i));
                    }
                    responseText.append("\nJson:");
                    responseText.append(JsonUtil.objectToString(map));
                } else {
                    // A null body leaves the buffer empty, so the logged request text is an empty
                    // string.
                    RequestBody copy = body;
                    Buffer buffer = new Buffer();
                    if (copy != null) {
                        try {
                            copy.writeTo(buffer);
                        } catch (IOException ignored) {

                        }
                    }
                    responseText.append("\nJson:");
                    // Bytes are decoded with the platform default charset, not the body's declared
                    // one.
                    responseText.append(new String(buffer.readByteArray()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String content;
        ResponseBody body = response.body();
        // When the body is absent or its media type fails isParseable, a fixed placeholder message
        // is logged instead.
        if (body != null && isParseable(body.contentType())) {
            content = printResult(response, body);
        } else {
            content = "数据异常";
        }
        responseText.append("\nResponse:");
        responseText.append(content);
        contentHeader = response.header("Content-type");
        responseText.append("\nContent:");
        responseText.append(contentHeader);
        if (!filterContentType(contentHeader)) {

            // credentials are not written to the log
            String sessionHeader = response.header("request-cookie");
            responseText.append("\nSession:");
            responseText.append(sessionHeader != null ? "<redacted>" : null);

            String authHeader = response.header("Authorization");
            responseText.append("\nAuthorization:");
            responseText.append(authHeader != null ? "<redacted>" : null);

            // The media type is captured before bytes() consumes the body, so the replacement body
            // keeps the same type.
            MediaType mediaType = body.contentType();
            // bytes() drains the original body, which is why a new ResponseBody holding these
            // bytes is attached below for later readers.
            byte[] bodyResp = body.bytes();
            //检查头
            String checkHeader = response.header("check");
            responseText.append("\nCheck:");
            responseText.append(checkHeader);

            Headers.Builder builder = response.headers().newBuilder();
            Response.Builder rspBuilder = response.newBuilder();
            rspBuilder.headers(builder.build())
                    .body(ResponseBody.create(mediaType, bodyResp));
            Log.d("http", responseText.toString());
            return rspBuilder.build();
        }

        // Reached only for image content types: no log line is written and the body stays unread.
        return response;
    }

    /**
     * Matches case-insensitively by substring: "Image/PNG" is lowercased to "image/png" and
     * returns true, while null or "" returns false.
     */
    public final boolean filterContentType(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        type = type.toLowerCase();
        if (type.contains("image")) {//文件类型，不解析
            return true;
        }
        return false;
    }

    /**
     * True when any one check matches, e.g. "application/json; charset=utf-8" passes on its "json"
     * subtype, while "application/octet-stream" matches none and returns false.
     */
    public final boolean isParseable(MediaType mediaType) {
        return isText(mediaType) || isPlain(mediaType) || isJson(mediaType) || isForm(mediaType) || isHtml(mediaType) || isXml(mediaType);
    }

    /**
     * Compares the top-level type with "text" exactly and case-sensitively, unlike the subtype
     * checks below, which lowercase first.
     */
    public final boolean isText(MediaType mediaType) {
        if (mediaType != null && mediaType.type() != null) {
            return mediaType.type().equals("text");
        }
        return false;
    }

    public final boolean isPlain(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("plain");
        }
        return false;
    }

    public final boolean isJson(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("json");
        }
        return false;
    }

    public final boolean isXml(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("xml");
        }
        return false;
    }

    public final boolean isHtml(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("html");
        }
        return false;
    }

    public static boolean isForm(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("x-www-form-urlencoded");
        }
        return false;
    }


    @Nullable
    public final String printResult(Response response, ResponseBody body) {
        try {
            BufferedSource source = body.source();
            // Requesting Long.MAX_VALUE bytes pulls the whole body into the source's buffer
            // without consuming it.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            String contentEncoding = response.headers().get("Content-Encoding");
            // Passing a clone means parseContent's reads leave the original buffer intact, so
            // body.bytes() in intercept still returns the full content.
            return parseContent(body, contentEncoding, buffer.clone());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is reported as a JSON-shaped string carrying the exception message.
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }

    public final String parseContent(ResponseBody body, String contentEncoding, Buffer buffer) {
        // UTF-8 is the fallback, replaced by the charset parameter of the Content-Type when one is
        // present.
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();

        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        // For gzip or zlib encodings the ZipUtils helpers decode the bytes and the chosen charset
        // is not used.
        if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {//content使用gzip压缩
            return ZipUtils.decompressForGzip(buffer.readByteArray());//解压
        } else if (contentEncoding != null && contentEncoding.equalsIgnoreCase("zlib")) {//content使用zlib压缩
            return ZipUtils.decompressToStringForZlib(buffer.readByteArray());//解压
        }
        return buffer.readString(charset);
    }


}
