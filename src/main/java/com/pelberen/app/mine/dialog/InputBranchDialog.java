/*
 * Collects a branch name and a branch address from two input fields and hands both to an
 * OnSureClick callback. Confirm checks the fields in order and keeps the dialog open with a prompt
 * toast at the first empty one. Only when both fields pass does the callback run and the dialog
 * close. Cancel closes the dialog without calling back.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.util.ToastUtil;

public class InputBranchDialog extends BaseDialog implements View.OnClickListener {

    private OnSureClick onSureClick;

    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }

    public InputBranchDialog(Context context) {
        super(context, R.layout.dialog_input_branch);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    EditText etBranch;
    EditText etBranchAddress;
    TextView tvCancel;
    TextView tvSure;

    @Override
    public void initView() {
        etBranch = (EditText) findViewById(R.id.et_branch);
        etBranchAddress = (EditText) findViewById(R.id.et_branch_address);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int i1 = v.getId();
        if (i1 == R.id.tv_cancel) {
            dismiss();
        } else if (i1 == R.id.tv_sure) {

            // Text is trimmed before the check, so input made only of spaces counts as empty and
            // shows the input_branch prompt; the address is checked only after the branch passes.
            if (TextUtils.isEmpty(etBranch.getText().toString().trim())) {
                ToastUtil.show(mContext.getString(R.string.input_branch));
                return;
            }
            if (TextUtils.isEmpty(etBranchAddress.getText().toString().trim())) {
                ToastUtil.show(mContext.getString(R.string.input_branch_address));
                return;
            }

            if (onSureClick != null) {
                // The trimmed text is passed, so "  North  " arrives as "North". With no callback
                // registered the input is dropped, but the dialog still closes.
                onSureClick.onSure(etBranch.getText().toString().trim(), etBranchAddress.getText().toString().trim());
            }
            dismiss();
        }
    }


    @Override
    public void initData() {

    }


    public interface OnSureClick {

        void onSure(String branch, String branchAddress);
    }
}
