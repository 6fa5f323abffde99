/*
 * Holds the Application and runs Umeng setup in two stages. preInit stores the Application that
 * AnalyticsEvents uses, turns off SDK logging, pre-initialises with the key and label from
 * AppConfig, and sets automatic page collection. init later completes setup for the phone device
 * type.
 */
package com.valmelor.android.base_api.constants;

import app.settings.AppConfig;

import android.app.Application;

import com.valmelor.android.common.ContextHolder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengConfig {

    public static Application application;
    public static String appKey;

    public static void preInit(Application application) {
        UmengConfig.application = application;
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(application, AppConfig.umengAppKey, AppConfig.label);
        // 统计页面，"MANUAL" 代表手动统计模式，"AUTO" 代表自动统计模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    public static boolean isInitialized() {
        // This returns UMConfigure.isInit, so callers can check whether full initialisation has
        // run.
        return UMConfigure.isInit;
    }

    public static void init() {
        UMConfigure.init(ContextHolder.getApplication(), AppConfig.umengAppKey, AppConfig.label, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
