/*
 * Runs a fingerprint check inside a dialog that back presses cannot close. A caller passes a
 * FingerprintIdentify to setmFingerprintCore, which starts identification and listens for results.
 * Success closes the dialog and then calls OnVerifySuccessListener, while a mismatch or a lock
 * only shows a toast and keeps the dialog open. The cancel button stops identification, drops the
 * reference and closes the dialog.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.util.ToastUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class VerifyFingerDialog extends BaseDialog {

    private OnVerifySuccessListener onVerifySuccessListener;

    public void setOnVerifySuccess(OnVerifySuccessListener onVerifySuccessListener) {
        this.onVerifySuccessListener = onVerifySuccessListener;
    }

    public VerifyFingerDialog(Context context) {
        super(context, R.layout.dialog_verify_finger);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        setCancelable(false);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(view -> {
            // Cancelling and then nulling the field stops identification, and a second tap skips
            // the call.
            if (mFingerprintIdentify != null) {
                mFingerprintIdentify.cancelIdentify();
                mFingerprintIdentify = null;
            }
            dismiss();
        });

    }

    private FingerprintIdentify mFingerprintIdentify;

    public void setmFingerprintCore(FingerprintIdentify fingerprint) {
        this.mFingerprintIdentify = fingerprint;
        if (fingerprint != null) {
            // resumeIdentify runs before startIdentify, which gets 100 as its first argument.
            // Identification starts only for a non-null object; a null argument just clears the
            // field.
            mFingerprintIdentify.resumeIdentify();
            mFingerprintIdentify.startIdentify(100, new BaseFingerprint.IdentifyListener() {
                @Override
                public void onSucceed() {
                    ToastUtil.show("指纹识别成功");
                    // Dismiss happens before the callback, so the listener runs with the dialog
                    // already closed.
                    dismiss();

                    if (onVerifySuccessListener != null) {
                        onVerifySuccessListener.onSuccess();
                    }
                }

                @Override
                public void onNotMatch(int availableTimes) {
                    // A mismatch keeps the dialog open for another try.
                    ToastUtil.show("指纹识别失败，请重试！");
                }

                // When the failure is not a hardware lock, nothing is shown and the dialog stays
                // open, leaving the cancel button as the way out.
                @Override
                public void onFailed(boolean isDeviceLocked) {
                    //isDeviceLocked 表示指纹硬件是否被暂时锁定
                    if (isDeviceLocked) {
                        ToastUtil.show("指纹硬件被暂时锁定，请1分钟后重试");
                    }
                }

                @Override
                public void onStartFailedByDeviceLocked() {

                }
            });
        }
    }


    @Override
    public void initData() {

    }


    public interface OnVerifySuccessListener {

        void onSuccess();
    }
}
