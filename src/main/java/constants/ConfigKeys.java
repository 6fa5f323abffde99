/*
 * Holds sixteen string constants, each produced once by StringDecoder.decode when the class is
 * first initialized and then shared unchanged by every reader.
 */
package constants;

import com.valmelor.android.ad_api.StringDecoder;

public class ConfigKeys {

    /**
     * These are static final but not compile-time constants, so callers get whatever decode
     * returns at run time; an exception thrown here would surface as ExceptionInInitializerError
     * on first use of the class.
     */
    public static final String entryKey01 = StringDecoder.decode("", "");
    public static final String entryKey02 = StringDecoder.decode("", "");
    public static final String entryKey03 = StringDecoder.decode("", "");
    public static final String entryKey04 = StringDecoder.decode("", "");
    public static final String entryKey05 = StringDecoder.decode("", "");
    public static final String entryKey06 = StringDecoder.decode("", "");
    public static final String entryKey07 = StringDecoder.decode("", "");
    public static final String entryKey08 = StringDecoder.decode("", "");
    public static final String entryKey09 = StringDecoder.decode("", "");
    public static final String entryKey10 = StringDecoder.decode("", "");
    public static final String entryKey11 = StringDecoder.decode("", "");
    public static final String entryKey12 = StringDecoder.decode("", "");
    public static final String entryKey13 = StringDecoder.decode("", "");
    public static final String entryKey14 = StringDecoder.decode("", "");
    public static final String entryKey15 = StringDecoder.decode("", "");
    public static final String entryKey16 = StringDecoder.decode("", "");

}
