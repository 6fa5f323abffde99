/*
 * Ad scope whose load step does nothing, so loading a placement runs only the base AdScope
 * behaviour; destroy and loadPlacement simply delegate to the superclass.
 */
package com.valmelor.android.wifimaster.outlive.view;

import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.wifimaster.outlive.handle.AdListCursor;
import com.valmelor.android.wifimaster.outlive.scope.AdParams;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;

public class NativeViewScope extends AdScope {

    private final String TAG =StringDecoder.decode("","");

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void loadPlacement(AdParams params) {
        super.loadPlacement(params);
    }

    @Override
    protected void doLoad(AdParams params, AdListCursor loader) {

    }
}
