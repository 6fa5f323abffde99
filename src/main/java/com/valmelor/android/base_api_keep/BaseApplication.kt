package com.valmelor.android.base_api_keep

import android.app.Application
import com.tencent.mmkv.MMKV
import com.valmelor.android.common.ContextHolder

/** The app's base Application: what every part needs before anything else runs. */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ContextHolder.init(this)
        MMKV.initialize(this)
    }
}
