package com.valmelor.android.wifimaster.live

/** The timed task's setting: its interval in minutes, which the launch config gives (hour_turn_time). */
class TimeReceiver {
    var intervalMinutes = 0

    object Holder {
        private val instance = TimeReceiver()

        @JvmStatic
        fun getInstance(): TimeReceiver = instance
    }
}
