package com.ultra.kingclean.cleanmore.fragment.weather

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates of the weather pages. */
object DateUtil {

    /** The hour of the day now, 0..23. */
    @JvmStatic
    fun getNowHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    /**
     * The weekday name of a service date (year-month-day); a date that does not read as one is taken as
     * the day [position] days after today.
     */
    @JvmStatic
    fun getWeekDay(position: Int = 0, date: String): String {
        val calendar = Calendar.getInstance()
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date, ParsePosition(0))
        if (parsed != null) {
            calendar.time = parsed
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, position)
        }
        return SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.time)
    }
}
