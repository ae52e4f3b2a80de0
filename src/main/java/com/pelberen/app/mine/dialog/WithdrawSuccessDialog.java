/*
 * Shows a withdrawal-success dialog with cancel, confirm and close controls and forwards cancel
 * and confirm to an optional caller-set listener. Confirm notifies the listener and then
 * dismisses. Cancel only notifies, leaving the dialog open unless the listener closes it. The
 * close icon dismisses without notifying.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

public class WithdrawSuccessDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Null until setOnClickListener is called; clicks before then skip the callback.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public WithdrawSuccessDialog(@NonNull Context context) {
        super(context, R.layout.dialog_withdraw_success);
        setWindowParam(0.9f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_sure = findViewById(R.id.tv_sure);

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        // Looked up through the base dialog's view field; this path bypasses onClickListener
        // entirely.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {

            if (onClickListener != null) onClickListener.onCancel();

        } else if (id == R.id.tv_sure) {

            // The listener runs before dismiss, while the dialog is still showing.
            if (onClickListener != null) onClickListener.onSure();
            dismiss();
        }
    }

    public interface OnClickListener {
        void onCancel();

        void onSure();
    }
}
