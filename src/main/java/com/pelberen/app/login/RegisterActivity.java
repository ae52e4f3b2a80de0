/*
 * Logs in or registers by phone number and SMS code through RegisterViewModel, with no password.
 * getPhoneCode and register check the trimmed phone, and register also checks the code, before
 * showing progress. The code request drives a countdown on the send button. A successful login
 * stores the user in TheApplication.user, posts it on EventBus and replaces this screen with
 * RegisterSuccessActivity. Both the top bar's back icon and the system back key open RegWarnDialog
 * instead of leaving.
 */
package com.pelberen.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityRegisterBinding;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机验证码登录/注册（免密登录，新手机号由服务器建号）。成功后 RESULT_OK 返回并打开注册成功页。
 * Leaving before finishing asks first (RegWarnDialog).
 */
public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding binding;
    private RegisterViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.topbar.setOnLeftIvClickListener(() -> new RegWarnDialog(this).show());
    }

    @Override
    public void initData() {
        viewModel = new RegisterViewModel();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_phone_code) {
            getPhoneCode();
        } else if (id == R.id.tv_login) {
            register();
        } else if (id == R.id.tv_account_login) {
            // Switches to password login and finishes this screen without showing the
            // RegWarnDialog that back would show.
            startActivity(LoginActivity.class);
            finish();
        }
    }

    private void getPhoneCode() {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        // Progress closes on the first countdown value or on the failure value.
        progressUtil.showProgress();
        viewModel.getPhoneCode(phone)
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    // 1..60 count down after a sent code; a single 100 means the request failed.
                    if (aLong == 1 || aLong == 100) {
                        progressUtil.closeProgress();
                    }
                    if (aLong == 100) {
                        return;
                    }
                    // For example, value 1 shows re_send(59) and 59 shows re_send(1). Value 60
                    // restores open_get_code and enables the button again, so a new code can be
                    // requested.
                    if (aLong == 60) {
                        binding.tvGetPhoneCode.setText(getString(R.string.open_get_code));
                        binding.tvGetPhoneCode.setEnabled(true);
                    } else {
                        binding.tvGetPhoneCode.setText(getString(R.string.re_send) + "(" + (60 - aLong) + ")");
                        binding.tvGetPhoneCode.setEnabled(false);
                    }
                });
    }

    /**
     * The phone is checked again here because it may be edited after the code was sent.
     */
    private void register() {
        String phone = binding.etPhone.getText().toString().trim();
        String code = binding.etPhoneCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(getString(R.string.notnull_code));
            return;
        }
        progressUtil.showProgress();
        viewModel.loginByPhone(phone, code)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    progressUtil.closeProgress();
                    // Success needs a non-null user. Otherwise the server's message is shown and
                    // the form stays open for another try.
                    if (result.isSuccess() && result.getValue() != null) {
                        TheApplication.user = result.getValue();
                        EventBus.getDefault().post(result.getValue());
                        // RESULT_OK goes to a caller that used startActivityForResult. The success
                        // page is started before finish.
                        setResult(RESULT_OK);
                        startActivity(RegisterSuccessActivity.class);
                        finish();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        new RegWarnDialog(this).show();
    }
}
