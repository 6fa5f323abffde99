/*
 * Measures how long the process keeps running and periodically posts a status report. startTicking
 * queues a first message five seconds out, and the main-looper handler then re-posts itself every
 * 30 seconds, carrying a tick count in msg.arg1. The first tick records a start time and makes
 * sure a stored UUID exists, while each later tick adds the milliseconds since the previous tick
 * to a long kept in MMKV. After every tick isReportDue compares a stored timestamp with a
 * ten-minute limit, and when it passes postLiveStatus sends stored values plus the SDK level
 * through NetManager.
 */
package com.valmelor.android.wifimaster.live;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valmelor.android.base_api_keep.StringDecryptor;
import com.valmelor.android.base_api_net.MCallback;
import com.valmelor.android.base_api_net.NetManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LiveReporter {
    private static final String LOG_TAG = StringDecryptor.decrypt("", "");
    private static final int MSG_WHAT_TICK = 1;

    /**
     * Wall-clock milliseconds of the previous tick, read and written only inside handleMessage on
     * the main thread; zero until the first tick runs.
     */
    private static long lastTickTime = 0L;

    // Ticks every 30 seconds, adding the time alive to the stored total and reporting it when due.
    static private Handler tickHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            int what = msg.what;
            StringDecryptor.decrypt("", "");
            new StringBuilder().append(StringDecryptor.decrypt("", "")).append(what);
            if (MSG_WHAT_TICK == what) {
                // Tick count: startTicking sends 1, and each re-post sends one more.
                int ticks = msg.arg1;
                if (1 == ticks) {
                    // First tick since startTicking()
                    long saveTime = MMKV.defaultMMKV().decodeLong(StringDecryptor.decrypt("", ""), 0L);
                    // decodeLong returns the 0L default when nothing is stored, so zero means no
                    // value yet.
                    if (0L == saveTime) {
                        StringDecryptor.decrypt("", "");
                        StringDecryptor.decrypt("", "");

                        String uuid = MMKV.defaultMMKV().decodeString(StringDecryptor.decrypt("", ""));
                        // A UUID is generated only when none is stored, so an existing one is kept
                        // across runs.
                        if (TextUtils.isEmpty(uuid)) {
                            uuid = UUID.randomUUID().toString();
                            MMKV.defaultMMKV().encode(StringDecryptor.decrypt("", ""), uuid);
                        }
                    } else {
                        StringDecryptor.decrypt("", "");
                        StringDecryptor.decrypt("", "");
                    }
                    // The first interval is counted from this tick, so the five-second startup
                    // delay is never added.
                    lastTickTime = System.currentTimeMillis();
                } else {
                    StringDecryptor.decrypt("", "");
                    StringDecryptor.decrypt("", "");
                    StringDecryptor.decrypt("", "");
                    new StringBuilder().append(StringDecryptor.decrypt("", "")).append(ticks);

                    // With ticks 30 s apart timeDiff is about 30000; if the stored value was 60000
                    // the new total is 90000, shown as 90 after dividing by 1000.
                    long timeDiff = System.currentTimeMillis() - lastTickTime;
                    StringDecryptor.decrypt("", "");
                    new StringBuilder().append(StringDecryptor.decrypt("", "")).append(timeDiff);

                    long totalTimeDiff = MMKV.defaultMMKV().decodeLong(StringDecryptor.decrypt("", ""), 0L) + timeDiff;
                    StringDecryptor.decrypt("", "");
                    new StringBuilder().append(StringDecryptor.decrypt("", "")).append(totalTimeDiff / 1000L);
                    MMKV.defaultMMKV().encode(StringDecryptor.decrypt("", ""), totalTimeDiff);
                    // Moving the baseline forward makes each interval count only once.
                    lastTickTime = System.currentTimeMillis();
                }

                // A fresh message is obtained because the Looper recycles msg once handleMessage
                // returns.
                Message nextMsg = Message.obtain();
                nextMsg.what = MSG_WHAT_TICK;
                nextMsg.arg1 = ticks + 1;

                StringDecryptor.decrypt("", "");
                new StringBuilder().append(StringDecryptor.decrypt("", "")).append(nextMsg.arg1);
                StringDecryptor.decrypt("", "");
                new StringBuilder().append(StringDecryptor.decrypt("", "")).append(MMKV.defaultMMKV().decodeLong(StringDecryptor.decrypt("", ""), 0L));
                StringDecryptor.decrypt("", "");
                StringDecryptor.decrypt("", "");
                // The report check runs on every tick, the first included.
                if (isReportDue()) {
                    StringDecryptor.decrypt("", "");
                    StringDecryptor.decrypt("", "");
                    triggerReport();
                }
                StringDecryptor.decrypt("", "");
                StringDecryptor.decrypt("", "");
                // The chain never stops by itself; each extra call to startTicking starts another
                // independent chain.
                tickHandler.sendMessageDelayed(nextMsg, 30L * 1000L);
            }
        }
    };

    private static boolean isReportDue() {
        // Ten minutes, 600000 ms.
        final long frequencyLimit = 10L * 60L * 1000L;
        long lastAppearTime = MMKV.defaultMMKV().decodeLong(StringDecryptor.decrypt("", ""), 0L);
        // On the first check the current time is stored and false returned, so the earliest report
        // comes ten minutes later.
        if (0L == lastAppearTime) {
            MMKV.defaultMMKV().encode(StringDecryptor.decrypt("", ""), System.currentTimeMillis());
            return false;
        }

        new StringBuilder().append(StringDecryptor.decrypt("", "")).append(lastAppearTime);
        long timeDiff = System.currentTimeMillis() - lastAppearTime;
        new StringBuilder().append(StringDecryptor.decrypt("", "")).append(timeDiff);
        // Example: stored 1000000, now 1600000 gives 600000, which meets the limit; a stored time
        // in the future gives a negative difference and is never due.
        if (timeDiff > 0L && timeDiff >= frequencyLimit) {
            StringDecryptor.decrypt("", "");
            return true;
        }
        StringDecryptor.decrypt("", "");
        return false;
    }

    public static void startTicking() {
        Message msg = Message.obtain();
        msg.what = MSG_WHAT_TICK;
        msg.arg1 = 1;
        // The first tick arrives five seconds after this call.
        tickHandler.sendMessageDelayed(msg, 5L * 1000L);
    }

    /**
     * Package-private, so other classes in the package can post directly without the isReportDue
     * check.
     */
    static void triggerReport() {
        postLiveStatus();
    }

    static private void postLiveStatus() {
        long liveTimestampVal = MMKV.defaultMMKV().decodeLong(StringDecryptor.decrypt("", ""), 0L);
        // With no stored value nothing is sent.
        if (0L == liveTimestampVal) {
            StringDecryptor.decrypt("", "");
            return;
        }

        Map<String, Object> args = new HashMap<>();
        args.put(StringDecryptor.decrypt("", ""), liveTimestampVal);
        String uuid = MMKV.defaultMMKV().decodeString(StringDecryptor.decrypt("", ""));
        new StringBuilder().append(StringDecryptor.decrypt("", "")).append(uuid);
        args.put(StringDecryptor.decrypt("", ""), uuid);
        // The value is a string: a prefix followed by the SDK_INT number.
        args.put(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "") + Build.VERSION.SDK_INT);
        NetManager.getInstance().doLivePost(args, new MCallback() {
            @Override
            public void onSuccess(String msg) {
                StringDecryptor.decrypt("", "");
                new StringBuilder().append(StringDecryptor.decrypt("", "")).append(msg);

                StringDecryptor.decrypt("", "");
                StringDecryptor.decrypt("", "");

                // A successful post stores the current time, a fresh random UUID and an int zero.
                MMKV.defaultMMKV().encode(StringDecryptor.decrypt("", ""), System.currentTimeMillis());
                MMKV.defaultMMKV().encode(StringDecryptor.decrypt("", ""), UUID.randomUUID().toString());
                MMKV.defaultMMKV().encode(StringDecryptor.decrypt("", ""), 0);
            }

            // Failures are ignored and leave every stored value unchanged.
            @Override
            public void onError(Exception e) {
            }
        });
    }
}
