/*
 * Shows a centered withdrawal tip dialog at 90% width whose only wired control, a confirm button,
 * dismisses it.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

/**
 * 提现提示弹框
 */
public class WithdrawTipsDialog extends BaseDialog implements View.OnClickListener {

    public WithdrawTipsDialog(@NonNull Context context) {
        super(context, R.layout.dialog_withdraw_tip);
        setWindowParam(0.9f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {

        TextView tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Every click routed here dismisses, because tv_sure is the only view registered with this
        // listener.
        dismiss();
    }
}
