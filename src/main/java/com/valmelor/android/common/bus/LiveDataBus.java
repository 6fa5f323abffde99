/*
 * Keeps one process-wide map from string key to MutableLiveData and creates a channel on its first
 * request, so every later getChannel call with that key returns the same object. The holder class
 * creates the single instance lazily on the first getInstance call.
 */
package com.valmelor.android.common.bus;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * message bus based on LiveData
 */
public final class LiveDataBus {
    private final Map<String, MutableLiveData<Object>> channels;

    public static LiveDataBus getInstance() {
        return InstanceHolder.instance;
    }
    /**
     * The type argument is never checked and the stored channel is cast unchecked, so reusing a
     * key with another type only fails when a value is read as the wrong class.
     */
    public <T> MutableLiveData<T> getChannel(String key, Class<T> type){
        if (!channels.containsKey(key)) {
            channels.put(key, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) channels.get(key);
    }
    private LiveDataBus() {
        channels = new HashMap<>();
    }

    private static class InstanceHolder {
        private static final LiveDataBus instance = new LiveDataBus();
    }
}
