package com.valmelor.android.base_api_net;

import org.json.JSONObject;

/** Answer of NetManager's JSON requests: the server's object, or a code and the failure. */
public interface NetCallback {
    void onSuccess(JSONObject result);

    void onFailure(int code, Exception e);
}
