package com.bytedance.msdk.api.v2.slot;

/** Stand-in for GroMore (com.bytedance.msdk): the request for an interstitial. */
public class GMAdSlotInterstitial extends GMAdSlotBase {
    GMAdSlotInterstitial(Builder builder) {
        super(builder);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public GMAdSlotInterstitial build() {
            return new GMAdSlotInterstitial(this);
        }
    }
}
