/*
 * Centered dialog with a confirm button and buy-up and buy-down buttons. A click on either buy
 * button reports its direction through OnBuyClick, if a listener is set, and every click then
 * closes the dialog.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

public class CancelOrderSuccessDialog extends BaseDialog implements View.OnClickListener {
    private OnBuyClick onBuyClick;
    public void setOnBuyClick(OnBuyClick onBuyClick) {
        this.onBuyClick = onBuyClick;
    }

    public CancelOrderSuccessDialog(Context context) {
        super(context, R.layout.dialog_cancel_order_success);
        setWindowParam(0.8f, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_buy_up).setOnClickListener(this);
        findViewById(R.id.tv_buy_down).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * tv_sure has no action of its own; every click ends with dismiss, so the listener runs before
     * the dialog closes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                break;

            case R.id.tv_buy_up:
                if(onBuyClick!=null){
                    onBuyClick.onBuy(0);
                }
                break;

            case R.id.tv_buy_down:
                if(onBuyClick!=null){
                    onBuyClick.onBuy(1);
                }
                break;
        }

        dismiss();
    }

    public interface OnBuyClick {
        void onBuy(int type); // 0 买涨  1 买跌
    }
}
