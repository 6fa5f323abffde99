/*
 * Keeps a process-wide lookup from string keys to fullscreen activity classes; unknown keys return
 * null.
 */
package com.valmelor.android.mb

import com.valmelor.android.wifimaster.outlive.view.mbactivity.MBBaseFullscreenActivity

object ActivityRegistry {
    /**
     * Created on first access; registering an existing key overwrites its class.
     */
    private val activityMap: HashMap<String, Class<out MBBaseFullscreenActivity>> by lazy { HashMap() }

    fun findActivity(key: String): Class<out MBBaseFullscreenActivity>? {
        return activityMap[key]
    }

    fun <T : MBBaseFullscreenActivity> registerActivity(key: String, clazz: Class<T>) {
        activityMap[key] = clazz
    }
}
