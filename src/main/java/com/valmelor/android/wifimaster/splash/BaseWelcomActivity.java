/*
 * Abstract splash activity whose subclasses supply the layout, the fragment container and the
 * activities to open next. onCreate hands the privacy dialog and the home and detail activity
 * classes to Router before super.onCreate, then sets the layout and, when showView is true, adds a
 * WelcomeFragment to the container. A delayed task held in BaseApplication.fromNet is cancelled on
 * create, scheduled 10 seconds after pause while the network is available, and cancelled again on
 * resume. Permission results are passed on to the fragment, and the privacy dialog is destroyed
 * when the activity goes away.
 */
package com.valmelor.android.wifimaster.splash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.base_api_keep.StringDecryptor;
import com.valmelor.android.common.HandlerUtils;
import com.valmelor.android.wifimaster.splash.module.WelcomeFragment;
import com.valmelor.android.wifimaster.splash.module.BaseSplashFragment;

import AppConfig.Router;

import dialog.DialogHost;

public abstract class BaseWelcomActivity extends AppCompatActivity {
    private static final String TAG = StringDecryptor.decrypt("", "");
    /**
     * Set only by showOppoView, so it stays null when showView is false; the permission forwarding
     * checks for that.
     */
    private BaseSplashFragment moduleBaseFragment;

    protected abstract int getLayoutId();

    protected abstract View getContentView();

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract boolean showView();

    /**
     * 创建首页
     */
    protected abstract Class<? extends AppCompatActivity> createMainActivity();

    /**
     * 创建二级页面
     */
    protected abstract Class<? extends AppCompatActivity> createMainNormActivity();
    /**
     * oppo 政策弹窗处理
     */
    protected abstract DialogHost createPrivacyDialog();
    /**
     * 显示 oppo 自定义的 view
     */
    private void showOppoView() {
        moduleBaseFragment = new WelcomeFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(getContentViewId(), moduleBaseFragment, StringDecryptor.decrypt("", ""));
        // commitAllowingStateLoss avoids the exception a plain commit throws after state has been
        // saved, at the cost of the add being lost if state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        getContentView().setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Drops any fromNet task still pending from an earlier pause before the splash starts.
        HandlerUtils.cancel(BaseApplication.fromNet);
        if (showView()) {
            Router.setPrivacyDialog(createPrivacyDialog());
        }
        // Both activity classes are stored before the fragment is added, so the fragment can read
        // them through Router.
        Router.setHomeActivity(createMainActivity());
        Router.setDetailActivity(createMainNormActivity());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();

        // showView is called twice, so a subclass must return the same value both times or the
        // dialog and the fragment will disagree.
        if (showView()) {
            showOppoView();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the Router reference after destory keeps a later activity from reusing a dialog
        // that was already torn down.
        if (Router.getPrivacyDialog()!=null){
            Router.getPrivacyDialog().destory();
            Router.setPrivacyDialog(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 10000 ms means the fromNet task runs 10 seconds after the activity pauses, unless
        // onResume cancels it first.
        if (BaseApplication.Companion.isNetAvailable()) {
            HandlerUtils.scheduleDelayed(BaseApplication.fromNet, 10000L);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 转发给当前的子 Fragment
        if (moduleBaseFragment != null) {
            moduleBaseFragment.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.Companion.isNetAvailable()) {
            HandlerUtils.cancel(BaseApplication.fromNet);
        }
    }
}
