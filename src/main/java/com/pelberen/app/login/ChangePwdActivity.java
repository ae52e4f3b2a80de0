/*
 * Screen where a user changes their password: the layout is inflated through data binding with
 * this activity as its context, the three eye views are tied to the three password fields, and a
 * click runs a local validation chain before ChangePwdViewModel makes the request. dataBinding
 * must run before initView, and initData before any click, because those later steps dereference
 * the fields set there. A success closes the screen; a failure shows the returned message and
 * keeps it open.
 */
package com.pelberen.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityChangePwdBinding;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

public class ChangePwdActivity extends BaseActivity {

    private ActivityChangePwdBinding binding;
    private ChangePwdViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pwd);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.ivEye.bindEditText(binding.etPwd);
        binding.ivEye1.bindEditText(binding.etNewPwd);
        binding.ivEye2.bindEditText(binding.etSureNewPwd);
    }

    @Override
    public void initData() {
        viewModel = new ChangePwdViewModel();
    }

    /**
     * Every click runs the same flow, because the view id is not checked.
     */
    public void onClick(View v) {
        changePwd();
    }

    private void changePwd() {
        // Inputs are trimmed, so leading or trailing spaces never reach the request.
        String oldPwd = binding.etPwd.getText().toString().trim();
        String newPwd = binding.etNewPwd.getText().toString().trim();
        String confirmPwd = binding.etSureNewPwd.getText().toString().trim();
        // Checks run in this order: old, new, new-password format, confirm, then match; the first
        // failure shows one toast and returns before any request is made.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show(getString(R.string.update_pwd_notnull_old));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show(getString(R.string.update_pwd_notnull_new));
            return;
        }
        if (!StringUtils.isPassword(newPwd)) {
            ToastUtil.show("密码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.show(getString(R.string.update_pwd_notnull_confirm));
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtil.show(getString(R.string.update_pwd_not_equal));
            return;
        }
        // The indicator is closed inside the result callback after either branch.
        progressUtil.showProgress();
        viewModel.changePwd(oldPwd, newPwd, confirmPwd)
                .compose(bindToLifecycle())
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
