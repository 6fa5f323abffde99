package app.settings;

import com.valmelor.android.ad_api.StringDecoder;

public class AppConfig {
    public static String keyName = StringDecoder.decode("", "");
    public static String keyValue = StringDecoder.decode("", "");
    public static String keyPath = StringDecoder.decode("", "");
    public static String keyTitle = StringDecoder.decode("", "");

    public static boolean enabled = true;
    public static String label = StringDecoder.decode("", "");
    public static String splashCodeId = StringDecoder.decode("", "");
    public static String rewardCodeId = StringDecoder.decode("", "");
    public static String keySize = StringDecoder.decode("", "");
    public static String keyDescription = StringDecoder.decode("", "");
    public static String keyWidth = StringDecoder.decode("", "");
    public static String keyHeight = StringDecoder.decode("", "");
    public static String umengAppKey = StringDecoder.decode("", "");
    public static boolean debug = true;

    public AppConfig(boolean enabled, String label){
        this.enabled = enabled;
        this.label = label;
    }
}
