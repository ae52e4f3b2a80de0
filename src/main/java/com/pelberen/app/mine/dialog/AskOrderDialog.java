/*
 * Confirmation dialog with a message, a cancel button and a confirm button. Callers set the
 * message through setTips, register an OnSureListener for confirm, and may register a standard
 * OnCancelListener. The class keeps its own copy of that listener so that a tap on cancel reports
 * a cancellation too, not only a back press or an outside touch. Confirm notifies its listener
 * first and then closes the dialog.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

public class AskOrderDialog extends BaseDialog implements View.OnClickListener {

    private OnSureListener onSureListener;

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public AskOrderDialog(Context context) {
        super(context, R.layout.dialog_ask_order);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    TextView tvTips;
    @Override
    public void initView() {
        tvTips = (TextView) findViewById(R.id.tv_tips);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    /**
     * Needs initView to have run, since tvTips is assigned only there; before that it is null and
     * this call throws.
     */
    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            // Closing through dismiss does not fire the Dialog's own cancel callback, so the
            // stored listener is called by hand after dismissing.
            dismiss();
            if (onCancelListener != null){
                onCancelListener.onCancel(this);
            }
        } else if (i == R.id.tv_sure) {
            if (onSureListener != null) onSureListener.onSure();
            dismiss();
        }
    }

    private DialogInterface.OnCancelListener onCancelListener;

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        // Forwarding to super keeps back-press and outside-touch cancellations reporting to the
        // same listener.
        super.setOnCancelListener(listener);
    }


    @Override
    public void initData() {

    }


    public interface OnSureListener {

        void onSure();
    }
}
