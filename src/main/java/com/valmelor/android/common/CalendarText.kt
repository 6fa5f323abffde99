package com.valmelor.android.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Words for today's date line. */
object CalendarText {

    /** Today's weekday name, in the device's language. */
    @JvmStatic
    fun todayText(): String = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
}
