/*
 * Handles the all-files-access step of a permission chain. When the app declared it, runs on
 * Android 11 (R) or later and is not already the external storage manager, the permission is
 * handed to the caller's rationale or forward-to-settings callback; in every other case the step
 * finishes at once. handleResult ignores its list and passes this request back to the builder's
 * manage-storage continuation.
 */
package com.permissionx.guolindev.request;

import android.os.Build;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public class ManageStoragePermissionRequest extends BaseRequest {

    public static final String MANAGE_STORAGE_PERMISSION = "android.permission.MANAGE_EXTERNAL_STORAGE";

    ManageStoragePermissionRequest(PermissionBuilder permissionBuilder) {
        super(permissionBuilder);
    }

    @Override
    public void request() {
        // Both checks are needed: Environment.isExternalStorageManager exists only from API 30,
        // and an undeclared permission must be skipped.
        if (permissionBuilder.isManageStorageDeclared() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // With neither callback there is no way to explain or redirect, so the step ends
                // without asking.
                if (permissionBuilder.forwardToSettingsCallback != null || permissionBuilder.explainReasonCallback != null) {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(MANAGE_STORAGE_PERMISSION);
                    // The rationale callback wins when both are set; the true flag is passed
                    // through to it unchanged.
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
            finish();
        }
    }

    @Override
    public void handleResult(List<String> permissions) {
        permissionBuilder.continueManageStorage(this);
    }
}
