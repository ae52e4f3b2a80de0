/*
 * First step of setting the account email: it pre-fills the address passed in the launch intent,
 * offers a dropdown of completions whenever the typed text ends with "@", and on click validates
 * the trimmed input before sending it through UserInfoViewModel. The email extra is read in
 * before() and must be present before initView() so the field can be filled. On a successful
 * update a result dialog shows the address; otherwise the server message is toasted. The static
 * startActivity helper is the entry point that supplies the extra.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityEmailStep1Binding;
import com.pelberen.app.mine.dialog.SendEmailResultDialog;
import com.pelberen.app.mine.pop.EmailChoosePop;
import com.pelberen.entity.Result;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

/**
 * 邮箱设置流程第一步
 */
public class EmailStep1Activity extends BaseActivity {

    private ActivityEmailStep1Binding binding;
    private SendEmailResultDialog sendEmailResultDialog;
    private EmailChoosePop emailChoosePop;
    /**
     * Initial address from the launch intent; may be null, in which case the field starts empty.
     */
    private String email;
    private UserInfoViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_step1);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        email = getIntent().getStringExtra("email");
    }

    @Override
    public void initView() {
        sendEmailResultDialog = new SendEmailResultDialog(this);

        // Only a non-empty extra is written into the field, and the cursor moves to the end so
        // typing appends.
        if (!TextUtils.isEmpty(email)) {
            binding.etEmail.setText(email);
            binding.etEmail.setSelection(binding.etEmail.length());

        }

        emailChoosePop = new EmailChoosePop(this);
        // Picking a suggestion replaces the whole text; that fires afterTextChanged again, so a
        // completed address that no longer ends with "@" dismisses the popup.
        emailChoosePop.setOnItemClickListener(item -> {
            binding.etEmail.setText(item);
            binding.etEmail.setSelection(binding.etEmail.length());
        });
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Example: typing "abc@" shows the popup with "abc@" as its prefix, and typing
                // "abc@q" next dismisses it.
                if (s.endsWith("@")) {
                    emailChoosePop.setEmail(s);
                    emailChoosePop.showAsDropDown(binding.etEmail);
                } else {
                    emailChoosePop.dismiss();
                }
            }
        });


    }

    @Override
    public void initData() {
        viewModel = new UserInfoViewModel();
    }

    public void onClick(View view) {
        String emailText = binding.etEmail.getText().toString().trim();
        // Trimmed empty input and malformed addresses are each rejected with their own toast
        // before any request is made.
        if (TextUtils.isEmpty(emailText)) {
            ToastUtil.show(getString(R.string.email_type));
            return;
        }

        if (!StringUtils.isEmail(emailText)) {
            ToastUtil.show(getString(R.string.email_re));
            return;
        }
        updateEmail(emailText);
    }

    /**
     * 更新邮箱
     *
     * @param email
     */
    private void updateEmail(String email) {
        progressUtil.showProgress();
        // The subscription is bound to this activity's lifecycle; the progress indicator is closed
        // only inside the result callback, after either branch.
        viewModel.updateEmail(email)
                .compose(this.<Result>bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // The dialog is told which address was used so it can display it.
                        sendEmailResultDialog.setEmail(email);
                        sendEmailResultDialog.show();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
    }

    /**
     * Pass the current email, or null to open with an empty field.
     */
    public static void startActivity(Context context, String email) {
        Intent intent = new Intent(context, EmailStep1Activity.class);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }
}
