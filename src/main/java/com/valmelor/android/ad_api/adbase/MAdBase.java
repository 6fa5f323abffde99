package com.valmelor.android.ad_api.adbase;

/** An ad of the older ad API, as AdManager.createAd answers it (it answers none). */
public class MAdBase {
}
