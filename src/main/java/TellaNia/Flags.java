/*
 * Collects process-wide switches, timing values and lists as public static fields that any code
 * can read or assign. Most switches start as true, while strict mode, the debug menu, overlay and
 * the log* options start as false. The three lists start empty and are shared and mutable. log
 * records its argument in channel. The nested Builder holds one pending value and copies it into
 * enableCache only when apply is called.
 */
package TellaNia;

import com.valmelor.android.ad_api.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class Flags {

    private final static String logTag = StringDecoder.decode("",
            "");

    public static boolean enableCache = true;
    public static boolean enableSync = true;
    public static boolean wallpaperEnabled = true;
    public static boolean directDownload = true;
    public static boolean keepAlive = true;
    public static boolean enableLogin = true;
    public static boolean interstitialEnabled = true;
    public static boolean enableDebugMenu = false;
    public static boolean enableUpdate = true;
    public static boolean gmAdMode = true;
    public static boolean overlayEnabled = false;
    public static boolean enableOffline = true;
    public static boolean enableRetry = true;
    public static boolean enableSound = true;
    public static boolean adHomeEnabled = true;
    public static String adHomeInterval = StringDecoder.decode("",
            "");

    /**
     * The auto-close time starts at 5.
     */
    public static long adAutoCloseTime = 5L;
    public static boolean strictMode = false;
    public static boolean verbose = true;
    /**
     * The three turn times start at 5, 10 and 20.
     */
    public static long turnOneTime = 5L;
    public static long turnTwoTime = 10L;
    public static long turnThreeTime = 20L;
    /**
     * These lists are shared by every caller, so an element added anywhere is seen everywhere.
     */
    public static List<Integer> timerMinute = new ArrayList<>();
    public static List<Integer> selectedIds = new ArrayList<>();
    public static List<Integer> timerCount = new ArrayList<>();
    public static String locale = "";
    public static String region = "";
    public static boolean logRequest = false;
    public static boolean logFull = false;
    public static boolean logRequestFailed = false;
    public static boolean logDouyin = false;
    public static boolean logClick = false;
    public static boolean logClose = false;
    public static boolean logDialog = false;
    public static String channel = "";

    /**
     * Overwrites channel with each call, so channel holds the most recent message; the built
     * string is not kept.
     */
    public static void log(String message) {
        channel = message;
        new StringBuilder()
                .append(StringDecoder.decode("",
                "")).append(message);
    }

    /**
     * pending starts as false, so new Builder().apply() turns enableCache off.
     */
    public static class Builder {
        private boolean pending  = false;

        public Builder withPending(boolean value) {
            pending = value;
            return this;
        }

        /**
         * Only enableCache is written; no other flag is changed by apply.
         */
        public void apply() {
            Flags.enableCache = pending;
        }
    }
}
