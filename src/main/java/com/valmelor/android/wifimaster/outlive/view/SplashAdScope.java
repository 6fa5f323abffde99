/*
 * Ad scope holding an AdLoader callback whose only active hook, onComplete, ends the flow through
 * the flow callback when one is set. doLoad is empty, so nothing in this class starts a load.
 */
package com.valmelor.android.wifimaster.outlive.view;

import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.wifimaster.outlive.handle.AdListCursor;
import com.valmelor.android.wifimaster.outlive.scope.AdParams;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;

import adloader.AdLoader;

public class SplashAdScope extends AdScope {

    private static final String TAG = StringDecoder.decode("","");
    /**
     * The start, end and onAdShow hooks are empty; only completion is forwarded.
     */
    AdLoader callback = new AdLoader() {
        @Override
        public void start() {
        }

        @Override
        public void onComplete() {
            StringDecoder.decode("","");
            StringDecoder.decode("","");
            if(getFlowCallback()!=null){
                getFlowCallback().onComplete();
            }
        }

        @Override
        public void end() {
        }

        @Override
        public void onAdShow() {
        }
    };


    @Override
    public void onDestroy(){
        super.onDestroy();
    }


    @Override
    protected void doLoad(AdParams params, AdListCursor loader) {
    }
}
