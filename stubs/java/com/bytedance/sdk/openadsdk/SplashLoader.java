package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in (CSJ SDK, see TTAdSdk): loads a splash ad as a placeholder view. */
final class SplashLoader implements TTAdNative {
    private static final long COUNTDOWN_MS = 3000;
    private final Context context;

    SplashLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        final boolean[] answered = {false};
        final Runnable timedOut = () -> {
            answered[0] = true;
            listener.onTimeout();
        };
        TTAdSdk.MAIN.postDelayed(() -> {
            if (answered[0]) return;
            answered[0] = true;
            TTAdSdk.MAIN.removeCallbacks(timedOut);
            if (TTAdSdk.appId == null) {
                listener.onError(TTAdSdk.ERROR_NOT_STARTED, "sdk not started");
            } else if (TextUtils.isEmpty(adSlot.codeId)) {
                listener.onError(TTAdSdk.ERROR_NO_CODE_ID, "code id is empty");
            } else {
                listener.onSplashAdLoad(new PlaceholderSplashAd(context));
            }
        }, TTAdSdk.loadMillis);
        TTAdSdk.MAIN.postDelayed(timedOut, timeout);
    }

    private static final class PlaceholderSplashAd implements TTSplashAd, View.OnAttachStateChangeListener {
        private final Context context;
        private final Runnable timeOver = () -> end(false);
        private AdInteractionListener listener;
        private TextView view;
        private boolean shown;
        private boolean ended;

        PlaceholderSplashAd(Context context) {
            this.context = context;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public View getSplashView() {
            if (view == null) {
                view = new TextView(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                view.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
                view.setTextColor(Color.WHITE);
                view.setTextSize(48);
                view.setGravity(Gravity.CENTER);
                view.setText("AD");
                view.addOnAttachStateChangeListener(this);
                // A tap ends the ad as a skip (onAdSkip) in this stub, whereas in the CSJ SDK a
                // tap on the ad is a click (onAdClicked) and only its skip button skips.
                view.setOnClickListener(v -> end(true));
            }
            return view;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            if (ended) return;
            if (!shown) {
                shown = true;
                if (listener != null) listener.onAdShow(v, 0);
            }
            TTAdSdk.MAIN.postDelayed(timeOver, COUNTDOWN_MS);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            TTAdSdk.MAIN.removeCallbacks(timeOver);
        }

        private void end(boolean skipped) {
            if (ended) return;
            ended = true;
            TTAdSdk.MAIN.removeCallbacks(timeOver);
            if (listener == null) return;
            if (skipped) listener.onAdSkip();
            else listener.onAdTimeOver();
        }
    }
}
