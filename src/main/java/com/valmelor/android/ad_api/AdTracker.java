package com.valmelor.android.ad_api;

/** The older ad API's tracker; AdManager.createAd takes its callback. */
public class AdTracker {
    public interface AdCallback {
    }
}
