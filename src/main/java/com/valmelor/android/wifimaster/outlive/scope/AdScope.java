/*
 * Abstract, lifecycle-aware loader that reads a placement's enable flag from NAdConfig, then
 * either hands the request to the subclass's doLoad or reports completion at once. All three
 * convenience load methods pass into loadAd with a null cursor, a null callback, or both. loadAd
 * stores the params and callback before it decides, so getPlacement and getFlowCallback reflect
 * the latest request. When registered with a Lifecycle, the ON_DESTROY hook drops the callback so
 * it is not called after its owner is destroyed.
 */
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
    /**
     * Starts false and keeps its previous value when no placement config exists for a key.
     */
    private boolean enabled;
    private AdParams placement;
    private AdFlowCallback flowCallback;
    public void loadPlacement(AdParams params){
        loadAd(params,null,null);
    }
    /**
     * 加载广告
     */
    public void loadAdWithView(AdParams params, AdFlowCallback adCallback){
        loadAd(params,null,adCallback);
    }
    public void loadAdWithCallback(AdParams params, AdListCursor cursor){
        loadAd(params,cursor,null);
    }
    /**
     * 读取广告位配置后加载广告
     */
    public void loadAd(AdParams params, AdListCursor action, AdFlowCallback callback) {
        new StringBuilder()
                .append(StringDecoder.decode("", "")).append(params)
                .append(StringDecoder.decode("", "")).append(action)
                .append(StringDecoder.decode("", "")).append(callback)
                .append(StringDecoder.decode("", ""));
        if (params == null) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            // Null params return before any state changes, so no callback fires.
            return;
        }
        loadConfig(params);
        this.placement = params;
        this.flowCallback = callback;
        // 禁用了广告，且没有adCallback也要用到完成回调
        new StringBuilder()
                .append(StringDecoder.decode("", ""))
                .append(enabled);
        // A non-null cursor forces doLoad even for a disabled placement. With neither enabled nor
        // a cursor, the stored callback's onComplete runs so the caller still moves on.
        if (enabled || action != null) {
            doLoad(params, action);
        } else if (getFlowCallback() != null) {
            getFlowCallback().onComplete();
        }
    }
    private void loadConfig(AdParams params) {
        PlacementBean placement = NAdConfig.getInstance().getPlacement(params.getAdKey());
        if (placement != null) {
            enabled = placement.enable;
        }
    }
    protected abstract void doLoad(AdParams placement, AdListCursor action);
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        flowCallback = null;
    }
    public AdFlowCallback getFlowCallback(){
        return flowCallback;
    }
    public AdParams getPlacement(){
        return placement;
    }
    public boolean isEnabled() {
        return enabled;
    }
}
