package com.valmelor.android.ad_api_new.biding;

/**
 * 空占位类
 */
public final class EmptyHolder {
}
