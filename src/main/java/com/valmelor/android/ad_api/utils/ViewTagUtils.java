/*
 * Tags ViewGroups with a string made of a caller label, a StringDecoder separator and the current
 * time in milliseconds, and logs the parts of such tags through MLog. setUniqueTag writes the tag.
 * logTagParts reads it through getTag, splits it on the separator decoded with the same arguments,
 * and hands the first two parts plus a caller value to logValues.
 */
package com.valmelor.android.ad_api.utils;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.base_api_net.utils.MLog;

public class ViewTagUtils {

    public final static String lookupStrA = StringDecoder.decode("", "");
    public final static String lookupStrB = StringDecoder.decode("", "");
    public final static String lookupStrC = StringDecoder.decode("", "");
    public final static String lookupStrD = StringDecoder.decode("", "");
    public final static String lookupStrE = StringDecoder.decode("", "");

    public static void logValues(String x, String y, String z){
        MLog.e(StringDecoder.decode("", "") + x + " "+ y + " " + z);
    }

    public static String getTag(ViewGroup view){
        // Concatenation turns a missing tag into the text "null", so the isEmpty check in
        // logTagParts only catches an empty tag.
        return "" + view.getTag();
    }

    public static void setUniqueTag(ViewGroup viewGroup, String clazzTag){
        viewGroup.setTag(clazzTag + StringDecoder.decode("", "") + System.currentTimeMillis());
    }

    public static void logTagParts(ViewGroup viewGroup, String z){
        String tag = getTag(viewGroup);
        if(TextUtils.isEmpty(tag)){
            return;
        }
        String[] temp = tag.split(StringDecoder.decode("", ""));
        // tags not set by setUniqueTag (or no tag at all) lack the separator
        if(temp.length < 2){
            return;
        }
        logValues(temp[0], temp[1], z);
    }

    public static boolean isTagged(ViewGroup viewGroup){
        return false;
    }

}
