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
    public static String DEF_FALLBACK_URL = StringDecoder.decode("",
            "");
    public static String DEF_BASE_URL = StringDecoder.decode("",
            "");
    public static String appName = "";
    public static String appId = StringDecoder.decode("",
            "");

    public static long timeout = 7860000011L;
    public static String token = "";
    public static String callbackUrl = "";

    public ClientConfig(final @Nullable String path) {
        if (TextUtils.isEmpty(DEF_FALLBACK_URL)) {
            DEF_FALLBACK_URL = defaultUrl;
        }
        if (!TextUtils.isEmpty(path)) {
            this.appName = path;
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
