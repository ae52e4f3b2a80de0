/*
 * Runs a screen for placing a pending order on one quoted product. The user picks a product, a
 * direction, a price, a volume and optional stop-loss and take-profit prices, then confirms.
 * Quotes come from QuotationManager and are refreshed by EventBus pushes while the fragment is
 * visible. Each quote resets the allowed price band, and the typed price sets the stop-price
 * limits and hints. Price, volume and stop values live both in EditTexts and in double fields:
 * reader methods parse the text into the fields and update methods write the fields back rounded
 * to scale. Confirming validates everything, optionally asks the user to confirm, sends the order
 * through AssetsViewModel and shows a result dialog built from the account's pending orders.
 */
package com.pelberen.app.trade.fragment;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTradePendingBinding;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.trade.dialog.ChooseProductDialog;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.event.CloseSuccess;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.OrderResponseData;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.entity.tradebean.TradingAccountData;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.DateUtil;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.MyRectLightShape2;
import com.pelberen.util.MyRectLightShape3;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.SoftKeyboardStateWatcher;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;
import com.pelberen.websocket.NetState;
import com.pelberen.websocket.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.position.OnTopPosCallback;

/**
 * Fragment whose hold button in the result dialog expects its parent fragment to be a
 * TradeFragment. BaseFragment supplies the dataBinding, initView and initData hooks,
 * bindToLifecycle and progressUtil used here.
 */
public class PendingTradeFragment extends BaseFragment {
    private FragmentTradePendingBinding binding;
    private ChooseProductDialog chooseProductDialog;

    /**
     * Quote of the selected product, taken from QuotationManager's list and updated in place by
     * pushes. It stays null until a quote list is available, and then updateView and
     * initPendingPrice do nothing.
     */
    private QuotationInfo mQuotationInfo;
    /**
     * Also picks which side of the quote centres the price band (sell for 0, buy for 1) and which
     * way the stop limits point.
     */
    private int orientation = 0; // 方向 0买入 1卖出
    private String code;
    private String name;
    /**
     * Decimal places for the product, parsed from its category's decimalCount; every price
     * rounding and formatting uses it.
     */
    private int scale;

    /**
     * Kept between 0 and 10 by the buttons and by getCurrentVolume; starts at the account's base
     * step once the user info arrives.
     */
    private double volume = 0.01f; //手数

    /**
     * Step for the plus and minus buttons: 0.10 for a standard account, 1.00 for a high-end
     * account, otherwise 0.01.
     */
    private double volumeBase = 0.01f; //手数基础值 跟用户等级相关

    /**
     * Default pending price, always set to the band's upper bound by initPendingPrice; used when
     * the price box is empty or unreadable.
     */
    private double cPendind;//挂单价格 计算

    private double pendingPriceMaxD = 0d;// 上浮空间
    private double pendingPriceMinD = 0d;//下浮空间
    /**
     * Last read or set pending price; -1 marks an empty or unparseable box, and any value of 0 or
     * less clears the box in updatePendingPrice.
     */
    private double pendingD = -1;//挂单

    private String pendingPriceMax;// 上浮空间
    private String pendingPriceMin;// 下浮空间

    private double stopLossLimitD = 0; // 止损限制价格
    /**
     * 0 means no stop-loss: getCurrentSL returns 0 when the box is disabled, empty or unreadable,
     * and confirm then skips validation.
     */
    private double stopLossD = 0; // 止损
    private double stopProfitLimitD = 0; // 止盈限制价格
    private double stopProfitD = 0; // 止盈
    /**
     * Half-width of the price band around the quote and of the stop limits around the pending
     * price; also sent with the order. Replaced by the category's slippage when it has one.
     */
    private double slippage = 2; // 滑点
    /**
     * Step for the price and stop buttons; replaced by the category's unit.
     */
    private double unit = 0.01; // 最小变动价位

    /**
     * Index into QuotationManager.getAllQuotes() and into the product chooser's list;
     * getQuotationByIndex reads it without a range check.
     */
    public int productIndex = 0;
    private AssetsViewModel assetsViewModel;
    private TradingAccountData tradingAccountData;
    private TradeHistoryViewModel tradeHistoryViewModel;
    /**
     * Ticket of the order just placed, used to find it among the pending orders for the result
     * dialog.
     */
    private long orderId;

    /**
     * Guards against double submission: set when confirm is tapped, cleared on each validation
     * failure, on dialog cancel, on a failed response, and once the result dialog is shown.
     */
    private boolean tradeInProgress = false;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_pending, container, false);
        // Exposes this fragment to the layout as its context variable.
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        chooseProductDialog = new ChooseProductDialog(getActivity());
        // The chooser reports an index and a code; getQuotationByIndex then reloads everything for
        // that index and takes code again from the quote.
        chooseProductDialog.setOnItemClick((index, code) -> {
            this.code = code;
            productIndex = index;
            getQuotationByIndex();
        });

        //监听软键盘
        new SoftKeyboardStateWatcher((View) binding.llSetStop, getActivity()).addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                // When the keyboard hides, the typed volume is read, clamped to 0–10 (or reset to
                // 0.01 if unreadable) and written back formatted.
                getCurrentVolume();
                updateEt();
            }
        });
        // Buy is the default direction, matching orientation 0.
        binding.tvBuyUp.setSelected(true);
        binding.tvBuyUp.setBackgroundResource(RedGreenColorUtils.RED_BG);

        // The locally stored user's account level sets both the starting volume and the step;
        // other levels keep 0.01.
        new MineViewModel().getUserInfoLocal()
                .compose(bindToLifecycle())
                .subscribe(it -> {
                    if (it == null) {
                        return;
                    }
                    if (it.getAccountLevel().equals("标准账户")) {
                        volume = volumeBase = 0.10f;
                    } else if (it.getAccountLevel().equals("高端账户")) {
                        volume = volumeBase = 1.00f;
                    }
                    updateEt();
                });
    }

    /**
     * Reapplies the colour background only to the selected direction button; the other keeps
     * whatever background it had.
     */
    public void updateColor() {
        if (binding.tvBuyUp.isSelected()) {
            binding.tvBuyUp.setBackgroundResource(RedGreenColorUtils.RED_BG);
        } else {
            binding.tvBuyDown.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateColor();
    }

    @Override
    public void initData() {
        // The view models must exist before getAccount runs, because getAccount does nothing while
        // assetsViewModel is null.
        assetsViewModel = new AssetsViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();
        getQuotationByIndex();
        getAccount();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Quote and network events are received only while the fragment is visible, and the chart
        // is active only then too.
        if (isVisible) {
            reloadData();
            EventBusReg();
            setChartActive(true);
        } else {
            EventBusUnreg();
            setChartActive(false);
        }
        // The network banner is refreshed on every visibility change, whether the fragment is
        // shown or hidden.
        judgeNetwork();
    }

    public void reloadData() {
        getAccount();
        initChart();
        // TheApplication.code is a one-shot product request that is consumed here and then
        // cleared; if the chooser doesn't exist yet, the request is still cleared.
        if (!TextUtils.isEmpty(TheApplication.code)) {
            if (chooseProductDialog != null) {
                productIndex = chooseProductDialog.getIndexByCode(TheApplication.code);
                getQuotationByIndex();
            }
            TheApplication.code = null;
        }
        //初次数据未请求完成时，重新获取报价
        if (binding != null && TextUtils.isEmpty(binding.tvName.getText())) {
            getQuotationByIndex();
        }
    }

    /**
     * One click handler for all controls. Each branch reads the matching EditText into its field,
     * changes the field, then writes it back, so the text and the field stay in step.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_product) {//选择品种
            // The chooser opens only once it has a product list.
            if (chooseProductDialog.getList() == null || chooseProductDialog.getList().size() == 0) {
                return;
            }
            chooseProductDialog.show();

        } else if (v.getId() == R.id.tv_buy_down) {//方向 点卖出
            // Switching direction recomputes the band from the other side of the quote and the
            // stop limits from the stored pendingD. It logs an analytics event and clears and
            // disables both stop inputs, so stop prices are not kept across directions.
            binding.tvBuyDown.setSelected(true);
            binding.tvBuyUp.setSelected(false);
            binding.tvBuyDown.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
            binding.tvBuyUp.setBackgroundResource(R.drawable.shape_common_gray_solid_corner3);
            orientation = 1;
            initOrientation();
            HashMap<String, String> map = new HashMap<>();
            map.put("orientation", orientation + "");
            MobclickAgentUtil.onEvent(getActivity(), "30006", map);
            resetLossAndProfit();

        } else if (v.getId() == R.id.tv_buy_up) {//方向 点买入
            binding.tvBuyDown.setSelected(false);
            binding.tvBuyUp.setSelected(true);
            binding.tvBuyUp.setBackgroundResource(RedGreenColorUtils.RED_BG);
            binding.tvBuyDown.setBackgroundResource(R.drawable.shape_common_gray_solid_corner3);
            orientation = 0;
            initOrientation();
            HashMap<String, String> map = new HashMap<>();
            map.put("orientation", orientation + "");
            MobclickAgentUtil.onEvent(getActivity(), "30006", map);
            resetLossAndProfit();

        } else if (v.getId() == R.id.tv_price_minus) {//价格 减
            // An empty or unreadable box starts at cPendind. Otherwise one unit is subtracted only
            // while the price exceeds one unit, so it stays positive. Example with unit 0.01: 0.02
            // becomes 0.01, and 0.01 stays 0.01.
            pendingD = getCurrentPendingPrice();
            if (pendingD < 0) {
                pendingD = cPendind;
            } else if (pendingD > unit) {
                pendingD = Arith.sub(scale, pendingD, unit);
            }
            updatePendingPrice();
            setFocusIndex(binding.etPrice);

        } else if (v.getId() == R.id.tv_price_plus) {//价格 加
            // An empty or unreadable box starts at cPendind, not at one unit; otherwise one unit
            // is added with rounding to scale.
            pendingD = getCurrentPendingPrice();
            if (pendingD < 0) {
                pendingD = cPendind;
            } else {
                pendingD = Arith.add(scale, pendingD, unit);
            }
            updatePendingPrice();
            setFocusIndex(binding.etPrice);

        } else if (v.getId() == R.id.tv_set_stop) {//止损止盈设置
            if (binding.llSetStop.getVisibility() == View.VISIBLE) {
                binding.llSetStop.setVisibility(View.GONE);
            } else {
                binding.llSetStop.setVisibility(View.VISIBLE);
            }
            MobclickAgentUtil.onEvent(getActivity(), "30008");

        } else if (v.getId() == R.id.iv_stop_profit) {//自定义止盈
            // Enabling custom take-profit pre-fills the box with the current limit from
            // initStopPrice. Disabling only disables the box, and getCurrentSP then reports 0, so
            // the value is ignored.
            binding.ivStopProfit.setSelected(!binding.ivStopProfit.isSelected());
            if (binding.ivStopProfit.isSelected()) {
                binding.etStopProfitVolume.setEnabled(true);
                binding.etStopProfitVolume.setText(FloatUtils.format(scale, stopProfitLimitD));
            } else {
                binding.etStopProfitVolume.setEnabled(false);
            }
        }  else if (v.getId() == R.id.tv_stop_profit_minus) {//止盈减
            // Does nothing while the box is disabled. One unit is subtracted only when the value
            // is at least one unit; with unit 0.01, 0.01 becomes 0 and updateSP then clears the
            // box.
            if (binding.etStopProfitVolume.isEnabled()) {
                stopProfitD = getCurrentSP();
                if (stopProfitD >= unit) {
                    stopProfitD = Arith.sub(scale, stopProfitD, unit);
                }
                updateSP();
                setFocusIndex(binding.etStopProfitVolume);
            }
        } else if (v.getId() == R.id.tv_stop_profit_plus) {//止盈加
            if (binding.etStopProfitVolume.isEnabled()) {
                stopProfitD = getCurrentSP();
                // Both an empty box (read as 0) and a negative typed value end up at one unit.
                if (stopProfitD < 0) {
                    stopProfitD = unit;
                } else {
                    stopProfitD = Arith.add(scale, stopProfitD, unit);
                }
                updateSP();
                setFocusIndex(binding.etStopProfitVolume);
            }

        } else if (v.getId() == R.id.iv_stop_loss) {//自定义止损
            // Mirrors the take-profit toggle for stop-loss, pre-filling the stop-loss limit.
            binding.ivStopLoss.setSelected(!binding.ivStopLoss.isSelected());
            if (binding.ivStopLoss.isSelected()) {
                binding.etStopLossVolume.setEnabled(true);
                binding.etStopLossVolume.setText(FloatUtils.format(scale, stopLossLimitD));
            } else {
                binding.etStopLossVolume.setEnabled(false);
            }

        } else if (v.getId() == R.id.tv_stop_loss_minus) {//止损减
            // Same stepping rules as take-profit minus.
            if (binding.etStopLossVolume.isEnabled()) {
                stopLossD = getCurrentSL();
                if (stopLossD >= unit) {
                    stopLossD = Arith.sub(scale, stopLossD, unit);
                }
                updateSL();
                setFocusIndex(binding.etStopLossVolume);
            }
        } else if (v.getId() == R.id.tv_stop_loss_plus) {//止损加
            // Same stepping rules as take-profit plus.
            if (binding.etStopLossVolume.isEnabled()) {
                stopLossD = getCurrentSL();
                if (stopLossD < 0) {
                    stopLossD = unit;
                } else {
                    stopLossD = Arith.add(scale, stopLossD, unit);
                }
                updateSL();
                setFocusIndex(binding.etStopLossVolume);
            }

        } else if (v.getId() == R.id.tv_minus) {//交易手数减
            // Clamped at 0 here and rounded through updateEt. Example: base 0.10 and volume 0.10
            // give 0, which confirm later refuses.
            volume = Arith.sub(volume, volumeBase);
            if (volume < 0) {
                volume = 0;
            }
            updateEt();
        } else if (v.getId() == R.id.tv_plus) {//交易手数加
            // Capped at 10, the same ceiling getCurrentVolume applies to typed input.
            volume = Arith.add(volume, volumeBase);
            if (volume > 10) {
                volume = 10;
            }
            updateEt();
        } else if (v.getId() == R.id.tv_confirm) {//下单
            // Ignores taps while an order is in flight. Every early return below must clear the
            // flag, or the button stays inactive.
            if (tradeInProgress) {
                return;
            }
            tradeInProgress = true;
            // Derives stop limits from the typed price before any check, so the stop validation
            // below uses limits for this exact price even if it was typed without the buttons.
            pendingD = getCurrentPendingPrice();
            initStopPrice(pendingD);
            // Catches an empty or unreadable box (-1) as well as zero or negative input.
            if (pendingD <= 0) {
                ToastUtil.show("挂单价格不能为空");
                tradeInProgress = false;
                return;
            }

            // Refuses prices strictly inside the band; see isValidatePending.
            String isPendingValidate = isValidatePending(pendingD);
            if (isPendingValidate != null) {
                ToastUtil.show(isPendingValidate);
                tradeInProgress = false;
                return;
            }
            if (volume <= 0) {
                ToastUtil.show("交易数量不能为空");
                tradeInProgress = false;
                return;
            }
            // No account loaded yet: stop without a message.
            if (tradingAccountData == null) {
                tradeInProgress = false;
                return;
            }
            // Requires balance plus credit above 5; exactly 5 is refused.
            if (tradingAccountData.balance + tradingAccountData.credit <= 5) {
                ToastUtil.show("您的可用保证金不足，请及时入金");
                tradeInProgress = false;
                return;
            }

            // Reads and normalises the stop-loss; 0 means none and skips validation. updateSL
            // rewrites the box rounded to scale, or clears it for non-positive values.
            stopLossD = getCurrentSL();
            updateSL();
            if (stopLossD > 0) {
                String isLossValidate = isValidateSl(stopLossD);
                if (!StringUtils.isEmpty(isLossValidate)) {
                    ToastUtil.show(isLossValidate);
                    tradeInProgress = false;
                    return;
                }
            }

            // Same handling as stop-loss, for take-profit.
            stopProfitD = getCurrentSP();
            updateSP();
            if (stopProfitD > 0) {
                String isProfitValidate = isValidateSp(stopProfitD);
                if (!StringUtils.isEmpty(isProfitValidate)) {
                    ToastUtil.show(isProfitValidate);
                    tradeInProgress = false;
                    return;
                }
            }

            // With quick trading on, the order is sent at once; otherwise the dialog sends it on
            // confirm and frees the guard on cancel.
            if (PreferenceUtil.isQuickTrade()) {
                pending();
            } else {
                AskOrderDialog askOrderDialog = new AskOrderDialog(getActivity());
                askOrderDialog.setTips("是否确认挂单？");
                askOrderDialog.setOnSureListener(this::pending);
                askOrderDialog.setOnCancelListener(dialog -> tradeInProgress = false);
                askOrderDialog.show();
            }
        }
    }

    /**
     * Sends the order with the fields cast to float; getCMD re-reads the price box to choose the
     * order type. On success it waits a second, then posts CloseSuccess and shows the result, and
     * tradeInProgress stays set until showOpResultDialog's query returns. On failure the server
     * message is shown and the guard is cleared.
     */
    private void pending() {
        progressUtil.showProgress();
        assetsViewModel.open(code, (float) pendingD, getCMD(), (float) volume, (float) stopLossD, (float) stopProfitD, (float) slippage)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        OrderResponseData data = result.getValue();
                        orderId = data.order;
                        // The runnable is posted on a view, so it runs on the main thread after
                        // 1000 ms.
                        binding.tvBuyDown.postDelayed(() -> {
                            EventBus.getDefault().post(new CloseSuccess());
                            showOpResultDialog();
                            progressUtil.closeProgress();
                        }, 1000);
                    } else {
                        ToastUtil.show(result.getMessage());
                        tradeInProgress = false;
                        progressUtil.closeProgress();
                    }
                });
        // Logged as soon as the request is built, whatever its outcome.
        MobclickAgentUtil.onEvent(getActivity(), "30010");
    }

    /**
     * Builds the result dialog for the order just placed: the hold button switches the parent
     * TradeFragment to its pending view, and the other buttons just dismiss. Time and price come
     * from the account's pending orders.
     */
    private void showOpResultDialog() {
        OpResultDialog opResultDialog = new OpResultDialog(getActivity());
        opResultDialog.setType(1);
        // The volume is cast to float before concatenation, so it prints in float form, e.g. 0.1.
        String description = orientation == 0 ? "买涨" + (float) volume + "手" : "买跌" + (float) volume + "手";
        opResultDialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
            @Override
            public void onHoldClick() {
                ((TradeFragment) getParentFragment()).switchPending();
                opResultDialog.dismiss();
            }

            @Override
            public void onContinueClick() {
                opResultDialog.dismiss();
            }

            @Override
            public void onCloseClick() {
                opResultDialog.dismiss();
            }
        });

        // Pending orders are fetched on the io scheduler and observed on the main thread to find
        // the new order by ticket.
        tradeHistoryViewModel.getMyPending()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    String openTime = "";
                    String price = "";
                    // If the call fails, the list is empty or the ticket isn't found, the dialog
                    // still shows, with an empty time and price.
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                        //根据返回的orderId查找订单
                        for (int i = 0; i < result.getValue().size(); i++) {
                            OrderData orderData = result.getValue().get(i);
                            if (orderId == orderData.ticket) {
                                openTime = DateUtil.format2yyMMddHHmmss(orderData.openTime);
                                CategoryInfo category = QuotationManager.getCategoryByCode(orderData.symbol);
                                // Falls back to 5 decimals when the order's symbol has no
                                // category.
                                int scale = 5;
                                if (category != null) {
                                    scale = Integer.parseInt(category.decimalCount);
                                }
                                price = FloatUtils.format(scale, orderData.openPrice);
                                break;
                            }
                        }
                    }
                    opResultDialog.setData(openTime, name, price, description);
                    opResultDialog.show();
                    // Only now can a new order be placed.
                    tradeInProgress = false;
                });
    }

    /**
     * 根据 productIndex 获取报价，并更新 code
     */
    private void getQuotationByIndex() {
        // With no quotes loaded, the quote and code keep their previous values, but the rest of
        // the method still runs and refills the price box from cPendind.
        if (QuotationManager.getAllQuotes().size() != 0) {
            mQuotationInfo = QuotationManager.getAllQuotes().get(productIndex);
            if (mQuotationInfo != null) {
                code = mQuotationInfo.code;
                name = mQuotationInfo.name;
                CategoryInfo category = QuotationManager.getCategoryByCode(code);
                // With no category the previous scale, unit and slippage are kept; a blank
                // category slippage keeps only the previous slippage.
                if (category != null) {
                    scale = Integer.parseInt(category.decimalCount);
                    unit = Double.parseDouble(category.unit);
                    if (!TextUtils.isEmpty(category.slippage)) {
                        slippage = Double.parseDouble(category.slippage);
                    }
                }
            }
        }
        updateView();
        initChart();
        initPendingPrice(mQuotationInfo);
        // Writes cPendind (the band's upper bound) into the box, reads it back and adds one unit,
        // so a fresh product starts one unit above the bound. Example: buy, sell 100.00, slippage
        // 2, unit 0.01 gives 102.01.
        binding.etPrice.setText(FloatUtils.format(scale, cPendind));
        setFocusIndex(binding.etPrice);
        pendingD = getCurrentPendingPrice();
        if (pendingD < 0) {
            pendingD = cPendind;
        } else {
            pendingD = Arith.add(scale, pendingD, unit);
        }
        updatePendingPrice();
        // Each product change also clears and disables both stop inputs.
        resetLossAndProfit();
    }

    /**
     * With the stop inputs cleared and disabled, getCurrentSL and getCurrentSP report 0 until the
     * user turns them on again.
     */
    private void resetLossAndProfit() {
        binding.etStopProfitVolume.setText(null);
        binding.etStopLossVolume.setText(null);
        binding.ivStopLoss.setSelected(false);
        binding.ivStopProfit.setSelected(false);
        binding.etStopProfitVolume.setEnabled(false);
        binding.etStopLossVolume.setEnabled(false);
    }

    /**
     * Rebuilds the chart for the current code, name and scale; returns early before the layout is
     * inflated.
     */
    public void initChart() {
        if (binding == null) {
            return;
        }
        binding.klineTopView.removeAllViews();
        binding.klineTopView.setData(getContext(), code, name, scale);
    }
    
    /**
     * Returns early before the layout is inflated; called with the visibility state.
     */
    public void setChartActive(boolean active) {
        if (binding == null) {
            return;
        }
        binding.klineTopView.setActive(active);
    }

    /**
     * Besides the quote header, this refreshes the used-margin figure for the current volume.
     */
    private void updateView() {
        if (mQuotationInfo != null) {
            binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(code, volume));
            binding.tvName.setText(mQuotationInfo.name);
            binding.tvCode.setText(mQuotationInfo.code);
            binding.tvPrice.setText(DecimalUtils.format(scale, mQuotationInfo.last));
            // Example: last 101, lastclose 100 gives change 1 and changeP 1, shown with a plus
            // sign in red. A zero change also takes the plus sign and red.
            double change = Double.parseDouble(mQuotationInfo.last) - Double.parseDouble(mQuotationInfo.lastclose);
            double changeP = Arith.div(100.0 * change, Double.parseDouble(mQuotationInfo.lastclose));
            //涨为正
            if (change >= 0) {
                binding.tvIncrease.setText(String.format("+%s", FloatUtils.format(scale, change)));
                binding.tvPercent.setText(String.format("+%s%%", FloatUtils.format(changeP)));
                binding.tvPercent.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.RED));
                binding.tvIncrease.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.RED));
                binding.tvPrice.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.RED));
            } else {
                binding.tvIncrease.setText(FloatUtils.format(scale, change));
                binding.tvPercent.setText(String.format("%s%%", FloatUtils.format(changeP)));
                binding.tvPercent.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvIncrease.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvPrice.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.GREEN));
            }
        }
    }

    /**
     * 查询账户信息
     */
    private void getAccount() {
        if (assetsViewModel != null) {
            // Stores the account for the confirm-time margin check and shows its free margin; a
            // failed reply leaves the previous account in place.
            assetsViewModel.getAccount().compose(bindToLifecycle())
                    .subscribe(share -> {
                        if (share.isSuccess()) {
                            tradingAccountData = share.getValue();
                            binding.tvUseablePromiseMoney.setText(FloatUtils.formatWithComma(tradingAccountData.marginFree));
                        }
                    });
        }
    }

    /**
     * Any exception, such as empty or non-numeric text, resets the volume to 0.01 whatever the
     * account level.
     */
    private void getCurrentVolume() {
        try {
            volume = Double.parseDouble(binding.etVolume.getText().toString());
            if (volume < 0) {
                volume = 0;
            }
            if (volume > 10) {
                volume = 10;
            }
        } catch (Exception e) {
            volume = 0.01f;
        }
    }

    /**
     * Round-trips the volume through its formatted string so the field holds exactly what is
     * shown. It then moves the cursor to the end and refreshes the used margin.
     */
    private void updateEt() {
        String volumeStr = FloatUtils.format((volume));
        volume = Double.parseDouble(volumeStr);
        binding.etVolume.setText(volumeStr);
        binding.etVolume.setSelection(binding.etVolume.length());
        binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(code, volume));
    }

    /**
     * Uses the stored pendingD rather than re-reading the box.
     */
    public void initOrientation() {
        initPendingPrice(mQuotationInfo);
        initStopPrice(pendingD);
    }

    /**
     * Builds the band from the sell price for orientation 0 and the buy price for 1, each plus or
     * minus slippage rounded to scale. Example: sell 100.00, slippage 2, scale 2 gives min 98.00
     * (shown ≤98.00) and max 102.00 (≥102.00). For any other orientation the previous band is
     * kept.
     */
    private void initPendingPrice(QuotationInfo quotationInfo) {
        if (quotationInfo == null) {
            return;
        }
        String buy = quotationInfo.buy;
        String sell = quotationInfo.sell;
        switch (orientation) {
            case 0:// 买涨
                pendingPriceMinD = Arith.sub(scale, Double.parseDouble(sell), slippage);
                pendingPriceMin = "≤" + FloatUtils.format(scale, pendingPriceMinD);
                pendingPriceMaxD = Arith.add(scale, Double.parseDouble(sell), slippage);
                pendingPriceMax = "≥" + FloatUtils.format(scale, pendingPriceMaxD);
                break;
            case 1:// 买跌
                pendingPriceMaxD = Arith.add(scale, Double.parseDouble(buy), slippage);
                pendingPriceMax = "≥" + FloatUtils.format(scale, pendingPriceMaxD);
                pendingPriceMinD = Arith.sub(scale, Double.parseDouble(buy), slippage);
                pendingPriceMin = "≤" + FloatUtils.format(scale, pendingPriceMinD);
                break;

            default:
                break;
        }
        // In both directions the default price is the upper bound.
        cPendind = pendingPriceMaxD;
        binding.tvPriceRangeMax.setText(pendingPriceMax);
        binding.tvPriceRangeMin.setText(pendingPriceMin);
    }


    /**
     * For buy, take-profit must be at least price plus slippage and stop-loss at most price minus
     * slippage, floored at 0; sell reverses this and floors take-profit at 0. Example: buy at
     * 102.00 with slippage 2 gives take-profit ≥104.00 and stop-loss ≤100.00. A non-positive price
     * zeroes both limits and shows plain labels.
     */
    public void initStopPrice(double pendingPrice) {
        if (pendingPrice <= 0) {
            stopProfitLimitD = 0d;
            stopLossLimitD = 0d;
            binding.etStopProfitVolume.setHint("止盈价格");
            binding.etStopLossVolume.setHint("止损价格");
            return;
        }
        String stopProfitHint, stopLossHint;
        if (orientation == 0) {
            stopProfitLimitD = Arith.add(scale, pendingPrice, slippage);
            stopLossLimitD = Arith.sub(scale, pendingPrice, slippage);
            if (stopLossLimitD <= 0) stopLossLimitD = 0;
            stopProfitHint = "止盈价≥" + FloatUtils.format(scale, stopProfitLimitD);
            stopLossHint = "止损价≤" + FloatUtils.format(scale, stopLossLimitD);

        } else {
            stopProfitLimitD = Arith.sub(scale, pendingPrice, slippage);
            stopLossLimitD = Arith.add(scale, pendingPrice, slippage);
            if (stopProfitLimitD <= 0) stopProfitLimitD = 0;
            stopProfitHint = "止盈价≤" + FloatUtils.format(scale, stopProfitLimitD);
            stopLossHint = "止损价≥" + FloatUtils.format(scale, stopLossLimitD);
        }
        binding.etStopProfitVolume.setHint(stopProfitHint);
        binding.etStopLossVolume.setHint(stopLossHint);
    }

    /**
     * Also stores the result in pendingD. Empty or unparseable text gives -1, but a negative typed
     * number passes through unchanged.
     */
    private double getCurrentPendingPrice() {
        String price = binding.etPrice.getText().toString();
        if (!StringUtils.isEmpty(price)) {
            try {
                pendingD = Double.parseDouble(price);
            } catch (NumberFormatException E) {
                pendingD = -1;
            }
        } else {
            pendingD = -1;
        }
        return pendingD;
    }

    /**
     * Writes pendingD out rounded to scale, rounds the field to match and recomputes the stop
     * limits and hints; a non-positive value clears the box and resets the limits.
     */
    public void updatePendingPrice() {
        if (pendingD <= 0) {
            binding.etPrice.setText(null);
        } else {
            binding.etPrice.setText(FloatUtils.format(scale, pendingD));
            pendingD = Arith.format(scale, pendingD);
        }
        initStopPrice(pendingD);
    }

    /**
     * Puts the cursor at the end after a programmatic setText; empty text is skipped.
     */
    public void setFocusIndex(EditText editText) {
        String text = editText.getText().toString();
        if (!StringUtils.isEmpty(text)) {
            editText.setSelection(text.length());
        }
    }

    /**
     * Also stores the result in stopLossD; a disabled, empty or unparseable box gives 0.
     */
    public double getCurrentSL() {
        if (binding.etStopLossVolume.isEnabled()) {
            String stopLoss = binding.etStopLossVolume.getText().toString();
            if (!StringUtils.isEmpty(stopLoss)) {
                try {
                    stopLossD = Double.parseDouble(stopLoss);
                } catch (NumberFormatException E) {
                    stopLossD = 0d;
                }
            } else {
                stopLossD = 0d;
            }
        } else {
            stopLossD = 0d;
        }
        return stopLossD;
    }

    /**
     * Rounds the field to match the shown text; the stop limits are not touched.
     */
    public void updateSL() {
        if (stopLossD <= 0) {
            binding.etStopLossVolume.setText(null);
        } else {
            binding.etStopLossVolume.setText(FloatUtils.format(scale, stopLossD));
            stopLossD = Arith.format(scale, stopLossD);
        }
    }

    /**
     * Also stores the result in stopProfitD; a disabled, empty or unparseable box gives 0.
     */
    public double getCurrentSP() {
        if (binding.etStopProfitVolume.isEnabled()) {
            String sp = binding.etStopProfitVolume.getText().toString();
            if (!StringUtils.isEmpty(sp)) {
                try {
                    stopProfitD = Double.parseDouble(sp);
                } catch (NumberFormatException E) {
                    stopProfitD = 0d;
                }
            } else {
                stopProfitD = 0d;
            }
        } else {
            stopProfitD = 0d;
        }
        return stopProfitD;
    }

    /**
     * Rounds the field to match the shown text; the stop limits are not touched.
     */
    public void updateSP() {
        if (stopProfitD <= 0) {
            binding.etStopProfitVolume.setText(null);
        } else {
            binding.etStopProfitVolume.setText(FloatUtils.format(scale, stopProfitD));
            stopProfitD = Arith.format(scale, stopProfitD);
        }
    }

    /**
     * 挂单合法性校验，挂单价格须在浮动区间之外
     */
    public String isValidatePending(double pendingValue) {
        // Both bounds are allowed: with band 98–102, 98 and 102 pass and 100 is refused. Returns
        // null when valid.
        if (pendingValue < pendingPriceMaxD && pendingValue > pendingPriceMinD) {
            return "挂单价格不符合要求";
        }
        return null;
    }

    /**
     * 止盈合法性校验
     */
    public String isValidateSp(double spValue) {
        // Orientation 2 is handled as buy here. Example with limit 104: 103.99 is refused and 104
        // passes. The message embeds the raw double limit.
        if (orientation == 0 || orientation == 2) {//买涨
            return spValue < stopProfitLimitD ? "止盈价格不能小于" + stopProfitLimitD : null;
        } else {
            return spValue > stopProfitLimitD ? "止盈价格不能大于" + stopProfitLimitD : null;
        }
    }

    /**
     * 止损合法性校验
     */
    public String isValidateSl(double slValue) {
        if (orientation == 0 || orientation == 2) {//买涨
            // Example for buy with limit 100: 100.01 is refused and 100 passes.
            return slValue > stopLossLimitD ? "止损价格不能大于" + stopLossLimitD : null;
        } else {
            return slValue < stopLossLimitD ? "止损价格不能小于" + stopLossLimitD : null;
        }
    }

    /**
     * 根据输入价格是否达到挂单价格上限确定挂单类型
     */
    public int getCMD() {
        // Re-reads the price box. Buy returns 4 at or above the band's upper bound and 2
        // otherwise; sell returns 3 at or above it and 5 otherwise. Example with upper bound 102:
        // a buy at 102.01 gives 4, a buy at 97 gives 2.
        pendingD = getCurrentPendingPrice();
        if (orientation == 0) {//买入
            return pendingD >= pendingPriceMaxD ? 4 : 2;
        } else {//卖出
            return pendingD >= pendingPriceMaxD ? 3 : 5;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation quotationData) {
        // Pushes for other products are ignored. The stored quote is updated in place, and the
        // header, band and chart follow; the price box and stop limits are not recomputed, so the
        // band can move away from the typed price.
        if (code != null && code.equals(quotationData.code)) {
            QuotationManager.changeQuotationByPush(mQuotationInfo, quotationData);
            updateView();
            initPendingPrice(mQuotationInfo);
            binding.klineTopView.updateLastView((mQuotationInfo));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState netState) {
        // Shows or hides the offline banner from the pushed network state; ignored before the
        // layout exists.
        if (binding != null) {
            if (netState.isEnable()) {
                binding.netView.setVisibility(View.GONE);
            } else {
                binding.netView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void judgeNetwork() {
        if (binding != null) {
            // Checks the network directly, for the moments when no NetState event is received.
            if (NetUtils.getNetWorkEnable(requireContext())) {
                binding.netView.setVisibility(View.GONE);
            } else {
                binding.netView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * First step of a highlight tour, guide2 to guide6, each step pointing at one control. Next
     * removes the overlay and starts the following step; skip removes it and ends the tour.
     * autoRemove(false) keeps each overlay up until one of those buttons is tapped.
     */
    public void guide2() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(requireActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_direction, R.layout.guide_pending_2, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        // Pins the tip's left margin to 0 and raises its bottom margin by the
                        // highlighted rect's height plus the callback offset, placing the tip
                        // above the control.
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.ll_direction, R.layout.guide_next, new OnBottomPosCallback(100), new MyRectLightShape2());

        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView next = view.findViewById(R.id.tv_next);
        TextView skip = view.findViewById(R.id.tv_skip);
        next.setOnClickListener(v -> {
            mHightLight.remove();
            guide3();
        });
        skip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Tour step for the price row; next leads to guide4.
     */
    public void guide3() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(requireActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_price, R.layout.guide_pending_3, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.ll_price, R.layout.guide_next, new OnBottomPosCallback(100), new MyRectLightShape2());

        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView next = view.findViewById(R.id.tv_next);
        TextView skip = view.findViewById(R.id.tv_skip);
        next.setOnClickListener(v -> {
            mHightLight.remove();
            guide4();
        });
        skip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Tour step for the volume row; next leads to guide5.
     */
    public void guide4() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(requireActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_volume, R.layout.guide_pending_4, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.ll_volume, R.layout.guide_next, new OnBottomPosCallback(100), new MyRectLightShape2());

        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView next = view.findViewById(R.id.tv_next);
        TextView skip = view.findViewById(R.id.tv_skip);
        next.setOnClickListener(v -> {
            mHightLight.remove();
            guide5();
        });
        skip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Tour step for the confirm button. It adds a single layout with MyRectLightShape3, and the
     * next and skip buttons are looked up in the whole highlight view.
     */
    public void guide5() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(requireActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.tv_confirm, R.layout.guide_pending_5, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape3());

        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView next = view.findViewById(R.id.tv_next);
        TextView skip = view.findViewById(R.id.tv_skip);
        next.setOnClickListener(v -> {
            mHightLight.remove();
            guide6();
        });
        skip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Last tour step; next only removes the overlay, like skip.
     */
    public void guide6() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(requireActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.v, R.layout.guide_pending_6, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape3());

        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView next = view.findViewById(R.id.tv_next);
        TextView skip = view.findViewById(R.id.tv_skip);
        next.setOnClickListener(v -> {
            mHightLight.remove();
        });
        skip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }
}
