/*
 * Process-wide map from string keys to AdListCursor objects, reached through a lazily created
 * singleton. Registering under a key first releases and removes any cursor already held for that
 * key, so each key keeps at most one cursor. unregister and unregisterAll also call release on
 * every cursor they remove.
 */
package com.valmelor.android.wifimaster.outlive.handle;

import android.text.TextUtils;

import com.valmelor.android.ad_api.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry {
    private Map<String, AdListCursor> listeners = new HashMap<>();

    /**
     * The holder class is loaded on the first getInstance call, so the JVM's class initialization
     * creates the instance lazily and only once.
     */
    private static class Holder {
        public static final ListenerRegistry instance = new ListenerRegistry();
    }

    public static ListenerRegistry getInstance() {
        return Holder.instance;
    }

    private ListenerRegistry() {}

    public void register(String key, AdListCursor adListener) {
        new StringBuilder()
                .append(StringDecoder.decode("", "")).append(key)
                .append(StringDecoder.decode("", "")).append(adListener)
                .append(StringDecoder.decode("", ""));
        // A null or empty key, or a null listener, is ignored without error.
        if (!TextUtils.isEmpty(key) && adListener != null) {
            unregister(key);
            listeners.put(key, adListener);
        }
    }

    public void unregisterAll() {
        StringDecoder.decode("", "");
        // Each cursor is released before the map is cleared.
        for (AdListCursor listener : listeners.values()) {
            listener.release();
        }
        listeners.clear();
    }

    public void unregister(String key) {
        new StringBuilder()
                .append(StringDecoder.decode("", "")).append(key)
                .append(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(key)) {
            return;
        }
        AdListCursor listener = listeners.remove(key);
        if (listener != null) {
            listener.release();
        }
    }
}
