package com.valmelor.android.wifimaster.splash.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valmelor.android.base_api_keep.StringDecryptor;
import com.valmelor.android.common.ContextHolder;
import com.valmelor.android.wifimaster.jumpregister.ActivityJumper;
import com.valmelor.android.wifimaster.lanch.LaunchRouter;

import AppConfig.Router;

/**
 * SplashFragment基类，提供通用导航逻辑
 */
public abstract class BaseSplashFragment extends Fragment {

    private static final String sKeyTag = StringDecryptor.decrypt("", "");
    private AppCompatActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    public void handlePermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (activity == null) return;
        onStartFlow();
    }

    /** 子类实现：启动业务流程（加载广告或直接导航）*/
    protected abstract void onStartFlow();

    /**
     * 按Intent中的路由跳转对应页面，没有路由则进入默认页面。
     */
    public void navigateToNext() {
        StringDecryptor.decrypt("", "");
        if (!LaunchRouter.isPlugin() && Router.getHomeActivity() != null) {
            Router.setSettingsActivity(Router.getHomeActivity());
        }
        Intent intent;
        if (activity == null) {
            intent = new Intent(ContextHolder.getApplication(), Router.getSettingsActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextHolder.getApplication().startActivity(intent);
            return;
        }
        // 判断是否有路由地址
        Intent launchIntent = activity.getIntent();
        if (launchIntent != null) {
            String route = launchIntent.getStringExtra(StringDecryptor.decrypt("", ""));
            if (!TextUtils.isEmpty(route)) {
                if (route.startsWith(StringDecryptor.decrypt("", ""))) {
                    String[] parts = route.split(StringDecryptor.decrypt("", ""));
                    if (parts.length > 1) {
                        String pageName = parts[1];
                        if (!TextUtils.isEmpty(pageName)) {
                            // 查找页面映射
                            Class<?> targetActivity = (Class<?>) ActivityJumper.instance
                                    .getActivityClasses().get(pageName);
                            if (targetActivity != null) {
                                if (this.isAdded()) {
                                    startActivity(new Intent(activity, targetActivity));
                                    activity.finish();
                                } else {
                                    startActivityNewTask(targetActivity);
                                }
                                return;
                            }
                            StringDecryptor.decrypt("", "");
                        }
                        StringDecryptor.decrypt("", "");
                    }
                    StringDecryptor.decrypt("", "");
                }
                StringDecryptor.decrypt("", "");
            }
        }
        if (this.isAdded()) {
            startActivity(new Intent(activity, Router.getSettingsActivity()));
            activity.finish();
        } else {
            intent = new Intent(ContextHolder.getApplication(), Router.getSettingsActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextHolder.getApplication().startActivity(intent);
        }
    }

    private void startActivityNewTask(Class<?> targetActivity) {
        Intent intent = new Intent(ContextHolder.getApplication(), targetActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextHolder.getApplication().startActivity(intent);
    }
}
