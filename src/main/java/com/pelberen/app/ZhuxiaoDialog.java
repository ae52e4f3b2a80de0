/*
 * Non-cancelable centered dialog, 80% of screen width, with two actions: one opens the online
 * service page and closes, the other only closes.
 */
package com.pelberen.app;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.base.H5ForServiceActivity;

public class ZhuxiaoDialog extends BaseDialog {
    TextView tv_contanct;
    TextView tv_disagree;

    public ZhuxiaoDialog(Context context) {
        super(context, R.layout.dialog_zhuxiao);
        // -2f equals WRAP_CONTENT, so the height wraps; 0 keeps the style's animation.
        setWindowParam(0.8f, -2f, Gravity.CENTER, 0);
        setCancelable(false);

    }

    @Override
    public void initView() {
        tv_contanct = findViewById(R.id.tv_contanct);
        tv_disagree = findViewById(R.id.tv_disagree);

        tv_contanct.setOnClickListener(view -> {
            H5ForServiceActivity.startActivity(mContext, getContext().getString(R.string.service_online));
            dismiss();
        });

        tv_disagree.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void initData() {

    }
}
