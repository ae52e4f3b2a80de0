/*
 * Shows an email address set through setEmail. When tv_sure is tapped, it closes itself and
 * finishes the screen that hosts it.
 */
package com.pelberen.app.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

public class SendEmailResultDialog extends BaseDialog{

    public SendEmailResultDialog(Context context) {
        super(context, R.layout.dialog_send_email_result);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    TextView tv_email;
    @Override
    public void initView() {
        tv_email = findViewById(R.id.tv_email);
        TextView tv_sure = findViewById(R.id.tv_sure);
        // mContext must be an Activity, because the handler casts it in order to finish that
        // screen after dismissing.
        tv_sure.setOnClickListener(view -> {
            dismiss();
            ((Activity)mContext).finish();
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Works only after initView has assigned tv_email; before that the field is null.
     */
    public void setEmail(String email){
        tv_email.setText(email);
    }
}
