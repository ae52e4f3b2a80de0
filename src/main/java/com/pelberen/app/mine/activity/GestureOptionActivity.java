/*
 * Gesture-password settings: two switches mirror the gesture-login and show-path preferences, and
 * a row opens the change-password screen. Each toggle reads the stored value, inverts it, and
 * writes it to both the switch and the preference.
 */
package com.pelberen.app.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityGestureOptionBinding;
import com.pelberen.util.PreferenceUtil;

/**
 * 手势密码
 */
public class GestureOptionActivity extends BaseActivity {

    private ActivityGestureOptionBinding binding;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gesture_option);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Switch states are loaded from preferences when the view is set up, so they match what is
        // stored.
        binding.ivOpenFingerprint.setSelected(PreferenceUtil.isGestureLogin());
        binding.ivShowPath.setSelected(PreferenceUtil.isShowGesturePath());
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_open_fingerprint) {//开启手势登陆
            // The stored value, not the view state, is inverted, so the preference stays the
            // source of truth.
            boolean b = !PreferenceUtil.isGestureLogin();
            binding.ivOpenFingerprint.setSelected(b);
            PreferenceUtil.setGestureLogin(b);
        } else if (id == R.id.iv_show_path) {//绘制时显示轨迹
            boolean b = !PreferenceUtil.isShowGesturePath();
            binding.ivShowPath.setSelected(b);
            PreferenceUtil.setIsShowGesturePath(b);
        } else if (id == R.id.ll_change_gesture) {//修改手势密码
            startActivity(GestureChangeActivity.class);
        }
    }
}
