/*
 * Changes the user's phone number: the user types the new number, asks for a verification code for
 * it, then submits number and code together. getPhoneCode and update both read the same phone
 * field and apply the same empty and format checks, so a number edited after the code request is
 * checked again before submitting.
 */
package com.pelberen.app.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityUpdatePhoneBinding;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

public class UpdatePhoneActivity extends BaseActivity {

    private ActivityUpdatePhoneBinding binding;
    private UpdatePhoneViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_phone);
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
        viewModel = new UpdatePhoneViewModel();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_phone_code) {
            getPhoneCode();
        } else if (id == R.id.tv_login) {
            update();
        }
    }

    private void getPhoneCode(){
        String mobile = binding.etPhone.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (!StringUtils.isMobile(mobile)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        progressUtil.showProgress();
        viewModel.getPhoneCode(mobile)
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    // 1 closes the progress and falls through to show (59); 100 closes it and
                    // stops; 60 restores the send label and enables the button; any other value v
                    // shows 60 − v, so 30 shows (30), with the button disabled.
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
                        binding.tvGetPhoneCode.setText(getString(R.string.re_send) + "(" + (60-aLong) + ")");
                        binding.tvGetPhoneCode.setEnabled(false);
                    }
                });
    }

    private void update(){
        String mobile = binding.etPhone.getText().toString().trim();
        String verCode = binding.etPhoneCode.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (!StringUtils.isMobile(mobile)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        if (TextUtils.isEmpty(verCode)) {
            ToastUtil.show(getString(R.string.notnull_code));
            return;
        }
        progressUtil.showProgress(getString(R.string.update_mt4_wait));
        viewModel.updatePhone(mobile, verCode).compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtil.show(getString(R.string.update_phone_success));
                        finish();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
        // The analytics event is logged only once validation passes and the request has been
        // subscribed, whatever the request's outcome.
        MobclickAgentUtil.onEvent(this, "80004");
    }
}
