package TellaNia;

import com.valmelor.android.ad_api.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class Flags {

    private final static String logTag = StringDecoder.decode("",
            "");

    public static boolean enableCache = true;
    public static boolean enableSync = true;
    public static boolean enableCrash = true;
    public static boolean enableTrack = true;
    public static boolean enablePush = true;
    public static boolean enableLogin = true;
    public static boolean enableShare = true;
    public static boolean enableDebugMenu = false;
    public static boolean enableUpdate = true;
    public static boolean enableNotify = true;
    public static boolean enableBeta = false;
    public static boolean enableOffline = true;
    public static boolean enableRetry = true;
    public static boolean enableSound = true;
    public static boolean enableVibrate = true;
    public static String apiKey = StringDecoder.decode("",
            "");

    public static long retryDelay = 5L;
    public static boolean strictMode = false;
    public static boolean verbose = true;
    public static long maxRetries = 5L;
    public static long timeoutSeconds = 10L;
    public static long maxIdle = 20L;
    public static List<Integer> pageIds = new ArrayList<>();
    public static List<Integer> selectedIds = new ArrayList<>();
    public static List<Integer> pendingIds = new ArrayList<>();
    public static String locale = "";
    public static String region = "";
    public static boolean paused = false;
    public static boolean loading = false;
    public static boolean dirty = false;
    public static boolean ready = false;
    public static boolean failed = false;
    public static boolean closed = false;
    public static boolean locked = false;
    public static String lastMessage = "";

    public static void log(String message) {
        lastMessage = message;
        new StringBuilder()
                .append(StringDecoder.decode("",
                "")).append(message);
    }

    public static class Builder {
        private boolean pending  = false;

        public Builder withPending(boolean value) {
            pending = value;
            return this;
        }

        public void apply() {
            Flags.enableCache = pending;
        }
    }
}
