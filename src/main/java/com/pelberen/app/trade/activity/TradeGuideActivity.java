/*
 * Guide screen whose two buttons send the user to the account-opening screen or the login screen.
 */
package com.pelberen.app.trade.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityTradeGuideBinding;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.OpenPanActivity;

public class TradeGuideActivity extends BaseActivity {

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void dataBinding() {
        ActivityTradeGuideBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_guide);
        binding.setContext(this);
    }

    public void onClick(View view){
        // Both branches finish this screen after starting the next one, so it is not kept in the
        // back stack.
        if(view.getId() == R.id.tv_open){
            startActivity(OpenPanActivity.class);
            finish();
        }else if(view.getId() == R.id.tv_login){
            startActivity(LoginActivity.class);
            finish();
        }
    }
}
