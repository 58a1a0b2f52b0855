/*
 * Settings screen that shows the cache size and a version label, and handles taps on its rows:
 * clearing the cache through a confirmation popup, opening the privacy and agreement pages,
 * opening the about page, or closing. initView binds the views and registers this activity as
 * their click listener, initData fills the two labels, and onClick dispatches by view id.
 */
package com.solritec.read.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solritec.read.GameVideoApplication;
import com.solritec.read.R;
import com.solritec.read.api.service.AppLinks;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.CacheManager;
import com.solritec.read.utils.ToastHelper;
import com.solritec.read.view.EliminatePopup;
import com.aldano.library.util.AppInfoUtil;

public class SettingActivity extends BaseActivity {
    private RelativeLayout clear_cache, rl_about_us, rl_privacy, rl_user_agreement;
    private TextView txt_cache, txt_version;
    private ImageView img_close;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void startSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Needs txt_cache and txt_version already bound by initView, otherwise these setText calls
        // throw NullPointerException.
        String totalCacheSize = CacheManager.instance.getCacheSize(this);
        txt_cache.setText(totalCacheSize);
        String versionCode = AppInfoUtil.getChannel(GameVideoApplication.instance, "100");
        // Joins version name and channel with a dot, so version name 2.1 and channel 7 display as
        // 2.1.7; "100" is passed to getChannel as its second argument.
        txt_version.setText(AppInfoUtil.getVersionName(this) + "." + versionCode);
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        clear_cache = findViewById(R.id.clear_cache);
        txt_cache = findViewById(R.id.txt_cache);
        txt_version = findViewById(R.id.txt_version);
        rl_about_us = findViewById(R.id.rl_about_us);
        img_close = findViewById(R.id.img_close);
        rl_privacy = findViewById(R.id.rl_privacy);
        rl_user_agreement = findViewById(R.id.rl_user_agreement);
        clear_cache.setOnClickListener(this);
        rl_about_us.setOnClickListener(this);
        img_close.setOnClickListener(this);
        rl_privacy.setOnClickListener(this);
        rl_user_agreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear_cache:
                // Compares the label shown on screen, not a fresh size; "0kb" is exactly what the
                // confirm callback writes, so tapping again after a clear shows the no-cache toast
                // instead of reopening the popup.
                if (txt_cache.getText().equals("0kb")) {
                    ToastHelper.showGoldMessage("当前没有缓存喔！");
                    return;
                }
                new EliminatePopup(this, new EliminatePopup.ClearCallback() {
                    @Override
                    public void onClearConfirmed() {
                        // Only the label changes in this callback, and it is set to the same "0kb"
                        // text checked above.
                        txt_cache.setText("0kb");
                    }
                }).show();

                break;
            case R.id.rl_privacy:
                // Both policy rows reuse the video web view screen, passing a page title and a URL
                // from AppLinks.
                MyVideoPlayActivity.startVideoWebView(this, "隐私政策", AppLinks.getInstance().getPrivacyUrl());
                break;
            case R.id.rl_user_agreement:
                MyVideoPlayActivity.startVideoWebView(this, "用户服务协议", AppLinks.getInstance().getAgreementUrl());
                break;
            case R.id.rl_about_us:
                AboutUsActivity.startAboutUsActivity(this);
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }
}
