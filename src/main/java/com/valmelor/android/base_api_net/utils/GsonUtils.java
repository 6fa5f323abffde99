/*
 * Turns objects into JSON strings through a single static Gson instance reused by every call.
 */
package com.valmelor.android.base_api_net.utils;

import com.google.gson.Gson;

/** JSON for the report requests. */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
