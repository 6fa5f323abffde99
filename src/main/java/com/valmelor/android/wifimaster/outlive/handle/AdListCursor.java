package com.valmelor.android.wifimaster.outlive.handle;

import com.valmelor.android.ad_api_new.adconfig.AdLoadState;
import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.ad_api_new.adview.AdView;
import com.valmelor.android.ad_api_new.intercepter.AdInterceptor;
import com.valmelor.android.base_api_net.base_api_bean.AdListBean;
import com.valmelor.android.base_api_net.base_api_bean.PlacementBean;
import com.valmelor.android.wifimaster.outlive.scope.AdParams;

import java.util.List;

import AdSlotParams.AdAdapter;

/**
 * Walks the ads of a placement: each goes through the interceptor; a loaded one is shown (in the container,
 * or over the activity), one that fails gives way to the next, and the listener hears onFinish when the
 * shown ad closes or no ad is left.
 */
public class AdListCursor {
    private final List<AdListBean> ads;
    private int index;
    private LoadingListener listener;

    private AdListCursor(List<AdListBean> ads) {
        this.ads = ads;
    }

    /** A cursor over the placement's ads, or null when the placement is unknown or has no ads. */
    public static AdListCursor create(AdParams params) {
        PlacementBean placement = NAdConfig.getInstance().getPlacement(params.getAdKey());
        if (placement == null || placement.adListBeans == null || placement.adListBeans.isEmpty()) {
            return null;
        }
        return new AdListCursor(placement.adListBeans);
    }

    public AdListBean next() {
        return index < ads.size() ? ads.get(index++) : null;
    }

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void removeListener(LoadingListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void dispatchAd(AdListCursor cursor, AdParams params, AdListBean ad) {
        AdInterceptor.getInstance().load(params.getActivity(), ad, state -> cursor.onLoaded(params, state));
    }

    private void onLoaded(AdParams params, AdLoadState state) {
        if (state == null || !Boolean.TRUE.equals(state.getLoadSuccess()) || state.getAd() == null) {
            AdListBean next = next();
            if (next != null) {
                dispatchAd(this, params, next);
            } else if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        if (listener != null) {
            listener.onAdBind(new AdView(state.getAd()));
        }
        state.getAd().showAd(params.getActivity(), params.getContainer(), new AdAdapter() {
            @Override
            public void show() {
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void close() {
                if (listener != null) {
                    listener.onDismiss();
                    listener.onFinish();
                }
            }
        });
    }

    public void release() {
        listener = null;
        AdInterceptor.getInstance().release();
    }
}
