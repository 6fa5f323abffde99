/*
 * Turns an ad-list entry into a loaded ad adapter and reports the outcome through
 * AdResultCallback. load picks one of three paths from the configured ad mode: a single pool
 * adapter looked up by placement id, a single one looked up by gm id, or a chained pair. In the
 * chained pair, the placement adapter loads first and the gm adapter then loads with the first ad
 * as its parent. All three paths map the entry's type string to a slot index from 0 to 5, which
 * selects the pool getter to call. The chained path stores its RxJava subscription in the shared
 * disposable field, which release cancels; loadAll and loadTopOn call release before anything
 * else.
 */
package com.valmelor.android.ad_api_new.intercepter;

import android.content.Context;

import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adconfig.AdLoadState;
import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.ad_api_new.adpool.AdPoolManager;
import com.valmelor.android.base_api_net.base_api_bean.AdListBean;
import com.valmelor.android.common.Singleton;
import com.valmelor.android.common.ContextHolder;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AdInterceptor {

    /**
     * Factory for the shared instance that getInstance returns through holder.get(); the private
     * constructor leaves this the only place an AdInterceptor is built.
     */
    private static Singleton<AdInterceptor> holder = new Singleton<AdInterceptor>() {

        @Override
        protected AdInterceptor create() {

            return new AdInterceptor();
        }

    };
    /**
     * Adapters that release detaches from emitter, context and parent and then resets, one by one.
     */
    private final List<AbstractAdAdapter> pendingLoaders = new ArrayList<>();
    /**
     * Subscription of the current chained load from loadAll, set in onSubscribe so that release or
     * onComplete can cancel it.
     */
    Disposable disposable;

    /**
     * Reports a single-path load result by wrapping the adapter and success flag; msg is not
     * passed on, and the first AdLoadState argument is 0, as at every construction in this class.
     */
    private static void notifyLoaded(AdResultCallback callback, AbstractAdAdapter ad, boolean success, String msg) {

        if (callback != null) {

            callback.onResult(new AdLoadState(0, ad, success));
        }
    }

    /**
     * Chained load for ALL mode: the placement-id adapter loads first and its result ad becomes
     * the parent of the gm-id adapter. release runs first so any earlier chain is cancelled before
     * this one subscribes.
     */
    private void loadAll(Context context, AdListBean adListBean, AdResultCallback callback) {
        release();
        String type = adListBean.getType();
        // map the ad type to its slot index
        int index = -1;
        // The hash case only narrows the match and the equals check confirms it, so a type whose
        // hash matches but whose text differs keeps index -1.
        switch (type.hashCode()) {

            case -1742243463:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 4;
                }
                break;

            case -1604837358:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 2;
                }
                break;

            case -1052618729:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 5;
                }
                break;

            case -895866265:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 0;
                }
                break;

            case -445238581:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 3;
                }
                break;

            case 100361436:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 1;
                }
                break;

            default:
        }

        // Example: a type confirmed in case 100361436 gets index 1, pairing
        // getBannerAd(placementId) with getFeedAd(gmId). Index 5 and -1 have no case here, so both
        // adapters stay null and the else branch reports failure.
        AbstractAdAdapter firstAdapter = null, secondAdapter = null;
        switch (index) {

            case 0:

                firstAdapter = AdPoolManager.getInstance().getNativeAd(adListBean.getPlacementId());
                secondAdapter = AdPoolManager.getInstance().getVideoAd(adListBean.getGmId());
                break;

            case 1:

                firstAdapter = AdPoolManager.getInstance().getBannerAd(adListBean.getPlacementId());
                secondAdapter = AdPoolManager.getInstance().getFeedAd(adListBean.getGmId());
                break;

            case 2:

                firstAdapter = AdPoolManager.getInstance().getBannerAd(adListBean.getPlacementId());
                secondAdapter = AdPoolManager.getInstance().getNativeExpressAd(adListBean.getGmId());
                break;

            case 3:

                firstAdapter = AdPoolManager.getInstance().getBannerAd(adListBean.getPlacementId());
                secondAdapter = AdPoolManager.getInstance().getSplashAd(adListBean.getGmId());
                break;


            case 4:

                firstAdapter = AdPoolManager.getInstance().getRewardAd(adListBean.getPlacementId());
                secondAdapter = AdPoolManager.getInstance().getFullScreenAd(adListBean.getGmId());
                break;
            default:
        }

        if (firstAdapter != null) {

            firstAdapter.withContext(ContextHolder.getContext(context));
            AbstractAdAdapter finalFirstAdapter = firstAdapter, finalSecondAdapter = secondAdapter;
            // flatMap runs loadWithParent on each state the first adapter emits, so the second
            // adapter loads with the first ad as its parent; map then lets a failed second load
            // fall back to that parent when it is bidding.
            firstAdapter.flatMap(result -> loadWithParent(finalSecondAdapter, context, result)).map(AdInterceptor::fallBackToParent)
                    .subscribe(new Observer<AdLoadState>() {

                // Keeps only the latest emitted state; if the chain completes without any onNext,
                // the callback receives null.
                AdLoadState loaded = null;

                // Cleanup runs before the callback, so both adapters have dropped their parent
                // links and context, and the second has dropped its emitter, by the time the
                // caller sees the result.
                @Override
                public void onComplete() {

                    finalFirstAdapter.setParent(null);
                    finalSecondAdapter.setParent(null);

                    if (disposable != null) {

                        disposable.dispose();
                    }

                    finalFirstAdapter.withContext(null);
                    finalSecondAdapter.withContext(null);
                    finalSecondAdapter.setEmitter(null);

                    if (callback != null) {

                        callback.onResult(loaded);
                    }
                }

                @Override
                public void onSubscribe(@NonNull Disposable d) {

                    disposable = d;
                }

                @Override
                public void onNext(@NonNull AdLoadState result) {

                    loaded = result;
                }

                // An error reports a failed state with no ad instead of the last stored state.
                @Override
                public void onError(@NonNull Throwable e) {

                    if (callback != null) {

                        callback.onResult(new AdLoadState(0, null, false));
                    }
                }
            });
        } else if (callback != null) {

            // No placement adapter was found, so the chain never starts and the caller gets an
            // immediate failure.
            callback.onResult(new AdLoadState(0, null, false));
        }
    }


    /**
     * Single-adapter load for GM mode, with every slot looked up by gm id; release runs here only
     * when a callback is supplied.
     */
    private void loadGm(Context context, AdListBean adListBean, AdResultCallback callback) {

        if (callback != null) {

            release();
        }

        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(adListBean.getType());
        String type = adListBean.getType();
        // map the ad type to its slot index
        int index = -1;
        switch (type.hashCode()) {

            case -1742243463:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 4;
                }
                break;

            case -1604837358:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 2;
                }
                break;

            case -1052618729:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 5;
                }
                break;

            case -895866265:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 0;
                }
                break;

            case -445238581:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 3;
                }
                break;

            case 100361436:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 1;
                }
                break;

            default:
        }

        // Slots 1 to 3 all use the native-express getter, 4 the full-screen getter and 5 the draw
        // getter; an unmatched type leaves ad null.
        AbstractAdAdapter ad = null;
        switch (index) {

            case 0:

                ad = AdPoolManager.getInstance().getVideoAd(adListBean.getGmId());
                break;

            case 1:

                ad = AdPoolManager.getInstance().getNativeExpressAd(adListBean.getGmId());
                break;

            case 2:

                ad = AdPoolManager.getInstance().getNativeExpressAd(adListBean.getGmId());
                break;

            case 3:

                ad = AdPoolManager.getInstance().getNativeExpressAd(adListBean.getGmId());
                break;

            case 4:

                ad = AdPoolManager.getInstance().getFullScreenAd(adListBean.getGmId());
                break;

            case 5:

                ad = AdPoolManager.getInstance().getDrawAd(adListBean.getGmId());
                break;

            default:
        }

        if (ad != null) {

            AbstractAdAdapter finalAd = ad;
            // checkAndLoad reports back through the lambda, which forwards the ready flag together
            // with this adapter to notifyReady.
            ad.checkAndLoad(ContextHolder.getContext(context), (ready, msg) -> notifyReady(callback, finalAd, ready, msg));

        } else {

            if (callback != null) {

                callback.onResult(new AdLoadState(0, null, false));
            }
        }
    }

    /**
     * Returns the shared instance held by holder.
     */
    public static AdInterceptor getInstance() {

        return holder.get();
    }

    /**
     * Applied to each state of the chained load, and a successful state passes through untouched.
     * Example: a failed state whose adapter has a bidding parent is rewritten to success with the
     * parent as its ad; with no parent, or a non-bidding one, it stays failed. A failed state is
     * expected to carry a non-null ad.
     */
    private static AdLoadState fallBackToParent(AdLoadState state) throws Throwable {

        if (state.getLoadSuccess()) {

            return state;
        }
        // fall back to the bidding parent ad when the own load failed
        if (state.getAd().getParent() != null && state.getAd().getParent().isBidding()) {

            state.setAd(state.getAd().getParent());
            state.setLoadSuccess(true);
        }
        return state;
    }

    /**
     * Prepares the second adapter by giving it a context and linking the first result's ad as its
     * parent, then returns the adapter itself as the source that flatMap subscribes to.
     */
    private static ObservableSource<AdLoadState> loadWithParent(AbstractAdAdapter adapter, Context context, AdLoadState state) throws Throwable {

        adapter.withContext(ContextHolder.getContext(context));
        adapter.setParent(state.getAd());
        return adapter;
    }

    /**
     * Same wrapping as notifyLoaded, used by the GM path; msg is likewise not passed on.
     */
    private static void notifyReady(AdResultCallback callback, AbstractAdAdapter ad, boolean ready, String msg) {


        if (callback != null) {

            callback.onResult(new AdLoadState(0, ad, ready));
        }
    }

    /**
     * Entry point that dispatches on the configured ad mode; for a mode other than TOPON, GM or
     * ALL nothing is loaded and the callback is never called.
     */
    public void load(Context context, AdListBean adListBean, AdResultCallback callback) {

        if (NAdConfig.getInstance().getAdMode() == NAdConfig.AdMode.TOPON) {

            loadTopOn(context, adListBean, callback);

        } else if (NAdConfig.getInstance().getAdMode() == NAdConfig.AdMode.GM) {

            loadGm(context, adListBean, callback);

        } else if (NAdConfig.getInstance().getAdMode() == NAdConfig.AdMode.ALL) {

            loadAll(context, adListBean, callback);
        }
    }

    /**
     * Single-adapter load for TOPON mode; every slot is looked up by placement id, and release
     * runs first.
     */
    private void loadTopOn(Context context, AdListBean adListBean, AdResultCallback callback) {

        release();
        String type = adListBean.getType();
        // map the ad type to its slot index
        int index = -1;
        switch (type.hashCode()) {

            case -1742243463:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 4;
                }
                break;

            case -1604837358:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 2;
                }
                break;

            case -1052618729:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 5;
                }
                break;

            case -895866265:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 0;
                }
                break;

            case -445238581:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 3;
                }
                break;

            case 100361436:

                if (type.equals(StringDecoder.decode("", ""))) {

                    index = 1;
                }
                break;

            default:
        }

        // Slots 1 to 3 share the banner getter, slot 4 uses the reward getter and slot 5 the
        // interstitial getter.
        AbstractAdAdapter ad = null;
        switch (index) {

            case 0:

                ad = AdPoolManager.getInstance().getNativeAd(adListBean.getPlacementId());
                break;

            case 1:

                ad = AdPoolManager.getInstance().getBannerAd(adListBean.getPlacementId());
                break;

            case 2:

                ad = AdPoolManager.getInstance().getBannerAd(adListBean.getPlacementId());
                break;

            case 3:

                ad = AdPoolManager.getInstance().getBannerAd(adListBean.getPlacementId());
                break;

            case 4:

                ad = AdPoolManager.getInstance().getRewardAd(adListBean.getPlacementId());
                break;

            case 5:

                ad = AdPoolManager.getInstance().getInterstitialAd(adListBean.getPlacementId());
                break;

            default:

        }

        // Only a found adapter loads; otherwise a non-null callback gets a failed state with no
        // ad, and with no callback nothing is reported.
        if (ad != null) {

            AbstractAdAdapter finalAd = ad;
            ad.checkAndLoad(ContextHolder.getContext(context), (b, msg) -> notifyLoaded(callback, finalAd, b, msg));

        } else if (callback != null) {

            callback.onResult(new AdLoadState(0, null, false));
        }
    }

    /**
     * Cancels the chained subscription if it is still active, then detaches and resets each
     * pending adapter.
     */
    public void release() {

        if (disposable != null) {

            if (!disposable.isDisposed()) {

                disposable.dispose();
            }
        }

        // Emitter, context and parent are cleared before reset is called on each adapter.
        for (AbstractAdAdapter adapter : pendingLoaders) {

            adapter.setEmitter(null);
            adapter.withContext(null);
            adapter.setParent(null);
            adapter.reset();
        }
    }

    /**
     * Private, so instances come only from the holder's create().
     */
    private AdInterceptor() {

    }

}
