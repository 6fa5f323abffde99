package com.valmelor.android.ad_api_new.biding;

/**
 * 无操作回调类
 */
public class NoOpCallback {
    /**
     * 空操作方法
     */
    public void doNothing() {
    }
}
