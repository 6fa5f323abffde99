package com.bytedance.msdk.api.v2.slot;

/** Stand-in for GroMore (com.bytedance.msdk): the request for a full-screen video. */
public class GMAdSlotFullVideo extends GMAdSlotBase {
    GMAdSlotFullVideo(Builder builder) {
        super(builder);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public GMAdSlotFullVideo build() {
            return new GMAdSlotFullVideo(this);
        }
    }
}
