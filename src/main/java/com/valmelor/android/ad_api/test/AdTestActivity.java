/*
 * A test screen that exercises several ad loaders. Most samples build an adapter from a decoded
 * key and call checkAndLoad with a lambda that receives a show flag and a placement name. That
 * lambda then attaches empty AdAdapter listeners or renders into adContainer. loadToponRewardAd
 * instead chains two loaders with RxJava: each first result is flat-mapped into a reward loader
 * whose parent is the first ad, passed through fallBackToParent, and handed to showLoadedAd.
 * adContainer is bound in onCreate, so the container-based methods need the activity to be created
 * first.
 */
package com.valmelor.android.ad_api.test;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.ad_api.R;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adconfig.AdLoadState;
import com.valmelor.android.ad_api_new.adimp.gm.GMFullVideoAdapter;
import com.valmelor.android.ad_api_new.adimp.gm.GMInterstitialAdapter;
import com.valmelor.android.ad_api_new.adimp.gm.GmInterstitialFullAdapter;
import com.valmelor.android.ad_api_new.adimp.gm.GmRewardVideoAd;
import com.valmelor.android.ad_api_new.adimp.gm.GmSplashAd;
import com.valmelor.android.ad_api_new.adimp.topon.TopOnAdLoader;
import com.valmelor.android.wifimaster.outlive.scope.AdParams;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;
import com.valmelor.android.wifimaster.outlive.view.AutoConfigAdViewScope;
import com.valmelor.android.wifimaster.outlive.view.AdFlowCallback;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import AdSlotParams.AdAdapter;

public class AdTestActivity extends AppCompatActivity {

    private static final String defaultKey = StringDecoder.decode("",
            "");
    /**
     * Bound in initView and used as the render target by loadScopeAd and showAdInContainer.
     */
    private FrameLayout adContainer;
    private FrameLayout toponContainer;
    /**
     * Holds the subscription created by loadToponRewardAd.
     */
    private Disposable disposable;

    private void initView() {
        adContainer = findViewById(R.id.ad_contenaer);
    }

    /**
     * Packs this activity, the key and adContainer into AdParams for AutoConfigAdViewScope; every
     * flow callback is empty, so the screen does not react to loading or completion.
     */
    private void loadScopeAd(String adKey) {
        AdScope adScope = new AutoConfigAdViewScope();
        AdParams adParams = new AdParams();
        adParams.setActivity(this);
        adParams.setAdKey(adKey);
        adParams.setContainer(adContainer);
        adScope.loadAdWithView(adParams, new AdFlowCallback() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void toNextAndFinish() {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void load(View view) {
        AppConfig.Router.getNavigator().loadAd(StringDecoder.decode("",
                ""));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before initView, since findViewById returns null for views
        // not yet in the content.
        setContentView(R.layout.activity_ad_test);
        initView();
    }

    /**
     * topon广告加载后串联gm广告，满足条件时回退到父广告，加载成功后展示
     */
    public void loadToponRewardAd() {
        TopOnAdLoader topOnAdLoader=new TopOnAdLoader(StringDecoder.decode("", ""));
        topOnAdLoader.withContext(this);
        // Each AdLoadState from the first loader is turned into a second reward load, then mapped
        // through fallBackToParent, and only the final state reaches showLoadedAd. Example: first
        // ad loads, second fails, the first ad is bidding, so the state switches to the first ad
        // with success set to true and is shown.
        disposable = topOnAdLoader.flatMap(this::loadGmRewardVideo)
                .map(AdTestActivity::fallBackToParent)
                .subscribe(this::showLoadedAd);
    }

    private ObservableSource<AdLoadState> loadGmRewardVideo(AdLoadState loadResult) throws Throwable {
        GmRewardVideoAd rewardVideoAd = new GmRewardVideoAd(StringDecoder.decode("", ""));
        // Linking the first ad as parent is what lets fallBackToParent reach it if this load
        // fails.
        rewardVideoAd.setParent(loadResult.getAd());
        rewardVideoAd.withContext(AdTestActivity.this);
        // The reward ad is itself the observable source that flatMap subscribes to.
        return rewardVideoAd;
    }
    /**
     * Successful results pass through unchanged. A failed result is replaced only when its ad has
     * a parent that isBidding. Otherwise it stays failed and showLoadedAd ignores it.
     */
    private static AdLoadState fallBackToParent(AdLoadState loadResult) throws Throwable {
        if (!loadResult.getLoadSuccess()) {
            if (loadResult.getAd().getParent() != null && loadResult.getAd().getParent().isBidding()) {
                loadResult.setAd(loadResult.getAd().getParent());
                loadResult.setLoadSuccess(Boolean.TRUE);
            }
        }
        return loadResult;
    }
    private void showLoadedAd(AdLoadState adLoadState) throws Throwable {
        // Nothing is attached when the load failed or the activity is already finishing.
        if (adLoadState.getLoadSuccess()&&!isFinishing()){
            adLoadState.getAd().setAdListener(this, new AdAdapter() {
                @Override
                public void show() {

                }

                @Override
                public void close() {

                }

                @Override
                public void onClick() {

                }
            });
        }

    }

    public void showFullVideoSample() {
        GMFullVideoAdapter adapter = new GMFullVideoAdapter(StringDecoder.decode("", ""));
        // The lambda gets a show flag and placement id; showFullVideoAd attaches its listener only
        // when the flag is true.
        adapter.checkAndLoad(this, (showAd, placementId) -> showFullVideoAd(adapter, showAd, placementId));
    }

    public void showRewardVideoSample() {
        GmRewardVideoAd rewardVideoAd = new GmRewardVideoAd(StringDecoder.decode("", ""));
        rewardVideoAd.checkAndLoad(this,(showAd,pid)-> showRewardVideoAd(rewardVideoAd,showAd,pid));
    }
    public void showGmContainerAd(){
        GmSplashAd splashAd=new GmSplashAd(StringDecoder.decode("", ""));
        // Renders into adContainer, so initView must already have bound it.
        splashAd.checkAndLoad(this,(show,adPlacementName) -> showAdInContainer(splashAd,show,adPlacementName));
    }

    private void showAdInContainer(GmSplashAd splashAd,boolean show, String placementName) {
        splashAd.showAd(this, adContainer, new AdAdapter() {
            @Override
            public void show() {
            }

            @Override
            public void close() {
            }

            @Override
            public void onClick() {
            }
        });
    }

    /**
     * The show flag and placement name are not consulted; the listener is attached whenever
     * checkAndLoad calls back.
     */
    private void showRewardVideoAd(GmRewardVideoAd rewardVideoAd,boolean show, String placementName) {
        // 在获取到广告后展示
        rewardVideoAd.setAdListener(this, new AdAdapter() {
            @Override
            public void show() {
            }

            @Override
            public void close() {
            }

            @Override
            public void onClick() {
            }
        });
    }
    public void showInterstitialFullSample(){
        GmInterstitialFullAdapter interstitialAdView = new GmInterstitialFullAdapter(StringDecoder.decode("", ""));
        // Same pattern as the reward sample, with the full-screen interstitial adapter.
        interstitialAdView.checkAndLoad(this,(showAd, placementId) -> showInterstitialFullAd(interstitialAdView,showAd,placementId));
    }
    private void showInterstitialFullAd(GmInterstitialFullAdapter interstitialAdView,boolean show, String placementName) {
        // 在获取到广告后展示
        interstitialAdView.setAdListener(this, new AdAdapter() {
            @Override
            public void show() {
            }

            @Override
            public void close() {
            }

            @Override
            public void onClick() {
            }
        });
    }
    public void showInterstitialSample(){
        GMInterstitialAdapter interstitialAdView = new GMInterstitialAdapter(StringDecoder.decode("", ""));
        // Same pattern again with the plain interstitial adapter; its handler also ignores the
        // show flag.
        interstitialAdView.checkAndLoad(this,(showAd, placementId) -> showInterstitialAd(interstitialAdView,showAd,placementId));
    }

    private void showInterstitialAd(GMInterstitialAdapter interstitialAdView,boolean show, String placementName) {
        // 在获取到广告后展示
        interstitialAdView.setAdListener(this, new AdAdapter() {
            @Override
            public void show() {
            }

            @Override
            public void close() {
            }

            @Override
            public void onClick() {
            }
        });
    }
    private void showFullVideoAd(GMFullVideoAdapter fullVideoAdapter, boolean show, String positionId) {
        // Only a positive show flag from checkAndLoad leads to attaching the listener.
        if (show){
            // 在获取到广告后展示
            fullVideoAdapter.setAdListener(this, new AdAdapter() {
                @Override
                public void show() {
                }

                @Override
                public void close() {
                }

                @Override
                public void onClick() {
                }
            });
        }
    }
    public void showToponAdSample(){
        TopOnAdLoader topOnAdLoader=new TopOnAdLoader(StringDecoder.decode("", ""));
        // Single-loader variant without the chaining and parent fallback used in
        // loadToponRewardAd.
        topOnAdLoader.checkAndLoad(this,(showAd,placement)->showToponAd(topOnAdLoader,showAd,placement));
    }
    private void showToponAd(TopOnAdLoader topOnAdLoader, boolean show, String placementName) {
        // As with full video, a false flag means no listener is attached and nothing further
        // happens.
        if (show){
            // 在获取到广告后展示
            topOnAdLoader.setAdListener(this, new AdAdapter() {
                @Override
                public void show() {
                }

                @Override
                public void close() {
                }

                @Override
                public void onClick() {
                }
            });
        }
    }
}
