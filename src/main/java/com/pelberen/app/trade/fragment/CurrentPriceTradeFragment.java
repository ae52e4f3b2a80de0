/*
 * Runs a trading screen for one product at a time. It shows that product's buy and sell prices,
 * last price and daily change, a chart and a volume input, and it places buy-up or buy-down
 * orders. productIndex picks an entry in QuotationManager's quote list, and getQuotationByIndex
 * copies code, name, decimalCount and slippage from it for updateView, initChart and open to read.
 * While the page is visible it is registered on EventBus, so pushed Quotation and NetState events
 * refresh the prices and the offline banner. An order goes from onClick through an optional
 * confirm dialog to open and then showOpResultDialog, and tradeInProgress blocks repeat taps until
 * that chain ends.
 */
package com.pelberen.app.trade.fragment;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTradeCurrentPriceBinding;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.trade.dialog.ChooseProductDialog;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.event.CloseSuccess;
import com.pelberen.entity.tradebean.OrderData;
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

public class CurrentPriceTradeFragment extends BaseFragment {

    /**
     * Assigned in dataBinding; several public methods check it for null because they can be called
     * before the view is inflated.
     */
    private FragmentTradeCurrentPriceBinding binding;
    /**
     * The entry held in QuotationManager's list; onRecv changes this object in place, so
     * updateView reads the pushed values from it.
     */
    private QuotationInfo mQuotationInfo;
    private String code, name;
    /**
     * Digits used for price display, parsed from the product's category; it keeps its previous
     * value, 0 at first, when no category is found.
     */
    private int decimalCount;
    /**
     * Sent with each order; it is only replaced when the new category's slippage string is
     * non-empty, so otherwise the previous product's value stays.
     */
    private double slippage;
    private TradeHistoryViewModel tradeHistoryViewModel;
    private MineViewModel mineViewModel;
    private AssetsViewModel assetsViewModel;
    /**
     * The buy-up button sets 0 and the buy-down button sets 1; showOpResultDialog reads it again
     * to word the direction text.
     */
    private int cmd; // 0:buy,1:sell
    /**
     * Parsed back from the text of the tapped button, so it carries only the decimalCount digits
     * shown there.
     */
    private float price; //购买价格
    /**
     * Matched against OrderData.ticket to find the new order in the held list.
     */
    private long orderId; //购买成功返回订单ID
    private ChooseProductDialog chooseProductDialog;//选择商品
    private TradingAccountData tradingAccountData;

    /**
     * Index into QuotationManager.getAllQuotes(), set by the product dialog or resolved from
     * TheApplication.code.
     */
    public int productIndex = 0; //适配器下标
    /**
     * Set when a trade button is tapped and cleared on a failed check, a failed order, a cancelled
     * confirm dialog, or once the result dialog is shown.
     */
    private boolean tradeInProgress = false;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_current_price, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        chooseProductDialog = new ChooseProductDialog(getActivity());
        // Only position takes effect once the quote list is non-empty, because getQuotationByIndex
        // reloads code from the list at that index.
        chooseProductDialog.setOnItemClick((position, code) -> {
            this.code = code;
            this.productIndex = position;
            getQuotationByIndex();
        });
        // 引导
        if (!PreferenceUtil.getShowCurrentGuide()) {
            binding.tvName.postDelayed(this::guide1, 500);
            PreferenceUtil.setShowedCurrentGuide();
        }
        binding.volumeView.setRootView(rootView);
        updateColor();
    }

    /**
     * The RedGreenColorUtils constants decide which background goes to up and down, and onResume
     * calls this again so the buttons pick up their current values on return.
     */
    public void updateColor() {
        binding.llBuyUp.setBackgroundResource(RedGreenColorUtils.RED_BG);
        binding.llBuyDown.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateColor();
    }

    @Override
    public void initData() {
        // Created before getQuotationByIndex and getAccount, which use them.
        assetsViewModel = new AssetsViewModel();
        mineViewModel = new MineViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();
        getQuotationByIndex();//默认展示第一条
        getAccount();
    }

    /**
     * 切换该页面的可见性
     */
    @Override
    public void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
        // On show it refreshes and then registers for pushes. On hide it pauses the chart and
        // unregisters, so quote pushes only reach a visible page.
        if (visible) {
            reloadData();
            EventBusReg();
            setChartActive(true);
        } else {
            setChartActive(false);
            EventBusUnreg();
        }
        // Runs in both cases to set the banner from live connectivity, since NetState events are
        // not received while unregistered.
        judgeNetwork();
    }

    /**
     * 重新加载账户和图表，如有指定的产品代码则切换到该产品
     */
    public void reloadData() {
        getAccount();
        initChart();//加载图表
        // TheApplication.code asks for a specific product once. It is cleared even when the dialog
        // is null, so a later reload does not switch again.
        if (!TextUtils.isEmpty(TheApplication.code)) {
            if (chooseProductDialog != null) {
                productIndex = chooseProductDialog.getIndexByCode(TheApplication.code);
                getQuotationByIndex();
            }
            TheApplication.code = null;
        }

        if (binding != null) {
            // Empty name text means no quote has been shown yet, for example when the quote list
            // was empty at the first load, so it tries again.
            if (TextUtils.isEmpty(binding.tvName.getText())) {
                getQuotationByIndex(); //默认展示第一条
            }
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_product) { //选择商品
            // Does nothing until the product dialog has a list to show.
            if (chooseProductDialog.getList() == null || chooseProductDialog.getList().size() == 0) {
                return;
            }
            chooseProductDialog.show();
            MobclickAgentUtil.onEvent(getActivity(), "30005");
        } else if (id == R.id.ll_buy_down) {//买跌
            if (tradeInProgress) { //没下单成功前不允许重复下单
                return;
            }
            // Set before the confirm dialog opens, which is why cancelling must reset it; on
            // confirm it is left to open() to clear.
            tradeInProgress = true;
            if (PreferenceUtil.isQuickTrade()) {
                cmd = 1;
                // Buy-down uses tvBuyDown, which updateView fills from the quote's buy field.
                price = Float.parseFloat(binding.tvBuyDown.getText().toString());
                open();
            } else {
                AskOrderDialog askOrderDialog = new AskOrderDialog(getActivity());
                askOrderDialog.setTips(getString(R.string.if_sure_buy_down));
                askOrderDialog.setOnSureListener(() -> {
                    cmd = 1;
                    price = Float.parseFloat(binding.tvBuyDown.getText().toString());
                    open();
                });
                askOrderDialog.setOnCancelListener(dialogInterface -> {
                    tradeInProgress = false;
                });
                askOrderDialog.show();
            }
            // The analytics event is sent on every tap that gets past the guard, whether or not
            // the dialog is later confirmed.
            HashMap<String, String> buyDownMap = new HashMap<>();
            buyDownMap.put("price", binding.tvBuyDown.getText().toString());
            MobclickAgentUtil.onEvent(getActivity(), "30003", buyDownMap);
        } else if (id == R.id.ll_buy_up) {//买涨
            if (tradeInProgress) { //没下单成功前不允许重复下单
                return;
            }
            tradeInProgress = true;
            if (PreferenceUtil.isQuickTrade()) {
                cmd = 0;
                // Buy-up uses tvBuyUp, which updateView fills from the quote's sell field.
                price = Float.parseFloat(binding.tvBuyUp.getText().toString());
                open(); //下单
            } else {
                AskOrderDialog askOrderDialog = new AskOrderDialog(getActivity());
                askOrderDialog.setTips(getString(R.string.if_sure_buy_up));
                askOrderDialog.setOnSureListener(() -> {
                    cmd = 0;
                    price = Float.parseFloat(binding.tvBuyUp.getText().toString());
                    open(); //下单
                });
                askOrderDialog.setOnCancelListener(dialogInterface -> {
                    tradeInProgress = false;
                });
                askOrderDialog.show();
            }
            HashMap<String, String> buyUpMap = new HashMap<>();
            buyUpMap.put("price", binding.tvBuyUp.getText().toString());
            MobclickAgentUtil.onEvent(getActivity(), "30004", buyUpMap);
        }
    }

    /**
     * 下单
     */
    public void open() {
        //校验
        if (binding.volumeView.getVolume() <= 0) {
            // Each failed check clears tradeInProgress so the buttons work again.
            ToastUtil.show(getString(R.string.num_not_empty));
            tradeInProgress = false;
            return;
        }
        // Null until the first getAccount call succeeds.
        if (tradingAccountData == null) {
            tradeInProgress = false;
            return;
        }

        // balance plus credit at or below 5 blocks the order: balance 3 with credit 2 gives 5 and
        // shows the deposit prompt, while 3 and 2.5 give 5.5 and continue.
        if (tradingAccountData.balance + tradingAccountData.credit <= 5) {
            ToastUtil.show(getString(R.string.please_deposit));
            tradeInProgress = false;
            return;
        }

        if (assetsViewModel != null) {
            progressUtil.showProgress();
            // Sends code, price, cmd, the volume as float and slippage; compose(bindToLifecycle())
            // drops the result once the fragment's lifecycle ends.
            assetsViewModel.open(code, price, cmd, (float) binding.volumeView.getVolume(),
                    0.0f, 0.0f, (float) slippage).compose(bindToLifecycle()).subscribe(result -> {
                if (result.isSuccess()) { //下单成功处理，跳出下单成功返回的dialog
                    orderId = result.getValue().order;
                    // After 1000 ms it posts CloseSuccess and opens the result dialog.
                    // tradeInProgress stays true until showOpResultDialog has loaded the holdings.
                    binding.tvBuyDown.postDelayed(() -> { //延迟弹窗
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
        }

        // Logged as soon as the request is sent, without waiting for its result.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("name", name);
        MobclickAgentUtil.onEvent(getActivity(), "30001", map);
    }

    /***=== 弹窗 ===***/
    private void showOpResultDialog() {
        OpResultDialog dialog = new OpResultDialog(getActivity());
        dialog.setType(0);
        // Direction label, then the volume as a float, then the unit string; a volume of 1 is
        // written as "1.0".
        String direction = cmd == 0 ? getString(R.string.buy_up) + (float) binding.volumeView.getVolume() + getString(R.string.analyse_hand)
                : getString(R.string.buy_down) + (float) binding.volumeView.getVolume() + getString(R.string.analyse_hand); //交易方向

        dialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
            @Override
            public void onHoldClick() {
                ((TradeFragment) getParentFragment()).switchHold();
                dialog.dismiss();
            }

            @Override
            public void onContinueClick() {
                dialog.dismiss();
            }

            @Override
            public void onCloseClick() {
                dialog.dismiss();
            }
        });
        // Loads held orders on the io scheduler and handles them on the main thread, looking for
        // the ticket that equals orderId.
        tradeHistoryViewModel.getMyHold().compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // If the order is not found, or the call fails, time and price stay empty but the
            // dialog is still shown.
            String time = "";
            String tradePrice = "";
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                for (int i = 0; i < result.getValue().size(); i++) {
                    OrderData orderData = result.getValue().get(i);
                    if (orderId == orderData.ticket) {
                        time = DateUtil.format2yyMMddHHmmss(orderData.openTime);
                        CategoryInfo info = QuotationManager.getCategoryByCode(orderData.symbol);
                        // Local value that shadows the field, so each order is formatted with its
                        // own symbol's digits; 5 is used when the symbol has no category.
                        int decimalCount = 5; //默认保留小数位数量
                        if (info != null) {
                            decimalCount = Integer.parseInt(info.decimalCount);
                        }
                        tradePrice = FloatUtils.format(decimalCount, orderData.openPrice);
                        break;
                    }
                }
            }
            dialog.setData(time, name, tradePrice, direction);
            dialog.show();
            // On the success path this is where repeat taps are allowed again.
            tradeInProgress = false;
        });
    }

    /**
     * 当产品切换时重新刷新数据
     */
    private void getQuotationByIndex() {
        // With an empty quote list the fields keep their previous values, but the view and chart
        // are still refreshed.
        if (QuotationManager.getAllQuotes().size() != 0) {
            mQuotationInfo = QuotationManager.getAllQuotes().get(productIndex);
            if (mQuotationInfo != null) {
                code = mQuotationInfo.code;
                name = mQuotationInfo.name;
                CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(code);
                if (categoryInfo != null) {
                    // The category stores the digit count as a string.
                    decimalCount = Integer.parseInt(categoryInfo.decimalCount); //取出小数位数量
                    if (!TextUtils.isEmpty(categoryInfo.slippage)) {
                        slippage = Double.parseDouble(categoryInfo.slippage);
                    }
                }
            }
        }
        updateView();
        initChart();
    }

    /**
     * 更新显示
     */
    private void updateView() {
        // Nothing is drawn before a quote has been selected.
        if (mQuotationInfo != null) {
            binding.volumeView.setCode(code);
            binding.tvName.setText(mQuotationInfo.name);//产品名称
            binding.tvCode.setText(mQuotationInfo.code);//产品代码
            // Name and code are still shown for a product with no category, but its prices are
            // left as they were.
            if (QuotationManager.getCategoryByCode(code) == null) { //获取不到该产品的配置时不再更新价格
                return;
            }
            String buy = mQuotationInfo.buy;
            String sell = mQuotationInfo.sell;
            // The up button shows the sell price and the down button the buy price.
            binding.tvBuyUp.setText(DecimalUtils.format(decimalCount, sell));
            binding.tvBuyDown.setText(DecimalUtils.format(decimalCount, buy));

            binding.tvPrice.setText(DecimalUtils.format(decimalCount, mQuotationInfo.last));//最新价

            // Change from the previous close. With last 101.5 and lastclose 100, increase is 1.5
            // and percent is 1.5, so both get a "+" prefix and the red colour.
            double increase = Double.parseDouble(mQuotationInfo.last) - Double.parseDouble(mQuotationInfo.lastclose);
            double percent = Arith.div(increase * 100, Double.parseDouble(mQuotationInfo.lastclose));
            // Zero change is shown as a rise.
            if (increase >= 0) {
                binding.tvIncrease.setText(String.format("+%s", FloatUtils.format(decimalCount, increase)));
                binding.tvPercent.setText(String.format("+%s%%", FloatUtils.format(percent)));
                binding.tvPercent.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.RED));
                binding.tvIncrease.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.RED));
                binding.tvPrice.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.RED));
            } else {
                // A negative value already carries its minus sign, so no prefix is added.
                binding.tvIncrease.setText(FloatUtils.format(decimalCount, increase));
                binding.tvPercent.setText(String.format("%s%%", FloatUtils.format(percent)));
                binding.tvPercent.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvIncrease.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvPrice.setTextColor(requireContext().getResources().getColor(RedGreenColorUtils.GREEN));
            }
        }
    }

    private void getAccount() {
        if (assetsViewModel != null) {
            assetsViewModel.getAccount().compose(bindToLifecycle()).subscribe(result -> {
                if (result.isSuccess()) {
                    // Cached for the balance checks in open(); marginFree is shown as free margin.
                    tradingAccountData = result.getValue();
                    binding.volumeView.setUseablePromiseMoney(FloatUtils.formatWithComma(tradingAccountData.marginFree)); //可用保证金
                }
            });
        }
        // Reads the user's level from locally stored user info.
        mineViewModel.getUserInfoLocal().compose(bindToLifecycle()).subscribe(userInfo -> {
            if (userInfo != null) {
                binding.volumeView.setAccountLevelInfo(userInfo.getAccountLevel());//账号等级信息
            }
        });
    }

    /**
     * 加载分时图或者K线图
     */
    public void initChart() {
        if (binding != null) {
            // Clears the chart's child views before rebinding it to the current code, name and
            // decimalCount, so switching products does not stack old charts.
            binding.klineTopView.removeAllViews();
            binding.klineTopView.setData(getContext(), code, name, decimalCount);
        }
    }

    /**
     * 设置K线图或分时图是否处于活动状态
     */
    public void setChartActive(boolean b) {
        if (binding != null) {
            binding.klineTopView.setActive(b);
        }
    }

    /*******************推送行情**********************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation info) {
        // Pushes for other products are ignored; the matching one is merged into mQuotationInfo
        // before both the labels and the chart's last bar are redrawn.
        if (code != null && code.equals(info.code)) {
            QuotationManager.changeQuotationByPush(mQuotationInfo, info);
            updateView();
            if (binding != null) {
                binding.klineTopView.updateLastView(mQuotationInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState info) {
        if (binding != null) {
            if (info.isEnable()) {
                binding.netView.setVisibility(View.GONE);
            } else {
                binding.netView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks connectivity directly instead of waiting for a NetState event.
     */
    public void judgeNetwork() {
        if (binding != null) {
            boolean netWorkEnable = NetUtils.getNetWorkEnable(requireContext());
            if (netWorkEnable) {
                binding.netView.setVisibility(View.GONE);
            } else {
                binding.netView.setVisibility(View.VISIBLE);
            }
        }
    }

    /***========================新手引导========================***/
    public void guide1() {
        // Two highlights on volume_view: the explanation placed above it and the next/skip bar
        // placed below it. autoRemove(false) keeps the overlay until one of the buttons removes
        // it.
        HighLight mHightLight = new HighLight(requireActivity())
                .autoRemove(false)
                .anchor(requireActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.volume_view, R.layout.guide_current_1, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        // Raises the tip by the view's height plus the callback's offset so that
                        // it sits above the highlighted rectangle.
                        marginInfo.bottomMargin = bottomMargin + (rectF.height()) + offset;
                    }
                }, new MyRectLightShape2()).addHighLight(R.id.volume_view, R.layout.guide_next, new OnBottomPosCallback(100),
                        new MyRectLightShape2());
        mHightLight.show();
        View hightLightView = mHightLight.getHightLightView();
        TextView tvNext = hightLightView.findViewById(R.id.tv_next);
        TextView tvSkip = hightLightView.findViewById(R.id.tv_skip);
        // Next removes this overlay and opens the second step; skip ends the guide.
        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
            guide2();
        });
        tvSkip.setOnClickListener(v -> mHightLight.remove());
    }

    public void guide2() {

        // Same layout as guide1, with the tip and the next/skip bar placed around ll_trade.
        HighLight mHightLight = new HighLight(requireActivity())
                .autoRemove(false)
                .anchor(requireActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_trade, R.layout.guide_current_2, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + (rectF.height()) + offset;
                    }
                }, new MyRectLightShape2()).addHighLight(R.id.ll_trade, R.layout.guide_next,
                        new OnBottomPosCallback(20), new MyRectLightShape2());
        mHightLight.show();

        View hightLightView = mHightLight.getHightLightView();
        TextView tvNext = hightLightView.findViewById(R.id.tv_next);
        TextView tvSkip = hightLightView.findViewById(R.id.tv_skip);
        // Next opens the last step.
        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
            guide3();
        });
        tvSkip.setOnClickListener(v -> mHightLight.remove());
    }

    public void guide3() {

        // Final step with a single highlight on R.id.v. Both buttons only remove the overlay,
        // which ends the chain.
        HighLight mHightLight = new HighLight(requireActivity())
                .autoRemove(false)
                .anchor(requireActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.v, R.layout.guide_current_3, new OnTopPosCallback(80) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + (rectF.height()) + offset;
                    }
                }, new MyRectLightShape3());

        mHightLight.show();
        View hightLightView = mHightLight.getHightLightView();
        TextView tvNext = hightLightView.findViewById(R.id.tv_next);
        TextView tvSkip = hightLightView.findViewById(R.id.tv_skip);
        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
        });
        tvSkip.setOnClickListener(v -> mHightLight.remove());
    }

}
