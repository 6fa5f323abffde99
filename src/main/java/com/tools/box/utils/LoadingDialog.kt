package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import com.tools.box.R

/**
 * The waiting spinner that a screen shows while a request runs; the screen dismisses [dialog] when
 * the answer (or its own check) ends the wait.
 */
object LoadingDialog {
    lateinit var dialog: Dialog

    fun show(activity: Activity) {
        dialog = Dialog(activity, R.style.dialog)
        dialog.setContentView(ProgressBar(activity))
        dialog.setCancelable(false)
        dialog.show()
    }
}
