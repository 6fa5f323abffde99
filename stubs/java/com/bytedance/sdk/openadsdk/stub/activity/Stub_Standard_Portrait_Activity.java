package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

/** Stand-in (CSJ SDK): the SDK's own portrait activity, a plain Activity that nothing here starts. */
public class Stub_Standard_Portrait_Activity extends Activity {
}
