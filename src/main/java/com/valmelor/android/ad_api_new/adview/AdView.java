package com.valmelor.android.ad_api_new.adview;

import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;

/** A shown ad, handed to the scope that shows it; destory() lets go of the ad. */
public class AdView {
    private final AbstractAdAdapter ad;

    public AdView(AbstractAdAdapter ad) {
        this.ad = ad;
    }

    public void destory() {
        ad.reset();
    }
}
