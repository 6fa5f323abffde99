package com.bytedance.msdk.api.v2.slot;

/** Stand-in for GroMore (com.bytedance.msdk): the request for a full-screen interstitial. */
public class GMAdSlotInterstitialFull extends GMAdSlotBase {
    GMAdSlotInterstitialFull(Builder builder) {
        super(builder);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull(this);
        }
    }
}
