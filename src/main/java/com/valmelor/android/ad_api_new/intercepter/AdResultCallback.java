/*
 * Callback that receives the AdLoadState produced by each interceptor load path.
 */
package com.valmelor.android.ad_api_new.intercepter;

import com.valmelor.android.ad_api_new.adconfig.AdLoadState;

public interface AdResultCallback {

    void onResult(AdLoadState state);
}
