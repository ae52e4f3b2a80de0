/*
 * First identity step. It reads the real name and ID number and checks only that each is non-empty
 * after trimming. It then stores both on the host IdentificationActivity and asks it to switch to
 * fragment index 1.
 */
package com.pelberen.app.mine.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentFillIdNumberBinding;
import com.pelberen.app.mine.activity.IdentificationActivity;
import com.pelberen.util.ToastUtil;

public class FillIdNumberFragment extends BaseFragment {
    private FragmentFillIdNumberBinding binding;
    private IdentificationActivity activity;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fill_id_number, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        activity = (IdentificationActivity) getActivity();
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        String realname = binding.etRealname.getText().toString().trim();
        String idcard = binding.etIdcard.getText().toString().trim();
        // The name is checked before the ID, so with both empty only the name prompt shows.
        if (TextUtils.isEmpty(realname)) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.show("请输入身份证号");
            return;
        }
        // These fields are later read by the email step when it submits identify.
        activity.realname = realname;
        activity.idCard = idcard;
        activity.switchFragment(1);
    }

}
