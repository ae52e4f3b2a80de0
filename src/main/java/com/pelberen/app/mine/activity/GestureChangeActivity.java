/*
 * Changes the stored gesture password in three draws on one GestureLockView: first the current
 * pattern is checked against the saved key, then a new pattern is drawn, then drawn again to
 * confirm. isReDraw and firstPwd record which stage the flow is in, and each stage swaps the
 * view's key and the tip text. The confirmed pattern is written to PreferenceUtil and the screen
 * closes.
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
 * 更改手势密码
 */
public class GestureChangeActivity extends BaseActivity {

    private ActivityGestureSetBinding binding;
    //是否是重绘（第二次绘制）
    private boolean isReDraw;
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
        binding.topbar.setTitle(getString(R.string.gesture_update_title));
        binding.tvTip.setText(getString(R.string.gesture_check));
        // Stage one compares the drawing with the saved password.
        binding.glv.setKey(PreferenceUtil.getGesturePwd());
        binding.glv.setOnGestureFinishListener((result, pwd) -> {
            if (result) {
                if (!isReDraw) {
                    ToastUtil.show(getString(R.string.gesture_check_success));
                    binding.tvTip.setText(getString(R.string.gesture_draw_new));
                    isReDraw = true;
                    // Clearing the key starts stage two; the next accepted drawing becomes the
                    // candidate new password.
                    binding.glv.setKey("");
                } else {
                    if (TextUtils.isEmpty(firstPwd)) {
                        firstPwd = pwd;
                        // The candidate becomes the key, so the confirming draw succeeds only if
                        // it matches.
                        binding.glv.setKey(firstPwd);
                        binding.tvTip.setText(getString(R.string.gesture_draw_re));
                    } else {
                        // Reached only when the confirming draw matches firstPwd, so pwd equals it
                        // here.
                        PreferenceUtil.setGesturePwd(pwd);
                        ToastUtil.show(getString(R.string.gesture_update_success));
                        finish();
                    }
                }

            } else {
                // Drawings of fewer than 4 points get their own message whatever the stage; longer
                // mismatches are reported per stage.
                if (pwd.length() < 4) {
                    ToastUtil.show(getString(R.string.gesture_point));
                    return;
                }
                if (!isReDraw) {
                    ToastUtil.show(getString(R.string.gesture_fail));
                } else {
                    ToastUtil.show(getString(R.string.gesture_not_equal));
                }
            }
        });
    }

    @Override
    public void initData() {

    }
}
