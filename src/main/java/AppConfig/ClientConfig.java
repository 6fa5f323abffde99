/*
 * Keeps app-wide client settings in static fields, so each instance reads and writes the same
 * shared values. The constructor fills in defaults and the setters overwrite single values later.
 */
package AppConfig;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.valmelor.android.ad_api.StringDecoder;

public class ClientConfig {
    public static String lockScreenAdKey = "";
    public static boolean debug = false;
    public static String ksAppId = "";
    public static String toponAppId = StringDecoder.decode("",
            "");
    public static String toponAppKey = StringDecoder.decode("",
            "");
    public static String toponSubChannel = StringDecoder.decode("",
            "");
    public static String toponChannel = StringDecoder.decode("",
            "");
    public static String appName = "";
    public static String appId = StringDecoder.decode("",
            "");

    public static long ksContentId = 7860000011L;
    public static String token = "";
    public static String callbackUrl = "";

    /**
     * The constructor writes static fields, so each new instance can change what every other
     * caller sees. An empty or null path keeps the current appName.
     */
    public ClientConfig(final @Nullable String path) {
        // An empty or null sub-channel falls back to the app id value.
        if (TextUtils.isEmpty(toponSubChannel)) {
            toponSubChannel = toponAppId;
        }
        if (!TextUtils.isEmpty(path)) {
            this.appName = path;
        }
    }
    public void setToken(final String tk) {
        token = tk;
    }
    public void setKsContentId(final long to) {
        // Zero counts as "not given", so calling setKsContentId(0) keeps 7860000011 or any earlier
        // non-zero id.
        if (to != 0L) {
            ksContentId = to;
        }
    }

    public void setCallbackUrl(String ca) {
        callbackUrl = ca;
    }
}
