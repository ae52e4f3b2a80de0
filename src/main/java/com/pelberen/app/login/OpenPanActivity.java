/*
 * Collects the details needed to open an account, requests an SMS code, and submits the
 * registration through OpenPanViewModel. getPhoneCode and register check the trimmed fields on the
 * device before showing the progress dialog, so invalid input never reaches the server. The code
 * request drives a countdown on the send button from the numbers it emits. A successful
 * registration stores the returned user in TheApplication.user, posts it on EventBus and replaces
 * this screen with RegisterSuccessActivity.
 */
package com.pelberen.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5PrivacyActivity;
import com.pelberen.app.databinding.ActivityOpenPanBinding;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.PrivacyDelegate;
import com.pelberen.arouter.QuotationDelegate;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 开户：真实姓名、手机号、短信验证码、登录密码。开户成功即登录，然后进入注册成功页（去入金）。
 */
public class OpenPanActivity extends BaseActivity {

    private ActivityOpenPanBinding binding;
    private OpenPanViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_pan);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.ivEye.bindEditText(binding.etPwd);
        // The risk text comes from a QuotationDelegate when ARouteApi provides one. A null
        // delegate or an empty text falls back to the built-in wording below.
        QuotationDelegate quotationDelegate = ARouteApi.getQuotationDelegate();
        String riskTip = quotationDelegate != null ? quotationDelegate.provideRiskTip(this) : null;
        if (TextUtils.isEmpty(riskTip)) {
            riskTip = "风险提示：外汇及差价合约交易具有高风险，可能导致超过初始资金的损失，请确认您已充分了解相关风险。";
        }
        binding.tvRiskTip.setText(riskTip);
    }

    @Override
    public void initData() {
        viewModel = new OpenPanViewModel();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv) {
            // The iv button only clears the phone field.
            binding.etPhone.setText("");
        } else if (id == R.id.tv_get_phone_code) {
            getPhoneCode();
        } else if (id == R.id.tv_next) {
            register();
        } else if (id == R.id.tv_account_login) {
            // Switches to password login by replacing this screen, so pressing back in
            // LoginActivity does not return here.
            startActivity(LoginActivity.class);
            finish();
        } else if (id == R.id.tv_service) {
            PrivacyDelegate privacyDelegate = ARouteApi.getPrivacyDelegate();
            // Without a PrivacyDelegate, the bundled asset page named in PrivacyActivity is shown.
            String path = privacyDelegate != null ? privacyDelegate.provideUserAgreementPath() : PrivacyActivity.USER_AGREEMENT_PATH;
            H5PrivacyActivity.startActivity(this, "用户协议", path);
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
        // The progress stays up until the first countdown value or the failure value arrives.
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
                    // restores the label and enables the button again, which ends the countdown.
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
     * Checked in screen order: name, phone, code, password.
     */
    private void register() {
        // All four fields are trimmed, so spaces at the ends are dropped from the name and from
        // the password that is sent.
        String realName = binding.etRealname.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        String code = binding.etPhoneCode.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        // The mobile check is made again here because the phone may be edited after the code was
        // requested.
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(getString(R.string.notnull_code));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        // StringUtils.isPassword decides which passwords are accepted; the message does not state
        // the rule.
        if (!StringUtils.isPassword(pwd)) {
            ToastUtil.show("密码格式不正确");
            return;
        }
        progressUtil.showProgress();
        viewModel.register(realName, phone, code, pwd)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    progressUtil.closeProgress();
                    // A success without a user counts as a failure and shows the server's message.
                    if (result.isSuccess() && result.getValue() != null) {
                        TheApplication.user = result.getValue();
                        EventBus.getDefault().post(result.getValue());
                        // RESULT_OK reaches a caller that started this screen for a result.
                        // RegisterSuccessActivity is started before finish, so it opens on top of
                        // the previous screen.
                        setResult(RESULT_OK);
                        startActivity(RegisterSuccessActivity.class);
                        finish();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                });
    }
}
