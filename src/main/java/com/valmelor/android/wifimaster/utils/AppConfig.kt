package com.valmelor.android.wifimaster.utils

import android.text.TextUtils
import com.valmelor.android.base_api_net.base_api_bean.ConfigBean

object AppConfig {
    var config: ConfigBean? = null

    var turnOneTime = 5L
    var turnTwoTime = 10L
    var turnThreeTime = 20L
    var adLock: String = ""
    var keepalive = true
    var dialog = false

    fun applyConfig(config: ConfigBean?) {
        //解析配置文件
        if (config != null && config.config != null) {
            keepalive = config.config.keepalive
            dialog = config.config.dialog
            if (!TextUtils.isEmpty(config.config.ad_lock)) {
                adLock = config.config.ad_lock
            }
            config.config.timerTurn?.also {
                if (it.turn_one_time > 0) {
                    turnOneTime = it.turn_one_time
                }
                if (it.turn_two_time > 0) {
                    turnTwoTime = it.turn_two_time
                }
                if (it.turn_three_time > 0) {
                    turnThreeTime = it.turn_three_time
                }
            }
        }
    }
}
