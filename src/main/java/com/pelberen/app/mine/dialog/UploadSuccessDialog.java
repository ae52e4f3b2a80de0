/*
 * Success notice that closes only through its confirm button, which also finishes the hosting
 * Activity.
 */
package com.pelberen.app.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

public class UploadSuccessDialog extends BaseDialog {

    public UploadSuccessDialog(Context context) {
        super(context, R.layout.dialog_identify_success);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        // Not cancelable, so back presses and outside touches leave it open and tv_sure is the
        // only way out.
        setCancelable(false);
    }

    @Override
    public void initView() {
        // mContext is cast to Activity, so the dialog must be built with one.
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            dismiss();
            ((Activity)mContext).finish();
        });
    }


    @Override
    public void initData() {

    }
}
