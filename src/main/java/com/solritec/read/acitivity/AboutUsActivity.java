/*
 * Shows the about screen: onCreate inflates the layout binding, makes the status bar transparent,
 * fills in the title and a version label, and makes the back button finish the activity.
 */
package com.solritec.read.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aldano.library.util.AppInfoUtil;
import com.solritec.read.AppUtils;
import com.solritec.read.databinding.AboutLayoutBinding;

/**
 * About page: logo, title and the app's version name, with a back button.
 */
public class AboutUsActivity extends AppCompatActivity {

    public static void startAboutUsActivity(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutLayoutBinding binding = AboutLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppUtils.setStatusBarTransparent(this);
        binding.tvAboutCenter.setText("关于我们");
        // The label is "V" followed by the installed version name, so version name "1.2.0" is
        // shown as "V1.2.0".
        binding.tvVersion.setText("V" + AppInfoUtil.getVersionName(this));
        binding.ibBack.setOnClickListener(v -> finish());
    }
}
