/*
 * Shows a one-time text banner on top of two ad SDK activities when they are created. A caller
 * stores the text with setTipText. The next time either activity type is created,
 * onActivityCreated inflates the ad_tip layout, puts the text in it, clears the stored text and
 * adds the view to the window's decor view. The instance acts only while registered as the
 * application's activity lifecycle callbacks, and every other lifecycle hook is empty.
 */
package com.valmelor.android.wifimaster.receiver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.StringDecryptor;
import com.valmelor.android.common.ContextHolder;
import com.valmelor.android.common.DimensionUtil;

public class AdTipActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecryptor.decrypt("", "");
    /**
     * Static state shared by setTipText and onActivityCreated, so it holds at most one pending tip
     * at a time; an empty value means no banner is pending.
     */
    private static String tipText = "";
    public static final String encodedKeyA = StringDecryptor.decrypt("", "");
    public static final String encodedKeyB = StringDecryptor.decrypt("", "");
    public static final String encodedKeyC = StringDecryptor.decrypt("", "");
    public static final String encodedKeyD = StringDecryptor.decrypt("", "");
    public static final String encodedKeyE = StringDecryptor.decrypt("", "");
    public static final String encodedKeyF = StringDecryptor.decrypt("", "");

    public static void setTipText(String tip) {
        tipText = tip;
    }

    private static void clearTipText() {
        tipText = "";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only these two activity classes get the banner; every other activity is left untouched
        // and leaves any pending text in place.
        if ((activity instanceof Stub_Standard_Portrait_Activity) || (activity instanceof FeedDownloadActivity)) {
            // When no text is pending (null or empty), it returns before inflating anything; the
            // decrypt result is discarded.
            if (TextUtils.isEmpty(tipText)) {
                StringDecryptor.decrypt("", "");
                return;
            }
            // A finishing activity returns before the text is cleared, so the tip stays pending
            // for the next matching activity.
            if (activity.isFinishing()) {
                StringDecryptor.decrypt("", "");
                return;
            }
            View toastView = LayoutInflater.from(activity).inflate(R.layout.ad_tip, null);
            TextView tipTextView = toastView.findViewById(R.id.tipView);
            tipTextView.setText(tipText);
            // The text is consumed as soon as it is copied into the view, so it is used once even
            // when the window or decor view turns out to be null below.
            clearTipText();
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    // Only a top margin is set, 103 dp converted to pixels with the application
                    // context; on a screen with density 3.0 that is about 309 px below the top of
                    // the decor view.
                    params.setMargins(0, DimensionUtil.INSTANCE.dpToPx(ContextHolder.getApplication(), 103.0F), 0, 0);
                    ((ViewGroup) decorView).addView(toastView, params);
                }
            }
        }
    }


    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
