/*
 * Wraps a single PerCalendar as its data field, with a text form built around it.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import com.valmelor.android.ad_api.StringDecoder

data class CalendarBean(val data: PerCalendar) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + data + ")"
    }
}
