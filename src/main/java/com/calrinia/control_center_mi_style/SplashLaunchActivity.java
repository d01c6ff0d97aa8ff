package com.calrinia.control_center_mi_style;

import android.os.Bundle;

import app.controlcenter.ui.BaseActivity;
import app.controlcenter.ui.SplashClickListener;

/**
 * The launcher screen: the start button goes on to the setup wizard, the policy link opens the
 * privacy policy.
 */
public class SplashLaunchActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_launch);
        findViewById(R.id.btn_start).setOnClickListener(new SplashClickListener(this, 0));
        findViewById(R.id.txt_policy).setOnClickListener(new SplashClickListener(this, 1));
    }
}
