/*
 * Holds one process-wide map from ad slot key to AbstractAdAdapter. The Singleton holder creates
 * the manager lazily, and every read and write is synchronized on the map, so an adapter stored on
 * one thread can be fetched on another.
 */
package com.valmelor.android.ad_api_new.adn.adam;

import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.common.Singleton;

import java.util.HashMap;
import java.util.Map;

public class AdCacheManager {

    private static Singleton<AdCacheManager> sInstanceHolder = new Singleton<AdCacheManager>() {
        @Override
        protected AdCacheManager create() {
            return new AdCacheManager();
        }
    };


    public static AdCacheManager getInstance() {
        return sInstanceHolder.get();
    }

    private Map<String, AbstractAdAdapter> adCache = new HashMap<>();

    private AdCacheManager() {

    }

    /**
     * Returns null for a key never stored; a later putAdapter with the same key replaces the
     * earlier adapter.
     */
    public AbstractAdAdapter getAdapter(String adSlotKey) {
        synchronized (adCache) {
            return adCache.get(adSlotKey);
        }

    }

    public void putAdapter(String adSlotKey, AbstractAdAdapter adAdapter) {
        synchronized (adCache) {
            adCache.put(adSlotKey, adAdapter);
        }
    }


}
