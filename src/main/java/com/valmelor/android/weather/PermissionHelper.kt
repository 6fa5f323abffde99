/*
 * Requests Android runtime permissions through the PermissionX library and reports the outcome to
 * a two-method callback. The activity path shows a rationale dialog before asking. It also offers
 * a dialog that sends permanently denied permissions to the settings screen. The fragment path
 * only asks. Both paths end in notifyResult, which calls exactly one of onGranted or onDenied,
 * depending on whether every requested permission was granted.
 */
package com.valmelor.android.weather

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.valmelor.android.ad_api.StringDecoder

class PermissionHelper {
    companion object {
        fun requestFromActivity(
            activity: AppCompatActivity,
            permissions: ArrayList<String>,
            rationaleMessage: String,
            callback: RequestCallback,
        ) {
            // explainReasonBeforeRequest makes PermissionX run the explain handler before the
            // system prompt appears. The handler's third argument tells whether that explanation
            // comes before the prompt or after a denial.
            PermissionX.init(activity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { builder, pendingPermissions, explainReasonBeforeRequest ->
                    requestWithRationale(rationaleMessage, builder, pendingPermissions, explainReasonBeforeRequest)
                }
                .onForwardToSettings { chainTask, deniedList ->
                    showForwardToSettingsDialog(chainTask, deniedList)
                }
                .request { allGranted, _, _ ->
                    notifyResult(callback, allGranted)
                }
        }

        fun requestFromFragment(
            fragment: Fragment,
            permissions: ArrayList<String>,
            denialMessage: String,
            callback: RequestCallback,
        ) {
            // No rationale or settings handler is registered here, so any denial goes straight to
            // onDenied without further dialogs.
            PermissionX.init(fragment)
                .permissions(permissions)
                .request { allGranted, _, _ ->
                    notifyResult(callback, allGranted)
                }
        }

        private fun requestWithRationale(
            message: String,
            builder: ExplainScope,
            pendingPermissions: List<String>,
            explainReasonBeforeRequest: Boolean,
        ) {
            // The caller's message is shown only for the explanation before the request. A
            // re-prompt after a denial uses decoded text instead.
            if (explainReasonBeforeRequest) {
                builder.showRequestReasonDialog(pendingPermissions, message, StringDecoder.decode("", ""))
                return
            }
            builder.showRequestReasonDialog(
                pendingPermissions,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }

        private fun showForwardToSettingsDialog(
            chainTask: ForwardScope,
            deniedList: List<String>,
        ) {
            // The three decoded strings fill the dialog's message and its positive and negative
            // button labels.
            chainTask.showForwardToSettingsDialog(
                deniedList,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }

        private fun notifyIfGranted(
            callback: RequestCallback,
            allGranted: Boolean,
        ) {
            if (allGranted) {
                callback.onGranted()
            }
        }

        private fun notifyResult(
            callback: RequestCallback,
            allGranted: Boolean,
        ) {
            // A partial grant counts as a denial. For example, two permissions with only one
            // granted calls onDenied.
            if (allGranted) {
                callback.onGranted()
                return
            }
            callback.onDenied()
        }

        /**
         * Each completed request calls exactly one of these two methods.
         */
        interface RequestCallback {
            fun onGranted()
            fun onDenied()
        }
    }
}
