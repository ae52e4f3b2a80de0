/*
 * Lets the user edit the stop-loss and take-profit prices of the order passed in under the "order"
 * extra, and sends them with AssetsViewModel.setStop. initData runs updateFormat first so that
 * scale, slippage and unit are known. It then seeds the prices from the order and computes the
 * allowed limits: from the live close price when cmd is 0 or 1, from the open price otherwise.
 * Quotation events for the same symbol keep the close price current, and for cmd 0 or 1 they move
 * the limits too. getCurrentSL/getCurrentSP read the text boxes back into stopLossD/stopProfitD,
 * and updateSL/updateSP write those doubles back out and refresh the predicted profit or loss. On
 * confirm each value is checked against its limit before the request is sent.
 */
package com.pelberen.app.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivitySetStopBinding;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.OrderDataBean;
import com.pelberen.entity.event.SetStopSuccess;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.SoftKeyboardStateWatcher;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetStopActivity extends BaseActivity {

    private ActivitySetStopBinding binding;
    private SoftKeyboardStateWatcher watcher;
    private OrderDataBean orderBean;
    private AssetsViewModel assetsViewModel;
    private String stopLoss;
    private String stopProfit;
    private String stopLossLimit;
    private String stopProfitLimit;
    private double stopLossLimitD = 0d;
    private double currentPriceD = 0d;
    private double openPriceD = 0d;
    private double stopLossD = 0d;
    private double stopProfitLimitD = 0d;
    private double stopProfitD = 0d;
    private String code;
    /**
     * Defaults that stay in force when updateFormat finds no category for the symbol or the
     * category leaves the field empty.
     */
    private double slippage = 2d;
    private double unit = 0.01d;
    private int contractUnit;
    private int scale;
    private int cmd;
    /**
     * +1 for cmd 0, 2 or 4 and -1 otherwise; it multiplies the result of
     * QuotationManager.calProfit in updateCreditTP/updateCreditSL.
     */
    private int orientation;
    private double predictTpD = 0d;
    private double predictSlD = 0d;
    private String msg;
    private String attentionPrompt;


    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_stop);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // May be null, in which case initData only creates the view model and every
        // order-dependent step is skipped.
        orderBean = (OrderDataBean) getIntent().getSerializableExtra("order");
    }

    @Override
    public void initView() {
        // Needed so onRecv receives Quotation events; onDestroy unregisters.
        EventBusReg();
        new SoftKeyboardStateWatcher(binding.tvClosePrice, this).addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                // When the keyboard closes, typed text is parsed, written back in scale-formatted
                // form (or cleared if empty or non-positive), and the predicted results are
                // refreshed, with the cursor moved to the end of each field.
                getCurrentSP();
                updateSP();
                getCurrentSL();
                updateSL();
                setFocusIndex(binding.etSl);
                setFocusIndex(binding.etSp);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUnreg();
    }

    @Override
    public void initData() {
        assetsViewModel = new AssetsViewModel();
        if (orderBean != null) {
            this.cmd = orderBean.cmd;
            if (cmd == 0 || cmd == 2 || cmd == 4) {
                orientation = 1;
            } else {
                orientation = -1;
            }
            // Must run before initCurrentPrice and the limit calculation, because those format
            // with scale, slippage and unit.
            updateFormat(this.orderBean);
            initCurrentPrice(orderBean);
            // cmd 0 and 1 take their limits from the current close price; any larger cmd takes
            // them from the open price.
            if (cmd <= 1) {
                updateCurrentPositionStopPrice();
            } else {
                updateLimitPositionStopPrice();
            }
            code = orderBean.getSymbol();
            // Replaces the texts that initCurrentPrice wrote, so both boxes start at the computed
            // limit prices, while stopLossD/stopProfitD still hold the order's sl/tp until the
            // fields are next read.
            binding.etSp.setText(FloatUtils.format(scale, stopProfitLimitD));
            binding.etSl.setText(FloatUtils.format(scale, stopLossLimitD));
        }

    }


    /**
     * Puts the order under the "order" key that before() reads back with getSerializableExtra.
     */
    public static void startActivity(Context framentActivity, OrderDataBean orderDataBean) {
        Intent intent = new Intent(framentActivity, SetStopActivity.class);
        intent.putExtra("order", orderDataBean);
        framentActivity.startActivity(intent);
    }


    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_stop_loss_add) {
            // getCurrentSL returns -1 for an empty or unparseable box, so a press then starts from
            // one unit; for example, with unit 0.01 an empty field becomes 0.01.
            stopLossD = getCurrentSL();
            if (stopLossD < 0) {
                stopLossD = unit;
            } else {
                stopLossD = Arith.add(scale, stopLossD, unit);
            }
            updateSL();
            setFocusIndex(binding.etSl);
        } else if (id == R.id.iv_stop_loss_sub) {
            stopLossD = getCurrentSL();
            // Subtracts only when at least one unit remains, so pressing minus never drives the
            // value below zero; a result of 0 makes updateSL clear the box.
            if (stopLossD >= unit) {
                stopLossD = Arith.sub(scale, stopLossD, unit);
            }
            updateSL();
            setFocusIndex(binding.etSl);
        } else if (id == R.id.iv_stop_profit_add) {
            stopProfitD = getCurrentSP();
            if (stopProfitD < 0) {
                stopProfitD = unit;
            } else {
                stopProfitD = Arith.add(scale, stopProfitD, unit);
            }
            updateSP();
            setFocusIndex(binding.etSp);
        } else if (id == R.id.iv_stop_profit_sub) {
            stopProfitD = getCurrentSP();
            if (stopProfitD >= unit) {
                stopProfitD = Arith.sub(scale, stopProfitD, unit);
            }
            updateSP();
            setFocusIndex(binding.etSp);
        } else if (id == R.id.tv_confirm) {
            // Re-reads and reformats both boxes, so a value typed without closing the keyboard is
            // still the one validated and sent.
            getCurrentSL();
            updateSL();
            // A negative value here is the -1 from an empty or unparseable box; it is sent as 0
            // without validation.
            if (stopLossD >= 0) {
                String validateSl = isValidateSl(stopLossD);
                if (!StringUtils.isEmpty(validateSl)) {
                    ToastUtil.show(validateSl);
                    return;
                }
            } else {
                stopLossD = 0;
            }
            getCurrentSP();
            updateSP();
            if (stopProfitD >= 0) {
                String validateSp = isValidateSp(stopProfitD);
                if (!StringUtils.isEmpty(validateSp)) {
                    ToastUtil.show(validateSp);
                    return;
                }
            } else {
                stopProfitD = 0;
            }
            progressUtil.showProgress(getString(R.string.setting));
            // On success, listeners get the two box texts as now shown (an empty string where a
            // value was 0), not the doubles; the progress dialog closes in both outcomes.
            assetsViewModel.setStop(orderBean.ticket + "", stopProfitD, stopLossD)
                    .compose(bindToLifecycle())
                    .subscribe(t -> {
                        if (t.isSuccess()) {
                            ToastUtil.show(getString(R.string.setting_success));
                            EventBus.getDefault().post(new SetStopSuccess(binding.etSp.getText().toString(),binding.etSl.getText().toString()));
                            finish();
                        } else {
                            ToastUtil.show(t.getMessage());
                        }
                        progressUtil.closeProgress();
                    });
        }
    }

    /**
     * Reads decimal places, slippage, step unit and contract unit from the symbol's category; if
     * there is no category every field keeps its previous value.
     */
    public void updateFormat(OrderDataBean orderBean) {
        final CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(orderBean.getSymbol());
        if (categoryInfo == null) {
            return;
        }
        scale = Integer.parseInt(categoryInfo.decimalCount);
        if (!TextUtils.isEmpty(categoryInfo.slippage)) {
            slippage = Double.parseDouble(categoryInfo.slippage);
        }
        if (!TextUtils.isEmpty(categoryInfo.unit)) {
            unit = Double.parseDouble(categoryInfo.unit);
            // This override applies only when the category supplies a unit; otherwise the 0.01
            // default stays for this symbol too.
            if (orderBean.getSymbol().equals("NZDJPY")) {
                unit = 0.001d;
            }
        }
        if (!TextUtils.isEmpty(categoryInfo.contractUnit)) {
            contractUnit = Integer.parseInt(categoryInfo.contractUnit);
        }
    }

    /**
     * Refreshes the shown close price after a quote; only open positions (cmd 0 or 1) recompute
     * their limits, since pending orders base theirs on the fixed open price.
     */
    public void updateQuotations() {
        if (orderBean == null) {
            return;
        }
        this.currentPriceD = orderBean.closePrice;
        binding.tvClosePrice.setText(FloatUtils.format(scale, currentPriceD));
        
        if(cmd <= 1){
            updateCurrentPositionStopPrice();
        }
    }

    public void updateLimitPositionStopPrice() {
        if (orderBean == null) {
            return;
        }
        stopLossLimitD = orderBean.openPrice;
        stopProfitLimitD = orderBean.openPrice;
        // For cmd 2 or 4 the stop-loss must lie below and the take-profit above the open price by
        // slippage; for example, open 100.00, slippage 2 and scale 2 give "≤98.00" and "≥102.00".
        if (cmd == 2 || cmd == 4) {
            stopLossLimitD = Arith.sub(scale, stopLossLimitD, slippage);
            stopProfitLimitD = Arith.add(scale, stopProfitLimitD, slippage);
            stopLossLimit = "≤" + FloatUtils.format(scale, stopLossLimitD);
            stopProfitLimit = "≥" + FloatUtils.format(scale, stopProfitLimitD);
        } else {
            // Every other pending cmd mirrors this: stop-loss at least open plus slippage,
            // take-profit at most open minus slippage.
            stopLossLimitD = Arith.add(scale, stopLossLimitD, slippage);
            stopProfitLimitD = Arith.sub(scale, stopProfitLimitD, slippage);
            stopLossLimit = "≥" + FloatUtils.format(scale, stopLossLimitD);
            stopProfitLimit = "≤" + FloatUtils.format(scale, stopProfitLimitD);
        }
        binding.tvStopProfitPrice.setText(stopProfitLimit);
        binding.tvStopLossPrice.setText(stopLossLimit);
    }


    public void updateCurrentPositionStopPrice() {
        // cmd 0 gets the limits below and above the current price; cmd 1 takes the else branch
        // with them swapped.
        if (cmd == 0) {
            stopLossLimitD = Arith.sub(scale, this.currentPriceD, slippage);
            stopProfitLimitD = Arith.add(scale, this.currentPriceD, slippage);
            stopLossLimit = "≤" + FloatUtils.format(scale, stopLossLimitD);
            stopProfitLimit = "≥" + FloatUtils.format(scale, stopProfitLimitD);
        } else {
            stopLossLimitD = Arith.add(scale, this.currentPriceD, slippage);
            stopProfitLimitD = Arith.sub(scale, this.currentPriceD, slippage);
            stopLossLimit = "≥" + FloatUtils.format(scale, stopLossLimitD);
            stopProfitLimit = "≤" + FloatUtils.format(scale, stopProfitLimitD);
        }
        binding.tvStopProfitPrice.setText(stopProfitLimit);
        binding.tvStopLossPrice.setText(stopLossLimit);
    }


    public void updateCreditTP() {
        if (stopProfitD <= 0) {
            predictTpD = 0d;
            binding.tvPredictFlTp.setText("--");
        } else {
            // Predicted result at the take-profit price from the open price and order volume, with
            // its sign flipped for orientation -1.
            predictTpD = orientation * QuotationManager.calProfit(orderBean.symbol, cmd, stopProfitD, openPriceD, orderBean.volume);
            binding.tvPredictFlTp.setText(FloatUtils.formatWithComma(predictTpD));
        }
    }


    public void updateCreditSL() {
        if (stopLossD <= 0) {
            predictSlD = 0d;
            binding.tvPredictFlSl.setText("--");
        } else {
            predictSlD = orientation * QuotationManager.calProfit(orderBean.symbol, cmd, stopLossD, openPriceD, orderBean.volume);
            binding.tvPredictFlSl.setText(FloatUtils.formatWithComma(predictSlD));
        }

    }

    public String isValidateSp(double value) {
        // Zero yields an empty string instead of null or a message; otherwise null means the value
        // is on the allowed side of stopProfitLimitD, and anything else is the error text plus the
        // raw limit.
        if (value != 0) {
            if (cmd == 0 || cmd == 2 || cmd == 4) {
                return value >= stopProfitLimitD ? null : getString(R.string.stop_p_not_less) + stopProfitLimitD;
            } else {
                return value <= stopProfitLimitD ? null : getString(R.string.stop_p_not_more) + stopProfitLimitD;
            }
        }
        return "";
    }

    public String isValidateSl(double value) {
        // Unlike isValidateSp there is no exemption for zero; on confirm this is called only when
        // the field held a value of 0 or more.
        if (cmd == 0 || cmd == 2 || cmd == 4) {
            return value <= stopLossLimitD ? null : getString(R.string.stop_l_not_more) + stopLossLimitD;
        } else {
            return value >= stopLossLimitD ? null : getString(R.string.stop_l_not_less) + stopLossLimitD;
        }
    }


    private void initCurrentPrice(OrderDataBean orderBean) {
        if (orderBean != null) {
            this.currentPriceD = orderBean.closePrice;
            this.openPriceD = orderBean.openPrice;
            // Starts with the order's existing sl and tp, where 0 or less shows as an empty box
            // and "--" for the prediction.
            this.stopLossD = orderBean.sl;
            this.stopProfitD = orderBean.tp;
            binding.tvOpenPrice.setText(FloatUtils.format(scale, openPriceD));
            binding.tvClosePrice.setText(FloatUtils.format(scale, orderBean.closePrice));
            updateSP();
            updateSL();
        }
    }

    public void updateSP() {
        // Both branches pass the value through Arith.format at scale, so later validation and the
        // request use the same precision as the text.
        if (stopProfitD <= 0) {
            binding.etSp.setText(null);
            stopProfitD = Arith.format(scale, stopProfitD);
        } else {
            binding.etSp.setText(FloatUtils.format(scale, stopProfitD));
            stopProfitD = Arith.format(scale, stopProfitD);
        }
        updateCreditTP();
    }

    public void updateSL() {
        if (stopLossD <= 0) {
            binding.etSl.setText(null);
            stopLossD = Arith.format(scale, stopLossD);
        } else {
            binding.etSl.setText(FloatUtils.format(scale, stopLossD));
            stopLossD = Arith.format(scale, stopLossD);
        }
        updateCreditSL();
    }


    public double getCurrentSL() {
        // Overwrites stopLoss and stopLossD as a side effect; -1 is the sentinel for blank or
        // non-numeric input, which callers treat as "no value".
        this.stopLoss = binding.etSl.getText().toString();
        if (!StringUtils.isEmpty(stopLoss)) {
            try {
                this.stopLossD = Double.parseDouble(stopLoss);
            } catch (NumberFormatException e) {
                this.stopLossD = -1;
            }
        } else {
            this.stopLossD = -1;
        }
        return this.stopLossD;
    }

    public double getCurrentSP() {
        this.stopProfit = binding.etSp.getText().toString();
        if (!StringUtils.isEmpty(stopProfit)) {
            try {
                this.stopProfitD = Double.parseDouble(stopProfit);
            } catch (NumberFormatException e) {
                this.stopProfitD = -1;
            }
        } else {
            this.stopProfitD = -1;
        }
        return this.stopProfitD;
    }

    public void setFocusIndex(EditText editText) {
        String text = editText.getText().toString();
        if (!StringUtils.isEmpty(text)) {
            // Moves the cursor to the end of the text so that the next typing appends.
            editText.setSelection(text.length());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation result) {
        if (result == null || orderBean == null) {
            return;
        }
        // Quotes for other symbols are ignored; the matching one goes to
        // QuotationManager.changeOrder with the order, and the display is then refreshed from
        // orderBean.closePrice.
        if (!result.code.equals(orderBean.getSymbol())) {
            return;
        }
        QuotationManager.changeOrder(result, orderBean);
        updateQuotations();
    }


}
