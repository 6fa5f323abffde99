package com.bytedance.msdk.api.v2.slot;

/** Stand-in for GroMore (com.bytedance.msdk): the request for a reward video. */
public class GMAdSlotRewardVideo extends GMAdSlotBase {
    GMAdSlotRewardVideo(Builder builder) {
        super(builder);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(this);
        }
    }
}
