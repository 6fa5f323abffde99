package com.valmelor.android.common;

import android.app.Application;
import android.content.Context;

/** The application, for code that has no context of its own; the Application sets it first thing. */
public final class ContextHolder {
    private static Application application;

    private ContextHolder() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /** The given context, or the application when there is none. */
    public static Context getContext(Context context) {
        return context != null ? context : application;
    }
}
