/*
 * Gesture-password unlock screen: a GestureLockView is keyed with the saved pattern and honours
 * the "show path" preference. Each wrong drawing lowers a five-try counter and updates the red
 * tip, and reaching zero forces a switch to LoginActivity; success closes the screen. Attempts are
 * logged as analytics events, and back presses are ignored so the screen can only be left through
 * these paths.
 */
package com.pelberen.app.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityGestureLoginBinding;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ToastUtil;

import java.util.HashMap;

/**
 * 手势密码登陆页面
 */
public class GestureLoginActivity extends BaseActivity {

    private ActivityGestureLoginBinding binding;
    /**
     * Remaining attempts; five wrong drawings in total exhaust it.
     */
    private int count = 5;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gesture_login);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.glv.setShowPath(PreferenceUtil.isShowGesturePath());
        binding.glv.setKey(PreferenceUtil.getGesturePwd());
        binding.glv.setOnGestureFinishListener((result, pwd) -> {
            if (result) {
                ToastUtil.show(getString(R.string.gesture_success));
                HashMap<String, String> map = new HashMap<>();
                map.put("result", "success");
                MobclickAgentUtil.onEvent(this, "60015", map);
                finish();
            } else {
                // Example: the first failure leaves 4, shown in the tip; the fifth leaves 0 and
                // goes straight to login without updating the tip.
                count--;
                if (count == 0) {
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                }
                binding.tvTip.setText(getString(R.string.gesture_error, count));
                binding.tvTip.setTextColor(ContextCompat.getColor(this, R.color.common_red));
                HashMap<String, String> map = new HashMap<>();
                map.put("result", "fail");
                MobclickAgentUtil.onEvent(this, "60015", map);
            }
        });
        MobclickAgentUtil.onEvent(this, "60014");
    }

    @Override
    public void initData() {
        // The fingerprint link appears only when fingerprint login is enabled.
        if (PreferenceUtil.isFingerLogin()) {
            binding.tvFingerLogin.setVisibility(View.VISIBLE);
        } else {
            binding.tvFingerLogin.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_forget_gesture) {//忘记手势密码
            // This screen is not finished here, so it is still beneath the setup screen.
            startActivity(GestureSetActivity.class);
        } else if (id == R.id.tv_finger_login) {//指纹登陆
            startActivity(FingerLoginActivity.class);
            finish();
        }
    }


    /**
     * Left empty so the system back button cannot skip the check.
     */
    @Override
    public void onBackPressed() {

    }
}
