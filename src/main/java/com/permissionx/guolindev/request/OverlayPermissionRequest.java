/*
 * Handles the draw-over-other-apps step of a permission chain. If SYSTEM_ALERT_WINDOW was declared
 * and both the device and the app's target SDK are at M or above, a missing grant goes to the
 * rationale or forward-to-settings callback. Below M it is recorded as granted instead. All other
 * paths finish the step, and handleResult returns control to the builder's overlay continuation.
 */
package com.permissionx.guolindev.request;

import android.Manifest;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class OverlayPermissionRequest extends BaseRequest {

    OverlayPermissionRequest(PermissionBuilder permissionBuilder) {
        super(permissionBuilder);
    }

    @Override
    public void request() {
        if (permissionBuilder.isOverlayDeclared()) {
            // Both the device API and the target SDK must reach M for the runtime Settings check
            // to apply; otherwise the else branch treats the permission as already granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionBuilder.getTargetSdkVersion() >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(permissionBuilder.context)) {
                    // With no callback the missing grant is left as it is and the chain moves on.
                    if (permissionBuilder.forwardToSettingsCallback != null || permissionBuilder.explainReasonCallback != null) {
                        List<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
                        if (permissionBuilder.explainReasonCallback != null) {
                            permissionBuilder.explainReasonCallback.showRationale(getScope(), permissions, true);
                        } else {
                            permissionBuilder.forwardToSettingsCallback.showForwardDialog(getScope(), permissions);
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                // Adding to granted and removing from denied keeps the two shared sets disjoint
                // for this permission.
                permissionBuilder.grantedPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
                permissionBuilder.deniedPermissions.remove(Manifest.permission.SYSTEM_ALERT_WINDOW);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void handleResult(List<String> permissions) {
        permissionBuilder.continueOverlay(this);
    }

}
