/*
 * Final step of an identity form. It collects an email, suggests completions once the text ends
 * with "@", and submits identity data gathered on IdentificationActivity. initView casts the host
 * activity and wires the suggestion popup, and initData prefills the field from locally stored
 * user info. onClick validates the email, stores it on the activity and calls identify with the
 * activity's fields. On success it uploads pay data, opens the success screen and finishes the
 * host; on failure it either shows a toast or opens the failure screen.
 */
package com.pelberen.app.mine.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentFillEmailBinding;
import com.pelberen.app.mine.activity.IdentificationActivity;
import com.pelberen.app.mine.activity.IdentifyFailActivity;
import com.pelberen.app.mine.activity.IdentifySuccessActivity;
import com.pelberen.app.mine.pop.EmailChoosePop;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.RDLog;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

public class FillIdEmailFragment extends BaseFragment {

    private FillEmailViewModel viewModel;
    private FragmentFillEmailBinding binding;
    /**
     * The host activity holds the form state shared across steps; the cast assumes this fragment
     * is only hosted by IdentificationActivity.
     */
    private IdentificationActivity activity;
    private EmailChoosePop emailChoosePop;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fill_email, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        activity = (IdentificationActivity) getActivity();
        emailChoosePop = new EmailChoosePop(getActivity());
        // Picking a suggestion replaces the whole text and moves the cursor to the end. The new
        // text fires afterTextChanged again, which closes the popup unless the item ends with "@".
        emailChoosePop.setOnItemClickListener((item) -> {
            binding.etEmail.setText(item);
            binding.etEmail.setSelection(binding.etEmail.length());
        });
        binding.etEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String email = editable.toString();
                // For example, "abc@" shows the popup under the field, while "abc@q" hides it.
                if (email.endsWith("@")) {
                    emailChoosePop.setEmail(email);
                    emailChoosePop.showAsDropDown(binding.etEmail);
                } else {
                    emailChoosePop.dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        viewModel = new FillEmailViewModel();
        // The subscription is tied to the fragment lifecycle; a null user or empty stored email
        // leaves the field as it is.
        viewModel.getUserInfoLocal().compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
                        binding.etEmail.setText(userInfo.getEmail());
                        binding.etEmail.setSelection(binding.etEmail.length());
                    }
                });
    }

    public void onClick(View view) {
        // Empty input is rejected first and malformed input second, each with its own toast,
        // before any request is made.
        String email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(getString(R.string.email_type));
            return;
        }
        boolean isEmail = StringUtils.isEmail(email);
        if (!isEmail) {
            ToastUtil.show(getString(R.string.email_re));
            return;
        }
        // Stored on the activity so that identify below reads it together with the other fields.
        activity.email = email;

        progressUtil.showProgress(getString(R.string.update_bank_submitting));
        // realname and idCard were set by the number step; all six arguments are read from the
        // activity at call time.
        viewModel.identify(activity.realname, activity.idCard, activity.idCardFrontImg, activity.idCardBehindImg, activity.email, activity.image)
                .compose(bindToLifecycle())
                .subscribe((result) -> {
                    if (result.isSuccess()) {
                        onIdentifySuccess();
                        startActivity(IdentifySuccessActivity.class);
                        requireActivity().finish();
                    } else {
                        // These two messages only show a toast and keep the user here; any other
                        // message is treated as a rejection and opens IdentifyFailActivity.
                        if (result.getMessage().equals("网络错误") || result.getMessage().equals("其他错误")) {
                            ToastUtil.show(result.getMessage());
                        } else {
                            IdentifyFailActivity.startActivity(getActivity(), result.getMessage());
                        }
                    }
                    // Runs after either branch of a delivered result.
                    progressUtil.closeProgress();
                });
        //确认提交个人信息
        MobclickAgentUtil.onEvent(getActivity(), "80006");
    }

    private void onIdentifySuccess() {
        RDLog.heyJ("onIdentifySuccess");
        // Passes the whole host activity, so the view model reads whatever it needs from it.
        viewModel.uploadPayData(activity);
    }

}
