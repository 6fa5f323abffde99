package com.valmelor.android.wifimaster.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Runtime permissions for the splash screens. */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 1001;

    private PermissionHelper() {
    }

    /**
     * Asks for every permission the manifest declares that is not granted yet; the answer comes back to the
     * activity's onRequestPermissionsResult.
     *
     * @return true when all are granted already (nothing asked)
     */
    public static boolean requestAllPermissions(Activity activity) {
        String[] declared;
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        List<String> missing = new ArrayList<>();
        if (declared != null) {
            for (String permission : declared) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
