/*
 * Shows the live quote, chart and trade entry points for one instrument whose code arrives in the
 * launching intent. initData fetches the quote and the trading account, and starts a one-thread
 * scheduler that re-requests the quote every 60 seconds. The first quote result (or a
 * previous/next switch) calls setViewData with a chart reload: it fills the shared mBundle with
 * code, name and format, then replays the saved tab through performClick, which builds a
 * MinutesView or KLineView inside mChartLayout. EventBus Quotation pushes merge into mQuotation
 * and refresh the labels, the trade dialog and the chart. The tradeInProgress flag blocks repeat
 * long/short taps until every exit path clears it.
 */
package com.pelberen.app.quotation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.databinding.ActivityQuotationDetailBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.dialog.QuickTradeDialog;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.QuotationDelegate;
import com.pelberen.chartcopy.BaseChartView;
import com.pelberen.chartcopy.ChartActivity;
import com.pelberen.chartcopy.HqKlineDb;
import com.pelberen.chartcopy.HqKlinesTimeDialog;
import com.pelberen.chartcopy.HqUtils;
import com.pelberen.chartcopy.KLineView;
import com.pelberen.chartcopy.MinutesView;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.event.CloseSuccess;
import com.pelberen.entity.event.MainFrag;
import com.pelberen.entity.event.ToHold;
import com.pelberen.entity.event.ToPending;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.OrderResponseData;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.entity.tradebean.TradingAccountData;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DateUtil;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.NumberUtils;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.SelfSpUtil;
import com.pelberen.util.ToastUtil;
import com.pelberen.websocket.NetState;
import com.pelberen.websocket.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 行情详情
 * </p>
 */

public class QuotationDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityQuotationDetailBinding binding;
    private QuotationDetailViewModel viewModel;
    /**
     * Latest quote for the shown code; null until the first successful request, and the trade and
     * full-screen handlers return early while it is null.
     */
    private QuotationInfo mQuotation;
    /**
     * Filled by getAccount; open() aborts without a message while this is still null.
     */
    private TradingAccountData tradingAccountData;
    /**
     * Starts as the intent extra, and is replaced by toPreOrNext and by setViewData when the chart
     * is reloaded.
     */
    private String code;
    private String name;
    /**
     * Decimal count from the instrument's category; keeps its previous value when setViewData
     * finds no category for the code.
     */
    private int format;
    /**
     * One dialog is reused for both directions; setData passes cmd 0 for long and 1 for short
     * before each show.
     */
    private QuickTradeDialog tradeDialog;
    //true 快速交易 false 预埋单
    private boolean isQuickTrade = true;
    //最新开仓订单id
    private long orderId;
    //用来主动定时刷新行情
    private ScheduledExecutorService scheduledThreadPool;
    /**
     * Used only by showOpResultDialog to find the newly opened order among current holdings.
     */
    private TradeHistoryViewModel tradeHistoryViewModel;

    //交易弹框过程中  防止连续点击
    private boolean tradeInProgress = false;

    @Override
    public void dataBinding() {
        // binding.setContext hands this activity to the layout's data binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quotation_detail);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // May be null if the extra is absent; requestQuotation then returns at once and nothing
        // loads.
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void initView() {
        // The spinner can be closed only by the explicit closeProgress calls in the request and
        // result-dialog paths.
        progressUtil.setCancelable(false);
        {
            tradeHistoryViewModel = new TradeHistoryViewModel();
            binding.tvLong.setBackgroundResource(RedGreenColorUtils.RED_BG);
            binding.tvShort.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
            binding.ivSwitch.setSelected(isQuickTrade);
            tradeDialog = new QuickTradeDialog(this);
            // Cancelling the trade dialog is the only place that clears the guard when the user
            // backs out after the dialog was shown.
            tradeDialog.setOnCancelListener(dialogInterface -> tradeInProgress = false);
            tradeDialog.setOnTradeListener((symbol, price, cmd, volume, stopLoss, takeProfit, maxPoint) -> {
                // This stored preference decides whether a confirmation is asked first; the
                // isQuickTrade field only decides whether the dialog opens at all.
                if (PreferenceUtil.isQuickTrade()) {
                    open(symbol, price, cmd, volume, stopLoss, takeProfit, maxPoint);
                } else {
                    AskOrderDialog dialog = new AskOrderDialog(QuotationDetailActivity.this);
                    // cmd 0 is the long direction, matching the value tv_long passes to setData.
                    if (cmd == 0) {
                        dialog.setTips(getString(R.string.if_sure_buy_up));
                    } else {
                        dialog.setTips(getString(R.string.if_sure_buy_down));
                    }
                    dialog.setOnSureListener(() -> open(symbol, price, cmd, volume, stopLoss, takeProfit, maxPoint));
                    // Backing out of the confirmation must also clear the guard, or both trade
                    // buttons stay dead.
                    dialog.setOnCancelListener(dialogInterface -> tradeInProgress = false);
                    dialog.show();
                }
            });
            tradeDialog.setRootView(findViewById(android.R.id.content));
            // Registration lets both onRecv handlers receive events; onDestroy unregisters.
            EventBus.getDefault().register(this);
        }
        {
            rlMinutes = findViewById(R.id.rlMinutes);
            rb1FenZhongK = findViewById(R.id.rb1FenZhongK);
            TextView rbMinutes = findViewById(R.id.rbMinutes);
            TextView rbOneHour = findViewById(R.id.rbOneHour);
            TextView rbFourHour = findViewById(R.id.rbFourHour);
            TextView rbDay = findViewById(R.id.rbDay);
            TextView rbWeek = findViewById(R.id.rbWeek);
            // The first five entries must stay in this order because performClick calls
            // views.get(tabIndex) for tab indices 0 to 4; rlMinutes is added last only so
            // switchView can highlight it.
            views.add(rbMinutes);
            views.add(rbOneHour);
            views.add(rbFourHour);
            views.add(rbDay);
            views.add(rbWeek);
            views.add(rlMinutes);
            lnTab = (LinearLayout) findViewById(R.id.lnTab);
            mChartLayout = (FrameLayout) findViewById(R.id.chart_layout);
            flChartTop = findViewById(R.id.flChartTop);
            rlMinutes.setOnClickListener(this);
            for (View v : views) {
                v.setOnClickListener(this);
            }

            // Holds the selected tab index that performClick reads back to rebuild the same chart.
            hqKlineDb = new HqKlineDb(this);

            initDialog();
        }
        // Sets the offline banner from the current connection; later changes arrive as NetState
        // events.
        judgeNetwork();

        // With no delegate, the previous and next arrows keep whatever visibility the layout gives
        // them.
        QuotationDelegate delegate = ARouteApi.getQuotationDelegate();
        if (delegate != null) {
            binding.ivNext.setVisibility(delegate.isSupportNextDetail() ? View.VISIBLE : View.GONE);
            binding.ivPrevious.setVisibility(delegate.isSupportNextDetail() ? View.VISIBLE : View.GONE);
        }
    }

    private FrameLayout mChartLayout;
    public FrameLayout flChartTop;
    /**
     * Parallel to typeStrs: index i pairs a label with its request type, e.g. index 2 pairs "4小时"
     * with "240". Indices 5 to 8 are the minute intervals chosen from the dropdown.
     */
    private final String[] tabStrs = new String[]{"分时", "1小时", "4小时", "日K", "周K", "1分", "5分", "15分", "30分"};
    private final String[] typeStrs = new String[]{"1", "60", "240", "1440", "week", "1", "5", "15", "30"};
    private BaseChartView mBaseChartView = null;
    /**
     * One Bundle instance is shared by every chart view built here; setViewData writes code, name
     * and format, and each tab switch overwrites type, tabIndex and fullScreen.
     */
    private final Bundle mBundle = new Bundle();
    private final List<View> views = new ArrayList<>();
    private HqKlineDb hqKlineDb;
    private LinearLayout lnTab;
    private HqKlinesTimeDialog mHqKlinesTimeDialog;
    private RelativeLayout rlMinutes;
    private TextView rb1FenZhongK;

    /**
     * The dropdown listener swaps in a KLineView for the chosen minute interval with the same
     * teardown, start and initData order as onClick, then shows the chosen title on the tab.
     */
    private void initDialog(){
        mHqKlinesTimeDialog = new HqKlinesTimeDialog(this);
        mHqKlinesTimeDialog.setListener((tabIndex, title) -> {
            // The old chart is destroyed and removed first so mChartLayout never holds two chart
            // views at once.
            if (mBaseChartView != null) {
                mBaseChartView.destroy();
                mChartLayout.removeView(mBaseChartView);
                mBaseChartView.setActive(false);
            }
            if (mBundle != null) {
                mBundle.putString("type", typeStrs[tabIndex]);
                mBundle.putInt("tabIndex", tabIndex);
                mBundle.putBoolean("fullScreen", false);
            }
            // Remembering the index lets performClick restore this interval after a chart reload.
            hqKlineDb.setTabIndex(tabIndex);
            mBaseChartView = new KLineView(QuotationDetailActivity.this, mBundle, 0);
            mBaseChartView.setActive(true);

            mChartLayout.addView(mBaseChartView);

            // start runs before initData here as in onClick, so both ways of building a chart
            // behave the same.
            mBaseChartView.start();
            mBaseChartView.initData();

            mHqKlinesTimeDialog.dismiss();

            rb1FenZhongK.setText(title);
        });
    }

    /**
     * Restores the last chosen tab. Indices 0 to 4 simulate a click on the matching tab view;
     * higher ones select rlMinutes and let the dropdown handle the index. An index of 12 would
     * first be clamped to 8.
     */
    private void performClick() {
        int tabIndex = hqKlineDb.getTabIndex();
        if (tabIndex >= tabStrs.length)
            tabIndex = tabStrs.length - 1;

        if (tabIndex <= 4)
            views.get(tabIndex).performClick();
        else {
            rlMinutes.setSelected(true);
            mHqKlinesTimeDialog.performClick(tabIndex);
        }
    }

    @Override
    public void onClick(final View v) {
        // Tapping the minutes tab only opens the dropdown; the chart changes when an interval is
        // picked there.
        if (v.getId() == R.id.rlMinutes) {
            switchView(v);

            if (mHqKlinesTimeDialog == null) {
                mHqKlinesTimeDialog = new HqKlinesTimeDialog(this);
            }

            // The dropdown is made twice as wide as the tab it hangs from.
            mHqKlinesTimeDialog.setWidth(rlMinutes.getMeasuredWidth() * 2);
            mHqKlinesTimeDialog.showAsDropDown(rlMinutes);

            return;
        }

        // A fixed tab was chosen, so the dropdown selection is cleared and its tab label goes back
        // to the generic text.
        mHqKlinesTimeDialog.reset();

        rb1FenZhongK.setText("分钟");

        if (mBaseChartView != null) {
            mBaseChartView.destroy();
            mChartLayout.removeView(mBaseChartView);
            mBaseChartView.setActive(false);
        }

        // The tab's position among lnTab's children picks the type, so the layout's child order
        // must match typeStrs; e.g. a fourth child rbDay gives index 3 and type "1440". A negative
        // index returns after the old chart is removed, leaving the chart area empty.
        int index = lnTab.indexOfChild(lnTab.<View>findViewById(v.getId()));
        if (index < 0) {
            return;
        }
        if (mBundle != null) {
            mBundle.putString("type", typeStrs[index]);
            mBundle.putInt("tabIndex", index);
            mBundle.putBoolean("fullScreen", false);
        }

        hqKlineDb.setTabIndex(index);

        switchView(v);

        // The minutes tab gets a MinutesView that also draws into flChartTop; every other tab uses
        // a KLineView.
        switch (v.getId()) {
            case R.id.rbMinutes:
                mBaseChartView = new MinutesView(this, flChartTop, mBundle);
                mBaseChartView.setActive(true);
                break;
            case R.id.rbOneHour:
            case R.id.rbFourHour:
                mBaseChartView = new KLineView(this, mBundle, 0);
                mBaseChartView.setActive(true);

                break;

            case R.id.rbDay:
            case R.id.rbWeek:
                mBaseChartView = new KLineView(this, mBundle, 0);
                mBaseChartView.setActive(true);

                break;
        }

        mChartLayout.addView(mBaseChartView);

        mBaseChartView.start();
        mBaseChartView.initData();
    }

    /**
     * Compares ids so exactly the clicked tab (or rlMinutes) ends up selected.
     */
    private void switchView(View v) {
        for (View view : views) {
            view.setSelected(view.getId() == v.getId());
        }
    }

    @Override
    public void onDestroy() {
        // Teardown deactivates the chart, stops events and the refresh timer, then releases the
        // binding; callbacks that check binding for null rely on it being cleared here.
        super.onDestroy();
        if (mBaseChartView != null)
            mBaseChartView.setActive(false);

        EventBus.getDefault().unregister(this);

        if (scheduledThreadPool != null) {
            // shutdownNow also cancels the pending periodic refresh so it stops running after the
            // screen is gone.
            scheduledThreadPool.shutdownNow();
            scheduledThreadPool = null;
        }

        binding.unbind();
        binding = null;
    }

    @Override
    public void initData() {
        // The view model is created here, so requestQuotation and getAccount must not run before
        // initData.
        viewModel = new QuotationDetailViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();
        // false marks a first load, which makes setViewData rebuild the chart.
        requestQuotation(false);
        getAccount();

        scheduledThreadPool = Executors.newScheduledThreadPool(1);
        // First refresh after 1 second, then every 60 seconds on the executor thread; isCycle true
        // updates the labels and time but never rebuilds the chart.
        scheduledThreadPool.scheduleAtFixedRate(() -> requestQuotation(true), 1, 60, TimeUnit.SECONDS);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_previous:
                toPreOrNext(true);
                break;
            case R.id.iv_next:
                toPreOrNext(false);
                break;
            case R.id.tv_name:
                break;
            case R.id.iv_collect:
                // The collect icon toggles membership of the code in the locally stored
                // self-selected list.
                if (SelfSpUtil.getSelf().contains(code)) {
                    ToastUtil.show(getString(R.string.del_self_suc));
                    SelfSpUtil.deleteSelf(code);
                    if (null != binding) binding.ivCollect.setImageResource(R.drawable.collect);
                } else {
                    ToastUtil.show(getString(R.string.add_self_suc));
                    SelfSpUtil.addSelf(code);
                    if (null != binding) binding.ivCollect.setImageResource(R.drawable.collected);
                }
                break;
            case R.id.iv_switch:
                // Turning quick trade off makes the long and short buttons jump to the main screen
                // instead of opening the trade dialog.
                isQuickTrade = !isQuickTrade;
                binding.ivSwitch.setSelected(isQuickTrade);
                break;
            case R.id.tv_long:
                // Each branch that does not show the dialog clears the guard itself; once the
                // dialog is shown, it is cleared by a cancel, a failed open or the result dialog.
                if (tradeInProgress) {
                    return;
                }
                tradeInProgress = true;
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    tradeInProgress = false;
                } else {
                    if (null == mQuotation) {
                        tradeInProgress = false;
                        return;
                    }
                    // The closed test reads back the status label written by setViewData, so it
                    // depends on that label's text matching this literal.
                    if ((binding.tvStatus.getText().toString()).equals("休市")) {
                        ToastUtil.show(getString(R.string.closed));
                        tradeInProgress = false;
                    } else if (!isQuickTrade) {
                        // The MainFrag(2) event is posted before MainActivity starts.
                        EventBus.getDefault().post(new MainFrag(2));
                        MainActivity.startMainActivity(this);
                        tradeInProgress = false;
                    } else {
                        if (!TextUtils.isEmpty(code)) {
                            // cmd 0 marks a long order; the short button passes 1.
                            tradeDialog.setData(code, 0, mQuotation);
                            tradeDialog.show();
                        } else {
                            tradeInProgress = false;
                        }
                    }
                }
                break;
            case R.id.tv_short:
                if (tradeInProgress) {
                    return;
                }
                tradeInProgress = true;
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    tradeInProgress = false;
                } else {
                    if (null == mQuotation) {
                        tradeInProgress = false;
                        return;
                    }
                    if ((binding.tvStatus.getText().toString()).equals("休市")) {
                        ToastUtil.show(getString(R.string.closed));
                        tradeInProgress = false;
                    } else if (!isQuickTrade) {
                        EventBus.getDefault().post(new MainFrag(2));
                        MainActivity.startMainActivity(this);
                        tradeInProgress = false;
                    } else {
                        if (!TextUtils.isEmpty(code)) {
                            tradeDialog.setData(code, 1, mQuotation);
                            tradeDialog.show();
                        } else {
                            tradeInProgress = false;
                        }
                    }
                }
                break;
            case R.id.tv_pending:
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    if ((binding.tvStatus.getText().toString()).equals("休市")) {
                        ToastUtil.show(getString(R.string.closed));
                    } else {
                        MainActivity.startMainActivity(this);
                        // The code is handed over through a static field before ToPending is
                        // posted.
                        TheApplication.code = code;
                        EventBus.getDefault().post(new ToPending());
                    }
                }
                break;
            case R.id.iv_product:
                if (!TextUtils.isEmpty(code)) {
                    // The rules page address joins the host suffix with the instrument code.
                    String url = "https://h5" + HostInfo.getSUFFIX() + "/app/trading_rules/" + code;
                    H5Activity.startActivity(QuotationDetailActivity.this, getString(R.string.trade_detail), url);
                }
                break;
            case R.id.iv_full_screen:
                // The full-screen chart receives the displayed name, the code and the decimal
                // format.
                if (null == mQuotation) return;
                Bundle bundle = new Bundle();
                bundle.putString("name", binding.tvName.getText().toString());
                bundle.putString("code", code);
                bundle.putInt("format", format);
                ChartActivity.startActivity(this, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the trade bar and the product icon visibility, then fetches the quote. USDX hides both,
     * and the trade bar also stays hidden when MainActivity.showTrade is false.
     */
    private void requestQuotation(boolean isCycle) {
        if (TextUtils.isEmpty(code)) {
            return;
        }

        if (!MainActivity.showTrade) {
            binding.llTrade.setVisibility(View.GONE);
        } else {
            if (code.equals("USDX")) {
                binding.llTrade.setVisibility(View.GONE);
            } else {
                binding.llTrade.setVisibility(View.VISIBLE);
            }
        }

        if (code.equals("USDX")) {
            binding.ivProduct.setVisibility(View.GONE);
        } else {
            binding.ivProduct.setVisibility(View.VISIBLE);
        }
        viewModel.getQuotation(code)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Only a result with exactly one quote is used; an empty or multi-item list
                    // shows the result message as a toast even when the call succeeded.
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() == 1) {
                        QuotationManager.renamePreciousMetals(result.getValue());
                        mQuotation = result.getValue().get(0);
                        tradeDialog.setCurrentPrice(mQuotation);
                        // A first load or prev/next switch rebuilds the chart; a timed refresh
                        // only updates labels and the time.
                        setViewData(!isCycle, isCycle);
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    // Closes the spinner on both branches, including the one shown by toPreOrNext.
                    progressUtil.closeProgress();
                });
    }

    /**
     * On success stores the account and shows its free margin formatted with commas; on failure
     * the previous account data stays.
     */
    private void getAccount() {
        viewModel.getAccount().compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        tradingAccountData = result.getValue();
                        tradeDialog.setUseablePromiseMoney(FloatUtils.formatWithComma(tradingAccountData.marginFree));
                    }
                });
    }

    /**
     * Checks lots, account presence and funds, then sends the order; each early return clears
     * tradeInProgress so the buttons work again.
     */
    private void open(String code, float price, int cmd, float lots, float stopLoss, float takeProfit, float maxPoint) {
        if (lots <= 0) {
            ToastUtil.show(getString(R.string.num_not_empty));
            tradeInProgress = false;
            return;
        }
        if (tradingAccountData == null) {
            tradeInProgress = false;
            return;
        }
        // Balance plus credit must exceed 5; e.g. balance 3 and credit 2 total 5 and get the
        // deposit prompt.
        if (tradingAccountData.balance + tradingAccountData.credit <= 5) {
            ToastUtil.show(getString(R.string.please_deposit));
            tradeInProgress = false;
            return;
        }
        progressUtil.showProgress();
        // The trade dialog is dismissed before the request, while the spinner stays up until a
        // result-dialog button or the failure branch closes it.
        tradeDialog.dismiss();
        viewModel.open(code, price, cmd, lots, stopLoss, takeProfit, maxPoint)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // The returned order id is later matched against holding tickets to show
                        // the fill details.
                        orderId = ((OrderResponseData) result.getValue()).order;
                        getAccount();
                        // The label is used only as a handler for the 500 ms delay before
                        // CloseSuccess is posted and the result dialog is shown.
                        binding.tvCloseYesterday.postDelayed(() -> {
                            EventBus.getDefault().post(new CloseSuccess());
                            showOpResultDialog(price, cmd, lots);
                        }, 500);
                    } else {
                        ToastUtil.show(result.getMessage());
                        tradeInProgress = false;
                        progressUtil.closeProgress();
                    }
                });
    }

    /**
     * Builds the summary text from direction, lots and unit, e.g. lots 0.5 with cmd 1 gives the
     * buy-down text, then "0.5", then the unit.
     */
    private void showOpResultDialog(float price, int cmd, float lots) {
        OpResultDialog opResultDialog = new OpResultDialog(this);
        opResultDialog.setType(0);
        String type;
        if (cmd == 0) {
            type = getString(R.string.buy_up) + lots + getString(R.string.analyse_hand);
        } else {
            type = getString(R.string.buy_down) + lots + getString(R.string.analyse_hand);
        }
        // Every button closes the spinner left open by open(); the hold button also switches
        // MainActivity to the holdings view.
        opResultDialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
            @Override
            public void onHoldClick() {
                MainActivity.startMainActivity(QuotationDetailActivity.this);
                EventBus.getDefault().post(new ToHold());
                progressUtil.closeProgress();
            }

            @Override
            public void onContinueClick() {
                opResultDialog.dismiss();
                progressUtil.closeProgress();
            }

            @Override
            public void onCloseClick() {
                opResultDialog.dismiss();
                progressUtil.closeProgress();
            }
        });

        // Holdings are fetched only while mActivity is still alive; otherwise the guard and
        // spinner are cleared with no dialog.
        if (null != mActivity && (!mActivity.isFinishing()) && !mActivity.isDestroyed()) {
            tradeHistoryViewModel.getMyHold()
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        String openTime = "";
                        String openPrice = "";
                        // Scans current holdings for the ticket equal to orderId; if none matches,
                        // the dialog still opens with empty time and price.
                        if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                            for (int i = 0; i < result.getValue().size(); i++) {
                                OrderData data = result.getValue().get(i);
                                if (orderId == data.ticket) {
                                    openTime = DateUtil.format2yyMMddHHmmss(result.getValue().get(i).openTime);
                                    CategoryInfo item = QuotationManager.getCategoryByCode(result.getValue().get(i).symbol);
                                    // Price decimals come from the symbol's category, falling back
                                    // to 5 when the category is unknown.
                                    openPrice = FloatUtils.format(item != null ? Integer.parseInt(item.decimalCount) : 5, result.getValue().get(i).openPrice);
                                    break;
                                }
                            }
                        }
                        opResultDialog.setData(openTime, name, openPrice, type);
                        opResultDialog.show();
                        // The guard is cleared only once the result dialog is showing.
                        tradeInProgress = false;
                    });
        } else {
            tradeInProgress = false;
            progressUtil.closeProgress();
        }
    }

    /**
     * reLoadChart adopts the quote's code, refreshes the chart bundle and replays the saved tab;
     * every call then redraws the collect icon and the price block.
     */
    private void setViewData(boolean reLoadChart, boolean isCycle) {
        if (mQuotation == null) return;
        if (reLoadChart) {
            code = mQuotation.code;
            String info = mQuotation.name + "(" + mQuotation.code + ")";
            // With no category for the code, format keeps its previous value.
            if (QuotationManager.getCategoryByCode(code) != null)
                format = Integer.parseInt(QuotationManager.getCategoryByCode(code).decimalCount);

            mBundle.putString("code", code);
            mBundle.putString("name", info);
            mBundle.putInt("format", format);

            // Sets the static leftScale shared with the chart utilities before the chart is built.
            HqUtils.leftScale = format;

            // Runs after the bundle is filled so the new chart view receives the current code and
            // format.
            performClick();
        }
//        按本地收藏状态设置收藏图标
        if (null != binding) {
            if (SelfSpUtil.getSelf().contains(code)) {
                binding.ivCollect.setImageResource(R.drawable.collected);
            } else {
                binding.ivCollect.setImageResource(R.drawable.collect);
            }
        }
        try {
            // Any failure in this block, such as a missing category or an unparsable price, is
            // swallowed and leaves the labels as they were.
            int digits = Integer.parseInt(QuotationManager.getCategoryByCode(code).decimalCount);
            float lastClose = Float.parseFloat(mQuotation.lastclose);
            float change = Float.parseFloat(mQuotation.last) - lastClose;
            // E.g. lastclose "100" and last "101.5" give change 1.5 and 1.5 percent, shown as
            // "+1.5" formatted to the digits and "+1.50%".
            float changePercent = 100 * change / lastClose;
            String increase;
            String increase_percent;
            // Only a positive change gets a plus sign; a negative value carries its own minus.
            if (change > 0) {
                increase = "+" + DecimalUtils.format(digits, String.valueOf(change));
            } else {
                increase = DecimalUtils.format(digits, String.valueOf(change));
            }
            if (change > 0) {
                increase_percent = "+" + NumberUtils.format("0.00", changePercent) + "%";
            } else {
                increase_percent = NumberUtils.format("0.00", changePercent) + "%";
            }

            // Status "open" in any case, or "1", counts as trading; anything else disables the
            // three trade buttons.
            if ("open".equalsIgnoreCase(mQuotation.status) || "1".equals(mQuotation.status)) {
                binding.tvStatus.setText(getString(R.string.trading));
                binding.tvLong.setBackgroundResource(RedGreenColorUtils.RED_BG);
                binding.tvShort.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
                binding.tvPending.setBackgroundResource(R.drawable.shape_guadan);
                binding.tvPending.setTextColor(ContextCompat.getColor(this, R.color.f9));
            } else {
                binding.tvStatus.setText(getString(R.string.closed1));
                binding.tvLong.setBackgroundResource(R.drawable.shape_common_disable);
                binding.tvShort.setBackgroundResource(R.drawable.shape_common_disable);
                binding.tvPending.setBackgroundResource(R.drawable.shape_common_disable);
                binding.tvPending.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
            // Push updates skip this, so the quote time changes only on a reload or a timed
            // refresh.
            if ((reLoadChart || isCycle) && !TextUtils.isEmpty(mQuotation.quoteTime))
                binding.tvTime.setText(String.format("%s", DateUtil.getTimeByTimestamp2(mQuotation.quoteTime)));

            // Kept for the result dialog shown after an order opens.
            name = mQuotation.name;
            binding.tvName.setText(mQuotation.name);
            binding.tvCode.setText(mQuotation.code);
            binding.tvPrice.setText(DecimalUtils.format(digits, mQuotation.last));
            binding.tvIncreasePercent.setText(increase_percent);
            binding.tvIncrease.setText(increase);
            binding.tvOpenToday.setText(DecimalUtils.format(digits, mQuotation.open));
            binding.tvCloseYesterday.setText(DecimalUtils.format(digits, mQuotation.lastclose));
            binding.tvHighest.setText(DecimalUtils.format(digits, mQuotation.high));
            binding.tvLowest.setText(DecimalUtils.format(digits, mQuotation.low));

            // A zero change leaves the price colors as they were.
            if (change > 0) {
                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvIncrease.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.RED));

            } else if (change < 0) {
                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvIncrease.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Moves circularly through the full category list. With 5 items, next from index 4 gives 5,
     * which maps to 0; previous from index 0 gives -1, which wraps to 4. A code missing from the
     * list gives index -1, so next lands on 0 and previous on the last item.
     */
    private void toPreOrNext(boolean isPre) {
        List<CategoryInfo> list = QuotationManager.getTotalCategoryList();
        if (list.size() == 0) {
            return;
        }

        int index = list.indexOf(QuotationManager.getCategoryByCode(code));
        int position = isPre ? index - 1 : index + 1;
        if (position < 0) {
            position = list.size() - 1;
        }
        CategoryInfo item = list.get(position == list.size() ? 0 : position);
        if (item != null) {
            code = item.code;
            progressUtil.showProgress();
            // Passing false reloads the chart for the new code; the spinner closes when the quote
            // result arrives.
            requestQuotation(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation pushInfo) {
        if (null == mQuotation) return;
        if (!pushInfo.code.equals(mQuotation.code)) return;

            QuotationManager.changeQuotationByPush(mQuotation, pushInfo);
            setViewData(false, false);
            tradeDialog.setCurrentPrice(mQuotation);
            if (mBaseChartView != null) {
                mBaseChartView.updateLastData(mQuotation);
            }

    }

    /**
     * 首界面跳转
     *
     * @param context
     * @param code
     */
    public static void startActivity(Context context, String code) {
        // An empty code starts nothing, since the screen can load only by code.
        if (TextUtils.isEmpty(code)) return;
        Intent intent = new Intent(context, QuotationDetailActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * 推送跳转
     *
     * @param context
     * @param code
     */
    public static void startActivityForPush(Context context, String code) {
        if (TextUtils.isEmpty(code)) return;
        Intent intent = new Intent(context, QuotationDetailActivity.class);
        // The new-task flag lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState netState) {
        if (null != binding) {
            if (netState.isEnable()) {
                binding.netView.setVisibility(View.GONE);
            } else {
                binding.netView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same banner logic as onRecv(NetState), but reads the current state directly.
     */
    public void judgeNetwork() {
        if (null != binding) {
            if (NetUtils.getNetWorkEnable(this)) {
                binding.netView.setVisibility(View.GONE);
            } else {
                binding.netView.setVisibility(View.VISIBLE);
            }
        }
    }

}
