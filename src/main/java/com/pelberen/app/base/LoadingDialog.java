/*
 * Centered, wrap-content loading dialog built on BaseDialog with the dialog_loading layout,
 * cancelable by the user, with one message line.
 */
package com.pelberen.app.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelberen.app.R;

/**
 * 加载对话框
 */
public class LoadingDialog extends BaseDialog {
    TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context, R.layout.dialog_loading);
        setWindowParam(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        setCancelable(true);
    }

    @Override
    public void initView() {
        tvMessage = findViewById(R.id.tv_message);
    }

    /**
     * A null or empty title shows the default wait text; tvMessage is only set in initView, so
     * this needs that hook to have run first.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvMessage.setText("请稍等...");
        }
        else {
            tvMessage.setText(title);
        }
    }

    @Override
    public void initData() {
    }
}
