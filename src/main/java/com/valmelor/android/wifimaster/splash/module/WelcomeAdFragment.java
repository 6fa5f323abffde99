/*
 * Welcome fragment that holds back startup until privacy consent is given and can show a splash
 * ad. If SharedPrefsHelper says consent is needed, it shows the privacy dialog stored in Router.
 * Confirming initialises the base and ad SDKs, dismisses the dialog and records agreement, while
 * cancelling finishes the host activity; if no dialog is registered, it moves straight to the next
 * screen. onStartFlow either navigates on directly or, when skipAd is false, shows an ad as long
 * as NAdConfig holds any ad configs, then goes to the next screen when the ad finishes or when
 * there are none.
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

import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.StringDecryptor;
import com.valmelor.android.base_api_keep.databinding.LayoutWelcomFragmentBinding;
import com.valmelor.android.common.ContextHolder;
import com.valmelor.android.common.SharedPrefsHelper;
import com.valmelor.android.wifimaster.lanch.SdkInitializer;
import com.valmelor.android.wifimaster.utils.PermissionHelper;

import AppConfig.Router;

import dialog.DialogHost;

public class WelcomeAdFragment extends BaseSplashFragment {
    private static final String TAG = StringDecryptor.decrypt("", "");
    private DialogHost dialog;
    /**
     * Defaults to true, so onStartFlow navigates on without an ad unless requestPermission(false)
     * has changed it.
     */
    private boolean skipAd=true;
    private LayoutWelcomFragmentBinding binding;

    public void skipToMain() {
        navigateToNext();
    }

    /**
     * Empty, so calling it after consent, or when no consent is needed, has no effect.
     */
    public void onAdClosed() {
    }

     private void onDialogCancelled() {
        skipToMain();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (SharedPrefsHelper.getInstance().needsPrivacyConsent()) {

            dialog = Router.getPrivacyDialog();
            // With no dialog registered, consent is skipped and agreement is not recorded, so
            // needsPrivacyConsent is checked again on the next launch.
            if (dialog == null) {
                navigateToNext();
                return;
            }

            dialog.mShow(getChildFragmentManager(), StringDecryptor.decrypt("", ""), new DialogHost.DialogCallback() {
                @Override
                public void onConfirm() {
                    // The SDKs are initialised only after the user confirms, the base SDK before
                    // the ad SDK.
                    SdkInitializer.initBase(ContextHolder.getApplication());
                    SdkInitializer.initAd(ContextHolder.getApplication());
                    // Reads the dialog field when the button is pressed, not when the callback was
                    // created.
                    dialog.diss();
                    SharedPrefsHelper.getInstance().setPrivacyAgreed();
                    onAdClosed();
                    StringDecryptor.decrypt("", "");
                    StringDecryptor.decrypt("", "");
                }

                @Override
                public void onCancel() {
                    // getActivity is null once the fragment is detached; declining closes the
                    // whole host activity instead of navigating on.
                    if(getActivity()!=null) {
                        getActivity().finish();
                    }

                }
            });
        } else {
            onAdClosed();
            StringDecryptor.decrypt("", "");
        }
    }

    private void requestPermission(boolean skipAd) {
        // Stores the choice so that onStartFlow can repeat it after a permission request that was
        // still pending.
        this.skipAd = skipAd;

        // Android 6.0以下直接跳转或加载广告，不需要请求运行时权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadOrSkip(skipAd);
            return;
        }

        // Android 6.0+需要请求运行时权限
        boolean hasPermissions = PermissionHelper.requestAllPermissions(getActivity());

        // 如果权限已授予，直接跳转或加载广告
        if (hasPermissions) {
            loadOrSkip(skipAd);
        }
    }

    /**
     * true goes straight to the next screen; false tries the splash ad first.
     */
    private void loadOrSkip(boolean skipAd){
        if (skipAd) {
            navigateToNext();
        } else {
            showAdIfConfigured();
        }
    }
    public void showAdIfConfigured() {
        StringDecryptor.decrypt("", "");
        try {
            // A null or empty config list means there is no ad to show, so it goes on to the main
            // screen.
            if (NAdConfig.getInstance().getAdConfigList() == null || NAdConfig.getInstance().getAdConfigList().size() == 0) {
                skipToMain();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            skipToMain();
            return;
        }

        WelcomeAdFragment adFragment = this;
        SplashAdHelper adHelper = new SplashAdHelper();
        // Despite its name, onDialogCancelled is the ad's finish callback here and leads to
        // navigateToNext.
        adHelper.showSplashAd((AppCompatActivity) getActivity(), binding.adContenaer, () -> adFragment.onDialogCancelled());
    }

    @Override
    public void onStartFlow() {
        // Reuses whatever requestPermission last stored, or the default true.
        loadOrSkip(skipAd);
        StringDecryptor.decrypt("", "");
    }

    @Override
    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.handlePermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    public void navigateToNext() {
        super.navigateToNext();
    }
}
