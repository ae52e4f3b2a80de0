/*
 * Shows a bottom-anchored quick-trade sheet that takes an instrument code, a direction (cmd) and a
 * quote, and turns a tap on the trade button into a call to OnTradeListener.open. setData must run
 * after initView because it writes to volumeView and tvBuy. setData stores cmd and code, then
 * setCurrentPrice picks the quote side from cmd, and the category's slippage replaces the default
 * when it can be read. show and dismiss toggle the trade button's enabled state around the
 * dialog's lifetime. The cancel button dismisses the dialog and then calls the stored cancel
 * listener by hand.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.view.VolumeView;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.RDLog;
import com.pelberen.util.RedGreenColorUtils;

public class QuickTradeDialog extends BaseDialog implements View.OnClickListener {

    private OnTradeListener onTradeListener;

    public void setOnTradeListener(OnTradeListener onTradeListener) {
        this.onTradeListener = onTradeListener;
    }

    private String code;
    private float price;
    private int cmd;
    /**
     * Default slippage, sent as the deviation argument of open. setData replaces it only when the
     * code's category has a non-empty slippage string that parses as a double.
     */
    private double slippage = 2.0;
    /**
     * Kept separately because dismiss() does not invoke cancel listeners, so the cancel button has
     * to call this one itself.
     */
    private DialogInterface.OnCancelListener onCancelListener;

    VolumeView volumeView;
    TextView tvBuy;
    TextView tv_cancel;

    public QuickTradeDialog(Context context) {
        super(context, R.layout.dialog_quick_trade);
        // Anchors the dialog to the bottom of the window and applies the dialog animation style.
        setWindowParam(-1f, -2, Gravity.BOTTOM, R.style.style_dialog_anim);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        volumeView = findViewById(R.id.volume_view);
        tvBuy = findViewById(R.id.tv_buy);
        tv_cancel = findViewById(R.id.tv_cancel);
        tvBuy.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * volumeView is only assigned in initView, so calls made before that are ignored.
     */
    public void setRootView(View rootView) {
        if (volumeView != null) {
            volumeView.setRootView(rootView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onCancel(this);
                }
                break;
            case R.id.tv_buy:
                if (onTradeListener != null) {
                    // Volume is read from volumeView, and stop loss and take profit are sent as 0.
                    // This handler does not dismiss the dialog.
                    onTradeListener.open(code, price, cmd, (float) volumeView.getVolume(), 0, 0, (float) slippage);
                }
                break;
            default:
                break;
        }
    }

    /**
     * cmd must be stored before setCurrentPrice, because that method branches on it to choose the
     * quote side. If reading or parsing the category slippage fails, the previous value is kept,
     * which starts at 2.0.
     */
    public void setData(String code, int cmd, QuotationInfo mQuotation) {
        this.cmd = cmd;
        this.code = code;
        volumeView.setCode(code);
        setCurrentPrice(mQuotation);
        try {
            String shipStr = QuotationManager.getCategoryByCode(code).slippage;
            if (!TextUtils.isEmpty(shipStr)) {
                slippage = Double.parseDouble(QuotationManager.getCategoryByCode(code).slippage);
            }
        } catch (Exception e) {

        }
    }

    /**
     * When cmd is 0, the quote's sell price is used and the buy_up label is shown on red. Any
     * other cmd uses the buy price, with buy_down on green. The price is formatted with the
     * category's decimalCount, so QuotationManager must already hold the category for
     * mQuotation.code.
     */
    public void setCurrentPrice(QuotationInfo mQuotation) {
        int decimal = Integer.parseInt(QuotationManager.getCategoryByCode(mQuotation.code).decimalCount);
        if (cmd == 0) {
            price = Float.parseFloat(mQuotation.sell);
            tvBuy.setText(String.format("%s    %s", mContext.getString(R.string.buy_up), DecimalUtils.format(decimal,String.valueOf(price))));
            tvBuy.setBackgroundResource(RedGreenColorUtils.RED_BG);
        } else {
            price = Float.parseFloat(mQuotation.buy);
            tvBuy.setText(String.format("%s    %s", mContext.getString(R.string.buy_down), DecimalUtils.format(decimal,String.valueOf(price))));
            tvBuy.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
        }
    }

    public void setUseablePromiseMoney(String marginFree) {
        volumeView.setUseablePromiseMoney(marginFree);
    }

    public interface OnTradeListener {
        void open(String putSymbol, float price, int cmd, float volume, float sl, float tp, float deviation);
    }

    @Override
    public void show() {
        RDLog.heyJ("dialog show");
        // The trade button stays disabled for 500 ms after each show, so a tap that lands as the
        // dialog appears does not place an order.
        if (tvBuy != null) {
            tvBuy.setEnabled(false);
            tvBuy.postDelayed(() -> tvBuy.setEnabled(true), 500);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        RDLog.heyJ("dialog dismiss");
        // Because the button is disabled here, a dialog that is shown again starts with it off
        // until the delayed re-enable in show runs.
        if (tvBuy != null) {
            tvBuy.setEnabled(false);
        }
        super.dismiss();
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        onCancelListener=listener;
        super.setOnCancelListener(listener);
    }
}
