package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in (CSJ SDK, see TTAdSdk): a loaded splash ad. */
public interface TTSplashAd {
    void setSplashInteractionListener(AdInteractionListener listener);

    View getSplashView();

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
