/*
 * Callbacks for an ad view's binding, a boolean state change, and its show, finish and dismiss
 * events.
 */
package com.valmelor.android.wifimaster.outlive.handle;

import com.valmelor.android.ad_api_new.adview.AdView;

public interface LoadingListener {
     void onAdBind(AdView adView);
     void onStateChanged(boolean result);
     void onShow();
     void onFinish();
     void onDismiss();
}
