/*
 * Callbacks an ad scope uses to end the flow or toggle loading.
 */
package com.valmelor.android.wifimaster.outlive.view;

public interface AdFlowCallback {

    void onComplete();

    void toNextAndFinish();

    void showLoading();

    void hideLoading();
}
