/*
 * Lets the user reset the MT4 password of their trading account, confirmed by a code sent to their
 * phone. initData loads the user info, which fills the account and phone fields that getPhoneCode
 * and updateMt4 later read. getPhoneCode requests a code and turns each emitted value into the
 * send button's label and state. updateMt4 validates the inputs, submits them and closes the
 * screen on success.
 */
package com.pelberen.app.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityUpdateMt4Binding;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

public class UpdateMt4Activity extends BaseActivity {

    private ActivityUpdateMt4Binding binding;
    private UpdateMt4ViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_mt4);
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
        viewModel = new UpdateMt4ViewModel();
        // Both later actions read the fields this load fills; if it fails or returns no value, the
        // fields are left unfilled.
        getUserInfo();

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_phone_code) {
            getPhoneCode();
        } else if (id == R.id.tv_login) {
            updateMt4();
        }
    }

    private void getUserInfo() {
        viewModel.getUserInfo().compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        UserInfo userInfo = result.getValue();
                        binding.tvMt4.setText(userInfo.getTranAccount());
                        binding.tvPhone.setText(userInfo.getPhone());
                    }
                });
    }

    private void getPhoneCode(){
        String mobile = binding.tvPhone.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            // An empty phone, as when the user info has not been filled in, returns without a
            // message.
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
                    // Emitted values drive the button: 1 closes the progress and falls through to
                    // show (59); 100 only closes the progress; 60 restores the send label and
                    // enables the button; any other value v shows the resend label with 60 − v, so
                    // 45 shows (15), and keeps the button disabled.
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

    private void updateMt4(){
        String accountNumber = binding.tvMt4.getText().toString().trim();
        String verCode = binding.etPhoneCode.getText().toString().trim();

        String newPwd = binding.etPwd.getText().toString().trim();
        String newPwdAgain = binding.etPwdAgain.getText().toString().trim();

        // Checks run in this order, so a mismatched pair that also fails the format rule reports
        // the format error; an empty account returns without a message.
        if (TextUtils.isEmpty(accountNumber)) {
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        if (TextUtils.isEmpty(newPwdAgain)) {
            ToastUtil.show(getString(R.string.update_pwd_notnull_confirm));
            return;
        }
        if (!StringUtils.isMT4Pwd(newPwd)) {
            ToastUtil.show(getString(R.string.update_mt4_right_pwd));
            return;
        }
        if (!newPwd.equals(newPwdAgain)) {
            ToastUtil.show(getString(R.string.update_pwd_not_equal));
            return;
        }
        if (TextUtils.isEmpty(verCode)) {
            ToastUtil.show(getString(R.string.notnull_code));
            return;
        }
        progressUtil.showProgress(getString(R.string.update_mt4_wait));
        // Only the first password is sent; the confirmation copy is used just for the local
        // equality check.
        viewModel.updateMt4(accountNumber, newPwd, verCode).compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtil.show(getString(R.string.update_pwd_success));
                        finish();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
    }


}
