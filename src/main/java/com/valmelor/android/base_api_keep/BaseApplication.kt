package com.valmelor.android.base_api_keep

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.tencent.mmkv.MMKV
import com.valmelor.android.base_api_net.NetManager
import com.valmelor.android.common.ContextHolder
import com.valmelor.android.common.SharedPrefsHelper

/**
 * The app's base Application: what every part needs before anything else runs.
 *
 * Companion, for the start: [fromNet] is the app's timed config request ([NetManager.reqPolicyByTime]), a task the
 * launcher schedules 10 s after it pauses while the net is available and takes back when it resumes, and which the
 * splash posts once the launch config is loaded and the terms are accepted; [isNetAvailable] says whether a
 * network is connected; [isTermsAccepted] whether the user agreed to the privacy terms on the first start.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ContextHolder.init(this)
        MMKV.initialize(this)
    }

    companion object {
        @JvmField
        val fromNet: Runnable = Runnable { NetManager.getInstance().reqPolicyByTime() }

        fun isNetAvailable(): Boolean {
            val cm = ContextHolder.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            return info != null && info.isConnected
        }

        fun isTermsAccepted(): Boolean = !SharedPrefsHelper.getInstance().needsPrivacyConsent()
    }
}
