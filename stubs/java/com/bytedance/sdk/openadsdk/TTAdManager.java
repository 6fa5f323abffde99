package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in (CSJ SDK, see TTAdSdk): makes the loader that requests ads. */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
