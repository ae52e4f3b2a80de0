/*
 * Screen shown after identity verification succeeds: on load it fetches the user info through
 * MineViewModel and logs the result, and its click hands off to AccountManager and closes itself.
 */
package com.pelberen.app.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityIdentifySuccessBinding;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.entity.Result;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.RDLog;

/**
 * 身份认证成功页面
 */
public class IdentifySuccessActivity extends BaseActivity {


    @Override
    public void dataBinding() {
        ActivityIdentifySuccessBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_identify_success);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The result is only logged; nothing on this screen reads it.
        new MineViewModel().getUserInfo()
                .compose(this.<Result>bindToLifecycle())//防止内存泄漏
                .subscribe(result -> RDLog.heyJ("userInfoResult=" + result.toString()));
    }

    public void onClick(View view) {
        // Calls toChurujin with 2, then finishes so this screen is not left on the back stack.
        AccountManager.getInstance().toChurujin(this, 2);
        finish();

    }
}
