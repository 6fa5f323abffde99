package com.valmelor.android.wifimaster.recever

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.os.UserHandle
import com.valmelor.android.ad_tj.ADTJ
import com.valmelor.android.base_api_keep.StringDecryptor
import com.valmelor.android.common.LogUtil
import java.util.UUID

class DeviceManagerRecever : DeviceAdminReceiver() {
    override fun onDisableRequested(context: Context, intent: Intent): CharSequence? {
        return super.onDisableRequested(context, intent)
    }

    //设备被取消激活
    override fun onDisabled(context: Context, intent: Intent) {
        super.onDisabled(context, intent)
        LogUtil.logLongMessage(
            StringDecryptor.decrypt(
                "",
                ""
            ),
            StringDecryptor.decrypt("", "")
        )
    }

    override fun onEnabled(context: Context, intent: Intent) {
        LogUtil.logLongMessage(
            StringDecryptor.decrypt(
                "",
                ""
            ),
            StringDecryptor.decrypt("", "")
        )
        val uniId = UUID.randomUUID().toString()
        ADTJ.onAdReq(
            uniId,
            StringDecryptor.decrypt("", ""),
            null
        )
        super.onEnabled(context, intent)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }

    override fun onUserRemoved(context: Context, intent: Intent, userHandle: UserHandle) {
        super.onUserRemoved(context, intent, userHandle)
        LogUtil.logLongMessage(
            StringDecryptor.decrypt(
                "",
                ""
            ),
            StringDecryptor.decrypt("", "")
        )
    }
}
