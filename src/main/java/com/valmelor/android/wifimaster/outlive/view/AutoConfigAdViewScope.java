/*
 * Runs one ad placement from an AdListCursor and reports its progress to the flow callback. doLoad
 * takes the next ad from the given cursor, or one built from params, registers itself as listener
 * and dispatches it. With no cursor or no ad it completes at once. Listener events map onto the
 * callback: onShow hides loading, onDismiss shows it, onFinish completes, and a back state change
 * moves on. Views bound during the flow are kept so onDestroy can destroy them.
 */
package com.valmelor.android.wifimaster.outlive.view;

import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adview.AdView;
import com.valmelor.android.base_api_net.base_api_bean.AdListBean;
import com.valmelor.android.wifimaster.outlive.handle.AdListCursor;
import com.valmelor.android.wifimaster.outlive.handle.LoadingListener;
import com.valmelor.android.wifimaster.outlive.scope.AdParams;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;

import java.util.HashSet;
import java.util.Set;

public class AutoConfigAdViewScope extends AdScope implements LoadingListener{

    private static final String TAG =StringDecoder.decode("","");

    /**
     * Filled by onAdBind and set to null in onDestroy; binds arriving after that are dropped by
     * the null check there.
     */
    private Set<AdView> adViews =new HashSet();
    private AdListCursor loader;

    private void notifyComplete() {
        if(getFlowCallback()!=null){
            getFlowCallback().onComplete();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        StringDecoder.decode("","");
        for(AdView ad:adViews){
            if(ad!=null) {
                ad.destory();
            }
        }
        if(adViews!=null) {
            adViews.clear();
            adViews =null;
        }
        if(loader!=null) {
            // Detaches this scope so the cursor no longer delivers events to a destroyed scope.
            loader.removeListener(this);
        }
    }

    @Override
    public void onFinish() {
        StringDecoder.decode("","");
        notifyComplete();
    }

    @Override
    public void onShow() {
        StringDecoder.decode("","");
        if(getFlowCallback()!=null){
            getFlowCallback().hideLoading();
        }
    }

    @Override
    public void onAdBind(AdView adView) {
        // message is built but never logged
        new StringBuilder().append(StringDecoder.decode("","")).append(adView).append(StringDecoder.decode("",""));
        if(adViews!=null){
            adViews.add(adView);
        }
    }

    @Override
    public void onStateChanged(boolean back) {
        StringDecoder.decode("","");
        // Only a change with back true advances the flow; other changes are ignored.
        if(back && getFlowCallback()!=null){
            getFlowCallback().toNextAndFinish();
        }
    }

    @Override
    protected void doLoad(AdParams params, AdListCursor loader) {
        // message is built but never logged
        new StringBuilder().append(StringDecoder.decode("","")).append(params).append(StringDecoder.decode("","")).append(loader).append(StringDecoder.decode("",""));
        // When the caller passes no cursor, one is built from params; the field keeps whichever is
        // used so onDestroy can detach from it.
        if(loader==null){
            loader = AdListCursor.create(params);
        }
        this.loader = loader;
        if(loader==null){
            StringDecoder.decode("","");
            notifyComplete();
        }else{
            AdListBean ad = loader.next();
            if(ad!=null){
                // The listener is set before dispatch so the dispatched ad's events reach this
                // scope.
                this.loader.setListener(this);
                this.loader.dispatchAd(this.loader,params,ad);
            }else{
                StringDecoder.decode("","");
                notifyComplete();
            }
        }
    }

    @Override
    public void onDismiss() {
        StringDecoder.decode("","");
        if(getFlowCallback()!=null){
            getFlowCallback().showLoading();
        }
    }
}
