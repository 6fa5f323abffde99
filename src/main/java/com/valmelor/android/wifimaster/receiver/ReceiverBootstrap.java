/*
 * Registers the app's broadcast receivers and starts live reporting and the ad countdown check in
 * a single call. A static flag turns every later call into a no-op, so the registrations happen at
 * most once per process.
 */
package com.valmelor.android.wifimaster.receiver;

import android.content.Context;

import com.valmelor.android.HomeKeyReceiver;
import com.valmelor.android.wifimaster.live.LiveReporter;
import com.valmelor.android.wifimaster.live.TimeReceiver;

public class ReceiverBootstrap {

    private static boolean initialized = false;

    public static void initReceivers(Context context) {
        if (initialized) return;
        initialized = true;

        LiveActionReceiver.register(context);
        HomeKeyReceiver.register(context);
        PackageStateReceiver.register(context);
        BatteryReceiver.register(context);
        TimeReceiver time = TimeReceiver.Companion.getInstance();
        // The time receiver is registered before its retry is scheduled, on the same singleton
        // instance.
        time.register(context);
        time.scheduleRetry(context);
        LiveReporter.startTicking();
        AdCountdownChecker.INSTANCE.scheduleCheck();
    }
}
