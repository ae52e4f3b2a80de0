/*
 * Shows one open order received as the Intent extra "order" and lets the user pick a volume and
 * close it. It also reacts to live quotes and stop-setting results delivered through EventBus.
 * updateView, updateProfit and initChart each look up the order's CategoryInfo by symbol and stop
 * if it is missing. updateView also seeds totalVolume and volume, which bound every later volume
 * change from the step buttons or from typed input read when the keyboard closes. close is guarded
 * by tradeInProgress; on success it posts CloseSuccess after a delay, then looks the ticket up in
 * trade history to fill OpResultDialog, whose buttons finish the screen.
 */
package com.pelberen.app.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityOrderDetailBinding;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.OrderDataBean;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.event.CloseSuccess;
import com.pelberen.entity.event.SetStopSuccess;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.DateUtil;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RDLog;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.SoftKeyboardStateWatcher;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity {
    private ActivityOrderDetailBinding binding;
    /**
     * Read from the "order" extra in before; the view methods and close check it for null before
     * using it.
     */
    private OrderDataBean orderBean;
    /**
     * Upper limit for the volume to close, set by updateView from the order; it keeps its initial
     * value if the category lookup fails.
     */
    private double totalVolume = 0.01f;
    /**
     * Volume to close, changed by the minus/plus buttons and by typed input, and sent by close.
     */
    private double volume = 0.01f;
    /**
     * Step applied by each minus or plus press.
     */
    private final double volumeBase = 0.01;
    private AssetsViewModel assetsViewModel;
    /**
     * Price decimals for the chart, taken from the category's decimalCount; 2 until initChart
     * finds a category.
     */
    private int scale = 2;
    /**
     * Category code, used when the result dialog's continue button opens the quotation detail.
     */
    private String code;
    private String name;
    private OpResultDialog opResultDialog;
    /**
     * Set on entry to close. It is cleared when the close fails, when the history lookup in
     * showOpResultDialog completes, or when the activity is no longer alive. Taps on close in
     * between are ignored.
     */
    private boolean tradeInProgress = false;
    private TradeHistoryViewModel tradeHistoryViewModel;


    @Override
    public void before(Bundle savedInstanceState) {
        orderBean = (OrderDataBean) getIntent().getSerializableExtra("order");
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // The progress dialog cannot be cancelled by the user, so it stays up until the close
        // outcome is handled.
        progressUtil.setCancelable(false);
        // Initial render from the order as passed in; later quotes refresh the price and profit
        // through onRecv.
        updateView();
        updateProfit();
        initChart();

        // Registers for the Quotation and SetStopSuccess events handled below; EventBusUnreg in
        // onDestroy undoes this.
        EventBusReg();

        new SoftKeyboardStateWatcher(binding.llProfitDetail, this).addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                // Typed volume is only read and clamped when the keyboard closes, then written
                // back formatted, so an out-of-range entry is corrected on screen.
                getCurrentVolume();
                updateEt();
            }
        });

        opResultDialog = new OpResultDialog(this);
    }

    private void initChart() {
        if (orderBean != null) {
            binding.klineTopView.removeAllViews();
            CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(orderBean.getSymbol());
            if (categoryInfo == null) {
                return;
            }
            scale = Integer.parseInt(categoryInfo.decimalCount);
            binding.klineTopView.setData(this, orderBean.getSymbol(), categoryInfo.name, scale);
        }
    }

    @Override
    public void initData() {
        assetsViewModel = new AssetsViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();
    }

    private void updateProfit() {
        if (orderBean != null) {
            CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(orderBean.getSymbol());
            if (categoryInfo == null) {
                return;
            }
            int decimalCount = Integer.parseInt(categoryInfo.decimalCount);
            binding.tvCurrentPrice.setText(FloatUtils.format(decimalCount, orderBean.closePrice));
            binding.tvProfitNoCharge.setText(FloatUtils.format(orderBean.profit));

            // Net profit adds swaps and commission to the raw profit: profit 12.5, swaps -1.2 and
            // commission -0.3 give 11.0, shown with a plus sign in the RED colour.
            double noProfit = Arith.add(orderBean.swaps, orderBean.commission);
            double profit = orderBean.profit + noProfit;
            // Exactly zero uses the neutral f9 colour and no sign; negative values carry their own
            // minus sign.
            if (profit == 0) {
                binding.tvProfit.setTextColor(getResources().getColor(R.color.f9));
                binding.tvProfit.setText(FloatUtils.format(profit));
            } else if (profit > 0) {
                binding.tvProfit.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvProfit.setText("+" + FloatUtils.format(profit));
            } else {
                binding.tvProfit.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvProfit.setText(FloatUtils.format(profit));
            }
        }
    }

    private void updateView() {
        if (orderBean != null) {
            CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(orderBean.getSymbol());
            if (categoryInfo == null) {
                return;
            }
            name = categoryInfo.name;
            code = categoryInfo.code;
            // The order's volume is divided by 100: 150 gives 1.5 both as the limit and as the
            // preselected volume, so by default the whole order is closed.
            totalVolume = Arith.div(orderBean.volume, 100);
            volume = Arith.div(orderBean.volume, 100);
            binding.etVolume.setText(FloatUtils.format(volume));
            binding.etVolume.setSelection(binding.etVolume.length());

            int decimalCount = Integer.parseInt(categoryInfo.decimalCount);
            binding.tvTopTitle.setText(categoryInfo.name + "(" + categoryInfo.code + ")");
            binding.tvOrder.setText("#" + orderBean.ticket);
            // The first five characters of the formatted open time are dropped when it is longer
            // than five.
            String openTime = DateUtil.format2yyMMddHHmmss(orderBean.openTime);
            if (openTime.length() > 5) {
                openTime = openTime.substring(5);
            }
            binding.tvTime.setText(openTime);
            binding.tvVolume.setText(FloatUtils.format(Arith.div(orderBean.volume, 100)));
            binding.tvCharge.setText("" + orderBean.commission);
            binding.tvNight.setText("" + orderBean.swaps);
            binding.tvOpenPrice.setText(FloatUtils.format(decimalCount, orderBean.openPrice));
            binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(orderBean.getSymbol(), totalVolume));

            // Zero means no stop is set and the text keeps its layout default;
            // onRecv(SetStopSuccess) also stores 0 for a cleared stop.
            if (orderBean.sl != 0) {
                binding.tvSl.setText("" + orderBean.sl);
            }

            if (orderBean.tp != 0) {
                binding.tvSp.setText("" + orderBean.tp);
            }

            // cmd 0 is shown as buy-up on the red background; any other value as buy-down on
            // green.
            if (orderBean.cmd == 0) {
                binding.tvType.setText(getString(R.string.buy_up));
                binding.tvType.setBackgroundResource(RedGreenColorUtils.RED_BG);
            } else {
                binding.tvType.setText(getString(R.string.buy_down));
                binding.tvType.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
            }
        }
    }

    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.iv_left) {//返回
            finish();
        } else if (id == R.id.tv_profit) {
            if (binding.llProfitDetail.getVisibility() == View.VISIBLE) {
                binding.llProfitDetail.setVisibility(View.GONE);
            } else {
                binding.llProfitDetail.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.tv_set_stop) {
            if (orderBean != null) {
                SetStopActivity.startActivity(this, orderBean);
            }
        } else if (id == R.id.tv_minus) {//减仓
            // Steps down by 0.01 and floors at 0.01: 0.01 - 0.01 = 0 becomes 0.01.
            volume = Arith.sub(volume, volumeBase);
            if (volume < 0.01) {
                volume = 0.01;
            }
            updateEt();
        } else if (id == R.id.tv_plus) {//加仓
            // Steps up by 0.01 and caps at totalVolume: 1.5 + 0.01 = 1.51 becomes 1.5.
            volume = Arith.add(volume, volumeBase);
            if (volume > totalVolume) {
                volume = totalVolume;
            }
            updateEt();
        } else if (id == R.id.tv_close) {
            // The quick-trade preference skips confirmation; otherwise close only runs from the
            // dialog's sure callback.
            if (PreferenceUtil.isQuickTrade()) {
                close();
            } else {
                AskOrderDialog dialog = new AskOrderDialog(this);
                dialog.setTips(getString(R.string.if_sure_close));
                dialog.setOnSureListener(this::close);
                dialog.show();
            }
        }
    }

    private void close() {
        if (tradeInProgress) {
            return;
        }
        tradeInProgress = true;
        // This check comes after the flag is set, so the flag is reset before returning here.
        if (volume <= 0) {
            ToastUtil.show(getString(R.string.num_not_empty));
            tradeInProgress = false;
            return;
        }

        if (orderBean != null) {
            progressUtil.showProgress(getString(R.string.closing));
            // Sends the ticket as a string, the chosen volume and the current-price text last
            // written by updateProfit.
            assetsViewModel.close("" + orderBean.ticket, volume, binding.tvCurrentPrice.getText().toString()).compose(bindToLifecycle()).subscribe(result -> {
                if (result.isSuccess()) {
                    // On success the progress stays up. postDelayed runs the callback on the main
                    // thread one second later, posting CloseSuccess and building the result
                    // dialog.
                    binding.tvTopTitle.postDelayed(() -> {
                        EventBus.getDefault().post(new CloseSuccess());
                        showOpResultDialog();
                    }, 1000);
                } else {
                    // On failure the progress is closed and the guard released, so the user can
                    // retry.
                    ToastUtil.show(result.getMessage());
                    RDLog.heyJ();
                    progressUtil.closeProgress();
                    tradeInProgress = false;
                }
            });
        }
    }

    private void showOpResultDialog() {
        // The type value 2 is passed through to the dialog as is.
        opResultDialog.setType(2);
        String content = "";
        // The raw double is concatenated, so 0.5 appears as "0.5" between the direction text and
        // the analyse_hand suffix.
        if (orderBean.cmd == 0) {
            content = getString(R.string.buy_up) + volume + getString(R.string.analyse_hand);
        } else {
            content = getString(R.string.buy_down) + volume + getString(R.string.analyse_hand);
        }

        // content is reassigned above, so a separate final copy is needed for capture in the
        // lambda below.
        String finalContent = content;
        // Every button closes the progress and finishes the screen; continue first opens the
        // quotation detail for this order's code.
        opResultDialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
            @Override
            public void onHoldClick() {
                RDLog.heyJ();
                progressUtil.closeProgress();
                finish();
            }

            @Override
            public void onContinueClick() {
                RDLog.heyJ();
                progressUtil.closeProgress();
                QuotationDetailActivity.startActivity(OrderDetailActivity.this, code);
                finish();
            }

            @Override
            public void onCloseClick() {
                RDLog.heyJ();
                progressUtil.closeProgress();
                finish();
            }
        });

        // History is looked up only while the activity is alive; otherwise only the progress and
        // the guard are released.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            // The argument 0 is passed through as is. Subscribing on io and observing on the main
            // thread keeps the dialog updates on the UI thread.
            tradeHistoryViewModel.getTradeHistory(0).compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        String time = "";
                        String profit = "";
                        String price = "";
                        // On failure or an empty list the dialog is still shown, with empty time,
                        // price and profit.
                        if (!result.isSuccess() || result.getValue() == null || result.getValue().size() == 0) {
                            RDLog.heyJ("getTradeHistory error, code=" + result.getErrCode() + ", msg=" + result.getMessage());
                        } else {
                            for (int i = 0; i < result.getValue().size(); i++) {
                                OrderData orderData = result.getValue().get(i);
                                // The closed order is matched by ticket and the first match wins;
                                // if none matches, the three strings stay empty.
                                if (orderBean.ticket == orderData.ticket) {
                                    time = DateUtil.format2yyMMddHHmmss(orderData.closeTime);
                                    // Zero counts as non-negative here and gets a plus sign,
                                    // unlike in updateProfit.
                                    if (orderData.profit >= 0) {
                                        profit = "+" + FloatUtils.formatWithComma(orderData.profit);
                                    } else {
                                        profit = FloatUtils.formatWithComma(orderData.profit);
                                    }
                                    CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(orderData.symbol);
                                    // Falls back to 5 decimals when the symbol has no category.
                                    price = FloatUtils.format(categoryInfo != null ? Integer.parseInt(categoryInfo.decimalCount) : 5, orderData.closePrice);
                                    break;
                                }
                            }
                        }
                        if (opResultDialog != null) {
                            opResultDialog.setDataForPing(time, name, price, finalContent, profit);
                            opResultDialog.show();
                        } else {
                            // Without a dialog, the progress is closed with the argument 500
                            // instead.
                            progressUtil.closeProgress(500);
                        }
                        // Released once the lookup completes, whatever its outcome.
                        tradeInProgress = false;
                    });
        } else {
            RDLog.heyJ();
            progressUtil.closeProgress();
            tradeInProgress = false;
        }
    }

    private void updateEt() {
        binding.etVolume.setText(FloatUtils.format(volume));
        binding.etVolume.setSelection(binding.etVolume.length());
    }

    /**
     * Clamps the typed value to the range from 0.01 to totalVolume after FloatUtils.scale. With
     * totalVolume 1.5, an entry of 2.0 becomes 1.5 and 0.001 becomes 0.01.
     */
    private void getCurrentVolume() {
        if (orderBean == null) {
            return;
        }
        try {
            volume = FloatUtils.scale(Double.parseDouble(binding.etVolume.getText().toString()));
            if (volume < 0.01) {
                volume = 0.01;
            }
            if (volume > totalVolume) {
                volume = totalVolume;
            }
        } catch (Exception e) {
            //当输入的数据有误，降低风险，默认volume给个最小值0.01
            volume = 0.01;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation quotation) {
        // Quotes are ignored until an order is present.
        if (quotation == null || orderBean == null) {
            return;
        }

        // Only quotes for this order's symbol count. changeOrder receives the quote and the order
        // before updateProfit re-reads the order to redraw price and profit.
        if (quotation.code.equals(orderBean.symbol)) {
            QuotationManager.changeOrder(quotation, orderBean);
            updateProfit();

            // The chart view takes string fields, so each numeric quote field is converted with
            // String.valueOf.
            QuotationInfo quotationInfo = new QuotationInfo();
            quotationInfo.buy = String.valueOf(quotation.buy);
            quotationInfo.sell = String.valueOf(quotation.sell);
            quotationInfo.code = quotation.code;
            quotationInfo.last = String.valueOf(quotation.last);
            quotationInfo.high = String.valueOf(quotation.high);
            quotationInfo.low = String.valueOf(quotation.low);
            quotationInfo.open = String.valueOf(quotation.open);
            quotationInfo.lastclose = String.valueOf(quotation.lastClose);
            quotationInfo.quoteTime = String.valueOf(quotation.quoteTime);
            binding.klineTopView.updateLastView(quotationInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(SetStopSuccess setStopSuccess) {
        // Both the text and orderBean are updated so later reads of tp see the new value; an empty
        // string shows the unset label and stores 0.
        if (!StringUtils.isEmpty(setStopSuccess.tp)) {
            binding.tvSp.setText(setStopSuccess.tp);
            orderBean.tp = Double.parseDouble(setStopSuccess.tp);
        } else {
            binding.tvSp.setText(getString(R.string.order_detail_unsetting));
            orderBean.tp = 0;
        }
        // Same handling for the stop loss: empty shows the unset label and stores 0.
        if (!StringUtils.isEmpty(setStopSuccess.sl)) {
            binding.tvSl.setText(setStopSuccess.sl);
            orderBean.sl = Double.parseDouble(setStopSuccess.sl);
        } else {
            binding.tvSl.setText(getString(R.string.order_detail_unsetting));
            orderBean.sl = 0;
        }

    }

    /**
     * Puts the order under the "order" key that before reads back.
     */
    public static void startActivity(Context context, OrderDataBean orderDataBean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order", orderDataBean);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen closes any progress dialog, including one still up from a close in
        // flight.
        if (progressUtil != null) {
            RDLog.heyJ();
            progressUtil.closeProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus after the base teardown, pairing with EventBusReg in initView.
        EventBusUnreg();
    }


}
