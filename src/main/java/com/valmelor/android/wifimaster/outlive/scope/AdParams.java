package com.valmelor.android.wifimaster.outlive.scope;

import android.app.Activity;
import android.view.ViewGroup;

/** What a scope loads an ad for: the placement key, the activity, and the container (null: full screen). */
public class AdParams {
    private Activity activity;
    private String adKey;
    private ViewGroup container;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
