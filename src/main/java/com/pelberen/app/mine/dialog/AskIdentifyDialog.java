/*
 * Prompts the user to complete identity verification. The cancel button only closes the dialog,
 * and the confirm button starts IdentificationActivity with an explicit Intent and then closes it.
 * One click handler serves both buttons by comparing view ids, and a click from any other id does
 * nothing.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.mine.activity.IdentificationActivity;

public class AskIdentifyDialog extends BaseDialog implements View.OnClickListener {

    public AskIdentifyDialog(Context context) {
        super(context, R.layout.dialog_ask_identify);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvIdIdentify = (TextView) findViewById(R.id.tv_id_identify);
        tvCancel.setOnClickListener(this);
        tvIdIdentify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            dismiss();

        } else if (i == R.id.tv_id_identify) {
            // The Intent names IdentificationActivity directly and carries no extras, so the new
            // screen gets no data from this dialog.
            getContext().startActivity(new Intent(getContext(), IdentificationActivity.class));
            dismiss();

        }
    }

    @Override
    public void initData() {

    }
}
