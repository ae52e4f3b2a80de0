/*
 * Centered notice dialog whose only control, the close icon iv_close, dismisses it. It loads no
 * data and reports nothing back to its caller.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

public class RiskDialog extends BaseDialog {

    public RiskDialog(Context context) {
        super(context, R.layout.dialog_risk);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initData() {

    }

    ImageView iv_close;

}
