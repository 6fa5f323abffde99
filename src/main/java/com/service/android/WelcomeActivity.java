package com.service.android;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.box.ctsystem.shaxiang.R;
import com.tools.box.MuYuActivity;
import com.valmelor.android.wifimaster.splash.BaseWelcomActivity;

import dialog.DialogHost;

/** The launcher: the splash page (privacy consent, launch config, splash ad), then the home. */
public class WelcomeActivity extends BaseWelcomActivity {
    private View contentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected View getContentView() {
        return contentView;
    }

    @Override
    protected int getContentViewId() {
        return R.id.welcome_container;
    }

    @Override
    protected void initView() {
        contentView = findViewById(R.id.welcome_container);
    }

    @Override
    protected boolean showView() {
        return true;
    }

    @Override
    protected Class<? extends AppCompatActivity> createMainActivity() {
        return MuYuActivity.class;
    }

    /** No second-level page: nothing opens one. */
    @Override
    protected Class<? extends AppCompatActivity> createMainNormActivity() {
        return null;
    }

    @Override
    protected DialogHost createPrivacyDialog() {
        return new PrivacyDialog();
    }
}
