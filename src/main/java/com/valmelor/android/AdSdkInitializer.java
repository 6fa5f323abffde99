/*
 * Startup hook that runs the base config's static init; both arguments are ignored.
 */
package com.valmelor.android;

import android.app.Application;

import com.valmelor.android.base_api.constants.UmengConfig;

public class AdSdkInitializer implements ModuleInitializer.Initializer {

    @Override
    public void initialize(Application application, ModuleInitializer.Initializer lastInitializer) {
        UmengConfig.init();
    }
}
