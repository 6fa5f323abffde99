/*
 * Turns millisecond timestamps into text: an elapsed whole-second count with a StringDecoder
 * result appended, and a date formatted with a StringDecoder pattern.
 */
package com.valmelor.android.ad_api.utils;

import com.valmelor.android.ad_api.StringDecoder;

import java.text.SimpleDateFormat;

public class DateUtils {

    public static String secondsBetween(long timeOut, long timeFinish) {
        // Integer division truncates, so 2,999 ms gives 2, and a finish before the start gives a
        // negative count.
        return String.valueOf((timeFinish - timeOut)/1000) + StringDecoder.decode("", "");
    }

    public static String formatDate(long time){
        return new SimpleDateFormat(StringDecoder.decode("", "")).format(time);
    }
}
