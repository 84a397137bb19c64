/*
 * Unpacks gzip or zlib byte arrays into UTF-8 text. Each public method wraps the data in the
 * matching decompressing stream and hands it to read, which drains it to the end. Any IOException,
 * such as a bad header or truncated data, is turned into null.
 */
package com.android.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Unpacks compressed response bodies to UTF-8 text; data that does not unpack gives null.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    public static String decompressForGzip(byte[] data) {
        try {
            return read(new GZIPInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Expects zlib framing, a header and checksum around the deflate data; gzip or raw deflate
     * input fails here and gives null.
     */
    public static String decompressToStringForZlib(byte[] data) {
        try {
            return read(new InflaterInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        // try-with-resources closes the decompressing stream, and with it its inflater, whether
        // reading succeeds or throws.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only once all are collected, so a multi-byte character split
            // across two 4096-byte reads stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
