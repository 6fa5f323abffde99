package com.valmelor.android.wifimaster.splash.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.base_api.constants.AnalyticsEvents;
import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.StringDecryptor;
import com.valmelor.android.base_api_keep.databinding.LayoutWelcomFragmentBinding;
import com.valmelor.android.common.ContextHolder;
import com.valmelor.android.common.HandlerUtils;
import com.valmelor.android.common.SharedPrefsHelper;
import com.valmelor.android.wifimaster.lanch.LaunchRouter;
import com.valmelor.android.wifimaster.lanch.SdkInitializer;
import com.service.android.utils.CheckUtils;

import app.settings.AppConfig;
import TellaNia.Flags;
import dialog.DialogHost;
import AppConfig.Router;

/**
 * @Describe：splash第一页
 */
public class WelcomeFragment extends BaseSplashFragment {

    private static final String sKeyTag2 = StringDecryptor.decrypt("", "");
    private LayoutWelcomFragmentBinding binding;
    private DialogHost dialog;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (SharedPrefsHelper.getInstance().needsPrivacyConsent()) {
            dialog = Router.getPrivacyDialog();
            if (dialog == null) { // 如果是空，直接跳过该页面。
                navigateToNext();
                return;
            }
            dialog.mShow(getChildFragmentManager(), StringDecryptor.decrypt("", ""), new DialogHost.DialogCallback() {
                @Override
                public void onConfirm() {
                    // 同意
                    AnalyticsEvents.postDeviceInfo(StringDecryptor.decrypt("", ""));
                    dialog.diss();
                    SharedPrefsHelper.getInstance().setPrivacyAgreed();
                    openPage(StringDecryptor.decrypt("", ""));
                }

                @Override
                public void onCancel() {
                    if (getActivity() != null) getActivity().finish();
                }
            });
        } else {
            openPage(StringDecryptor.decrypt("", ""));
        }
    }

    @Override
    public void onStartFlow() {
        // 展示广告入口
        checkAndLoadAd();
        StringDecryptor.decrypt("", "");
    }

    /**
     * 获取配置，展示广告
     *
     */
    public void loadSplashAd() {
        StringDecryptor.decrypt("", "");
        AnalyticsEvents.postDeviceInfo(StringDecryptor.decrypt("", ""));
        // 没有广告配置，跳过开屏页面
        try {
            // 广告都没有 肯定没有配置
            if (NAdConfig.getInstance().getAdConfigList() == null ||
                    NAdConfig.getInstance().getAdConfigList().size() == 0) {
                navigateToNext();
                AnalyticsEvents.postDeviceInfo(StringDecryptor.decrypt("", ""));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsEvents.postDeviceInfo(StringDecryptor.decrypt("", ""));
            navigateToNext();
            return;
        }
        AnalyticsEvents.postDeviceInfo(StringDecryptor.decrypt("", ""));
        new SplashAdHelper().showSplashAd((AppCompatActivity) getActivity(), binding.adContenaer, () -> onAdSkipped());
    }
    private void onAdSkipped() {
        navigateToNext();
    }

    /**
     * 按启动状态决定加载广告或直接跳转
     */
    public void checkAndLoadAd() {
        // 获取广告
        if (LaunchRouter.isFallback() || LaunchRouter.isPlugin() || (Flags.channel.equals(StringDecryptor.decrypt("", "")))) {
            loadSplashAd();
        } else {
            navigateToNext();
        }
    }

    /**
     * 加载启动配置，并按返回结果分别处理
     * @param param 传给启动配置的参数
     */
    public void openPage(String param) {
        boolean debug = AppConfig.debug;
        int check = CheckUtils.check(ContextHolder.getApplication());
        if (!debug) {
            switch (check){
                case 102:
                    param=StringDecryptor.decrypt("", "");
                    break;
                case 103:
                    param=StringDecryptor.decrypt("", "");
                    break;
                case 104:
                    param=StringDecryptor.decrypt("", "");
                    break;
            }
        }
        new LaunchRouter().loadConfig(param, new LaunchRouter.RouteCallback() {
            @Override
            public void onFallback() {
                SdkInitializer.initBase(ContextHolder.getApplication());
                SdkInitializer.initAd(ContextHolder.getApplication());
                resumeAfterAd();
                StringDecryptor.decrypt("", "");
                StringDecryptor.decrypt("", "");
                trackLaunch();
            }

            @Override
            public void onIdle() {
                navigateToNext();
                StringDecryptor.decrypt("", "");
                StringDecryptor.decrypt("", "");
            }

            @Override
            public void onPlugin() {
                SdkInitializer.initSdk(ContextHolder.getApplication());
                retryAd();
                StringDecryptor.decrypt("", "");
                StringDecryptor.decrypt("", "");
                trackLaunch();
            }

            @Override
            public void onEnabled() {
                SdkInitializer.initBase(ContextHolder.getApplication());
                SdkInitializer.initAd(ContextHolder.getApplication());
                resumeAfterAd();
                StringDecryptor.decrypt("", "");
                StringDecryptor.decrypt("", "");
                trackLaunch();
            }

        });
        if (Flags.channel.equals(StringDecryptor.decrypt("", "")))
            SdkInitializer.initSdk(ContextHolder.getApplication());
    }
    private void retryAd() {
        // 获取广告
        checkAndLoadAd();
    }

    private void resumeAfterAd() {
        checkAndLoadAd();
    }

    private void trackLaunch() {
        if (BaseApplication.Companion.isTermsAccepted())
            HandlerUtils.post(BaseApplication.fromNet);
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
