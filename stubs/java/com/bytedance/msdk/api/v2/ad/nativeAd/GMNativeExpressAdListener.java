package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

/** Stand-in for GroMore (com.bytedance.msdk): events of a native ad that the SDK renders (an "express" ad). */
public interface GMNativeExpressAdListener {
    void onRenderSuccess(float width, float height);

    void onRenderFail(View view, String message, int code);

    void onAdShow();

    void onAdClick();
}
