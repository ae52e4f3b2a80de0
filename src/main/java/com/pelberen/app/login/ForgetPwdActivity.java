/*
 * Password-reset screen: the user asks for an SMS code for a phone number, then submits the phone,
 * the code and a new password. onClick dispatches by view id to these two flows, and each one
 * validates input locally before it calls ForgetPwdViewModel. The code-request stream drives a
 * countdown on the request button, while the reset stream finishes the activity on success.
 * dataBinding must run before initView, and initData before any click, because both flows
 * dereference the fields set there.
 */
package com.pelberen.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityForgetPwdBinding;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

public class ForgetPwdActivity extends BaseActivity {

    private ActivityForgetPwdBinding binding;
    private ForgetPwdViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd);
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
        viewModel = new ForgetPwdViewModel();
    }

    /**
     * Clicks from views with any other id are ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_phone_code) {
            getPhoneCode();
        } else if (id == R.id.tv_update) {
            resetPwd();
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
        progressUtil.showProgress();
        viewModel.getPhoneCode(phone)
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    // Each emitted value n drives the button. 1 also closes the progress indicator
                    // and still shows the countdown. 60 re-enables the button with its initial
                    // label. 100 only closes the progress indicator and leaves the button as it
                    // is. Any other n shows the resend label with 60 - n, so n = 1 gives (59) and
                    // n = 59 gives (1).
                    if (aLong == 1) {
                        progressUtil.closeProgress();
                    }
                    if (aLong == 100) {
                        progressUtil.closeProgress();
                        return;
                    }
                    if (aLong == 60) {
                        binding.tvGetPhoneCode.setText(getString(R.string.open_get_code));
                        binding.tvGetPhoneCode.setEnabled(true);
                    } else {
                        binding.tvGetPhoneCode.setText(getString(R.string.re_send) + "(" + (60 - aLong) + ")");
                        binding.tvGetPhoneCode.setEnabled(false);
                    }
                });
    }

    private void resetPwd() {
        // The phone number is read again here rather than kept from the code request, so it can
        // differ from the number the code was sent to.
        String phone = binding.etPhone.getText().toString().trim();
        String code = binding.etPhoneCode.getText().toString().trim();
        String newPwd = binding.etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(getString(R.string.notnull_code));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        if (!StringUtils.isPassword(newPwd)) {
            ToastUtil.show("密码格式不正确");
            return;
        }
        progressUtil.showProgress();
        viewModel.resetPwd(phone, code, newPwd)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtil.show(getString(R.string.reset_pwd_success));
                        finish();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
    }
}
