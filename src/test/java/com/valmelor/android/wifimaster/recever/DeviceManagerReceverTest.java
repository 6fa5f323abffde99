/*
 * Finds the receiver through the package manager with the device-admin enabled action and builds
 * DeviceAdminInfo from it to confirm the manifest entry parses. It then broadcasts the same intent
 * and checks the log for a report.
 */
package com.valmelor.android.wifimaster.recever;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DeviceAdminInfo;
import android.app.admin.DeviceAdminReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import TellaNia.Flags;

/** The device-admin receiver, declared in the manifest with its policy, reports its activation. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerReceverTest {

    @Test
    public void enablingTheDeviceAdminSendsTheRequestReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent enable = new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(enable, PackageManager.GET_META_DATA);
        DeviceAdminInfo admin = new DeviceAdminInfo(app, found.get(0)); // reads the policy xml
        assertEquals(DeviceManagerRecever.class.getName(), admin.getReceiverName());

        // The flag is static and other tests share it, so it is reset in finally even if the
        // broadcast throws.
        Flags.logRequest = true; // the launch config's switch for ADTJ's request reports
        try {
            app.sendBroadcast(enable);
            // The broadcast is delivered through the main looper, so the looper is idled before
            // the logs are read.
            shadowOf(getMainLooper()).idle();
        } finally {
            Flags.logRequest = false;
        }
        assertTrue(ShadowLog.getLogsForTag("").stream().anyMatch(log -> log.msg.startsWith("{=")));
    }
}
