package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Stand-in for TopOn (com.anythink): an interstitial for a placement. Nothing is fetched. load() is answered
 * on the main thread: the ad is ready, unless the activity it was asked for is finishing, which fails as it
 * does with the SDK. show() puts a placeholder over the activity, a solid block with the word "AD": it
 * reports its show, a tap on it reports a click, and after a short countdown it goes away and reports its close.
 */
public class ATInterstitial {
    public static final long COUNTDOWN_MS = 3000;

    private final Context context;
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                listener.onInterstitialAdLoadFail(new AdError("4001", "the activity is finishing"));
            } else {
                ready = true;
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setTextSize(32);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF6D4C41);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> listener.onInterstitialAdClicked(info));
        content.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onInterstitialAdShow(info);
        handler.postDelayed(() -> {
            content.removeView(ad);
            listener.onInterstitialAdClose(info);
        }, COUNTDOWN_MS);
    }
}
