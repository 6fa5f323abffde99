package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for GroMore (com.bytedance.msdk): what an ad request carries, and the builder that every ad
 * slot shares. The stand-in reads the ad count; the other settings (sizes, sound, reward naming, channel
 * options, extras for custom networks) concern the networks behind the real SDK and are taken without effect.
 */
public abstract class GMAdSlotBase {
    private final int adCount;

    GMAdSlotBase(Builder<?> builder) {
        adCount = builder.adCount;
    }

    public int getAdCount() {
        return adCount;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        private int adCount = 1;

        public B setImageAdSize(int width, int height) {
            return (B) this;
        }

        public B setAdCount(int adCount) {
            this.adCount = adCount;
            return (B) this;
        }

        public B setExtraObject(String key, Object value) {
            return (B) this;
        }

        public B setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) {
            return (B) this;
        }

        public B setGMAdSlotGDTOption(GMAdOptionUtil.Option option) {
            return (B) this;
        }

        public B setAdmobNativeAdOptions(GMAdOptionUtil.Option option) {
            return (B) this;
        }

        public B setVolume(float volume) {
            return (B) this;
        }

        public B setMuted(boolean muted) {
            return (B) this;
        }

        public B setUserID(String userId) {
            return (B) this;
        }

        public B setRewardName(String rewardName) {
            return (B) this;
        }

        public B setRewardAmount(int rewardAmount) {
            return (B) this;
        }

        public B setBidNotify(boolean bidNotify) {
            return (B) this;
        }

        public B setOrientation(int orientation) {
            return (B) this;
        }

        public B setSplashPreLoad(boolean preLoad) {
            return (B) this;
        }

        public B setTimeOut(int timeOutMs) {
            return (B) this;
        }
    }
}
