/*
 * Converts between dates and text with a SimpleDateFormat pattern from StringDecoder.decode, in
 * the default locale and time zone.
 */
package com.valmelor.android.wifimaster.utils

import com.valmelor.android.ad_api.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

object DateFormatUtil {
    fun formatDate(millis: Long): String {
        val sdf = SimpleDateFormat(StringDecoder.decode("", ""))
        return sdf.format(Date(millis))
    }

    fun parseDate(dateStr: String): Long {
        val sdf = SimpleDateFormat(StringDecoder.decode("", ""))
        return sdf.parse(dateStr).time
    }

    /**
     * Takes seconds: 1700 becomes 1700000 ms before formatting. Each call builds its own
     * formatter, so none is shared across threads.
     */
    fun formatTimestamp(timeStamp: Long): String {

        // 将Unix时间戳转换为毫秒
        val date = Date(timeStamp * 1000)
        // 定义日期格式化器
        val sdf =
            SimpleDateFormat(StringDecoder.decode("", ""))
        // 格式化日期
        return sdf.format(date)
    }
}
