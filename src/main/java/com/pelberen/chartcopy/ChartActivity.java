/*
 * Full-screen chart screen for one quoted instrument. It reads name, code, decimal format and
 * starting tab from the nested "bundle" extra, and asks the presenter for the header quote.
 * Whenever a period tab is chosen, it swaps a minute-line or K-line chart view into the chart
 * frame. Header quotes come from the presenter through updateTitleDate and, while the screen is
 * resumed, from EventBus Quotation events; each refreshes the price, change and
 * open/close/high/low texts and is passed on to the current chart view. Closing returns the
 * selected tab with result code 2.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import charting.utils.MathManager;

import com.pelberen.app.R;
import com.pelberen.chartcopy.contract.HqDetailContract;
import com.pelberen.chartcopy.presenter.HqDetailPresenter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChartActivity extends BaseActivity implements HqDetailContract.View {

    private HqDetailPresenter mPresenter;
    private FrameLayout mChartLayout;//图表
    private BaseChartView mBaseChartView = null;
    /**
     * tabStrs and typeStrs are parallel arrays indexed by the tab: index 5 shows "1H" and sends
     * type "60" to the chart view. The minute-line tab and the first K-line tab both send "1".
     * Both arrays must keep the same length.
     */
    private final String[] tabStrs = new String[]{"分时", "1分", "5分", "15分", "30分", "1H", "4H", "日K", "周K"};
    private final String[] typeStrs = new String[]{"1", "1", "5", "15", "30", "60", "240", "1440", "week"};
    private TabScrollButton mScrollButton;
    private int tabIndex;
    private ImageView ivBigDel;
    public FrameLayout flChartTop;
    private TextView tvBigName, tvBigP, tvBigChangePer, tvBigChange;
    private TextView tvOpenToday, tvCloseYesterday, tvHighest, tvLowest;//今开 昨收 最高 最低;
    private Bundle mBundle;
    private Intent intent;
    private String name;
    private String code;
    private int format;
    /**
     * Told the selected tab on every tab change; it also supplies the default tab when the bundle
     * carries none.
     */
    private HqKlineDb hqKlineDb;
    private LinearLayout lnTrade;//快速交易
    /**
     * Latest header quote; onRecv compares incoming codes against it, so pushed quotes are ignored
     * until the first one is set.
     */
    private QuotationInfo mHqInfo;

    /**
     * 打开图表界面
     *
     * @param context
     * @param bundle
     */
    public static void startActivity(Context context, Bundle bundle) {
        // The caller's bundle is nested under the "bundle" key, and initView reads it back with
        // getBundleExtra. Keys such as tabIndex, name, code and format must therefore sit inside
        // that bundle, not on the intent.
        Intent intent = new Intent(context, ChartActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        isSetStatusBar = false;
        return R.layout.activity_chart;
    }

    @Override
    protected void initView() {
        hqKlineDb = new HqKlineDb(getContext());
        mChartLayout = findViewById(R.id.chart_layout);
        mScrollButton = findViewById(R.id.segment_button);
        ivBigDel = findViewById(R.id.ivBigDel);
        flChartTop = findViewById(R.id.flChartTop);
        tvBigName = findViewById(R.id.tvBigName);
        tvBigP = findViewById(R.id.tvBigP);
        tvBigChangePer = findViewById(R.id.tvBigChangePer);
        tvBigChange = findViewById(R.id.tvBigChange);
        TextView tvBtnUp = findViewById(R.id.tvBtnUp);
        TextView tvBtnDown = findViewById(R.id.tvBtnDown);
        tvBigChange = findViewById(R.id.tvBigChange);
        lnTrade = findViewById(R.id.lnTrade);
        tvOpenToday = findViewById(R.id.tv_open_today);//今开 昨收 最高 最低
        tvCloseYesterday = findViewById(R.id.tv_close_yesterday);//今开 昨收 最高 最低
        tvHighest = findViewById(R.id.tv_highest);//今开 昨收 最高 最低
        tvLowest = findViewById(R.id.tv_lowest);//今开 昨收 最高 最低
        mScrollButton.maxbuttonCount = 20;//最大显示个数
        mScrollButton.setStrokeWidth(5);//设置线宽
        mScrollButton.setStrokeColor(getResources().getColor(R.color.colorPrimary));//设置边框颜色
        mScrollButton.setTextPressColor(getResources().getColor(R.color.colorPrimary));//设置选中文字颜色
        mScrollButton.setContentStr(tabStrs);//设置按钮内容
        mScrollButton.refresh();//刷新
        intent = getIntent();
        mBundle = intent.getBundleExtra("bundle");
        // Without a bundle, name, code and format keep their defaults (null, null, 0), and
        // tabIndex is later replaced by the stored default in initListener.
        if (null != mBundle) {
            tabIndex = mBundle.getInt("tabIndex");
            name = mBundle.getString("name");
            code = mBundle.getString("code");
            format = mBundle.getInt("format");
        }
        // With preference "red_green" on (the default), the up button is red and the down button
        // green; with it off, the colours swap.
        if (SharedPreferencesUtils.getBoolean(this, "red_green", true)) {
            tvBtnDown.setBackgroundResource(R.drawable.bt_bg_shape_corner_green);
            tvBtnUp.setBackgroundResource(R.drawable.bt_bg_shape_corner_red);
        } else {
            tvBtnDown.setBackgroundResource(R.drawable.bt_bg_shape_corner_red);
            tvBtnUp.setBackgroundResource(R.drawable.bt_bg_shape_corner_green);
        }
    }

    @Override
    protected void initData() {
        // Drops everything from the first "(" onward, so "ABC(XYZ)" shows as "ABC"; the isEmpty
        // check keeps a null name from reaching split.
        if (!TextUtils.isEmpty(name) && name.length() > 0) {
            name = name.split("\\(")[0];
        }
        tvBigName.setText(name);
        mPresenter = new HqDetailPresenter(this);
        mPresenter.getTitleDate(code);
    }

    /**
     * Last price shown. updateTitleDate recomputes the change texts only when a new price differs
     * from it; numSell keeps the step between two consecutive prices.
     */
    float lastSell = 0;
    float numSell;

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause limits onRecv to the visible
        // screen. The isRegistered checks prevent a second register, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.onDestroy();
        }
    }

    @Override
    protected void initListener() {
//        关闭放大
        ivBigDel.setOnClickListener(v -> {
            // The launch intent is reused as the result, carrying the current tabIndex under
            // result code 2, so the opener can switch to the tab last viewed.
            intent.putExtra("tabIndex", tabIndex);// 返回当前选中的tabIndex
            setResult(2, intent);
            finish();
        });
        mScrollButton.setOnCheckedChangeListener((index, tabLayout) -> {

            //                清除旧图表
            if (null != mBaseChartView) {
                mBaseChartView.destroy();
                mChartLayout.removeView(mBaseChartView);
                mBaseChartView.setActive(false);
            }
            tabIndex = index;
            if (null != mBundle) {
                // Every new chart view is built from this shared bundle, so type and fullScreen
                // must be written before construction.
                mBundle.putString("type", typeStrs[index]);
                mBundle.putBoolean("fullScreen", true);
            }
            hqKlineDb.setTabIndex(index);
            hqKlineDb.changeIndex(true);
            // Index 0 builds the minute-line view, which also gets the top frame. Indices 1 to 6
            // build K-line views and mark them active. Indices 7 and 8 (daily and weekly) build
            // K-line views without calling setActive(true).
            switch (index) {
                case 0:
                    mBaseChartView = new MinutesView(this, flChartTop, mBundle);
                    mBaseChartView.setActive(true);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    mBaseChartView = new KLineView(this, mBundle, 0);
                    mBaseChartView.setActive(true);
                    break;
                case 7:
                case 8:
                    mBaseChartView = new KLineView(this, mBundle, 0);
                    break;
                default:
                    break;
            }
            // The order is add to the layout, then start, then initData.
            mChartLayout.addView(mBaseChartView);
            mBaseChartView.start();
            mBaseChartView.initData();
        });
        // A tab passed in the bundle takes precedence over the stored default. Any index past the
        // end is clamped to the last tab, so 12 becomes 8 ("周K").
        if (null == mBundle || !mBundle.containsKey("tabIndex")) {
            tabIndex = HqKlineDb.getDefaultTabIndex();
        }
        // 超出范围时选最后一个
        if (tabIndex >= tabStrs.length) {
            tabIndex = tabStrs.length - 1;
        }
        // This runs after the checked-change listener is attached; no other code in this class
        // creates a chart view, so the first view comes from that listener.
        mScrollButton.perFormClick(tabIndex);
    }

    @Override
    public void upStopRefresh() {

    }

    @Override
    public void updateTitleDate(QuotationInfo info) {
        mHqInfo = info;
        tvBigP.setText(FloatUtils.format(format, info.last));
        //快速交易图表状态
        if (mHqInfo != null) {
            // The quick-trade row is shown only for codes "llg" or "lls" (any case) whose status
            // is "open" or "1"; every other quote hides it.
            if (("llg".equalsIgnoreCase(mHqInfo.code) || "lls".equalsIgnoreCase(mHqInfo.code))
                    && ("open".equalsIgnoreCase(mHqInfo.status) || "1".equals(mHqInfo.status))) {
                lnTrade.setVisibility(View.VISIBLE);
            } else {
                lnTrade.setVisibility(View.GONE);
            }
        }
        // Both prices arrive as strings and are parsed here; a non-numeric value throws
        // NumberFormatException.
        float lastClose = Float.parseFloat(info.lastclose);
        float lastVal = Float.parseFloat(info.last);
        if (lastVal != lastSell) {//最新价格与上一次不一样
            //            当前数字增加涨幅初始值
            float addChange = 0;
            // Percent change from yesterday's close. For example, last 105 and lastClose 100 give
            // change 5 and chg 5.0. addChange is always 0 here.
            float chg = ((lastVal - lastClose) + addChange) * 100 / lastClose;//增加涨幅
            float change = lastVal - lastClose;
            numSell = lastVal - lastSell;
            lastSell = lastVal;
            String changeStr;
            String chgStr;
            //涨幅颜色变化
            RedGreenColorUtils.setTextWithRedGreen(tvBigP, change);
            RedGreenColorUtils.setTextWithRedGreen(tvBigChange, change);
            RedGreenColorUtils.setTextWithRedGreen(tvBigChangePer, change);
            // Only a positive change gets a "+" prefix; negative values already carry "-", and
            // zero prints without a sign. The amount is rounded to format decimals, and the
            // percent goes through FloatUtils.
            if (change > 0) {
                changeStr = "+" + MathManager.round(String.valueOf(change), format) + "";
            } else {
                changeStr = MathManager.round(String.valueOf(change), format) + "";
            }
            if (change > 0) {
                chgStr = "+" + FloatUtils.format(chg) + "%";
            } else {
                chgStr = FloatUtils.format(chg) + "%";
            }
            tvBigChange.setText(changeStr);
            tvBigChangePer.setText(chgStr);
        }
        // The chart view receives every update, even when the price has not changed and the texts
        // were left as they were.
        if (null != mBaseChartView) {
            mBaseChartView.updateLastData(mHqInfo);
        }
        // Open, close, high and low are shown as the raw strings received, without applying
        // format.
        tvOpenToday.setText(info.open);
        tvCloseYesterday.setText(info.lastclose);
        tvHighest.setText(info.high);
        tvLowest.setText(info.low);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void networkError() {
        ToastUtil.show("网速不给力");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation info) {
        if (info != null) {
            // Only quotes whose code matches the instrument on screen are applied.
            if (mHqInfo != null && mHqInfo.code.equals(info.code)) {
                // The numeric Quotation is copied into the string-based QuotationInfo so that
                // pushed and requested quotes share the updateTitleDate path.
                QuotationInfo hqInfo = new QuotationInfo();
                hqInfo.buy = String.valueOf(info.buy);
                hqInfo.code = info.code;
                hqInfo.high = String.valueOf(info.high);
                hqInfo.last = String.valueOf(info.last);
                hqInfo.lastclose = String.valueOf(info.lastClose);
                hqInfo.low = String.valueOf(info.low);
                hqInfo.name = info.name;
                hqInfo.open = String.valueOf(info.open);
                hqInfo.quoteTime = String.valueOf(info.quoteTime);
                hqInfo.sell = String.valueOf(info.sell);
                // Only status 1 maps to "open"; any other status leaves it null, which hides the
                // quick-trade row for "llg" and "lls".
                if (info.status == 1) {
                    hqInfo.status = "open";
                }
                updateTitleDate(hqInfo);
            }
        }
    }
}
