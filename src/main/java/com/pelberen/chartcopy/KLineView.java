/*
 * Android view that loads candlestick bars for one instrument and draws them in a combined chart.
 * The top area shows either an MA or a BOLL overlay, and a lower sub-chart shows MACD, KDJ, RSI,
 * ATR or ADX. initLayout reads the arguments from the Bundle and styles the chart. initData
 * restores the saved overlay and indicator choices from HqKlineDb and asks HqKLinePresenter for
 * bars of the given period. Results come back through updateLine or networkError. updateLine
 * converts the bars, adds moving averages and rebuilds both areas, either by simulated clicks on
 * first load or by calling the selection handlers directly after a refresh.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import charting.charts.KLineCombinedChart;
import charting.components.YAxis;
import charting.data.AJData;
import charting.data.BarData;
import charting.data.BarDataSet;
import charting.data.BarEntry;
import charting.data.CandleData;
import charting.data.Entry;
import charting.data.KLineData;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.data.MinutesData;
import charting.formatter.DateFormatter;
import charting.formatter.YValueFormatter;
import charting.listener.OnMarketSelectValueListener;
import charting.markerview.HighValueMarkerView;
import charting.markerview.IndexMarkerView;
import charting.markerview.LastMarkerView;
import charting.markerview.LowValueMarkerView;
import charting.markerview.MAMarkerView;
import charting.markerview.XAxisMarkerView;
import charting.model.ADX;
import charting.model.ATR;
import charting.model.KDJ;
import charting.model.MACD;
import charting.model.RSI;

import com.pelberen.app.R;
import com.pelberen.chartcopy.contract.HqKLinesContract;
import com.pelberen.chartcopy.presenter.HqKLinePresenter;
import com.pelberen.entity.QuotationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view, the chart's value-selection listener and the listener for the
 * overlay and indicator picker in IndexView.
 */
public class KLineView extends BaseChartView implements HqKLinesContract.View, OnMarketSelectValueListener, IndexView.OnIndexSelected {
    private KLineCombinedChart mKLineCombinedChart;
    private String code;
    private HqKLinePresenter mPresenter;
    private int format;
    private String type;
    /**
     * Maps each chart x index to the bar's time as text, with index 0 the first element after
     * updateLine reverses the input. The map is kept across loads and passed to the chart on every
     * build.
     */
    private final SparseArray<String> showXLabels = new SparseArray<>();
    /**
     * Stays null until the first updateLine; onIndexSelected skips building while it is null.
     */
    private ArrayList<KLineData> kLineDatas;
    private boolean isFullScreen;

    /**
     * Default values only; initData replaces both with the choices stored in HqKlineDb.
     */
    private String topType = "MA";
    private String mBottomIndexType = "MACD";

    private IndexView mIndexView;
    // 数据表
    private HqKlineDb hqKlineDb;

    // 指标切换计数，超过 1 次后才同步主图
    private int num;

    /**
     * num seeds the counter that onIndexSelected uses to hold back syncing the main chart for its
     * first calls.
     */
    public KLineView(Context context, Bundle bundle, int num) {
        super(context, bundle);
        this.num = num;

    }

    @Override
    public int getLayoutId() {
        return R.layout.chart_kline;
    }

    @Override
    public void initLayout(Context context) {
        // The chart and picker views must exist before the Bundle values are read, because
        // initChart below uses both them and the values.
        mKLineCombinedChart = (KLineCombinedChart) findViewById(R.id.klineChart);
        mIndexView = (IndexView) findViewById(R.id.indexView);
        mIndexView.setOnIndexSelected(this);

        // type is used both as the period requested from the presenter and as the pattern source
        // for the date formatters. format is passed to every price marker.
        code = mBundle.getString("code");
        type = mBundle.getString("type");
        format = mBundle.getInt("format");
        isFullScreen = mBundle.getBoolean("fullScreen");

        // Called again in initData, so the full-screen flag is applied both before and after the
        // chart is styled.
        mKLineCombinedChart.setIsFullScreen(isFullScreen);
        initChart();

    }

    /**
     * Set by refreshData. It makes updateLine keep the current zoom and rebuild directly, and it
     * makes networkError leave the chart on screen instead of the no-network view.
     */
    private boolean ifForceFresh = false;

    @Override
    public void initData() {
        // 获取数据库
        hqKlineDb = new HqKlineDb(getContext());
        //设置上面指标
        topType = hqKlineDb.getTopIndex();
        //设置下面指标
        mBottomIndexType = hqKlineDb.getBottomIndex();
        // The overlay/indicator picker is only visible in full-screen mode. In the embedded view,
        // the chart's own click listeners change the selection.
        if (!isFullScreen) {
            mIndexView.setVisibility(View.GONE);
        } else {
            mIndexView.setVisibility(View.VISIBLE);
        }
        mKLineCombinedChart.setIsFullScreen(isFullScreen);

        // The presenter receives this view and later answers through updateLine or networkError.
        mPresenter = new HqKLinePresenter(code, KLineView.this);
        mPresenter.setKLinesTime(type);
        // The refresh action restarts the loading indicator with start() and then repeats the same
        // request. updateLine calls stop() when the answer arrives.
        emptyView.showIvNoNet(true);
        emptyView.setOnRefreshListener(() -> {
            start();
            mPresenter.setKLinesTime(type);
        });
    }


    /**
     * Styles the chart and wires its click listeners. It relies on type, format and isFullScreen
     * already being read from the Bundle.
     */
    private void initChart() {
        mKLineCombinedChart.setDrawYLabels(true);
        mKLineCombinedChart.setDrawXLabels(true);
        mKLineCombinedChart.setTouchEnable(true);
        // Limits zooming so that at least 10 bars stay visible.
        mKLineCombinedChart.setVisiableMin(10);
        mKLineCombinedChart.setMAColor(getResources().getColor(R.color.ma5), getResources().getColor(R.color.ma10), getResources().getColor(R.color.ma20));
        mKLineCombinedChart.setHighlightColor(getResources().getColor(R.color.highlight));
        mKLineCombinedChart.setDrawBorder(getResources().getColor(R.color.borderLineColor), 1f);
        mKLineCombinedChart.setGridLineColor(getResources().getColor(R.color.borderLineColor));
        mKLineCombinedChart.setXAxisLabelColor(getResources().getColor(R.color.hq_top_tv));
        mKLineCombinedChart.setYAxixLabelColor(getResources().getColor(R.color.mainFontColor));
        mKLineCombinedChart.setYValueFormatter(new YValueFormatter("#0"));
        mKLineCombinedChart.setYAxixPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        mKLineCombinedChart.setYAxisOffset(2);
        mKLineCombinedChart.setIncreasingPaintStyle(Paint.Style.FILL);
        mKLineCombinedChart.setDecreasingPaintStyle(Paint.Style.FILL);
        mKLineCombinedChart.setXAxisValueFormat(new DateFormatter(type));
        mKLineCombinedChart.setHighLowValueMarkerView(new HighValueMarkerView(getContext(), R.layout.highlow_marker_view, format), new LowValueMarkerView(getContext(), R.layout.highlow_marker_view, format));

        mKLineCombinedChart.setLMarkerView(format);
        mKLineCombinedChart.setXMarkerView(new XAxisMarkerView(getContext(), R.layout.share_marker_view, type));
        LastMarkerView rMarkerView = new LastMarkerView("kline", getContext(), R.layout.last_marker_view, isFullScreen, format);
        mKLineCombinedChart.getKlineChart().setLastView(rMarkerView);
        mKLineCombinedChart.setOnMarketSelectValueListener(this);

        // Gesture callbacks go to this view, through the listener implemented by BaseChartView.
        mKLineCombinedChart.setOnChartGestureListener(this);
        //清空
        mKLineCombinedChart.clearKLineData();
        //改变副图
        mKLineCombinedChart.restoreAffilateChart();
        // Tapping the top area toggles between MA and BOLL (any value other than MA goes back to
        // MA). It updates the picker and saves the choice, so the next session opens with it.
        mKLineCombinedChart.setTopOnClickListener((id, view) -> {
            if (topType.equals("MA")) {
                topType = "BOLL";
            } else {
                topType = "MA";
            }
            mIndexView.changeAdjust(topType);
            hqKlineDb.setTopIndex(topType);
        });
        // position indexes IndexModel.INDEX_TYPES. The picker is told about the new type, and the
        // sub-chart is then built in onIndexSelected.
        mKLineCombinedChart.setOnCheckListener(position -> {
            mBottomIndexType = IndexModel.INDEX_TYPES[position];
            mIndexView.changeIndex(mBottomIndexType);
        });
    }

    @Override
    public void refreshData() {
        // The flag is set after the request. updateLine reads it to choose the refresh path
        // instead of the initial-load path.
        mPresenter.setKLinesTimeForRefresh(type);
        ifForceFresh = true;
    }

    @Override
    public void updateLine(List<HqKLineInfo> hqkLineInfos) {
        // Stops the loading indicator whether or not data came back. A null list shows the no-data
        // view and leaves the current bars unchanged.
        stop();
        if (hqkLineInfos == null) {
            emptyView.noData();
            return;
        }
        if (!ifForceFresh) {
            // Zoom is reset only on a normal load. A forced refresh keeps the user's current zoom
            // and scroll.
            mKLineCombinedChart.restoreScale();
        }
        kLineDatas = new ArrayList<>();

        // Walks the input backwards, so the output order is reversed. For input [a, b, c],
        // kLineDatas becomes [c, b, a], and showXLabels holds 0→c.time, 1→b.time, 2→a.time.
        for (int i = hqkLineInfos.size() - 1; i >= 0; i--) {
            KLineData kLineData = new KLineData();
            HqKLineInfo info = hqkLineInfos.get(i);
            kLineData.close = info.close;
            kLineData.open = info.open;
            kLineData.high = info.high;
            kLineData.low = info.low;
            kLineData.date = info.time;
            showXLabels.put(hqkLineInfos.size() - 1 - i, info.time + "");
            kLineDatas.add(kLineData);
        }

        // The three moving averages use the data and averaging choices saved in HqKlineDb. Each
        // call returns the list that the next call extends.
        int selectDataIndex = hqKlineDb.getSelectDataIndex();
        int selectAverageIndex = hqKlineDb.getSelectAverageIndex();
        kLineDatas = HqUtils.getmovingAverage(kLineDatas, selectDataIndex, selectAverageIndex, HqDefaultValue.MA1);
        kLineDatas = HqUtils.getmovingAverage(kLineDatas, selectDataIndex, selectAverageIndex, HqDefaultValue.MA2);
        kLineDatas = HqUtils.getmovingAverage(kLineDatas, selectDataIndex, selectAverageIndex, HqDefaultValue.MA3);

        mKLineCombinedChart.setShowXLabels(showXLabels);
        // On a normal load, the overlay and indicator are rebuilt through the picker and a
        // simulated indicator click, and then the chart scrolls to the newest bar. After a
        // refresh, the handlers are called directly with the current types, and the main chart is
        // synced to the sub-chart.
        if (!ifForceFresh) {
            mIndexView.changeAdjust(topType);
            mKLineCombinedChart.performIndexClick(mBottomIndexType);
            mKLineCombinedChart.moveToLast();
            mKLineCombinedChart.syncAffilateChart();
        } else {
            onAdjustSelected(new IndexModel(topType, false));
            onIndexSelected(new IndexModel(mBottomIndexType, false));
            mKLineCombinedChart.syncKlineChart();
        }
        dispatchTimerHandler();
    }

    @Override
    public void networkError() {
        // A failed forced refresh keeps the chart already on screen. Only a failed normal load
        // switches to the no-network view.
        if (!ifForceFresh) {
            emptyView.noNetWork();
        }
    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Rebuilds the top area for the chosen overlay type. It also saves that type and shows it as
     * the chart's index label.
     */
    @Override
    public void onAdjustSelected(IndexModel adjustModelView) {
        //切换拟合类型
        //清空
        mKLineCombinedChart.clearKLineData();
        topType = adjustModelView.type;
        // The value marker is created with the new topType, so it matches the overlay that
        // buildChart draws next.
        mKLineCombinedChart.setValueMarkerView(new MAMarkerView(getContext(), R.layout.mamarkerview, topType, isFullScreen, format));
        buildChart(kLineDatas);
        hqKlineDb.setTopIndex(topType);
        mKLineCombinedChart.setChartIndexStr(topType);
    }

    /**
     * Draws the main chart from the given bars. A null or empty list only sets the no-data text
     * and leaves the chart unchanged.
     */
    private void buildChart(List<KLineData> kLineDatas) {
        if (kLineDatas == null) {
            mKLineCombinedChart.setNoDataText("暂无数据");
            return;
        }
        if (kLineDatas.size() == 0) {
            mKLineCombinedChart.setNoDataText("暂无数据");
            return;
        }
        mKLineCombinedChart.setShowXLabels(showXLabels);
        // A new list is passed on, so the chart and the BOLL helper do not hold the kLineDatas
        // list itself. The KLineData objects inside are shared.
        ArrayList<KLineData> kLineDatas1 = new ArrayList(kLineDatas);
        // Any overlay type other than MA is drawn as BOLL, using the BOLL1 and BOLL2 defaults.
        if ("MA".equals(topType)) {
            mKLineCombinedChart.setData(kLineDatas1);  //设置数据
        } else {
            mKLineCombinedChart.setBollData(HqUtils.getMaBOLL(kLineDatas1, HqDefaultValue.BOLL1, HqDefaultValue.BOLL2));
        }
        mKLineCombinedChart.performClick();
        mKLineCombinedChart.syncKlineChart();
    }

    /**
     * Resets the sub-chart and saves the chosen indicator before any data check. A choice made
     * before the first load is therefore kept and drawn when data arrives.
     */
    @Override
    public void onIndexSelected(IndexModel indexModelView) {
        mKLineCombinedChart.restoreAffilateChart();
        mBottomIndexType = indexModelView.type;
        mKLineCombinedChart.clearAffilateData();
        hqKlineDb.setBottomIndex(mBottomIndexType);
        mKLineCombinedChart.getAffilateChart().setValueMarkerView(new IndexMarkerView(getContext(), R.layout.indexmarkerview, mBottomIndexType, isFullScreen));
        if (kLineDatas == null)
            return;
        // Each case computes the indicator from kLineDatas and builds its sub-chart. An unknown
        // type falls to default, which leaves the sub-chart cleared and empty.
        switch (mBottomIndexType) {
            case "MACD":
                buildMACD(HqUtils.getMACD(kLineDatas, HqDefaultValue.MACD1, HqDefaultValue.MACD2, HqDefaultValue.MACD3));
                break;
            case "KDJ":
                buildKDJ(HqUtils.getKDJ(kLineDatas, HqDefaultValue.K, HqDefaultValue.D, HqDefaultValue.J));
                break;
            case "RSI":
                buildRSINow(HqUtils.getRsi(kLineDatas, HqDefaultValue.RSI1, HqDefaultValue.RSI2, HqDefaultValue.RSI3));
                break;
            case "ATR":
                // ATR is computed with a period of 15, and ADX below with 9. These are the only
                // indicators whose parameters are written here instead of read from
                // HqDefaultValue.
                buildATR(HqUtils.getAtr(kLineDatas, 15));
                break;
            case "ADX":
                buildADX(HqUtils.getAdx(kLineDatas, 9));
                break;

            default:
                break;
        }
        // When constructed with num = 0, the first two calls only raise num (0→1, 1→2), and from
        // the third call on the main chart is synced. When constructed with num = 2, every call
        // syncs.
        if (num <= 1) {
            num++;
        } else {
            mKLineCombinedChart.syncKlineChart();
        }
    }

    /**
     * Shared line style for all sub-chart lines: plotted against the left axis, one pixel wide,
     * with no point circles and no value labels.
     */
    private void setLineDateSetStyle(LineDataSet lineDataSet) {
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setLineWidth(1);
    }

    /**
     * Builds the MACD sub-chart as histogram bars for macd, plus lines for dif and dea, all placed
     * at the same x index i.
     */
    private void buildMACD(List<MACD> datas) {
        // A fixed-size list of nulls; it only gives the chart data the same x length as the
        // indicator list.
        List<String> xValues = Arrays.asList(new String[datas.size()]);

        ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();
        ArrayList<Entry> entries1 = new ArrayList<Entry>();
        ArrayList<Entry> entries2 = new ArrayList<Entry>();

        int length = datas.size();
        if (length == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < length; i++) {
            MACD macd = datas.get(i);
            MinutesData minutesData = new MinutesData();
            // The colour scheme comes from the "red_green" preference, which defaults to true.
            // With the default, macd = -0.3 is drawn in common_green and 0 or above in common_red.
            // With the preference false, the colours are swapped.
            if (SharedPreferencesUtils.getBoolean(getContext(), "red_green", true)) {
                minutesData.color = macd.macd < 0 ? getResources().getColor(R.color.common_green) : getResources().getColor(R.color.common_red);
            } else {
                minutesData.color = macd.macd < 0 ? getResources().getColor(R.color.common_red) : getResources().getColor(R.color.common_green);
            }
            minutesData.barStyle = Paint.Style.FILL;
            BarEntry barEntry = new BarEntry(macd.macd, i, minutesData);
            barEntries.add(barEntry);
            Entry entry1 = new Entry(macd.dif, i, macd);
            entries1.add(entry1);
            Entry entry2 = new Entry(macd.dea, i, macd);
            entries2.add(entry2);
        }
        // The left axis of the sub-chart shows the base value plus max and min, with at most three
        // fixed labels.
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setShowBaseValueAndMaxmin(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);  //设置 masMin 为静态
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);  //设置最多 3个label
        // AJData combines the line, bar and candle parts on one x axis. The empty CandleData is
        // added alongside the line and bar data.
        AJData data = new AJData(xValues);
        //柱状也就是macd
        BarDataSet barDataSet = new BarDataSet(barEntries, "macd");
        //柱状数据
        BarData barData = new BarData(xValues, barDataSet);
        barData.setDrawValues(false);
        LineDataSet lineDataSet1 = new LineDataSet(entries1, "dif");
        LineDataSet lineDataSet2 = new LineDataSet(entries2, "dea");

        setLineDateSetStyle(lineDataSet1);
        setLineDateSetStyle(lineDataSet2);
        lineDataSet1.setColor(getResources().getColor(R.color.dif));
        lineDataSet2.setColor(getResources().getColor(R.color.dea));

        //折线对象数组
        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets.add(lineDataSet1);
        lineDataSets.add(lineDataSet2);
        //折线数据
        LineData lineData = new LineData(xValues, lineDataSets);
        //是否绘制 图表的值
        lineData.setDrawValues(false);
        //添加到总数据源中
        data.setData(lineData);
        data.setData(barData);
        data.setData(new CandleData());
        //设置给组合图表
        mKLineCombinedChart.setAffilateChartData(data);
        // Passes the sub-chart's x length to the chart's initial scaling.
        mKLineCombinedChart.setInitScale(xValues);
    }

    /**
     * Builds the KDJ sub-chart as three lines for k, d and j. Each Entry carries its KDJ object as
     * payload at x index i.
     */
    private void buildKDJ(List<KDJ> datas) {
        List<String> xValues = Arrays.asList(new String[datas.size()]);
        ArrayList<Entry> kEntries = new ArrayList<Entry>();
        ArrayList<Entry> dEntries = new ArrayList<Entry>();
        ArrayList<Entry> jEntries = new ArrayList<>();

        int length = datas.size();
        if (length == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < length; i++) {
            KDJ kdj = datas.get(i);
            Entry entry1 = new Entry(kdj.k, i, kdj);
            kEntries.add(entry1);
            Entry entry2 = new Entry(kdj.d, i, kdj);
            dEntries.add(entry2);
            Entry entry3 = new Entry(kdj.j, i, kdj);
            jEntries.add(entry3);
        }
        //三条线
        LineDataSet lineDataSet1 = new LineDataSet(kEntries, "k");
        LineDataSet lineDataSet2 = new LineDataSet(dEntries, "d");
        LineDataSet lineDataSet3 = new LineDataSet(jEntries, "j");

        setLineDateSetStyle(lineDataSet1);
        setLineDateSetStyle(lineDataSet2);
        setLineDateSetStyle(lineDataSet3);

        lineDataSet1.setColor(getResources().getColor(R.color.k));
        lineDataSet2.setColor(getResources().getColor(R.color.d));
        lineDataSet3.setColor(getResources().getColor(R.color.j));

        ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        lineDataSets.add(lineDataSet2);
        lineDataSets.add(lineDataSet3);

        LineData lineData = new LineData(xValues, lineDataSets);
        //是否绘制 图表的值
        lineData.setDrawValues(false);
        AJData data = new AJData(xValues);
        data.setData(lineData);
        data.setData(new CandleData());
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);
        // With a start at zero disabled, the axis range follows the data instead of always
        // including 0.
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setStartAtZero(false); //设置起始不从 0 开始
        mKLineCombinedChart.setAffilateChartData(data);
        mKLineCombinedChart.setInitScale(xValues);
    }

    /**
     * Builds the RSI sub-chart as three lines with the three RSI periods from HqDefaultValue. It
     * follows the same axis and scaling steps as KDJ.
     */
    private void buildRSINow(List<RSI> datas) {
        List<String> xValues = Arrays.asList(new String[datas.size()]);
        ArrayList<Entry> rsi1Entries = new ArrayList<Entry>();
        ArrayList<Entry> rsi2Entries = new ArrayList<Entry>();
        ArrayList<Entry> rsi3Entries = new ArrayList<Entry>();

        if (datas.size() == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            RSI rsi = datas.get(i);
            Entry entry1 = new Entry(rsi.rsi1, i, rsi);
            rsi1Entries.add(entry1);
            Entry entry2 = new Entry(rsi.rsi2, i, rsi);
            rsi2Entries.add(entry2);
            Entry entry3 = new Entry(rsi.rsi3, i, rsi);
            rsi3Entries.add(entry3);
        }
        LineDataSet lineDataSet1 = new LineDataSet(rsi1Entries, "rsi1");
        LineDataSet lineDataSet2 = new LineDataSet(rsi2Entries, "rsi2");
        LineDataSet lineDataSet3 = new LineDataSet(rsi3Entries, "rsi3");
        setLineDateSetStyle(lineDataSet1);
        setLineDateSetStyle(lineDataSet2);
        setLineDateSetStyle(lineDataSet3);

        lineDataSet1.setColor(getResources().getColor(R.color.rsi1));
        lineDataSet2.setColor(getResources().getColor(R.color.rsi2));
        lineDataSet3.setColor(getResources().getColor(R.color.rsi3));

        ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        lineDataSets.add(lineDataSet2);
        lineDataSets.add(lineDataSet3);

        LineData lineData = new LineData(xValues, lineDataSets);
        //是否绘制 图表的值
        lineData.setDrawValues(false);
        AJData data = new AJData(xValues);
        data.setData(lineData);
        data.setData(new CandleData());
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setStartAtZero(false); //设置起始不从 0 开始
        mKLineCombinedChart.setAffilateChartData(data);
        mKLineCombinedChart.setInitScale(xValues);

    }


    /**
     * Builds the ADX sub-chart as a single line, drawn in the rsi1 colour.
     */
    private void buildADX(List<ADX> datas) {
        List<String> xValues = Arrays.asList(new String[datas.size()]);
        ArrayList<Entry> adxEntries = new ArrayList<Entry>();
        if (datas.size() == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            ADX adx = datas.get(i);
            Entry entry = new Entry(adx.adx, i, adx);
            adxEntries.add(entry);
        }
        LineDataSet lineDataSet = new LineDataSet(adxEntries, "adx");
        setLineDateSetStyle(lineDataSet);

        lineDataSet.setColor(getResources().getColor(R.color.rsi1));

        ArrayList<LineDataSet> lineDataSets = new ArrayList<>();

        lineDataSets.add(lineDataSet);

        LineData lineData = new LineData(xValues, lineDataSets);
        lineData.setDrawValues(false);
        AJData data = new AJData(xValues);
        data.setData(lineData);
        data.setData(new CandleData());
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setStartAtZero(false);
        mKLineCombinedChart.setAffilateChartData(data);
        mKLineCombinedChart.setInitScale(xValues);

    }

    /**
     * Builds the ATR sub-chart as a single line in the atr colour, with the same axis settings as
     * the other line indicators.
     */
    private void buildATR(List<ATR> datas) {
        List<String> xValues = Arrays.asList(new String[datas.size()]);
        ArrayList<Entry> atrEntries = new ArrayList<Entry>();

        if (datas.size() == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }

        for (int i = 0; i < datas.size(); i++) {
            ATR atr = datas.get(i);
            Entry entry = new Entry(atr.atr, i, atr);
            atrEntries.add(entry);
        }
        LineDataSet lineDataSet = new LineDataSet(atrEntries, "atr");
        setLineDateSetStyle(lineDataSet);

        lineDataSet.setColor(getResources().getColor(R.color.atr));

        ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);

        LineData lineData = new LineData(xValues, lineDataSets);
        lineData.setDrawValues(false);

        AJData data = new AJData(xValues);
        data.setData(lineData);
        data.setData(new CandleData());
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setStartAtZero(false);
        mKLineCombinedChart.setAffilateChartData(data);
        mKLineCombinedChart.setInitScale(xValues);

    }

    /**
     * Selection callbacks from the chart are accepted but do nothing in this view.
     */
    @Override
    public void onValueSelected(int index, Entry kLine, Entry sub) {

    }

    @Override
    public void onValueNothing() {

    }

    /**
     * Pushes the latest traded price into the main chart's last value. It does nothing if the
     * chart, its main chart or the quotation is missing.
     */
    @Override
    public void updateLastData(QuotationInfo quotationInfo) {
        if (mKLineCombinedChart != null) {
            if (mKLineCombinedChart.getKlineChart() != null) {
                if (quotationInfo != null) {
                    // Prices of zero or below, such as "0" or "-1.5", are ignored.
                    // Float.parseFloat throws a NumberFormatException for a null or non-numeric
                    // last, and this method does not catch it.
                    if (Float.parseFloat(quotationInfo.last) > 0) {
                        mKLineCombinedChart.getKlineChart().invadeLastYValue(Float.parseFloat(quotationInfo.last));
                    }
                }
            }
        }
    }
}
