/*
 * An interceptor receives a holder and a transformer. It may read the BiddingRequest from the
 * holder and hand a request and a transformer back through handle.
 */
package com.valmelor.android.ad_api_new.intercepter;

import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.ad_api_new.biding.BiddingRequest;

public interface AdRequestInterceptor {
    /**
     * 广告拦截器：拦截广告请求
     *
     * @param holder        广告请求Holder。通过{@link AdRequestHolder#request()}获取广告请求，
     *                      通过{@link AdRequestHolder#handle(BiddingRequest, AdTransformer)}处理广告请求
     * @param publishAdapter 广告中转器
     */
    void intercept(AdRequestHolder holder, AdTransformer publishAdapter);

    interface AdRequestHolder {
        BiddingRequest request();

        void handle(BiddingRequest request, AdTransformer adTransformer);
    }

    interface AdTransformer {
        /**
         * Takes the template adapter and returns the adapter to use in its place.
         */
        AbstractAdAdapter transform(AbstractAdAdapter tplAdapter);
    }
}
