/*
 * Shows a prompt that offers gesture setup, fingerprint setup or a skip. The static startActivity
 * decides whether the prompt opens at all. dataBinding inflates the layout and sets this activity
 * as its context variable. Back presses are swallowed, so the screen closes only through one of
 * its three buttons.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityAccountSafetyBinding;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.PreferenceUtil;

/**
 * 账户安全
 */
public class AccountSafetyActivity extends BaseActivity {

    /**
     * Opens the screen only when the phone is not a substring of the latest-login string from
     * PreferenceUtil. It then records the phone with addLoginedAccount. If the phone is already
     * present, nothing happens.
     */
    public static void startActivity(String phone, Context context) {
        String last = PreferenceUtil.getLatestLoginAccount();
        if (!last.contains(phone)) {
            context.startActivity(new Intent(context, AccountSafetyActivity.class));
            PreferenceUtil.addLoginedAccount(phone);
        }
    }

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void dataBinding() {
        ActivityAccountSafetyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_account_safety);
        binding.setContext(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    /**
     * Gesture and fingerprint both open SettingActivity and close this screen, while skip only
     * closes it. Each branch first logs its own analytics event.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_set_gesture) {
            MobclickAgentUtil.onEvent(this, "60012");
            startActivity(SettingActivity.class);
            finish();
        } else if (id == R.id.tv_set_finger) {
            MobclickAgentUtil.onEvent(this, "60013");
            startActivity(SettingActivity.class);
            finish();
        } else if (id == R.id.tv_skip) {
            MobclickAgentUtil.onEvent(this, "60014");
            finish();
        }
    }

    /**
     * Left empty so the back key cannot dismiss the prompt.
     */
    @Override
    public void onBackPressed() {

    }
}
