package com.valmelor.android.base_api_net;

/** Answer of NetManager.doLivePost: the server's message, or the failure. */
public interface MCallback {
    void onSuccess(String msg);

    void onError(Exception e);
}
