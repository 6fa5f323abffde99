/*
 * Keeps an eagerly created singleton map of string keys to StickyLiveData channels, each created
 * on first getChannel and shared afterwards. StickyLiveData hooks observe: after the normal
 * registration, it uses reflection on LiveData internals to find the wrapper that LiveData made
 * for the observer. It then overwrites a field of that wrapper with a value read from the LiveData
 * itself.
 */
package com.valmelor.android.common.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.valmelor.android.ad_api.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * event bus based on livedata
 */
public class StickyLiveDataBus {
    private static StickyLiveDataBus instance = new StickyLiveDataBus();
    private Map<String, StickyLiveData<Object>> channels;

    private StickyLiveDataBus(){
        channels = new HashMap<>();
    }

    /**
     * 获取实例
     */
    public static StickyLiveDataBus getInstance(){
        return instance;
    }

    /**
     * Synchronized, so two threads asking for the same new key cannot both create a channel;
     * tClass only fixes the return type and is never checked.
     */
    public synchronized <T> StickyLiveData<T> getChannel(String key, Class<T> tClass){
        if(!channels.containsKey(key)){
            channels.put(key, new StickyLiveData<>());
        }
        return (StickyLiveData<T>) channels.get(key);
    }
    /**
     * Extends raw MutableLiveData, so setValue and postValue accept any Object whatever T is.
     */
    public static class StickyLiveData<T> extends MutableLiveData{
        /**
         * Looks up the wrapper registered for the observer via reflection and copies a
         * LiveData field into a field of the wrapper's superclass; failures are ignored.
         */
        private void syncVersion(Observer<? super T> observer){
            try{
                Field observersField = LiveData.class.getDeclaredField(StringDecoder.decode(
                        "", ""
                ));
                observersField.setAccessible(true);
                Object observers = observersField.get(this);
                // Calls a declared one-argument method on the observer container with the observer
                // as its key; the result is expected to be a Map.Entry whose value is the wrapper.
                Method getMethod = observers.getClass().getDeclaredMethod(StringDecoder.decode(
                        "", ""
                ), Object.class);
                getMethod.setAccessible(true);
                Object object = getMethod.invoke(observers, observer);
                Object objectWrapper = null;
                if (object != null && object instanceof Map.Entry) {
                    objectWrapper = ((Map.Entry<Object, Object>) object).getValue();
                }
                // A null wrapper means the observer was not found; throwing here only routes
                // control into the empty catch, so no field is changed.
                if (objectWrapper == null) {
                    throw new NullPointerException(StringDecoder.decode(
                            "", "")
                    );
                }
                Field fieldVersion = objectWrapper.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(
                        "", ""
                ));
                fieldVersion.setAccessible(true);
                Field livedataVersion = LiveData.class.getDeclaredField(StringDecoder.decode(
                        "", ""
                ));
                livedataVersion.setAccessible(true);
                fieldVersion.set(objectWrapper, livedataVersion.get(this));
            }catch (Exception e){
            }
        }
        @Override
        public void observe(@NonNull LifecycleOwner owner,
                            @NonNull Observer observer) {
            // Registration must come first, because the wrapper that syncVersion edits exists only
            // after super.observe has added the observer.
            super.observe(owner, observer);
            syncVersion(observer);
        }
    }
}
