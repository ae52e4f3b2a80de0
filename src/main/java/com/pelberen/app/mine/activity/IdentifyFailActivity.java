/*
 * Screen shown when identity verification fails, displaying the message passed in the launch
 * intent. Its top-bar back icon posts CloseIdentifyEvent before finishing, which also closes
 * IdentificationActivity, while the other click only closes this screen and leaves the flow open.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityIdentifyFailBinding;
import com.pelberen.entity.event.CloseIdentifyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 身份认证失败页面
 */
public class IdentifyFailActivity extends BaseActivity {

    private ActivityIdentifyFailBinding binding;
    private String message;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_identify_fail);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // The message comes from the intent extra written by startActivity below.
        message = getIntent().getStringExtra("message");
    }

    @Override
    public void initView() {
        binding.topbar.setOnLeftIvClickListener(() -> {
            // Posted before finishing so the subscribed verification screen closes too.
            EventBus.getDefault().post(new CloseIdentifyEvent());
            finish();
        });
        binding.tvMessage.setText(message);
    }

    @Override
    public void initData() {

    }

    /**
     * Only this screen closes, so the user returns to the verification steps.
     */
    public void onClick(View view) {
        finish();
    }


    public static void startActivity(Context context, String message) {
        Intent intent = new Intent(context, IdentifyFailActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

}
