/*
 * Holds six public constant strings, each computed once by StringDecoder.decode when the class
 * initializes; because a method call sets them, they are not compile-time constants and are not
 * inlined into callers.
 */
package com.valmelor.android.common.bus;

import com.valmelor.android.ad_api.StringDecoder;

public class BusKeys {
    public static final String eventKey1 = StringDecoder.decode("", "");
    public static final String eventKey2 = StringDecoder.decode("", "");
    public static final String eventKey3 = StringDecoder.decode("", "");
    public static final String eventKey4 = StringDecoder.decode("", "");
    public static final String eventKey5 =StringDecoder.decode("", "");
    public static final String eventKey6 = StringDecoder.decode("", "");
}
