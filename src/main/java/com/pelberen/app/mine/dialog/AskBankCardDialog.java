/*
 * Asks the user to verify a bank card: a centered dialog with a cancel button that only closes it
 * and a confirm button that opens UpdateBankCardActivity and then closes. Both buttons share one
 * click handler that branches on the clicked view's id.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.mine.activity.UpdateBankCardActivity;

public class AskBankCardDialog extends BaseDialog implements View.OnClickListener {

    public AskBankCardDialog(Context context) {
        super(context, R.layout.dialog_ask_bankcard);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvBankCardIdentify = (TextView) findViewById(R.id.tv_bank_card_identify);
        tvCancel.setOnClickListener(this);
        tvBankCardIdentify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            dismiss();

        } else if (i == R.id.tv_bank_card_identify) {
            // Passes 0 to UpdateBankCardActivity.startActivity as its second argument. The dialog
            // closes only after the launch call returns, so an exception in that call would leave
            // it showing.
            UpdateBankCardActivity.startActivity(getContext(), 0);
            dismiss();

        }
    }

    @Override
    public void initData() {

    }
}
