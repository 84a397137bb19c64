/*
 * Turns any object into JSON text with one shared Gson instance in its default configuration.
 */
package com.android.common.utils;

import com.google.gson.Gson;

public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String objectToString(Object object) {
        return GSON.toJson(object);
    }
}
