package com.valmelor.android.common;

import android.os.Handler;

import com.valmelor.android.wifimaster.utils.ThreadUtils;

/**
 * Runs tasks on the main thread. The launcher schedules a task (scheduleDelayed) when it pauses and cancels
 * it (cancel) when it is created or resumes; post runs a task at once.
 */
public final class HandlerUtils {
    private static final Handler MAIN = ThreadUtils.mainHandler;

    private HandlerUtils() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void cancel(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void scheduleDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
