/*
 * First-time setup of the gesture password: the first accepted drawing becomes the key of the
 * GestureLockView and the next drawing must match it. On a match the password is saved, gesture
 * login is switched on, and the user moves on to the gesture options screen. firstPwd is the only
 * state and marks which of the two draws is in progress.
 */
package com.pelberen.app.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityGestureSetBinding;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ToastUtil;

/**
 * 设置手势密码
 */
public class GestureSetActivity extends BaseActivity {

    private ActivityGestureSetBinding binding;
    private String firstPwd;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gesture_set);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.topbar.setTitle("手势密码设置");
        // With no key set, the first accepted drawing is taken as the new password.
        binding.glv.setOnGestureFinishListener((result, pwd) -> {
            if (result) {
                if (TextUtils.isEmpty(firstPwd)) {
                    firstPwd = pwd;
                    binding.glv.setKey(firstPwd);
                    binding.tvTip.setText("再次绘制图案进行确认");
                } else {
                    // Saving also turns gesture login on, so the new password is used from the
                    // next unlock.
                    PreferenceUtil.setGesturePwd(pwd);
                    PreferenceUtil.setGestureLogin(true);
                    ToastUtil.show("手势密码设置成功");
                    startActivity(GestureOptionActivity.class);
                    finish();
                }
            } else {
                // Patterns of fewer than 4 points are rejected before the mismatch message.
                if (pwd.length() < 4) {
                    ToastUtil.show("请至少连接4个点");
                    return;
                }
                ToastUtil.show("与上次绘制不一致，请重试");
            }
        });
    }

    @Override
    public void initData() {

    }
}
