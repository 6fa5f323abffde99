/*
 * Builds AdINfo records from ad SDK objects (interstitials, ad callback info, errors, native and
 * splash ads) or from a bare placement id. Each factory creates a fresh AdINfo and copies only the
 * fields its source offers. Every method except fromPlacement returns null when its source object
 * is null, so callers must check the result. fromPlacement always returns a new object, even for a
 * null id.
 */
package adinfo;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.NativeAd;
import com.anythink.splashad.api.ATSplashAd;
import com.valmelor.android.ad_tj.AdINfo;

public class AdInfoFactory {

    // 从Interstitial创建AdINfo
    public static AdINfo fromInterstitial(ATInterstitial interstitial) {
        if (interstitial == null) return null;
        AdINfo info = new AdINfo();
        // Reads the interstitial's public mPlacementId field directly, since no getter is used
        // here.
        info.setPlacement(interstitial.mPlacementId);
        return info;
    }

    // 从ATAdInfo创建AdINfo
    public static AdINfo fromAdInfo(ATAdInfo adInfo) {
        if (adInfo == null) return null;
        AdINfo info = new AdINfo();
        info.setPlacement(adInfo.getTopOnPlacementId());
        info.setType(adInfo.getAdNetworkType());
        info.setAdSourceId(adInfo.getAdsourceId());
        info.setNetworkPlacementId(adInfo.getNetworkPlacementId());
        // The network firm id goes through String.valueOf because the setter is given text, e.g. 8
        // becomes "8".
        info.setmNetworkFirmId(String.valueOf(adInfo.getNetworkFirmId()));
        return info;
    }

    // 从AdError创建AdINfo
    public static AdINfo fromError(AdError error) {
        if (error == null) return null;
        AdINfo info = new AdINfo();
        info.setCode(error.getPlatformCode());
        info.setMessage(error.getPlatformMSG());
        return info;
    }

    // 从原生广告创建AdINfo
    public static AdINfo fromNativeAd(NativeAd nativeAd, String placementId) {
        if (nativeAd == null) return null;
        AdINfo info = new AdINfo();
        // The ad object is only null-checked; the placement comes from the argument.
        info.setPlacement(placementId);
        return info;
    }

    // 从开屏广告创建AdINfo
    public static AdINfo fromSplashAd(ATSplashAd splashAd, String placementId) {
        if (splashAd == null) return null;
        AdINfo info = new AdINfo();
        info.setPlacement(placementId);
        return info;
    }

    // 快速创建简单AdINfo
    public static AdINfo fromPlacement(String placementId) {
        AdINfo info = new AdINfo();
        info.setPlacement(placementId);
        return info;
    }
}
