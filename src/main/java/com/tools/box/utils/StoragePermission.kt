/*
 * Puts an explanation dialog in front of the storage permission request and records, through a
 * preference delegate, that the dialog was answered. On a later call it only checks
 * READ_EXTERNAL_STORAGE and reports the result. Confirming the dialog asks the permission library
 * for both read and write storage. Cancelling it reports denial straight away.
 */
package com.tools.box.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tools.box.R

class StoragePermission {

    companion object {
        /**
         * Delegate keyed by this name with default false; dialogAnswered reads and writes go
         * through it.
         */
        private val btPremissPreference = PreferenceDelegate("is_bt_premiss", false)
        private var dialogAnswered by btPremissPreference

        fun requestPermission(context: Context, premissListener: PermissionCallback) {
            // Once answered, no dialog is shown again, and only the read permission decides
            // between onSuccess and onDenied.
            if (dialogAnswered) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    premissListener.onSuccess()
                } else {
                    premissListener.onDenied()
                }
            } else {
                val premissDialog = PremissDialog(context, R.style.dialog)
                premissDialog.show()
                premissDialog.setListener(object : PremissDialog.PremissDialogListener {
                    override fun onConfirm() {
                        requestStorage(context, premissListener)
                        // Set right after the request starts, so a denial in the system prompt
                        // still keeps the explanation dialog from returning.
                        dialogAnswered = true
                    }

                    override fun onCancel() {
                        dialogAnswered = true
                        premissListener.onDenied()
                    }
                })
            }
        }

        private fun requestStorage(context: Context, premissListener: PermissionCallback) {
            XXPermissions.with(context)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    // Any grant, even a partial one where all is false, is reported to the caller
                    // as success.
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        premissListener.onSuccess()
                    }

                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        premissListener.onDenied()
                    }
                })
        }

        interface PermissionCallback {
            fun onSuccess()
            fun onDenied()

        }

    }


}
