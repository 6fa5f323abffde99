/*
 * Receives the stages of an ad flow; RewardVideoLoader calls only end().
 */
package com.valmelor.android.ad_api.single;

public interface AdCallback {
    void start();

    void end();

    void cancel();
}
