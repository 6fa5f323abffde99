package com.bytedance.msdk.api.v2;

/** Stand-in for GroMore (com.bytedance.msdk): answers of the "not interested" menu of a native ad. */
public interface GMDislikeCallback {
    void onShow();

    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();
}
