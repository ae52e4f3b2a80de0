/*
 * Screen that inflates its layout and does no setup of its own; a click handled by onClick calls
 * AccountManager.toChurujin with this activity and the value 2.
 */
package com.pelberen.app.login;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityRegisterSuccessBinding;
import com.pelberen.manager.AccountManager;

public class RegisterSuccessActivity extends BaseActivity {

    private ActivityRegisterSuccessBinding binding;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_success);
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

    }

    /**
     * The view id is not checked, so every view wired to this handler leads to the same call.
     */
    public void onClick(View v){
        AccountManager.getInstance().toChurujin(this, 2);
    }
}
