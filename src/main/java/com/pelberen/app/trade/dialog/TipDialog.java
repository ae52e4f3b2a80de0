/*
 * Shows a centred tip dialog with a title, body text and a single confirm button that only
 * dismisses it. initView finds the two text views, so setTitle and setContent work only after it
 * has run; one instance can be refilled and shown again.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

/**
 * 说明弹框：标题、内容和一个"我知道了"按钮。一个实例可以换标题和内容反复 show。
 */
public class TipDialog extends BaseDialog {

    private TextView tvTitle;
    private TextView tvContent;

    public TipDialog(Context context) {
        super(context, R.layout.dialog_tip);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        // The confirm button only dismisses the dialog; no result is reported back.
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {

    }

    /**
     * Dialog.setTitle would only set the window title, which this custom layout does not show.
     */
    public void setTitle(String title) {
        // tvTitle is null until initView has run.
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
