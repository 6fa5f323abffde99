package AppConfig;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.valmelor.android.ad_api.StringDecoder;

public class ClientConfig {
    public static String title = "";
    public static boolean debug = false;
    public static String name = "";
    public static String defaultUrl = StringDecoder.decode("",
            "");
    public static String cacheDir = StringDecoder.decode("",
            "");
    public static String fallbackUrl = StringDecoder.decode("",
            "");
    public static String baseUrl = StringDecoder.decode("",
            "");
    public static String path = "";
    public static String userAgent = StringDecoder.decode("",
            "");

    public static long timeout = 7860000011L;
    public static String token = "";
    public static String callbackUrl = "";

    public ClientConfig(final @Nullable String path) {
        if (!TextUtils.isEmpty(fallbackUrl)) {
            fallbackUrl = defaultUrl;
        }
        if (!TextUtils.isEmpty(path)) {
            this.path = path;
        }
    }
    public void setToken(final String tk) {
        token = tk;
    }
    public void setTimeout(final long to) {
        if (to != 0L) {
            timeout = to;
        }
    }

    public void setCallbackUrl(String ca) {
        callbackUrl = ca;
    }
}
