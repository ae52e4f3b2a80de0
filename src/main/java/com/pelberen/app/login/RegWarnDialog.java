/*
 * Centered dialog that cannot be cancelled, so it stays open until one of its buttons is tapped.
 * Confirming only closes it, while cancelling closes it and also finishes the activity it was
 * shown over.
 */
package com.pelberen.app.login;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

public class RegWarnDialog extends BaseDialog {

    public RegWarnDialog(Context context) {
        super(context, R.layout.dialog_reg_warn);
        setWindowParam(0.8f,-2,Gravity.CENTER,0);
        setCancelable(false);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
        // The context passed to the constructor must be an Activity, or this cast fails when
        // cancel is tapped.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            ((Activity)mContext).finish();
        });
    }

    @Override
    public void initData() {

    }
}
