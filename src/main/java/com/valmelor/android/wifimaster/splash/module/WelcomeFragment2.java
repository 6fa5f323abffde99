/*
 * Runs the splash welcome step: once its view exists, it may show a privacy dialog from Router
 * before moving on, and onStartFlow later reads the skipAd flag to either go straight to the next
 * screen or load a splash ad. Confirming the dialog initializes the base SDK, dismisses it, stores
 * the agreement and calls navigateNext; cancelling finishes the host activity. Every ad outcome
 * that is not a shown ad, and the ad's dismissal, goes through onAdUnavailable, which sets skipAd
 * to true and, once permissions allow, moves to the next screen.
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

public class WelcomeFragment2 extends BaseSplashFragment {
    /**
     * Set in onCreateView; loadAd reads its ad container, so an ad can only load after the view is
     * created.
     */
    private LayoutWelcomFragmentBinding binding;

    /**
     * Starts true, so onStartFlow skips the ad unless updateAdState has changed it first.
     */
    private boolean skipAd = true;

    private static final String LOOKUP_KEY = StringDecryptor.decrypt("", "");

    private void onAdDismissed() {
        onAdUnavailable();
    }

    private DialogHost confirmDialog;

    @Override
    public void onStartFlow() {
        applyAdState(skipAd);
    }

    /**
     * Below API 23 there are no runtime permissions, so the state applies at once; on newer
     * versions it applies only when requestAllPermissions returns true, and otherwise nothing
     * proceeds from here.
     */
    private void updateAdState(boolean skipAd) {
        this.skipAd = skipAd;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            applyAdState(skipAd);
        } else if (PermissionHelper.requestAllPermissions(getActivity())) {
            applyAdState(skipAd);
        }
    }

    /**
     * True leads to the next screen; false tries to show a splash ad.
     */
    private void applyAdState(boolean skipAd) {
        if (skipAd) {
            navigateToNext();
        } else {
            loadAd();
        }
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
            confirmDialog = Router.getPrivacyDialog();
            // Without a dialog from Router, consent is skipped and flow goes to navigateToNext
            // rather than navigateNext.
            if (confirmDialog == null) {
                navigateToNext();
                return;
            }
            confirmDialog.mShow(
                    getChildFragmentManager(),
                    StringDecryptor.decrypt("", ""),
                    new DialogHost.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // The SDK is initialized only after the user confirms, and before the
                            // agreement is saved.
                            SdkInitializer.initBase(ContextHolder.getApplication());
                            confirmDialog.diss();
                            SharedPrefsHelper.getInstance().setPrivacyAgreed();
                            WelcomeFragment2.this.navigateNext();
                        }

                        @Override
                        public void onCancel() {
                            // The fragment may already be detached, so the activity is checked for
                            // null before finishing it.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
            );
        } else {
            navigateNext();
        }
    }

    public void loadAd() {
        String lookupKey = StringDecryptor.decrypt("", "");
        try {
            // A null or empty ad config list, or any exception while reading it, is treated as no
            // ad available.
            if (NAdConfig.getInstance().getAdConfigList() == null || NAdConfig.getInstance().getAdConfigList().size() == 0) {
                onAdUnavailable();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onAdUnavailable();
            return;
        }
        // Assumes the host activity is an AppCompatActivity; another host type would fail this
        // cast.
        AppCompatActivity ctx = (AppCompatActivity) getActivity();
        SplashAdHelper helper = new SplashAdHelper();
        // When the ad is dismissed, onAdDismissed leads through onAdUnavailable to
        // updateAdState(true) and on to the next screen.
        helper.showSplashAd(ctx, binding.adContenaer, () -> WelcomeFragment2.this.onAdDismissed());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void navigateToNext() {
        super.navigateToNext();
    }

    public void onAdUnavailable() {
        updateAdState(true);
    }

    public void navigateNext() {
    }
}
