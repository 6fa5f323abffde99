/*
 * prepareTips passes the context on to notifyTips, whose body is empty. showFingerTips builds a
 * FingerTipsDialog with the dialog style and shows it at once.
 */
package com.valmelor.android.wifimaster.wallpager

import android.content.Context
import com.valmelor.android.base_api_keep.R
import com.valmelor.android.wifimaster.utils.FingerTipsDialog

class FingerTipsHelper {
    fun prepareTips(context: Context) {
        notifyTips(context)
    }

    private fun notifyTips(context: Context){
    }

    private fun showFingerTips(context: Context){
        val dialog = FingerTipsDialog(
            context,
            R.style.dialog
        )
        dialog.show()
    }
}
