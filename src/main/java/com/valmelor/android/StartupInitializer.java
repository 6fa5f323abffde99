/*
 * Module startup step that hands the application to ReceiverBootstrap.initReceivers; the
 * previous-initializer argument is not used.
 */
package com.valmelor.android;

import android.app.Application;

import com.valmelor.android.base_api_keep.StringDecryptor;
import com.valmelor.android.wifimaster.receiver.ReceiverBootstrap;

public class StartupInitializer implements ModuleInitializer.Initializer {

    private static final String TAG = "";

    @Override
    public void initialize(Application application, ModuleInitializer.Initializer lastInitializer) {
        ReceiverBootstrap.initReceivers(application);

        StringDecryptor.decrypt("", "");

        StringDecryptor.decrypt("", "");
    }
}
