package com.valmelor.android.wifimaster.jumpregister;

import java.util.HashMap;
import java.util.Map;

/** The pages a start route may name (route page name to activity class), which the splash opens by name. */
public class ActivityJumper {
    public static final ActivityJumper instance = new ActivityJumper();

    private final Map<String, Class<?>> activityClasses = new HashMap<>();

    public Map<String, Class<?>> getActivityClasses() {
        return activityClasses;
    }
}
