package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;

import java.util.function.Consumer;

/**
 * Stand-in for GroMore (com.bytedance.msdk): what every stand-in ad does. Nothing is fetched. A load is
 * answered on the main thread: the ad is there, unless the activity it was asked for is finishing, which
 * fails as it does with the SDK. A shown ad is a placeholder, a solid block with the word "AD": it reports
 * its show, a tap on it reports a click, and after a short countdown it goes away and reports its close.
 */
public abstract class GMBaseAd {
    public static final long COUNTDOWN_MS = 3000;

    protected final Context context;
    protected final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private View shown;

    protected GMBaseAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    protected void answerLoad(Runnable loaded, Consumer<AdError> failed) {
        handler.post(() -> {
            if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                failed.accept(new AdError(AdError.ERROR_CODE_ACTIVITY_GONE, "the activity is finishing"));
            } else {
                ready = true;
                loaded.run();
            }
        });
    }

    protected void showFullScreen(Activity activity, Events events) {
        showIn(activity == null ? null : activity.findViewById(android.R.id.content), events);
    }

    protected void showIn(ViewGroup parent, Events events) {
        if (!ready || parent == null) {
            events.showFailed(new AdError(AdError.ERROR_CODE_NOT_READY, "no ad is loaded"));
            return;
        }
        ready = false;
        shown = placeholder(parent.getContext(), events::clicked);
        parent.addView(shown, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        events.shown();
        handler.postDelayed(() -> {
            removeShown();
            events.closed();
        }, COUNTDOWN_MS);
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo("placeholder", adUnitId, "0", 0);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeShown();
        ready = false;
    }

    private void removeShown() {
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
    }

    /** The placeholder: a solid block with the word "AD"; a tap on it runs onClick. */
    public static View placeholder(Context context, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextSize(32);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF546E7A);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    protected interface Events {
        void shown();

        void clicked();

        void closed();

        void showFailed(AdError error);
    }
}
