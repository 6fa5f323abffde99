/*
 * Abstract base for activities built on RouteActivity that gives each one a loading dialog and
 * immersive full-screen mode. onCreate creates the dialog, and showLoading and dissLoading do
 * nothing while it is null. onDestroy dismisses it so it does not stay open after the activity is
 * gone. Each time the window gains focus, the system bars are hidden again through applyImmersive.
 */
package com.valmelor.android.wifimaster.outlive;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.valmelor.android.base_api_keep.StringDecryptor;
import com.valmelor.android.weight.LoadingDialog;
import com.valmelor.android.wifimaster.outlive.view.mbactivity.RouteActivity;
import com.valmelor.android.wifimaster.utils.AppUtils2;

public abstract class OutBaseActivity extends RouteActivity {
    private static final String TAG = StringDecryptor.decrypt("", "");
    private LoadingDialog loader;
    /** 获得焦点时进入沉浸式全屏 */
    public static void applyImmersive(Activity activity, boolean hasFocus) {
        // Every check must pass: focus gained, API level KITKAT or higher for the immersive-sticky
        // flag, and a live activity with a window. Losing focus leaves the current flags
        // untouched.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && activity != null && !activity.isFinishing() && activity.getWindow() != null) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // The LAYOUT flags lay content out beneath the bars, and IMMERSIVE_STICKY lets a
                // swipe show the bars briefly before they hide again on their own.
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
            }

        }
    }
    public void dissLoading(){
        if (loader!=null){
            loader.dismiss();
        }
    }
    @Override
    public void mFinish() {
        // The guard keeps finish from being called again on an activity that is already finishing.
        if (!isFinishing()){
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new LoadingDialog();
        new StringBuilder().append(StringDecryptor.decrypt("", ""))
                .append(getClass().getSimpleName());
        AppUtils2.invokeTarget(this, false);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loader!=null){
            loader.dismiss();
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called on every focus change, because applyImmersive itself ignores focus loss.
        applyImmersive(OutBaseActivity.this,hasFocus);
    }
    public void showLoading(){
        if (loader!=null){
            loader.show(this);
        }
    }
}
