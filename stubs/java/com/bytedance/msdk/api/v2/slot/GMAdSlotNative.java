package com.bytedance.msdk.api.v2.slot;

/** Stand-in for GroMore (com.bytedance.msdk): the request for native ads. */
public class GMAdSlotNative extends GMAdSlotBase {
    GMAdSlotNative(Builder builder) {
        super(builder);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
