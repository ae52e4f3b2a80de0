package com.pelberen.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityLoginBinding;
import com.pelberen.app.mine.activity.AccountSafetyActivity;
import com.pelberen.entity.UserInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号密码登录。登录成功后 RESULT_OK 返回（JSApi 以 startActivityForResult 打开），
 * and the user is posted on EventBus so the main screen reloads quotes, push and MQTT.
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;
    /**
     * Set while the SMS-login or open-account screen is on top; coming back logged in from there
     * counts as a login here too.
     */
    private boolean waitOtherLogin = false;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.ivEye.bindEditText(binding.etPwd);
    }

    @Override
    public void initData() {
        viewModel = new LoginViewModel();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_login) {
            login();
        } else if (id == R.id.tv_forget_pwd) {
            startActivity(ForgetPwdActivity.class);
        } else if (id == R.id.tv_register) {
            waitOtherLogin = true;
            startActivity(RegisterActivity.class);
        } else if (id == R.id.tv_open_pan) {
            waitOtherLogin = true;
            startActivity(OpenPanActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitOtherLogin && AccountManager.isLogin()) {
            setResult(RESULT_OK);
            finish();
        }
        waitOtherLogin = false;
    }

    /**
     * Phone and password must both be non-empty; the server decides the rest and its message is
     * shown on failure.
     */
    private void login() {
        String phone = binding.etPhone.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        progressUtil.showProgress();
        viewModel.login(phone, pwd)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    progressUtil.closeProgress();
                    if (result.isSuccess() && result.getValue() != null) {
                        onLoginSuccess(result.getValue(), phone);
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                });
    }

    private void onLoginSuccess(UserInfo userInfo, String phone) {
        TheApplication.user = userInfo;
        EventBus.getDefault().post(userInfo);
        // 首次在本机登录该手机号时提示设置手势/指纹
        AccountSafetyActivity.startActivity(phone, this);
        setResult(RESULT_OK);
        finish();
    }
}
