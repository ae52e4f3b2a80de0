/*
 * Draws the intraday time-share line for one code and keeps it current from two sources: timed
 * requests and pushed quotes. initLayout reads code, type, format and fullScreen from the Bundle
 * and styles the MinutesChart; initData then creates an HqFenXianPresenter and asks it for the
 * line, which comes back through updateHqInfo(info) or networkError. The one-argument updateHqInfo
 * rebuilds the series and calls dispatchTimerHandler, while updateLastData merges a pushed price
 * into the stored info and redraws through the two-argument form, which skips that call. info,
 * mTimeLineItemListBeen, lastClose and count are shared by these paths, and pushes are dropped
 * until the first response has set info.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import charting.charts.MinutesChart;
import charting.components.YAxis;
import charting.data.Entry;
import charting.data.MinutesData;
import charting.formatter.DataFormatter;
import charting.listener.OnMarketSelectValueListener;
import charting.markerview.HightCircleMarkerView;
import charting.markerview.LastMarkerView;
import charting.markerview.RightMarkerView;
import charting.markerview.XAxisMarkerView;
import charting.view.ShinePointView;

import com.pelberen.app.R;
import com.pelberen.chartcopy.contract.HqFenXianContract;
import com.pelberen.chartcopy.presenter.HqFenXianPresenter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.DateUtil;
import com.pelberen.util.RedGreenColorUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MinutesView extends BaseChartView implements OnMarketSelectValueListener, HqFenXianContract.View {
    private String upColor, downColor, equalColor, tvColor;
    private View v;
    private TextView highTime, highCurrent, highPer;
    private HqFenXianPresenter presenter;
    private String type, code;
    private MinutesChart mMinutesChart;
    /**
     * Number of one-minute slots on the X axis, derived from the response duration.
     */
    private int count;
    /**
     * Reference price for percentages and the Y range; whenever the list is non-empty it ends up
     * as the first item's current price, not the parsed lastclose.
     */
    private float lastClose;
    /**
     * Latest response; updateLastData changes its point list in place and redraws from it.
     */
    private HqFenShiXianInfo info;
    private HqFenShiXianInfo mHqFenShiXianInfo;
    /**
     * Points at info's own list after each update, so adding to this list adds to info.
     */
    private ArrayList<HqFenShiXianInfo.TimeLineItemListBean> mTimeLineItemListBeen = new ArrayList<>();
    private boolean isFirst = true;
    //增加X轴时间格式化
    private SimpleDateFormat mFormat;
    private boolean isFullScreen;
    private int format;
    private static String TEACHHQDONE = "teach_hq_d_one";
    /**
     * 用来显示分时不同点的高亮圈圈
     */
    private FrameLayout chartTopHigh;

    public MinutesView(Context context, Bundle mBundle) {
        super(context, mBundle);
    }

    public MinutesView(Context context, FrameLayout view, Bundle mBundle) {
        super(context, mBundle);
        this.chartTopHigh = view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chart_minutes;
    }

    @Override
    public void initLayout(Context context) {
        // Must run before initData, since code and type read here are handed to the presenter.
        type = mBundle.getString("type");
        code = mBundle.getString("code");
        format = mBundle.getInt("format");
        isFullScreen = mBundle.getBoolean("fullScreen");

        mMinutesChart = findViewById(R.id.minutesChart);
        mMinutesChart.setIsFullScreen(isFullScreen);
        initChart();
        initView();
    }

    @Override
    public void initData() {
        // A new presenter is created on each call and immediately requests the line.
        presenter = new HqFenXianPresenter(this, code, type);
        presenter.getLine();
        mFormat = new SimpleDateFormat("HH:mm");
        //点击刷新数据
        emptyView.setOnRefreshListener(new ChartEmptyView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start();
                presenter.getLine();
            }
        });
    }

    private void initView() {
        //显示高亮的View
        v = LayoutInflater.from(getContext()).inflate(R.layout.hq_highlight_minuteslayout, null);
        highTime = v.findViewById(R.id.highTime);
        highCurrent = v.findViewById(R.id.highCurrent);
        highPer = v.findViewById(R.id.highPer);
    }

    private void initChart() {
        upColor = DataFormatter.colorToString(getResources().getColor(RedGreenColorUtils.RED));
        downColor = DataFormatter.colorToString(getResources().getColor(RedGreenColorUtils.GREEN));
        equalColor = DataFormatter.colorToString(getResources().getColor(R.color.mainFontColor));
        tvColor = DataFormatter.colorToString(getResources().getColor(R.color.black_000000));

        mMinutesChart.showDrawYLabels(true);//显示所有的y轴值
        mMinutesChart.setXAxisLabelColor(getResources().getColor(R.color.hq_top_tv));
        mMinutesChart.setGridLineColor(getResources().getColor(R.color.borderLineColor));
        mMinutesChart.setHighLightColor(getResources().getColor(R.color.highlight));
        // Five label colors in the chart's own order, green, green, neutral, red, red, matching
        // setLabelCount(5) below.
        mMinutesChart.setYLabelColors(getResources().getColor(RedGreenColorUtils.GREEN),
                getResources().getColor(RedGreenColorUtils.GREEN), getResources().getColor(R.color.nomorColor),
                getResources().getColor(RedGreenColorUtils.RED), getResources().getColor(RedGreenColorUtils.RED));
        mMinutesChart.setDrawBorder(getResources().getColor(R.color.borderLineColor), 1f);
        mMinutesChart.setLabelCount(5);
        mMinutesChart.setYAxisOffset(0f);
        mMinutesChart.setYLabelStatic(true);//设置label靠下
        mMinutesChart.setYAxixPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        mMinutesChart.setLRMarkerView(null,
                new RightMarkerView("timeline", getContext(), R.layout.share_marker_view, isFullScreen, format),
                new XAxisMarkerView(getContext(), R.layout.share_marker_view, "minutes"));
        mMinutesChart.setHighLightCircle(new HightCircleMarkerView(getContext(), getResources().getColor(R.color.highlight)));

        //添加闪白点
        mMinutesChart.setShinePointView(new ShinePointView(getContext(), getResources().getColor(R.color.minuteLineColor)));

        mMinutesChart.getMinutesChart().setLastView(new LastMarkerView("timeline", getContext(), R.layout.last_marker_view, isFullScreen, format));
        mMinutesChart.setDrawLinePathFillEnabled(true);

        //添加监听
        mMinutesChart.setOnChartGestureListener(this);
        mMinutesChart.setOnMarketSelectValueListener(this);
    }

    /**
     * 设置X轴数据：在起点、1/4、1/2、3/4和终点处显示“HH:mm”格式的时间
     */
    protected SparseArray<String> initAxisX(int count, long startTime) {
        SparseArray<String> axis = new SparseArray<>();
        // With count 241, end is 240 and the loop places labels at slots 0, 60, 120, 180 and 240,
        // each startTime plus that many minutes; i == point / 2 is 2, so i from 0 to 4 hits each
        // branch once. Integer division rounds down, so end 241 also gives 60, 120 and 180.
        int point = 5;
        int end = count - 1;
        for (int i = 0; i < point; i++) {
            if (i == point - 1) axis.put(end, DateUtil.convertTime(
                    Long.parseLong((end * 60 * 1000 + startTime) + ""), "HH:mm", 0));
            else if (i == point / 2)
                axis.put(end / 2, DateUtil.convertTime(Long.parseLong(((end / 2) * 60 * 1000 + startTime) + ""), "HH:mm", 0));
            else if (i == 1)
                axis.put(end / 4, DateUtil.convertTime(Long.parseLong(((end / 4) * 60 * 1000 + startTime) + ""), "HH:mm", 0));
            else if (i == 3)
                axis.put(end * 3 / 4, DateUtil.convertTime(Long.parseLong(((end * 3 / 4) * 60 * 1000 + startTime) + ""), "HH:mm", 0));
            else if (i == 0)
                axis.put(0, DateUtil.convertTime(Long.parseLong((startTime + "")), "HH:mm", 0));
        }
        return axis;
    }

    /**
     * 定时刷新任务
     */
    @Override
    public void refreshData() {
        presenter.getLine();

    }

    /**
     * 请求网络返回数据
     */
    @Override
    public void updateHqInfo(HqFenShiXianInfo _info) {
        // A null response shows the no-data state and returns before stop(), leaving the previous
        // series drawn.
        if (_info == null) {
            emptyView.noData();
            return;
        }
        info = _info;
        stop();
        ArrayList<MinutesData> yList = new ArrayList<>();
        // duration is converted to milliseconds by TimeUtils; for example 14,400,000 ms gives 240
        // + 1 = 241 slots, counting both the open and the close minute.
        count = (int) TimeUtils.getTimePTHM(_info.duration) / (60 * 1000) + 1;//求出分时图的数据总个数

        float tempData = 0f;
        // The parsed lastclose only survives when the list is empty; otherwise the loop replaces
        // it at i == 0, so the first point always has 0 change.
        lastClose = Float.parseFloat(_info.lastclose);

        //拿到需要展示的数据
        mTimeLineItemListBeen = _info.timeLineItemList;

        mMinutesChart.setShowLabels(initAxisX(count, info.openTime));

        for (int i = 0; i < mTimeLineItemListBeen.size(); i++) {
            //开始时开盘一开始只有 最新价 开盘时间 分钟
            if (i == 0) {
                lastClose = mTimeLineItemListBeen.get(i).current;
            }
            MinutesData minutesData = new MinutesData();
            minutesData.chengjiaojia = mTimeLineItemListBeen.get(i).current;
            // Change as a fraction of the reference, e.g. 103 against 100 gives 0.03.
            minutesData.percentage = (mTimeLineItemListBeen.get(i).current - lastClose) / lastClose;//拿到Y轴涨幅
            minutesData.time = mTimeLineItemListBeen.get(i).time;
            // Largest absolute deviation from the reference, used to build a range symmetric about
            // it.
            double abs = Math.abs(mTimeLineItemListBeen.get(i).current - lastClose);
            if (abs > tempData) {
                tempData = (float) abs;
            }
            yList.add(minutesData);
        }

        //防止出现数据全部相等的情况，最大最小均为0的时候，统一分配一个差值
        if (tempData == 0) {
            tempData = lastClose * 0.02f;
        }

        // With reference 100 and largest deviation 3, the percent bounds are 0.03 and -0.03 and
        // the price bounds 103 and 97, so the reference sits on the middle line.
        mMinutesChart.setMaxMin(tempData / lastClose, -tempData / lastClose, lastClose + tempData, lastClose - tempData, 5f);
        mMinutesChart.setBaseLine(lastClose);
        // An array of count null labels is passed; the visible axis text comes from setShowLabels
        // above.
        mMinutesChart.setData(info.openTime, count, new String[count], yList);
        mMinutesChart.invalidate();
        // Only this network path calls dispatchTimerHandler; the push path below does not.
        dispatchTimerHandler();
    }

    /**
     * 用推送更新后的数据重绘分时图，不重新启动定时刷新
     */
    public void updateHqInfo(HqFenShiXianInfo _info, String name) {
        // The name argument only selects this overload; the body repeats the one above apart from
        // dispatchTimerHandler, so changes to series building belong in both.
        if (_info == null) {
            emptyView.noData();
            return;
        }
        info = _info;
        stop();
        ArrayList<MinutesData> yList = new ArrayList<>();
        count = (int) TimeUtils.getTimePTHM(_info.duration) / (60 * 1000) + 1;//求出分时图的数据总个数

        float tempData = 0f;
        lastClose = Float.parseFloat(_info.lastclose);

        //拿到需要展示的数据
        mTimeLineItemListBeen = _info.timeLineItemList;

        mMinutesChart.setShowLabels(initAxisX(count, info.openTime));

        for (int i = 0; i < mTimeLineItemListBeen.size(); i++) {
            //开始时开盘一开始只有 最新价 开盘时间 分钟
            if (i == 0) {
                lastClose = mTimeLineItemListBeen.get(i).current;
            }
            MinutesData minutesData = new MinutesData();
            minutesData.chengjiaojia = mTimeLineItemListBeen.get(i).current;
            minutesData.percentage = (mTimeLineItemListBeen.get(i).current - lastClose) / lastClose;//拿到Y轴涨幅
            minutesData.time = mTimeLineItemListBeen.get(i).time;
            double abs = Math.abs(mTimeLineItemListBeen.get(i).current - lastClose);
            if (abs > tempData) {
                tempData = (float) abs;
            }
            yList.add(minutesData);
        }

        //防止出现数据全部相等的情况，最大最小均为0的时候，统一分配一个差值
        if (tempData == 0) {
            tempData = lastClose * 0.02f;
        }

        mMinutesChart.setMaxMin(tempData / lastClose, -tempData / lastClose, lastClose + tempData, lastClose - tempData, 5f);
        mMinutesChart.setBaseLine(lastClose);
        mMinutesChart.setData(info.openTime, count, new String[count], yList);
        mMinutesChart.invalidate();
    }


    @Override
    public void networkError() {
        emptyView.noNetWork();
    }

    private String getValue(float value) {
        // Two-decimal text for display, or "--" when the value is NaN.
        return !Float.isNaN(value) ? DataFormatter.getFormat(value, "#0.00") : "--";
    }

    @Override
    public void showToast(String error) {


    }

    @Override
    public void onValueSelected(int xIndex, Entry klineEntry, Entry affilateEntry) {

    }

    @Override
    public void onValueNothing() {

    }


    /**
     * 拿到推送的行情数据 刷新实时分时图
     */
    @Override
    public void updateLastData(QuotationInfo mHqInfo) {
        // Pushes that arrive before the first response are dropped.
        if (info == null) return;
        mTimeLineItemListBeen = info.timeLineItemList;
        if (mTimeLineItemListBeen == null || mTimeLineItemListBeen.size() <= 0) return;
        // quoteTime is in seconds and item times in milliseconds, hence the * 1000 and / 1000
        // below; a push older than this last point is dropped, one whose formatted time matches it
        // in the first five characters overwrites its price, and any other appends a new point.
        HqFenShiXianInfo.TimeLineItemListBean timeLineItemListBean = mTimeLineItemListBeen.get(mTimeLineItemListBeen.size() - 1);

        //推送时间早于最后一个点时忽略
        if (Long.parseLong(mHqInfo.quoteTime) * 1000 < timeLineItemListBean.time) return;

        //同一分钟内只更新最新价，否则追加新的点
        if (DateUtil.getTimeByTimestamp(mHqInfo.quoteTime).substring(0, 5).equals(DateUtil.getTimeByTimestamp(timeLineItemListBean.time / 1000 + "").substring(0, 5))) {
            timeLineItemListBean.current = Float.parseFloat(mHqInfo.last);
        } else {
            HqFenShiXianInfo.TimeLineItemListBean after = new HqFenShiXianInfo.TimeLineItemListBean();
            after.time = Long.parseLong(mHqInfo.quoteTime) * 1000;
            after.current = Float.parseFloat(mHqInfo.last);
            // The new point is stored in info's list, so later pushes and redraws see it.
            mTimeLineItemListBeen.add(after);
        }
        // Redraws from the changed info through the overload that does not call
        // dispatchTimerHandler.
        updateHqInfo(info, "");
    }
}
