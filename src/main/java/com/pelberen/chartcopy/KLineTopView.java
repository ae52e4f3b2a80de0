/*
 * Draws the upper part of a K-line chart: candles with either an MA or a BOLL overlay, plus live
 * updates of the last price. initLayout reads code, type and format from the bundle and configures
 * the chart; initData loads the saved top and bottom index types and starts a presenter request
 * for that code and type. updateLine turns the returned lines into kLineDatas and showXLabels,
 * adds moving averages, and either jumps to the newest candle or, after refreshData, rebuilds at
 * the saved viewport. topType, kLineDatas, showXLabels and klineMatrix are shared between the
 * update path and the MA/BOLL switching path that ends in buildChart.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.SparseArray;

import charting.charts.KLineChart;
import charting.components.YAxis;
import charting.data.Entry;
import charting.data.KLineData;
import charting.formatter.DateFormatter;
import charting.formatter.YValueFormatter;
import charting.listener.OnMarketSelectValueListener;
import charting.markerview.HighValueMarkerView;
import charting.markerview.LastMarkerView;
import charting.markerview.LowValueMarkerView;
import charting.markerview.MAMarkerView;
import charting.markerview.XAxisMarkerView;

import com.pelberen.app.R;
import com.pelberen.chartcopy.contract.HqKLinesContract;
import com.pelberen.chartcopy.presenter.HqKLinePresenter;
import com.pelberen.entity.QuotationInfo;

import java.util.ArrayList;
import java.util.List;

public class KLineTopView extends BaseChartView
        implements HqKLinesContract.View, OnMarketSelectValueListener, IndexView.OnIndexSelected {


    private KLineChart mKLineCombinedChart;// k线图的上面部分
    private IndexView mIndexView;//k线图上面类型切换，ma或者boll

    private HqKLinePresenter mPresenter;//实时行情的presenter
    private String code;//产品id
    private String type; // 线类型，日线，分钟，。。。
    /**
     * Rebuilt on every updateLine in chart order, with index 0 first. buildChart copies it, so it
     * is also the source for later MA/BOLL switches.
     */
    private ArrayList<KLineData> kLineDatas; //k线数据，ma，boll需要用这个原始数据进行计算
    /**
     * Maps chart index to label text. updateLine fills it; put replaces the label at an index
     * already present.
     */
    private final SparseArray<String> showXLabels = new SparseArray<>();// k线X轴

    private int format;//保留小数位

    private HqKlineDb hqKlineDb;//查询保存的ma日数，boll，macd等默认参数，处理切换时候的参数。


    public KLineTopView(Context context, Bundle bundle) {
        super(context, bundle);
    }


    @Override
    public int getLayoutId() {
        return R.layout.chart_kline_top;
    }


    @Override
    public void initLayout(Context context) {
        mKLineCombinedChart = findViewById(R.id.klineChart);
        mIndexView = findViewById(R.id.indexView);
        mIndexView.setOnIndexSelected(this);
        // The bundle must be read before initChart, because initChart passes type and format to
        // the date formatter and the marker views.
        code = mBundle.getString("code");
        type = mBundle.getString("type");
        format = mBundle.getInt("format");

        initChart();

    }

    private static final boolean isFullScreen = false;//是否横屏


    @Override
    public void initData() {
        hqKlineDb = new HqKlineDb(getContext());
        // The saved top index replaces the field's default of MA, so the first build uses the
        // user's last choice.
        topType = hqKlineDb.getTopIndex();
        //从数据库拿到底部默认选择的类型。例如MACD，VOL，KDJ。
        mBottomIndexType = hqKlineDb.getBottomIndex();

        //显示y轴标签
        mKLineCombinedChart.setDrawYLabels(true);
        // This view is handed to the presenter as its contract view, and setKLinesTime(type) asks
        // for lines of the current line type.
        mPresenter = new HqKLinePresenter(code, this);
        mPresenter.setKLinesTime(type);

        emptyView.showIvNoNet(false);
        // The retry calls start() before asking again; updateLine calls stop() as its first step,
        // so each request is bracketed.
        emptyView.setOnRefreshListener(() -> {
            start();
            mPresenter.setKLinesTime(type);
        });
    }


    /**
     * 初始化k线组合视图表格.
     */
    private void initChart() {
        mKLineCombinedChart.setDrawYLabels(true);
        mKLineCombinedChart.setDrawXLabels(true);
        //设置默认显示多少个数据
        mKLineCombinedChart.setVisiableMin(10);

        //设置ma颜色
        mKLineCombinedChart.setMAColor(
                getResources().getColor(R.color.ma5),
                getResources().getColor(R.color.ma10),
                getResources().getColor(R.color.ma20)
        );

        //设置高亮颜色
        mKLineCombinedChart.setHighlightColor(getResources().getColor(R.color.highlight));


        //设置边框
        mKLineCombinedChart.setDrawBorder(getResources().getColor(R.color.borderLineColor), 1f);
        mKLineCombinedChart.setGridLineColor(getResources().getColor(R.color.borderLineColor));
        mKLineCombinedChart.setXAxisLabelColor(getResources().getColor(R.color.hq_top_tv));
        mKLineCombinedChart.setYAxixLabelColor(getResources().getColor(R.color.mainFontColor));
        mKLineCombinedChart.setYValueFormatter(new YValueFormatter("#0"));
        mKLineCombinedChart.setYAxixPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        //上涨和下跌的画笔样式
        mKLineCombinedChart.setIncreasingPaintStyle(Paint.Style.FILL);
        mKLineCombinedChart.setDecreasingPaintStyle(Paint.Style.FILL);
        mKLineCombinedChart.setXAxisValueFormat(new DateFormatter(type));
        mKLineCombinedChart.setHighLowValueMarkerView(
                new HighValueMarkerView(getContext(), R.layout.highlow_marker_view, format),
                new LowValueMarkerView(getContext(), R.layout.highlow_marker_view, format));
        mKLineCombinedChart.setLMarkerView(format);
        mKLineCombinedChart.setXMarkerView(new XAxisMarkerView(getContext(), R.layout.share_marker_view, type));
        LastMarkerView lastMarkerView = new LastMarkerView("kline", getContext(), R.layout.last_marker_view,
                false, format);
        mKLineCombinedChart.getKlineChart().setLastView(lastMarkerView);
        mKLineCombinedChart.setOnChartGestureListener(this);
        mKLineCombinedChart.clearKLineData();

        // The click path needs hqKlineDb from initData. isTopIndexChange is true only inside this
        // callback, which is what makes buildChart restore klineMatrix. So the matrix is captured
        // and the flag set before changeAdjust, and the flag is cleared after it.
        mKLineCombinedChart.setTopOnClickListener((topPartIndex, view) -> {
            isTopIndexChange = true;
            // Acts as a toggle: MA becomes BOLL, and any other value becomes MA.
            if (topType.equals(MA)) {
                topType = BOLL;
            } else {
                topType = MA;
            }
            klineMatrix = mKLineCombinedChart.getKlineMatrix();
            mIndexView.changeAdjust(topType);
            hqKlineDb.setTopIndex(topType);
            isTopIndexChange = false;
        });
    }

    private static final String MA = "MA";
    private static final String BOLL = "BOLL";
    private String topType = MA;
    private String mBottomIndexType = "MACD";
    /**
     * Starts false and is set only by refreshData; nothing here clears it, so every later
     * updateLine takes the forced-refresh branch.
     */
    private boolean ifForceFresh = false;
    private boolean isTopIndexChange = false;
    private float[] klineMatrix;

    @Override
    public void refreshData() {
        // After a refresh, updateLine keeps the current scale and reapplies both indexes instead
        // of jumping to the newest candle.
        mPresenter.setKLinesTimeForRefresh(type);
        ifForceFresh = true;
    }

    @Override
    public void updateLine(List<HqKLineInfo> lines) {
        stop();
        // Only a null list shows the no-data view. An empty list still runs through, leaves
        // kLineDatas empty, and buildChart then sets the no-data text.
        if (lines == null) {
            emptyView.noData();
            return;
        }
        if (!ifForceFresh)
            mKLineCombinedChart.restoreScale();
        kLineDatas = new ArrayList<>();

        // Walks the input backwards. With 3 lines, i=2 gets chart index 0 and i=0 gets index 2, so
        // the input's last element is drawn first.
        for (int i = lines.size() - 1; i >= 0; i--) {
            KLineData kLineData = new KLineData();
            HqKLineInfo info = lines.get(i);
            kLineData.close = info.close;
            kLineData.open = info.open;
            kLineData.high = info.high;
            kLineData.low = info.low;
            kLineData.date = info.time;

            //x轴逆序
            showXLabels.put(lines.size() - 1 - i, "" + info.time);
            kLineDatas.add(kLineData);
        }
        int maxMA = hqKlineDb.getSelectDataIndex();
        int maxCounts = hqKlineDb.getSelectAverageIndex();
        // The three passes share the database values maxMA and maxCounts. Their return values are
        // ignored, and later steps read the same kLineDatas.
        HqUtils.getmovingAverage(kLineDatas, maxMA, maxCounts, HqDefaultValue.MA1);
        HqUtils.getmovingAverage(kLineDatas, maxMA, maxCounts, HqDefaultValue.MA2);
        HqUtils.getmovingAverage(kLineDatas, maxMA, maxCounts, HqDefaultValue.MA3);

        mKLineCombinedChart.setShowXLabels(showXLabels);
        // The viewport is saved before any rebuild, so the forced branch can restore it with
        // syncKlineChart.
        klineMatrix = mKLineCombinedChart.getKlineMatrix();
        // On a normal load, the IndexView shows the current type and the chart scrolls to the last
        // candle. On a forced refresh, both overlays are rebuilt through the selection callbacks
        // and the saved viewport is restored.
        if (!ifForceFresh) {
            mIndexView.changeAdjust(topType);
            mKLineCombinedChart.moveToLast();
            mKLineCombinedChart.setOffset();
        } else {
            //非legend切换
            onAdjustSelected(new IndexModel(topType, false));
            onIndexSelected(new IndexModel(mBottomIndexType, false));
            mKLineCombinedChart.syncKlineChart(klineMatrix);
        }

        // Runs only after a non-null list has been drawn.
        dispatchTimerHandler();
    }

    @Override
    public void networkError() {
        emptyView.noNetWork();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onIndexSelected(IndexModel indexModel) {
    }

    @Override
    public void onValueSelected(int position, Entry e, Entry candleEntry) {
    }

    @Override
    public void onValueNothing() {

    }

    @Override
    public void onAdjustSelected(IndexModel indexModel) {
        // Old data is cleared first so the new marker view and the rebuilt data do not mix with
        // the previous overlay. The choice is then saved for the next initData.
        mKLineCombinedChart.clearKLineData();
        topType = indexModel.type;

        mKLineCombinedChart.setValueMarkerView(new MAMarkerView(getContext(), R.layout.mamarkerview, topType, false, format));

        //build chart
        buildChart(kLineDatas);

        hqKlineDb.setTopIndex(topType);

    }

    /**
     * Returns early with the no-data text on a null or empty list. Since onAdjustSelected cleared
     * the chart first, the chart is then left empty.
     */
    private void buildChart(List<KLineData> newList) {
        if (newList == null) {
            mKLineCombinedChart.setNoDataText("暂无数据");
            return;
        }
        if (newList.size() == 0) {
            mKLineCombinedChart.setNoDataText("暂无数据");
            return;
        }
        mKLineCombinedChart.setShowXLabels(showXLabels);
        // A copy is passed so the chart and getMaBOLL work on their own list, not on kLineDatas
        // itself.
        ArrayList<KLineData> kDatas = new ArrayList<>(newList);
        if (MA.equals(topType)) {
            mKLineCombinedChart.setData(kDatas);
        } else {
            // Any topType other than MA takes this path, with BOLL values computed from the copy
            // using the default BOLL1 and BOLL2 parameters.
            mKLineCombinedChart.setBollData(HqUtils.getMaBOLL(kDatas,
                    HqDefaultValue.BOLL1, HqDefaultValue.BOLL2));
        }
        //设置了xlabel，刷新重绘。
        mKLineCombinedChart.performClick();
        if (isTopIndexChange)
            mKLineCombinedChart.syncKlineChart(klineMatrix);


    }

    @Override
    public void updateLastData(QuotationInfo quote) {
        // Only positive prices are pushed. A null or non-numeric quote.last makes Float.parseFloat
        // throw here instead of skipping the update.
        if (mKLineCombinedChart != null && mKLineCombinedChart.getKlineChart() != null && quote != null
                && Float.parseFloat(quote.last) > 0) {
            // 实时刷新特殊处理
            mKLineCombinedChart.getKlineChart().invadeLastYValue(Float.parseFloat(quote.last));
        }
    }


}
