/*
 * Lets a rationale callback show its explanation UI without holding the builder. It pairs the
 * builder with the current request task. Each method forwards to the matching builder request
 * method, passing this task and false, whether the UI is a custom dialog, a rationale dialog or
 * plain message and button texts.
 */
package com.permissionx.guolindev.request;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.dialog.CustomDialog;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.List;

public class RationaleHelper {

    private PermissionBuilder builder;
    private RequestTask callback;

    RationaleHelper(PermissionBuilder builder, RequestTask callback) {
        this.builder = builder;
        this.callback = callback;
    }

    public void showCustomDialog(@NonNull CustomDialog customDialog) {
        builder.requestCustomDialog(callback, false, customDialog);
    }

    public void showRationaleDialog(@NonNull RationaleDialog rationaleDialog) {
        builder.requestRationaleDialog(callback, false, rationaleDialog);
    }

    /**
     * Same as requestWithDialogText, with null as the negative button text.
     */
    public void requestWithMessages(List<String> permissionsToRequest, String message, String positiveText) {
        requestWithDialogText(permissionsToRequest, message, positiveText, null);
    }

    public void requestWithDialogText(List<String> permissionsToRequest, String message,
                                      String positiveText, String negativeText) {
        builder.requestWithTexts(callback, false, permissionsToRequest, message, positiveText, negativeText);
    }

}
