/*
 * Offers to open the system fingerprint settings. The setting button calls
 * FingerprintUtil.openFingerPrintSettingPage with the dialog's context and then closes the dialog,
 * and cancel only closes it. Both buttons go through one click handler that branches on the view
 * id.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.util.fingerprint.FingerprintUtil;

public class SettingFingerDialog extends BaseDialog implements View.OnClickListener {

    public SettingFingerDialog(Context context) {
        super(context, R.layout.dialog_setting_finger);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_setting).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.tv_setting) {
            // The settings page is opened before dismiss, so an exception thrown inside that call
            // would leave the dialog showing.
            FingerprintUtil.openFingerPrintSettingPage(getContext());
            dismiss();
        }
    }

    @Override
    public void initData() {

    }
}
