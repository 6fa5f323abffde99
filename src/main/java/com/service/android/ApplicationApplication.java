package com.service.android;

import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.wifimaster.receiver.AdTipActivityCallbacks;

/** The manifest's Application. */
public class ApplicationApplication extends BaseApplication {
    private static ApplicationApplication instance;

    public static ApplicationApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(new AdTipActivityCallbacks());
    }
}
