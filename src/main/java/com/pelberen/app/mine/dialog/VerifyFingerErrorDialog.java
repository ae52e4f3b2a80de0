/*
 * Retry version of the fingerprint check that reports both outcomes to one listener and leaves
 * closing to the caller. setFingerprintCore starts identification on the given
 * FingerprintIdentify. A mismatch updates tv_count with the availableTimes value, a hardware lock
 * shows a toast, and success or any other failure calls onSuccess or onFail. The cancel button
 * also calls onFail and never dismisses, and because of setCancelable(false) the dialog stays
 * until the caller closes it.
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

public class VerifyFingerErrorDialog extends BaseDialog {

    private OnVerifySuccessListener onVerifySuccessListener;

    public void setOnVerifySuccess(OnVerifySuccessListener onVerifySuccessListener) {
        this.onVerifySuccessListener = onVerifySuccessListener;
    }

    public VerifyFingerErrorDialog(Context context) {
        super(context, R.layout.dialog_verify_finger_error);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        setCancelable(false);
    }

    @Override
    public void initView() {
        // tvCount is assigned here, so a mismatch reported before initView has run would meet a
        // null view in onNotMatch.
        tvCount = (TextView) findViewById(R.id.tv_count);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(view -> {
            if (onVerifySuccessListener != null) {
                onVerifySuccessListener.onFail();
            }
        });

    }

    private TextView tvCount;


    public void setFingerprintCore(FingerprintIdentify fingerprint) {
        if (fingerprint != null) {
            // Identification starts only for a non-null object, with 5 as the first argument.
            // Unlike VerifyFingerDialog, no resumeIdentify call comes first and the object is not
            // stored in a field.
            fingerprint.startIdentify(5, new BaseFingerprint.IdentifyListener() {
                @Override
                public void onSucceed() {
                    ToastUtil.show("指纹识别成功");
                    if (onVerifySuccessListener != null) {
                        onVerifySuccessListener.onSuccess();
                    }
                }

                @Override
                public void onNotMatch(int availableTimes) {
                    // availableTimes is inserted as it comes; a value of 3, for example, puts 3
                    // into the label's count.
                    tvCount.setText("指纹不匹配，还可尝试"+availableTimes+"次");
                }

                @Override
                public void onFailed(boolean isDeviceLocked) {
                    //isDeviceLocked 表示指纹硬件是否被暂时锁定
                    if (isDeviceLocked) {
                        ToastUtil.show("指纹硬件被暂时锁定，请1分钟后重试");
                    } else {
                        // A failure that is not a lock is reported like the cancel button, through
                        // onFail.
                        if (onVerifySuccessListener != null) {
                            onVerifySuccessListener.onFail();
                        }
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

        /**
         * onSuccess and onFail are the only outcomes this class reports, and it closes the dialog
         * for neither.
         */
        void onSuccess();

        void onFail();
    }
}
