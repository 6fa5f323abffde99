/*
 * Keeps one ad adapter per placement id for each ad format, in a single shared instance that holds
 * one HashMap per format. Each get method looks up its map and, on a miss, builds an adapter
 * through AdPoolFactory and stores it, so later calls with the same id return the same object.
 * getAd picks one of these getters from a config bean's type string. load fetches the bean for a
 * source from NAdConfig and asks the adapter to checkAndLoad, ignoring the result.
 */
package com.valmelor.android.ad_api_new.adpool;

import android.app.Activity;
import android.text.TextUtils;

import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.base_api_net.base_api_bean.AdListBean;
import com.valmelor.android.common.Singleton;

import java.util.HashMap;

/**
 * 入口
 */
public class AdPoolManager {


    /**
     * Decoded once when the class is initialized, whereas the type names compared in getAd are
     * decoded again on every call.
     */
    private final static String typeNameInterstitial = StringDecoder.decode("", "");


    /**
     * create() supplies the object that instanceHolder.get() hands out; the private constructor
     * keeps other code from building a second pool with separate maps.
     */
    private static Singleton<AdPoolManager> instanceHolder = new Singleton<AdPoolManager>() {
        @Override
        protected AdPoolManager create() {
            return new AdPoolManager();
        }
    };

    /**
     * Callers reach the maps only through this instance, so every caller sees the same cached
     * adapters.
     */
    public static AdPoolManager getInstance() {
        return instanceHolder.get();
    }

    private AdPoolManager() {
    }

    //插屏
    private HashMap<String, AbstractAdAdapter> interstitialCache = new HashMap<String, AbstractAdAdapter>();
    //开屏
    private HashMap<String, AbstractAdAdapter> splashCache = new HashMap<String, AbstractAdAdapter>();
    //信息流
    private HashMap<String, AbstractAdAdapter> nativeCache = new HashMap<String, AbstractAdAdapter>();
    //激励视频
    private HashMap<String, AbstractAdAdapter> rewardCache = new HashMap<String, AbstractAdAdapter>();
    /**
     * Filled only by getDrawAd; getAd never routes here.
     */
    private HashMap<String, AbstractAdAdapter> drawCache = new HashMap<String, AbstractAdAdapter>();
    //Feed流
    private HashMap<String, AbstractAdAdapter> feedCache = new HashMap<String, AbstractAdAdapter>();
    //视频
    private HashMap<String, AbstractAdAdapter> videoCache = new HashMap<String, AbstractAdAdapter>();
    //全屏
    private HashMap<String, AbstractAdAdapter> fullScreenCache = new HashMap<String, AbstractAdAdapter>();
    /**
     * Three type names in getAd share this one map, so a placement id used under any of them gets
     * the same banner adapter.
     */
    private HashMap<String, AbstractAdAdapter> bannerCache = new HashMap<String, AbstractAdAdapter>();
    /**
     * Filled only by getNativeExpressAd, which passes the raw id to the factory.
     */
    private HashMap<String, AbstractAdAdapter> nativeExpressCache = new HashMap<String, AbstractAdAdapter>();

    /**
     * Returns null when the bean is null, its placement id is null or empty, or its type matches
     * none of the six names; otherwise it returns the cached or newly created adapter for that
     * placement.
     */
    public AbstractAdAdapter getAd(AdListBean bean) {

        if (bean == null || TextUtils.isEmpty(bean.getPlacementId())) {
            return null;
        }


        AbstractAdAdapter mAbstractAdAdapter = null;
        // The type must be non-null here, because hashCode is called on it directly.
        String type = bean.getType();
        // map the ad type to an index via its hash, then confirm with equals
        int typeIndex = -1;
        // The hash only narrows the choice; equals confirms the name, because two different
        // strings can share a hash and must not be sent to the wrong format.
        switch (type.hashCode()) {
            case -1742243463:
                if (type.equals(StringDecoder.decode("", ""))) {
                    typeIndex = 5;
                }
                break;
            case -1604837358:
                if (type.equals(StringDecoder.decode("", ""))) {
                    typeIndex = 2;
                }
                break;
            case -1052618729:
                if (type.equals(StringDecoder.decode("", ""))) {
                    typeIndex = 0;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode("", ""))) {
                    typeIndex = 4;
                }
                break;
            case -445238581:
                if (type.equals(StringDecoder.decode("", ""))) {
                    typeIndex = 3;
                }
                break;
            case 100361436:
                if (type.equals(StringDecoder.decode("", ""))) {
                    typeIndex = 1;
                }
                break;
            default:
                break;
        }
        // Only four formats are reachable from here: index 0 goes to interstitial, 1 to 3 go to
        // banner, 4 goes to native and 5 goes to reward. For example, a type that matches case
        // 100361436 sets index 1 and ends in getBannerAd.
        switch (typeIndex) {
            case 0:
                mAbstractAdAdapter = getInterstitialAd(bean.getPlacementId());
                break;
            case 1:
            case 2:
            case 3:
                mAbstractAdAdapter = getBannerAd(bean.getPlacementId());
                break;
            case 4:
                mAbstractAdAdapter = getNativeAd(bean.getPlacementId());
                break;
            case 5:
                mAbstractAdAdapter = getRewardAd(bean.getPlacementId());
                break;
            // An unmatched type leaves typeIndex at -1, so the method falls through and returns
            // null.
            default:
                break;
        }

        return mAbstractAdAdapter;
    }

    /** Loads the first ad of a placement into the pool, so that it is ready when the placement shows. */
    public void load(Activity activity, String sourceType) {
        // If NAdConfig has no bean for this source, or the bean fails getAd's checks, ad is null
        // and nothing is loaded.
        AbstractAdAdapter ad = getAd(NAdConfig.getInstance().getAdListBean(sourceType));
        if (ad != null) {
            // The callback is empty, so a failed load is not reported. Callers learn the outcome
            // only from the adapter later.
            ad.checkAndLoad(activity, (success, message) -> {
            });
        }
    }

    /**
     * True for both null and "", so the helpers below treat a missing id and a blank id the same
     * way.
     */
    public boolean isEmpty(String placementId) {
        return TextUtils.isEmpty(placementId);
    }

    /**
     * Creates and caches an adapter only when the id is non-empty and not yet a key. If the key is
     * already present it returns null instead of the cached value, so it should be called only
     * after a cache miss, as getRewardAd does.
     */
    private AbstractAdAdapter loadRewardAd(String placementId) {
        AbstractAdAdapter mAbstractAdAdapter = null;
        if (!isEmpty(placementId) && !rewardCache.containsKey(placementId)) {
            // The bean carries only the placement id; its other text fields are empty and its flag
            // is false.
            mAbstractAdAdapter = AdPoolFactory.createRewardAd(new AdListBean("", false, "", placementId, "", "", ""));
            rewardCache.put(placementId, mAbstractAdAdapter);
        }
        return mAbstractAdAdapter;
    }

    /**
     * Same contract as loadRewardAd, but for the native map and factory method.
     */
    private AbstractAdAdapter loadNativeAd(String placementId) {
        AbstractAdAdapter mAbstractAdAdapter = null;
        if (!isEmpty(placementId) && !nativeCache.containsKey(placementId)) {
            mAbstractAdAdapter = AdPoolFactory.createNativeAd(new AdListBean("", false, "", placementId, "", "", ""));
            nativeCache.put(placementId, mAbstractAdAdapter);
        }
        return mAbstractAdAdapter;
    }

    /**
     * Same contract as loadRewardAd, but for the interstitial map.
     */
    private AbstractAdAdapter loadInterstitialAd(String placementId) {
        AbstractAdAdapter mAbstractAdAdapter = null;
        if (!isEmpty(placementId) && !interstitialCache.containsKey(placementId)) {
            mAbstractAdAdapter = AdPoolFactory.createInterstitialAd(new AdListBean("", false, "", placementId, "", "", ""));
            interstitialCache.put(placementId, mAbstractAdAdapter);
        }
        return mAbstractAdAdapter;
    }

    /**
     * Same contract again, for the splash map; getSplashAd below builds its adapter through a
     * different factory method instead.
     */
    private AbstractAdAdapter loadSplashAd(String placementId) {
        AbstractAdAdapter mAbstractAdAdapter = null;
        if (!isEmpty(placementId) && !splashCache.containsKey(placementId)) {
            mAbstractAdAdapter = AdPoolFactory.createSplashAd(new AdListBean("", false, "", placementId, "", "", ""));
            splashCache.put(placementId, mAbstractAdAdapter);
        }
        return mAbstractAdAdapter;
    }

    /**
     * Looks in the cache first, so the factory runs at most once per id unless the cached value is
     * null.
     */
    public AbstractAdAdapter getNativeAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AbstractAdAdapter mAbstractAdAdapter = nativeCache.get(placementId);
        if (mAbstractAdAdapter == null) {
            mAbstractAdAdapter = loadNativeAd(placementId);
        }
        return mAbstractAdAdapter;
    }

    public AbstractAdAdapter getRewardAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AbstractAdAdapter mAbstractAdAdapter = rewardCache.get(placementId);
        if (mAbstractAdAdapter == null) {
            mAbstractAdAdapter = loadRewardAd(placementId);
        }
        return mAbstractAdAdapter;
    }


    /**
     * Unlike the native and reward getters, this one calls the factory inline with the raw
     * placement id rather than going through a load helper with a bean.
     */
    public AbstractAdAdapter getSplashAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AbstractAdAdapter mAbstractAdAdapter = splashCache.get(placementId);
        if (mAbstractAdAdapter == null) {
            if (TextUtils.isEmpty(placementId)) {
                return null;
            }
            mAbstractAdAdapter = AdPoolFactory.createSplashAdByPlacementId(placementId);
            splashCache.put(placementId, mAbstractAdAdapter);
        }
        return mAbstractAdAdapter;
    }

    /**
     * Native-express adapters are built from the bare id, with no bean.
     */
    public AbstractAdAdapter getNativeExpressAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AbstractAdAdapter mAbstractAdAdapter = nativeExpressCache.get(placementId);
        if (mAbstractAdAdapter == null) {
            if (TextUtils.isEmpty(placementId)) {
                return null;
            }
            mAbstractAdAdapter = AdPoolFactory.createNativeExpressAd(placementId);
            nativeExpressCache.put(placementId, mAbstractAdAdapter);
        }
        return mAbstractAdAdapter;
    }

    public AbstractAdAdapter getInterstitialAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AbstractAdAdapter mAbstractAdAdapter = interstitialCache.get(placementId);
        if (mAbstractAdAdapter == null) {
            mAbstractAdAdapter = loadInterstitialAd(placementId);
        }
        return mAbstractAdAdapter;
    }

    /**
     * Full-screen adapters are likewise built from the bare id.
     */
    public AbstractAdAdapter getFullScreenAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AbstractAdAdapter mAbstractAdAdapter = fullScreenCache.get(placementId);
        if (mAbstractAdAdapter == null) {
            if (TextUtils.isEmpty(placementId)) {
                return null;
            }
            mAbstractAdAdapter = AdPoolFactory.createFullScreenAd(placementId);
            fullScreenCache.put(placementId, mAbstractAdAdapter);
        }
        return mAbstractAdAdapter;
    }

    /**
     * Feed adapters are built from the bare id and kept in feedCache.
     */
    public AbstractAdAdapter getFeedAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AbstractAdAdapter mAbstractAdAdapter = feedCache.get(placementId);
        if (mAbstractAdAdapter == null) {
            if (TextUtils.isEmpty(placementId)) {
                return null;
            }
            mAbstractAdAdapter = AdPoolFactory.createFeedAd(placementId);
            feedCache.put(placementId, mAbstractAdAdapter);
        }
        return mAbstractAdAdapter;
    }

    /**
     * Video adapters are built from the bare id and kept in videoCache.
     */
    public AbstractAdAdapter getVideoAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AbstractAdAdapter mAbstractAdAdapter = videoCache.get(placementId);
        if (mAbstractAdAdapter == null) {
            if (TextUtils.isEmpty(placementId)) {
                return null;
            }
            mAbstractAdAdapter = AdPoolFactory.createVideoAd(placementId);
            videoCache.put(placementId, mAbstractAdAdapter);
        }
        return mAbstractAdAdapter;
    }

    public AbstractAdAdapter getDrawAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AbstractAdAdapter mAbstractAdAdapter = drawCache.get(placementId);
        if (mAbstractAdAdapter == null) {
            if (TextUtils.isEmpty(placementId)) {
                return null;
            }
            // Unlike the other beans built here, this one sets the flag to true and passes the
            // placement id in two fields.
            mAbstractAdAdapter = AdPoolFactory.createDrawAd(new AdListBean("", true, "", placementId, placementId, "", ""));
            drawCache.put(placementId, mAbstractAdAdapter);
        }
        return mAbstractAdAdapter;
    }

    public AbstractAdAdapter getBannerAd(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AbstractAdAdapter mAbstractAdAdapter = bannerCache.get(placementId);
        if (mAbstractAdAdapter == null) {
            // Builds the banner bean inline with the same field layout as the load helpers, so
            // banners are created here with no separate helper.
            mAbstractAdAdapter = AdPoolFactory.createBannerAd(new AdListBean("", false, "", placementId, "", "", ""));
            bannerCache.put(placementId, mAbstractAdAdapter);
        }
        return mAbstractAdAdapter;
    }

}
