/*
 * Second step of the email setup flow: it only inflates its layout and binds this activity as the
 * layout's context, with no state or logic of its own.
 */
package com.pelberen.app.mine.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityEmailStep2Binding;

/**
 * 邮箱设置流程第二步
 */
public class EmailStep2Activity extends BaseActivity {


    @Override
    public void dataBinding() {
        // The binding is kept local because nothing here reads views after setup.
        ActivityEmailStep2Binding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_email_step2);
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
}
