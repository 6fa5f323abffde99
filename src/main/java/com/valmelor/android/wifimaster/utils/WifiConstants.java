/*
 * Holds shared integer and string values as interface fields, which Java makes implicitly public,
 * static and final. The integers are compile-time constants, so each use is copied into the
 * caller's code. Each string is computed once, at class initialization, by calling
 * StringDecoder.decode.
 */
package com.valmelor.android.wifimaster.utils;

import com.valmelor.android.ad_api.StringDecoder;

/**
 * Constants placed in the interface
 */

public interface WifiConstants {


    /**
     * These integers have constant initializers, so reading them does not initialize the interface
     * and does not run any of the decode calls below. Changing a value needs every class that uses
     * it to be recompiled, because callers keep the copied number.
     */
    int flagEight = 8;
    int flagOne = 1;
    int flagFour = 4;
    /**
     * This holds the same value as flagFour, so a comparison against either field matches exactly
     * the same input.
     */
    int flagFourAlt = 4;
    int codeNumber = 66002;
    int flagTwo = 2;


    /**
     * Each string field is set by a method call rather than a literal, so it is not a compile-time
     * constant and is read at run time. The first read of any one of them initializes the
     * interface, which runs every decode call from the first field to the sixty-second, in
     * declaration order.
     */
    String stringConstant01 = StringDecoder.decode("","");
    String stringConstant02 = StringDecoder.decode("","");
    String stringConstant03 = StringDecoder.decode("","");
    String stringConstant04 = StringDecoder.decode("","");
    String stringConstant05 = StringDecoder.decode("","");
    String stringConstant06 = StringDecoder.decode("","");
    String stringConstant07 = StringDecoder.decode("","");
    String stringConstant08 = StringDecoder.decode("","");
    String stringConstant09 = StringDecoder.decode("","");
    String stringConstant10 = StringDecoder.decode("","");
    String stringConstant11 = StringDecoder.decode("","");
    String stringConstant12 = StringDecoder.decode("","");
    String stringConstant13 = StringDecoder.decode("","");
    String stringConstant14 = StringDecoder.decode("","");
    String stringConstant15 = StringDecoder.decode("","");
    String stringConstant16 = StringDecoder.decode("","");
    String stringConstant17 = StringDecoder.decode("","");
    String stringConstant18 = StringDecoder.decode("","");
    String stringConstant19 = StringDecoder.decode("","");
    String stringConstant20 = StringDecoder.decode("","");
    String stringConstant21 = StringDecoder.decode("","");
    String stringConstant22 = StringDecoder.decode("","");
    String stringConstant23 = StringDecoder.decode("","");
    String stringConstant24 = StringDecoder.decode("","");
    String stringConstant25 = StringDecoder.decode("","");
    String stringConstant26 = StringDecoder.decode("","");
    String stringConstant27 = StringDecoder.decode("","");
    String stringConstant28 = StringDecoder.decode("","");
    String stringConstant29 = StringDecoder.decode("","");
    String stringConstant30 = StringDecoder.decode("","");
    String stringConstant31 = StringDecoder.decode("","");
    String stringConstant32 = StringDecoder.decode("","");
    String stringConstant33 = StringDecoder.decode("","");
    String stringConstant34 = StringDecoder.decode("","");
    String stringConstant35 = StringDecoder.decode("","");
    String stringConstant36 = StringDecoder.decode("","");
    String stringConstant37 = StringDecoder.decode("","");
    String stringConstant38 = StringDecoder.decode("","");
    String stringConstant39 = StringDecoder.decode("","");
    String stringConstant40 = StringDecoder.decode("","");
    String stringConstant41 = StringDecoder.decode("","");
    String stringConstant42 = StringDecoder.decode("","");
    String stringConstant43 = StringDecoder.decode("","");
    String stringConstant44 = StringDecoder.decode("","");
    String stringConstant45 = StringDecoder.decode("","");
    String stringConstant46 = StringDecoder.decode("","");
    String stringConstant47 = StringDecoder.decode("","");
    String stringConstant48 = StringDecoder.decode("","");
    String stringConstant49 = StringDecoder.decode("","");
    String stringConstant50 = StringDecoder.decode("","");
    String stringConstant51 = StringDecoder.decode("","");
    String stringConstant52 = StringDecoder.decode("","");
    String stringConstant53 = StringDecoder.decode("","");
    String stringConstant54 = StringDecoder.decode("","");
    String stringConstant55 = StringDecoder.decode("","");
    String stringConstant56 = StringDecoder.decode("","");
    String stringConstant57 = StringDecoder.decode("","");
    String stringConstant58 = StringDecoder.decode("","");
    String stringConstant59 = StringDecoder.decode("","");
    String stringConstant60 = StringDecoder.decode("","");
    String stringConstant61 = StringDecoder.decode("","");
    /**
     * If any decode call throws, initialization fails with an ExceptionInInitializerError. Later
     * reads of any of these string fields then throw NoClassDefFoundError.
     */
    String stringConstant62 = StringDecoder.decode("","");
}
