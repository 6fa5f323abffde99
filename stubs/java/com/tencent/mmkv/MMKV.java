package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Stand-in for MMKV (com.tencent:mmkv), whose native library loads only on Android: the same calls over
 * SharedPreferences. As MMKV does, an empty key keeps nothing: a write is dropped and a read gives the default.
 */
public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        defaultInstance = null;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            // Unlike MMKV, which keeps its data in memory-mapped files under the directory that
            // initialize returns, this stub stores everything in the SharedPreferences file
            // "mmkv.default", so it never reads what MMKV itself wrote.
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        return put(key, e -> e.putString(key, value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, e -> e.putBoolean(key, value));
    }

    public boolean encode(String key, int value) {
        return put(key, e -> e.putInt(key, value));
    }

    public boolean encode(String key, long value) {
        return put(key, e -> e.putLong(key, value));
    }

    public String decodeString(String key) {
        return TextUtils.isEmpty(key) ? null : prefs.getString(key, null);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return TextUtils.isEmpty(key) ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return TextUtils.isEmpty(key) ? defaultValue : prefs.getLong(key, defaultValue);
    }

    private boolean put(String key, java.util.function.Consumer<SharedPreferences.Editor> write) {
        if (TextUtils.isEmpty(key)) return false;
        SharedPreferences.Editor editor = prefs.edit();
        write.accept(editor);
        editor.apply();
        return true;
    }
}
