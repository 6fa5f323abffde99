package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

/** Stand-in (Kuaishou ad SDK): the SDK's own feed-download activity, a plain Activity that nothing here starts. */
public class FeedDownloadActivity extends Activity {
}
