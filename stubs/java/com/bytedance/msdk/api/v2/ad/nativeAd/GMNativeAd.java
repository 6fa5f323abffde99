package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * Stand-in for GroMore (com.bytedance.msdk): one native ad that the SDK renders. Its view is the placeholder
 * of {@link GMBaseAd}; render() reports success at full width and the placeholder's own height (-1, -2),
 * the view reports its show once it is on screen, and a tap on it a click. It offers no "not interested"
 * menu and no video.
 */
public class GMNativeAd {
    private final String adUnitId;
    private final View expressView;
    private GMNativeExpressAdListener listener;
    private boolean shown;

    GMNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        expressView = GMBaseAd.placeholder(context, () -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View view) {
                if (listener != null && !shown) {
                    shown = true;
                    listener.onAdShow();
                }
            }

            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public boolean hasDislike() {
        return false;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(-1, -2));
    }

    public View getExpressView() {
        return expressView;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo("placeholder", adUnitId, "0", 0);
    }
}
