/*
 * Holds app-wide settings as public static fields: string values obtained from StringDecoder once
 * when the class initializes, plus testServer and debug flags that start as true. Because every
 * field is static and writable, any code that assigns one changes it for every reader.
 */
package app.settings;

import com.valmelor.android.ad_api.StringDecoder;

public class AppConfig {
    public static String testAppId = StringDecoder.decode("", "");
    public static String releaseAppId = StringDecoder.decode("", "");
    public static String keyPath = StringDecoder.decode("", "");
    public static String keyTitle = StringDecoder.decode("", "");

    public static boolean testServer = true;
    public static String label = StringDecoder.decode("", "");
    public static String splashCodeId = StringDecoder.decode("", "");
    public static String rewardCodeId = StringDecoder.decode("", "");
    public static String keySize = StringDecoder.decode("", "");
    public static String keyDescription = StringDecoder.decode("", "");
    public static String keyWidth = StringDecoder.decode("", "");
    public static String keyHeight = StringDecoder.decode("", "");
    public static String umengAppKey = StringDecoder.decode("", "");
    public static boolean debug = true;

    /**
     * The constructor writes into the static testServer and label, so creating an instance
     * replaces those values for all code, not just this object.
     */
    public AppConfig(boolean testServer, String label){
        this.testServer = testServer;
        this.label = label;
    }
}
