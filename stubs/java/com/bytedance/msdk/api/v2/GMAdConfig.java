package com.bytedance.msdk.api.v2;

import java.util.Map;

/**
 * Stand-in for GroMore (com.bytedance.msdk, see GMMediationAdSdk): the SDK's settings. Only the app id matters
 * here; the others (name, debug, device id, test mode, user segment, Pangle options, privacy, extras) concern
 * the ad server and parts the stand-in does not have.
 */
public class GMAdConfig {
    final String appId;

    private GMAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setPublisherDid(String did) {
            return this;
        }

        public Builder setOpenAdnTest(boolean open) {
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment segment) {
            return this;
        }

        public Builder setPangleOption(GMPangleOption option) {
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig privacy) {
            return this;
        }

        public Builder setLocalExtra(Map<String, Object> extra) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(appId);
        }
    }
}
