/*
 * Two static mappers that turn GroMore's error and eCPM objects into the app's NAdError and
 * NATAdInfo.
 */
package com.valmelor.android.ad_api_new.adimp.gm;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.base_api_net.base_api_bean.NAdError;

/** Turns what GroMore reports into the app's own beans. */
public class AdCallbackUtils {

    public static class AdMapper {

        public static NAdError toNAdError(AdError adError) {
            // The numeric code becomes text; the network's own code and message are left empty.
            return new NAdError(String.valueOf(adError.code), adError.message, "", "");
        }

        public static NATAdInfo toAdInfo(GMAdEcpmInfo info) {
            // A null info gives an empty NATAdInfo rather than null, so callers need no null
            // check.
            if (info == null) {
                return new NATAdInfo();
            }
            return new NATAdInfo(info.getAdNetworkPlatformName(), info.getAdNetworkRitId(), info.getPreEcpm(),
                    info.getReqBiddingType());
        }
    }
}
