package com.valmelor.android;

import android.app.Application;

/** Start-up steps (SDKs, receivers) that the app runs one after another; each is told the step that ran before it. */
public final class ModuleInitializer {

    public interface Initializer {
        void initialize(Application application, Initializer lastInitializer);
    }
}
