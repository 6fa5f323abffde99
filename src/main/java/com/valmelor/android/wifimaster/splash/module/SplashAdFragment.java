/*
 * Splash fragment that shows an ad in its layout's ad container and then moves on to the next
 * screen. onViewCreated first calls AdManager.show. Below Android 6.0 it then loads the splash ad
 * at once; otherwise it requests every permission and loads only when they are already granted,
 * leaving onStartFlow to load the ad later. When SplashAdHelper reports the ad finished, the
 * callback runs onAdFinished, then skipAd, then navigateToNext in the base class.
 */
package com.valmelor.android.wifimaster.splash.module;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmelor.android.ad_api.AdManager;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.StringDecryptor;
import com.valmelor.android.base_api_keep.databinding.LayoutWelcomFragmentBinding;
import com.valmelor.android.wifimaster.utils.PermissionHelper;

public class SplashAdFragment extends BaseSplashFragment {
    private static final String TAG = StringDecryptor.decrypt("", "");
    private LayoutWelcomFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before the permission check, so this call happens whether or not the splash ad
        // below is loaded.
        AdManager.show(getActivity(), StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""));

        checkPermissionThenLoadAd();
    }

    private void checkPermissionThenLoadAd() {
        // Android 6.0以下直接加载广告，不需要请求运行时权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadAd();
            return;
        }

        // Android 6.0+需要请求运行时权限
        boolean hasPermissions = PermissionHelper.requestAllPermissions(getActivity());

        // 如果权限已授予，直接加载广告
        if (hasPermissions) {
            loadAd();
        }
    }

    @Override
    public void onStartFlow() {
        // 权限已在onViewCreated中预先请求，这里直接恢复广告加载
        loadAd();
    }

    public void skipAd() {
        navigateToNext();
    }

    @Override
    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.handlePermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    public void navigateToNext() {
        super.navigateToNext();

    }

    private void onAdFinished() {
        skipAd();
    }

    public void loadAd() {
        // 展示开屏广告，结束后进入下一页
        StringDecryptor.decrypt("", "");
        // binding is set in onCreateView, so loadAd only works once the view exists; each call
        // builds a new SplashAdHelper.
        SplashAdFragment splashAdFragment = this;
        SplashAdHelper splashAdHelper = new SplashAdHelper();
        // The host must be an AppCompatActivity or this cast throws a ClassCastException.
        splashAdHelper.showSplashAd((AppCompatActivity) getActivity(),
                binding.adContenaer, () -> splashAdFragment.onAdFinished());
    }
}
