package com.valmelor.android.wifimaster.outlive.scope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.base_api_net.base_api_bean.PlacementBean;
import com.valmelor.android.wifimaster.outlive.handle.AdListCursor;
import com.valmelor.android.wifimaster.outlive.view.AdFlowCallback;

public abstract class AdScope implements LifecycleObserver {
    private static final String TAG = StringDecoder.decode("", "");
    private boolean enabled;
    private AdParams placement;
    private AdFlowCallback adView;
    public void loadPlacement(AdParams adKey){
        loadAd(adKey,null,null);
    }
    /**
     * 加载广告
     */
    public void loadAdWithView(AdParams adKey, AdFlowCallback adCallback){
        loadAd(adKey,null,adCallback);
    }
    public void loadAdWithCallback(AdParams adKey, AdListCursor adCallback){
        loadAd(adKey,adCallback,null);
    }
    /**
     * 读取广告位配置后加载广告
     */
    public void loadAd(AdParams adKey, AdListCursor action, AdFlowCallback callback) {
        new StringBuilder()
                .append(StringDecoder.decode("", "")).append(adKey)
                .append(StringDecoder.decode("", "")).append(action)
                .append(StringDecoder.decode("", "")).append(callback)
                .append(StringDecoder.decode("", ""));
        if (adKey == null) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            return;
        }
        loadConfig(adKey);
        this.placement = adKey;
        this.adView = callback;
        // 禁用了广告，且没有adCallback也要用到完成回调
        new StringBuilder()
                .append(StringDecoder.decode("", ""))
                .append(enabled);
        if (enabled || action != null) {
            doLoad(adKey, action);
        } else if (getAdView() != null) {
            getAdView().onComplete();
        }
    }
    private void loadConfig(AdParams adKey) {
        PlacementBean placement = NAdConfig.getInstance().getPlacement(adKey.getAdKey());
        if (placement != null) {
            enabled = placement.enable;
        }
    }
    protected abstract void doLoad(AdParams placement, AdListCursor action);
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        adView = null;
    }
    public AdFlowCallback getAdView(){
        return adView;
    }
    public AdParams getPlacement(){
        return placement;
    }
    public boolean isEnabled() {
        return enabled;
    }
}
