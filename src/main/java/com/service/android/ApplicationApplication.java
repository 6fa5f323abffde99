package com.service.android;

import com.tencent.mmkv.MMKV;
import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.wifimaster.receiver.AdTipActivityCallbacks;

import AppConfig.Router;

/** The manifest's Application. */
public class ApplicationApplication extends BaseApplication {
    private static ApplicationApplication instance;

    public static ApplicationApplication getInstance() {
        return instance;
    }

    /** The store the launch config's keep-alive switches are written to. */
    public MMKV getMPMInstance() {
        return MMKV.defaultMMKV();
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        Router.setNavigator(new com.valmelor.android.wifimaster.outlive.scope.ScopeNavigator());
        registerActivityLifecycleCallbacks(new AdTipActivityCallbacks());
    }
}
