/*
 * Fingerprint unlock screen: after a 300 ms pause it opens VerifyFingerErrorDialog driven by a
 * FingerprintIdentify instance created in initData. The dialog's callbacks log the outcome as an
 * analytics event, then either just close this screen on success or send the user to LoginActivity
 * on failure. A link to gesture login is shown only when gesture login is enabled, and onDestroy
 * cancels fingerprint matching and dismisses the dialog so neither outlives the activity.
 */
package com.pelberen.app.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityFingerLoginBinding;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.dialog.VerifyFingerErrorDialog;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.PreferenceUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import java.util.HashMap;

/**
 * 指纹登陆页面
 */
public class FingerLoginActivity extends BaseActivity {

    private ActivityFingerLoginBinding binding;
    private FingerprintIdentify mFingerprintIdentify;
    private VerifyFingerErrorDialog verifyFingerErrorDialog;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finger_login);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        MobclickAgentUtil.onEvent(this, "60013");
    }

    @Override
    public void initData() {
        // The identifier must be initialised before it is handed to the dialog, which uses it to
        // run the check.
        mFingerprintIdentify = new FingerprintIdentify(this);
        mFingerprintIdentify.init();
        //停留一会儿再进行弹窗
        binding.topbar.postDelayed(() -> {
            verifyFingerErrorDialog = new VerifyFingerErrorDialog(this);
            verifyFingerErrorDialog.setFingerprintCore(mFingerprintIdentify);
            verifyFingerErrorDialog.setOnVerifySuccess(new VerifyFingerErrorDialog.OnVerifySuccessListener() {
                @Override
                public void onSuccess() {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("result", "success");
                    MobclickAgentUtil.onEvent(FingerLoginActivity.this, "60016", map);
                    // Success only closes this screen, returning to whatever lies beneath it.
                    finish();
                }

                @Override
                public void onFail() {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("result", "fail");
                    MobclickAgentUtil.onEvent(FingerLoginActivity.this, "60016", map);
                    // Failure falls back to password login and removes this screen from the back
                    // stack.
                    startActivity(LoginActivity.class);
                    finish();
                }
            });
            // The activity may have finished or been destroyed during the delay; showing a dialog
            // on it then would fail, so it is skipped.
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                verifyFingerErrorDialog.show();
            }
        }, 300);
        if (PreferenceUtil.isGestureLogin()) {
            binding.tvGestureLogin.setVisibility(View.VISIBLE);
        } else {
            binding.tvGestureLogin.setVisibility(View.GONE);
        }
    }

    /**
     * The only clickable target leads to gesture login, replacing this screen.
     */
    public void onClick(View view) {
        startActivity(GestureLoginActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any fingerprint matching still in progress; the field is cleared so it
        // is not reused.
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.cancelIdentify();
            mFingerprintIdentify = null;
        }
        // The dialog is dismissed, and its reference cleared, only if it is still showing.
        if (verifyFingerErrorDialog != null && verifyFingerErrorDialog.isShowing()) {
            verifyFingerErrorDialog.dismiss();
            verifyFingerErrorDialog = null;
        }
    }
}
