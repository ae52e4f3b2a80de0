/*
 * Builds a two-pane candlestick view, stacked vertically at a 5:2 height ratio. The upper pane is
 * a main chart of price candles with three overlay lines, and the lower pane is an indicator chart
 * topped by a tab bar of index types and a settings icon. setData or setBollData turn a list of
 * KLineData into combined candle-and-line data for the main chart, while setAffilateChartData
 * places caller-built data on the lower chart. The two charts are registered as each other's sync
 * listener and are kept aligned by copying touch matrices, sharing highlights and mirroring
 * loading views. Colors, styles and label settings are stored in fields and read later, so most
 * setters must run before the data or config call that uses them.
 */
package charting.charts;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import charting.components.AJXAxis;
import charting.components.MarkerView;
import charting.components.XAxis;
import charting.components.YAxis;
import charting.data.AJData;
import charting.data.BarLineScatterCandleDataSet;
import charting.data.CandleData;
import charting.data.CandleDataSet;
import charting.data.CandleEntry;
import charting.data.Entry;
import charting.data.KLineData;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.formatter.ValueFormatter;
import charting.formatter.XValueFormatter;
import charting.listener.AJChartTouchListener;
import charting.listener.OnChartGestureListener;
import charting.listener.OnChartValueSelectedListener;
import charting.listener.OnMarketSelectValueListener;
import charting.listener.OnScrollDataListener;
import charting.markerview.LeftMarkerView;
import charting.markerview.ValueMarkerView;
import charting.utils.Highlight;
import charting.utils.Utils;

import com.pelberen.app.R;
import com.pelberen.chartcopy.IndexModel;
import com.pelberen.chartcopy.IndexSetActivity;
import com.pelberen.chartcopy.TabScrollButton;
import com.pelberen.util.RedGreenColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the chart callbacks itself so that selection, nothing-selected and loading-view
 * events from either chart come back here and can be mirrored onto the other chart.
 */
public class KLineCombinedChart extends LinearLayout implements OnScrollDataListener, OnChartValueSelectedListener,
        AJChartTouchListener.OnLoadingViewListener {

    /**
     * Upper candlestick chart, created with the tag "kline", the same tag its left marker view
     * gets in setLMarkerView.
     */
    private AJChart mKLineChart;
    /**
     * Lower indicator chart, tagged "klinebottom"; its axis setup happens only in
     * initAffilateChartConfig, which is reached through restoreAffilateChart.
     */
    private AJChart mAffilateChart;
    /**
     * Kept from initChartConfig so the formatter, label and position calls need not fetch and cast
     * the main chart's x axis again.
     */
    private AJXAxis mKLineChartXAxis;
    private Paint.Style decreasingPaintStyle;
    private Paint.Style increasingPaintStyle;
    private int highlightColor;
    /**
     * Right padding fallback in pixels, used by setOffset only when the main chart's right axis
     * needs no room of its own.
     */
    private float rightOffset;
    private int ma5Color;
    private int ma10Color;
    private int ma20Color;
    /**
     * Last value given to setDrawYLabels; true means labels are drawn, and initAffilateChartConfig
     * reapplies it to the lower chart.
     */
    private boolean mIsHiddenYLabels;
    private int yAxixLabelColor;
    /**
     * Set by setXAxisLabelPosition; decides which chart setDrawXLabels and setXAxisLabelColor act
     * on.
     */
    private int mXLabelPosition;
    private int gridLineColor;
    private OnMarketSelectValueListener mOnMarketSelectValueListener;
    public OnCheckListener onCheckListener;
    /**
     * A fixed-size list of null labels, one per data point, rebuilt by setData and setBollData;
     * its size gives the x range and the initial zoom.
     */
    private List<String> xVals;
    private View afficalteIndex;
    private TabScrollButton mScrollButton;
    public ImageView ivChartMiddleSet;
    public TextView tvKlineIndex;
    /**
     * Counts taps on the main index label; it is incremented before each callback, so the first
     * tap reports 1, and nothing in this class resets it.
     */
    private int topClickNum = 0;
    private TopOnClickListener topOnClickListener;
    /**
     * Read by culcScale, setOffset, onNothingSelected and setChartIndexStr; only setIsFullScreen
     * changes it.
     */
    private boolean isFullScreen = false;
    /**
     * Stored so initAffilateChartConfig can give the lower chart the same y-label position as the
     * main chart; while null, the lower chart keeps its default.
     */
    private YAxis.YAxisLabelPosition mYAxisLablePostion;

    public KLineCombinedChart(Context context) {
        super(context);
        init(context);
    }

    public KLineCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KLineCombinedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void setTopOnClickListener(TopOnClickListener topOnClickListener) {
        this.topOnClickListener = topOnClickListener;
    }

    @SuppressWarnings("ResourceAsColor")
    private void init(Context context) {
        decreasingPaintStyle = Paint.Style.FILL;
        increasingPaintStyle = Paint.Style.FILL;

        setOrientation(VERTICAL);

        // Each tag given here matches the tag of the left marker view created for that chart in
        // setLMarkerView.
        mKLineChart = new AJChart(context, "kline");
        mAffilateChart = new AJChart(context, "klinebottom");

        // The main pane is added first, so it sits above the lower pane in this vertical layout.
        addKLineChart(context);
        addAfficalteChart(context);

        // Each chart registers the other as its sync listener, so each one is linked to its
        // partner.
        mAffilateChart.setOnSyncChartListener(mKLineChart);
        mKLineChart.setOnSyncChartListener(mAffilateChart);
        // Runs last because it assigns mKLineChartXAxis and then calls setXAxisLabelPosition,
        // which needs that field and both charts.
        initChartConfig();
    }

    private void addKLineChart(Context context) {
        FrameLayout mKlineChartFl = new FrameLayout(context);
        View mKlineIndex = LayoutInflater.from(getContext()).inflate(R.layout.view_chart_index, null);
        tvKlineIndex = (TextView) mKlineIndex.findViewById(R.id.tvChartIndex);
        // The chart fills the frame (-1 is MATCH_PARENT), and the index label, added later, is
        // drawn over the chart's top-left corner at its own size (-2 is WRAP_CONTENT).
        mKlineChartFl.addView(mKLineChart, new FrameLayout.LayoutParams(-1, -1));
        mKlineChartFl.addView(mKlineIndex, new FrameLayout.LayoutParams(-2, -2));

        // Height 0 with weight 5, against the lower pane's weight 2, gives this pane 5/7 of the
        // height; for example, 700 px splits into 500 and 200.
        addView(mKlineChartFl, new LinearLayout.LayoutParams(-1, 0, 5.0f));
        tvKlineIndex.setOnClickListener(v -> {
            // topOnClickListener is called without a null check, so it must be set before the
            // label can be tapped.
            topOnClickListener.OnClick(++topClickNum, tvKlineIndex);
        });
    }

    private void addAfficalteChart(Context context) {
        FrameLayout mAffilateChartFl = new FrameLayout(context);
        afficalteIndex = LayoutInflater.from(getContext()).inflate(R.layout.view_chart_bottomindex, null);
        mScrollButton = (TabScrollButton) afficalteIndex.findViewById(R.id.segment_button);
        ivChartMiddleSet = (ImageView) afficalteIndex.findViewById(R.id.ivChartMiddleSet);
        mAffilateChartFl.addView(mAffilateChart, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout.LayoutParams off = new FrameLayout.LayoutParams(-1, -2);

        // The index bar spans the full width at its own height and overlays the top of the lower
        // chart; setOffset shifts that chart's top down by half the bar's height.
        mAffilateChartFl.addView(afficalteIndex, off);
        addView(mAffilateChartFl, new LinearLayout.LayoutParams(-1, 0, 2.0f));

        mScrollButton.maxbuttonCount = 6;
        mScrollButton.setStrokeWidth(0);

        // Tabs are labelled from IndexModel.INDEX_TYPES, so a tab's position equals the array
        // index that performIndexClick searches for.
        mScrollButton.setContentStr(IndexModel.INDEX_TYPES);
        mScrollButton.refresh();
        mScrollButton.setOnCheckedChangeListener((i, button) -> {
            // Passes the tab bar's reported value on; onCheckListener must be set before any tab
            // is checked.
            onCheckListener.onCheck(i);
        });
        ivChartMiddleSet.setOnClickListener(v -> {
            // Opens the index settings screen with this view's context.
            IndexSetActivity.startActivity(getContext());
        });

    }

    /**
     * 执行指标点击
     *
     * @param tag
     */
    public void performIndexClick(String tag) {
        // Linear search over the index types: the first equal entry is clicked and the method
        // returns, while a tag with no match, or null, clicks nothing.
        for (int i = 0; i < IndexModel.INDEX_TYPES.length; i++) {
            if (IndexModel.INDEX_TYPES[i].equals(tag)) {
                mScrollButton.perFormClick(i);
                return;
            }
        }
    }

    /**
     * 副图指标点击回调
     *
     * @param onCheckListener
     */
    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    private void initChartConfig() {

        mKLineChart.setDescription("");
        mKLineChart.setNoDataText("");
        // Lets the y range follow only the visible candles as the view scrolls or zooms.
        mKLineChart.setAutoScaleMinMaxEnabled(true);
        mKLineChart.setDoubleTapToZoomEnabled(false);
        mKLineChart.setPinchZoom(true);
        // Only horizontal zoom is allowed, so the y axis stays fitted to the visible range.
        mKLineChart.setScaleYEnabled(false);
        mKLineChart.setScaleXEnabled(true);
        mKLineChart.setDrawGridBackground(false);
        mKLineChart.setDrawBorders(false);
        mKLineChart.setHighlightStyle(true);

        mKLineChartXAxis = (AJXAxis) mKLineChart.getXAxis();
        mKLineChartXAxis.setSpaceBetweenLabels(8);
        mKLineChartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mKLineChartXAxis.setDrawGridLines(true);
        mKLineChartXAxis.setDrawAxisLine(false);

        YAxis mKLineChartLeftYAxis = mKLineChart.getAxisLeft();
        // Five static price labels; setSpaceTop(20f) leaves 20 percent headroom above the highest
        // visible value.
        mKLineChartLeftYAxis.setLabelCount(5);
        mKLineChartLeftYAxis.setYlabelStatic(true);
        mKLineChartLeftYAxis.setDrawLabels(true);
        mKLineChartLeftYAxis.setDrawGridLines(true);
        mKLineChartLeftYAxis.setSpaceTop(20f);

        mKLineChartLeftYAxis.setDrawAxisLine(false);
        // The left axis may start above zero, so its range fits the prices shown.
        mKLineChartLeftYAxis.setStartAtZero(false);

        YAxis mKLineChartRightYAxis = mKLineChart.getAxisRight();
        mKLineChartRightYAxis.setDrawGridLines(false);
        // With the right axis disabled, setOffset's needsOffset check falls back to rightOffset.
        mKLineChartRightYAxis.setEnabled(false);

        mKLineChart.getLegend().setEnabled(false);

        mKLineChart.setDragDecelerationEnabled(true);

        // 加载UI和手势
        mKLineChart.setOnLoadingViewListener(this);
        mKLineChart.setOnScrollDataListener(this);
        mKLineChart.setOnChartValueSelectedListener(this);
        // Starts with x labels on the main chart's bottom edge, between the two panes, and hidden
        // on the lower chart.
        setXAxisLabelPosition(AJXAxis.X_AXIS_POSITION_MIDDLE);
    }

    public void setIsFullScreen(boolean isFullScreen) {
        // The flag is stored before anything else because later setData calls, through culcScale,
        // divide by 100 instead of 60 in full screen.
        this.isFullScreen = isFullScreen;
        setFullScreen(isFullScreen);
        if (isFullScreen) {
            // Full screen hides the whole index bar, the tabs and the settings icon together.
            afficalteIndex.setVisibility(GONE);
        } else {
            afficalteIndex.setVisibility(VISIBLE);
        }
    }

    /**
     * @param touch 是否可以滑动
     */
    public void setTouchEnable(boolean touch) {
        // Both charts are switched together, so one cannot scroll while its partner stays fixed.
        mKLineChart.setTouchEnabled(touch);
        mAffilateChart.setTouchEnabled(touch);
    }

    public void setLeftRightOffset(float left, float right) {
        // Only the right value is kept; setOffset converts it from pixels to dp.
        rightOffset = right;
    }

    /**
     * 设置坐标轴显示格式化
     *
     * @param formatter
     */
    public void setXAxisValueFormat(XValueFormatter formatter) {
        // The same formatter instance goes to both x axes, so both panes label positions alike.
        mKLineChartXAxis.setValueFormatter(formatter);
        AJXAxis xAxis = (AJXAxis) mAffilateChart.getXAxis();
        xAxis.setValueFormatter(formatter);
    }

    /**
     * 图表最高最低值MarkerView
     */
    public void setHighLowValueMarkerView(MarkerView hightVaueMarker, MarkerView lowValueMarker) {
        // Markers for the highest and lowest values are drawn on the main chart only.
        mKLineChart.setHighValueMarkerView(hightVaueMarker);
        mKLineChart.setLowValueMarkerView(lowValueMarker);
    }

    public void setDrawBorder(int color, float width) {
        mKLineChart.setDrawBorders(true);
        mKLineChart.setBorderWidth(width);
        mKLineChart.setBorderColor(color);

        mAffilateChart.setDrawBorders(true);
        mAffilateChart.setBorderWidth(width);
        mAffilateChart.setBorderColor(color);
    }

    public void setAffilateChartData(AJData data) {
        // Null hides the lower chart and keeps whatever data it held.
        if (data == null) {
            mAffilateChart.setVisibility(GONE);
            return;
        }
        // The same instance, found by reference and not by equals, returns early, so repeating the
        // call does not restyle the data or redraw.
        if (mAffilateChart.getData() == data) {
            return;
        }
        // Styling runs before setData, so the chart receives data sets that are already
        // configured.
        setFirstDataSetHighlight(data);
        mAffilateChart.setVisibility(VISIBLE);
        mAffilateChart.setData(data);
        mAffilateChart.invalidate();
    }

    /**
     * Makes only the first data set respond to highlighting, in highlightColor, and turns off
     * value text on all sets; with three sets, index 0 highlights and 1 and 2 do not. Every set
     * must be a BarLineScatterCandleDataSet, or the cast throws ClassCastException.
     */
    private void setFirstDataSetHighlight(AJData data) {
        int count = data.getDataSetCount();
        for (int i = 0; i < count; i++) {
            BarLineScatterCandleDataSet<? extends Entry> dataSet = (BarLineScatterCandleDataSet<? extends Entry>) data
                    .getDataSetByIndex(i);
            dataSet.setHighlightEnabled(i == 0 ? true : false);
            if (i == 0)
                dataSet.setHighLightColor(highlightColor);
            dataSet.setDrawValues(false);
        }
    }

    /**
     * 还原副图表
     */
    public void restoreAffilateChart() {
        // restoreSetting runs first and the config is reapplied after it; stored grid color, label
        // color, y-label flag and y-label position reach the lower chart only through this call.
        mAffilateChart.restoreSetting();
        initAffilateChartConfig();
    }

    private void initAffilateChartConfig() {
        mAffilateChart.setDescription("");
        mAffilateChart.setNoDataText("");
        mAffilateChart.setScaleYEnabled(false);
        mAffilateChart.setScaleXEnabled(true);
        mAffilateChart.setAutoScaleMinMaxEnabled(true);
        mAffilateChart.setDrawGridBackground(false);
        AJXAxis mAffilateChartXAxis = (AJXAxis) mAffilateChart.getXAxis();
        mAffilateChartXAxis.setDrawGridLines(true);
        mAffilateChartXAxis.setPosition(XAxis.XAxisPosition.TOP);

        mAffilateChart.getLegend().setEnabled(false);

        mAffilateChart.getAxisRight().setEnabled(false);
        mAffilateChart.getAxisLeft().setDrawGridLines(true);
        mAffilateChart.getAxisLeft().setGridColor(gridLineColor);
        mAffilateChart.getAxisLeft().setAxisLineColor(gridLineColor);
        mAffilateChart.getAxisLeft().setTextColor(yAxixLabelColor);
        mAffilateChart.getXAxis().setGridColor(gridLineColor);
        mAffilateChart.getXAxis().setSpaceBetweenLabels(8);
        mAffilateChart.getXAxis().setAxisLineColor(gridLineColor);
        mAffilateChart.getAxisLeft().setStartAtZero(false);
        mAffilateChart.getAxisLeft().setDrawLabels(mIsHiddenYLabels);
        mAffilateChart.getAxisRight().setDrawGridLines(false);
        mAffilateChart.getAxisRight().setDrawAxisLine(true);
        mAffilateChart.getAxisRight().setStartAtZero(false);
        mAffilateChart.setDoubleTapToZoomEnabled(false);
        mAffilateChart.setPinchZoom(true);
        // 加载UI手势
        mAffilateChart.setOnChartValueSelectedListener(this);
        mAffilateChart.setOnLoadingViewListener(this);
        if (mYAxisLablePostion != null)
            mAffilateChart.getAxisLeft().setPosition(mYAxisLablePostion);
    }

    /**
     * 将MAIN 中的信息同步到afficalte chart
     */
    public void syncAffilateChart() {
        setOffset();
        Matrix mainChartMatrix = mKLineChart.getViewPortHandler().getMatrixTouch();
        float[] values = new float[9];
        mainChartMatrix.getValues(values);
        // Copies only horizontal translation and scale from the main chart's touch matrix, so the
        // lower chart shows the same candles while keeping its own vertical scaling; a 3x zoom
        // scrolled 400 px gives MSCALE_X 3 and MTRANS_X -400.
        mAffilateChart.syncMatrix(values[Matrix.MTRANS_X], values[Matrix.MSCALE_X], false);

        // Data is re-notified after the matrix change, so the lower chart recomputes its ranges
        // for the new window before redrawing.
        mAffilateChart.notifyDataSetChanged();
        mAffilateChart.invalidate();
    }

    public void syncKlineChart() {
        // Mirror of syncAffilateChart: here the lower chart's matrix drives the main chart.
        setOffset();
        Matrix affilateChartMatrix = mAffilateChart.getViewPortHandler().getMatrixTouch();
        float[] values = new float[9];
        affilateChartMatrix.getValues(values);
        mKLineChart.syncMatrix(values[Matrix.MTRANS_X], values[Matrix.MSCALE_X], false);

        mKLineChart.notifyDataSetChanged();
        mKLineChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        mKLineChart.setValueMarkerViewPosition();
        mAffilateChart.setValueMarkerViewPosition();
        // Each chart gets its own Highlight built from the touched x index and y, so neither
        // shares the object that came with the event.
        Highlight tempHightLight = new Highlight(h.getXIndex(), h.getY());
        Entry affilateEntry = mAffilateChart.highlightTouchWithoutEvent(tempHightLight);
        Highlight tempHightLink = new Highlight(h.getXIndex(), h.getY());
        Entry klineEntry = mKLineChart.highlightTouchWithoutEvent(tempHightLink);
        if (mOnMarketSelectValueListener != null) {
            // The entries found at that x in both charts are reported together, with the x index,
            // to the market listener.
            mOnMarketSelectValueListener.onValueSelected(h.getXIndex(), klineEntry, affilateEntry);
        }
    }

    @Override
    public void onNothingSelected() {
        // Null clears the highlight on both charts.
        mKLineChart.highlightTouchWithoutEvent(null);
        mAffilateChart.highlightTouchWithoutEvent(null);

        // The settings icon is made visible only outside full screen, where the index bar is
        // shown.
        if (!isFullScreen) {
            ivChartMiddleSet.setVisibility(VISIBLE);
        }

        if (mOnMarketSelectValueListener != null) {
            mOnMarketSelectValueListener.onValueNothing();
        }
    }

    @Override
    public void onScrollDataSelect(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onLoadingViewStateOpen(Chart chart) {
        // When one chart opens its loading view, the other opens too; any chart other than the
        // main one is treated as the lower one.
        if (chart == mKLineChart) {
            mAffilateChart.setLoadingViewOpen(true);
        } else {
            mKLineChart.setLoadingViewOpen(true);
        }
    }

    @Override
    public void onLoadingViewStateClose(Chart chart) {
        if (chart == mKLineChart) {
            mAffilateChart.setLoadingViewOpen(false);
        } else {
            mKLineChart.setLoadingViewOpen(false);
        }
    }

    public void setOnMarketSelectValueListener(OnMarketSelectValueListener onMarketSelectValueListener) {
        this.mOnMarketSelectValueListener = onMarketSelectValueListener;
    }

    public void setChartIndexStr(String chartIndexStr) {
        // The index label is clickable only outside full screen.
        tvKlineIndex.setClickable(!isFullScreen);
    }

    /**
     * 设置K线数据
     *
     * @param klineDatas
     */
    public void setData(ArrayList<KLineData> klineDatas) {
        // Null or empty input returns without touching the chart, so the previous data stays on
        // screen.
        if (klineDatas == null) {
            return;
        }
        int xVlue = klineDatas.size();
        if (xVlue == 0) {
            return;
        }
        // n null labels; only their count is used, and it sets the shared x range of the candle
        // and line data.
        xVals = Arrays.asList(new String[xVlue]);
        ArrayList<CandleEntry> yVals = new ArrayList<CandleEntry>();
        ArrayList<Entry> ma5 = new ArrayList<Entry>();
        ArrayList<Entry> ma10 = new ArrayList<Entry>();
        ArrayList<Entry> ma20 = new ArrayList<Entry>();

        for (int i = 0; i < xVlue; i++) {
            KLineData klineData = klineDatas.get(i);
            float high = klineData.high;
            float low = klineData.low;
            float open = klineData.open;
            float close = klineData.close;

            // Candle entries take the x index first, then high, low, open and close, and keep the
            // source KLineData; line entries below take the value first and the index second.
            yVals.add(new CandleEntry(i, high, low, open, close, klineData));

            // Each average gets one point per candle, so all three lines match the candles by
            // index.
            ma5.add(new Entry(klineData.ma5, i));
            ma10.add(new Entry(klineData.ma10, i));
            ma20.add(new Entry(klineData.ma20, i));
        }

        CandleDataSet yDataSet = new CandleDataSet(yVals, "MinutesData Set");
        yDataSet.setHighlightEnabled(true);
        yDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        // highlightColor, both paint styles and the MA colors are read here, so their setters must
        // run before setData to take effect.
        yDataSet.setHighLightColor(highlightColor);
        yDataSet.setShadowWidth(1.0f);
        // Falling candles use the green resource and rising ones the red resource from
        // RedGreenColorUtils.
        yDataSet.setDecreasingColor(getResources().getColor(RedGreenColorUtils.GREEN));// 阴线
        yDataSet.setIncreasingColor(getResources().getColor(RedGreenColorUtils.RED));// 阳线
        yDataSet.setDecreasingPaintStyle(decreasingPaintStyle);// 阴线阴影
        yDataSet.setIncreasingPaintStyle(increasingPaintStyle);// 阳线阴影
        yDataSet.setDrawValues(false);

        CandleData KData = new CandleData(xVals, yDataSet);
        KData.setHighlightEnabled(true);

        ArrayList<LineDataSet> mMaLineDataSetList = new ArrayList<LineDataSet>();
        LineDataSet ma5LineDataSet = new LineDataSet(ma5, "MA5");
        LineDataSet ma10LineDataSet = new LineDataSet(ma10, "MA10");
        LineDataSet ma20LineDataSet = new LineDataSet(ma20, "MA20");
        setLineDateSetStyle(ma5LineDataSet);
        setLineDateSetStyle(ma10LineDataSet);
        setLineDateSetStyle(ma20LineDataSet);

        // MA颜色
        ma5LineDataSet.setColor(ma5Color);
        ma10LineDataSet.setColor(ma10Color);
        ma20LineDataSet.setColor(ma20Color);

        mMaLineDataSetList.add(ma5LineDataSet);
        mMaLineDataSetList.add(ma10LineDataSet);
        mMaLineDataSetList.add(ma20LineDataSet);

        LineData mLineData = new LineData(xVals, mMaLineDataSetList);
        // Line highlighting is off, which leaves the candles as the only highlightable data on the
        // main chart.
        mLineData.setHighlightEnabled(false);

        // Candle and line data share the same xVals, so both draw against one x axis.
        AJData data = new AJData(xVals);
        data.setData(KData);
        data.setData(mLineData);
        mKLineChart.setData(data);

        // Zoom is set after the data, so the view opens on the computed initial window.
        setInitScale(xVals);

        mKLineChart.invalidate();
    }

    /**
     * Resets the main chart's touch matrix and zooms it on x by culcScale divided by culcMinscale;
     * 300 points outside full screen give 5 / (300 / 255), about 4.25, while 50 points clamp both
     * parts to 1, so there is no zoom.
     */
    public void setInitScale(List<String> xVals) {
        Matrix mKLineMatrix;
        float mKlineScaleX;
        mKLineMatrix = mKLineChart.getViewPortHandler().getMatrixTouch();
        mKlineScaleX = culcScale(xVals.size()) / culcMinscale(xVals.size());

        // setScale replaces the whole matrix, clearing any earlier zoom and scroll before the new
        // x scale is applied.
        mKLineMatrix.setScale(1f, 1f);
        mKLineMatrix.postScale(mKlineScaleX, 1f);
    }

    /**
     * 设置BOLL数据
     *
     * @param mDatas
     */
    public void setBollData(List<KLineData> mDatas) {
        if (mDatas == null) {
            return;
        }
        int xValSize = mDatas.size();
        if (xValSize == 0) {
            return;
        }
        // Same pipeline as setData, except the three lines are the upper, middle and lower bands
        // taken from maUp, maMid and maLow.
        xVals = Arrays.asList(new String[xValSize]);
        ArrayList<CandleEntry> yVals = new ArrayList<CandleEntry>();
        ArrayList<Entry> BOLLUP = new ArrayList<Entry>();
        ArrayList<Entry> BOLLMID = new ArrayList<Entry>();
        ArrayList<Entry> BOLLLOW = new ArrayList<Entry>();

        for (int i = 0; i < xValSize; i++) {
            KLineData data = mDatas.get(i);
            float h = data.high;
            float l = data.low;
            float o = data.open;
            float c = data.close;

            yVals.add(new CandleEntry(i, h, l, o, c, data));

            BOLLUP.add(new Entry(data.maUp, i));
            BOLLMID.add(new Entry(data.maMid, i));
            BOLLLOW.add(new Entry(data.maLow, i));
        }

        // KDataSet
        CandleDataSet KDataSet = new CandleDataSet(yVals, "MinutesData Set");
        KDataSet.setHighlightEnabled(true);// 选中态显示
        KDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        KDataSet.setHighLightColor(highlightColor);// 选中线颜色
        KDataSet.setShadowWidth(1.0f);
        KDataSet.setDecreasingColor(getResources().getColor(RedGreenColorUtils.GREEN));// 阴线
        KDataSet.setIncreasingColor(getResources().getColor(RedGreenColorUtils.RED));// 阳线
        KDataSet.setDecreasingPaintStyle(decreasingPaintStyle);// 阴线阴影
        KDataSet.setIncreasingPaintStyle(increasingPaintStyle);// 阳线阴影
        KDataSet.setDrawValues(false);

        CandleData KData = new CandleData(xVals, KDataSet);
        KData.setHighlightEnabled(true);

        // kline mLineData
        ArrayList<LineDataSet> mMaLineDataSetList = new ArrayList<LineDataSet>();
        LineDataSet UPLineDataSet = new LineDataSet(BOLLUP, "up");
        LineDataSet MIDLineDataSet = new LineDataSet(BOLLMID, "mid");
        LineDataSet BOTLineDataSet = new LineDataSet(BOLLLOW, "low");
        setLineDateSetStyle(UPLineDataSet);
        setLineDateSetStyle(MIDLineDataSet);
        setLineDateSetStyle(BOTLineDataSet);

        // MA颜色
        MIDLineDataSet.setColor(ma5Color);
        UPLineDataSet.setColor(ma10Color);
        BOTLineDataSet.setColor(ma20Color);

        mMaLineDataSetList.add(UPLineDataSet);
        mMaLineDataSetList.add(MIDLineDataSet);
        mMaLineDataSetList.add(BOTLineDataSet);

        LineData mLineData = new LineData(xVals, mMaLineDataSetList);
        mLineData.setHighlightEnabled(false);

        AJData data = new AJData(xVals);
        data.setData(KData);
        data.setData(mLineData);

        mKLineChart.setData(data);
        setInitScale(xVals);
        mKLineChart.invalidate();
    }

    /**
     * 初始缩放比例
     *
     * @param count
     * @return
     */
    public float culcScale(float count) {
        // Point count divided by 60, or by 100 in full screen, and clamped to at least 1; 240
        // points give 4 normally and 2.4 in full screen, and 30 points give 1.
        float scale = count / (isFullScreen ? 100f : 60f);
        if (scale < 1)
            scale = 1;
        return scale;
    }

    /**
     * MA图样式
     *
     * @param dataSet
     */
    private void setLineDateSetStyle(LineDataSet dataSet) {
        // Plain 1-width lines on the left axis, with no circles, no value text and no highlight.
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(1f);
        dataSet.setHighlightEnabled(false);
    }

    /**
     * 设置显示XLabels
     *
     * @param xLabels
     */
    public void setShowXLabels(SparseArray<String> xLabels) {
        // One clone is shared by both axes, so later changes to the caller's array do not move the
        // labels; xLabels must not be null.
        SparseArray<String> xLabelsClone = xLabels.clone();
        mKLineChartXAxis.setShowLabels(xLabelsClone);
        AJXAxis xAxis = (AJXAxis) mAffilateChart.getXAxis();
        xAxis.setShowLabels(xLabelsClone);
    }

    /**
     * 设置MA颜色
     *
     * @param ma5Color
     * @param ma10Color
     * @param ma20Color
     */
    public void setMAColor(int ma5Color, int ma10Color, int ma20Color) {
        this.ma5Color = ma5Color;
        this.ma10Color = ma10Color;
        this.ma20Color = ma20Color;
    }

    /**
     * 高亮颜色
     *
     * @param highlightColor
     */
    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    /**
     * 阴线风格
     *
     * @param decreasingPaintStyle
     */
    public void setDecreasingPaintStyle(Paint.Style decreasingPaintStyle) {
        this.decreasingPaintStyle = decreasingPaintStyle;
    }

    /**
     * 阳线风格
     *
     * @param increasingPaintStyle
     */
    public void setIncreasingPaintStyle(Paint.Style increasingPaintStyle) {
        this.increasingPaintStyle = increasingPaintStyle;
    }

    /**
     * Y轴位置
     *
     * @param position
     */
    public void setYAxixPosition(YAxis.YAxisLabelPosition position) {
        mYAxisLablePostion = position;
        // Applied now to the main chart and stored for the lower chart's next
        // initAffilateChartConfig.
        mKLineChart.getAxisLeft().setPosition(position);
    }

    /**
     * 移动到最后
     */
    public void moveToLast() {
        // With no data on the main chart there is no position to scroll to.
        if (mKLineChart.getData() == null) {
            return;
        } else {
            int count = mKLineChart.getData().getXValCount();
            // Both charts move to the last x index, count - 1; 120 points scroll to index 119.
            mAffilateChart.moveViewToX(count - 1);
            mKLineChart.moveViewToX(count - 1);
            mKLineChart.notifyDataSetChanged();
            mAffilateChart.notifyDataSetChanged();
            // The overridden invalidate redraws both charts.
            invalidate();
        }
    }

    public AJChart getAffilateChart() {
        return mAffilateChart;
    }

    public AJChart getKlineChart() {
        return mKLineChart;
    }

    /**
     * x可见轴最小
     *
     * @param count
     */
    public void setVisiableMin(float count) {
        mKLineChart.setVisibleXRangeMinimum(count);
        mAffilateChart.setVisibleXRangeMinimum(count);
    }

    @Override
    public void invalidate() {
        // Redraws the container and then both charts, so one call refreshes everything.
        super.invalidate();
        mKLineChart.invalidate();
        mAffilateChart.invalidate();
    }

    /**
     * 清除KLine
     */
    public void clearKLineData() {
        mKLineChart.clear();
    }

    /**
     * 清除附图
     */
    public void clearAffilateData() {
        mAffilateChart.clear();
    }

    public void setLMarkerView(int x) {
        // Each chart gets its own marker instance, tagged with the string that chart was created
        // with, and both use the same x.
        LeftMarkerView xA = new LeftMarkerView("kline", getContext(), R.layout.share_marker_view, false, x);
        mKLineChart.setLeftMarkerView(xA);
        LeftMarkerView xAff = new LeftMarkerView("klinebottom", getContext(), R.layout.share_marker_view, false, x);
        mAffilateChart.setLeftMarkerView(xAff);

    }

    public void setFullScreen(boolean cirlce) {
        // Only passes the flag to the charts; unlike setIsFullScreen, it leaves the isFullScreen
        // field and the index bar unchanged.
        mKLineChart.setIsFullScreen(cirlce);
        mAffilateChart.setIsFullScreen(cirlce);
    }

    public void setValueMarkerView(ValueMarkerView markerview) {
        mKLineChart.setValueMarkerView(markerview);
    }

    /**
     * 最小缩放比例
     *
     * @param count
     * @return
     */
    public float culcMinscale(float count) {
        // Point count divided by 255 and clamped to at least 1; 510 points give 2, while up to 255
        // points give 1, so the zoom in setInitScale then equals culcScale alone.
        float scale = count / 255f;
        if (scale < 1)
            scale = 1;
        return scale;
    }

    public void restoreScale() {
        // Both charts are reset together, so their zoom stays paired.
        mKLineChart.restoreScale();
        mAffilateChart.restoreScale();
    }

    public void setYValueFormatter(ValueFormatter formattter) {
        mKLineChart.getAxisLeft().setValueFormatter(formattter);
    }

    /**
     * @param x X轴标签位置（中间或底部）
     */
    public void setXAxisLabelPosition(int x) {
        mXLabelPosition = x;

        // MIDDLE draws labels on the main chart's bottom edge and hides the lower chart's labels;
        // BOTTOM does the reverse; any other value is stored but changes no axis.
        if (x == AJXAxis.X_AXIS_POSITION_MIDDLE) {
            mKLineChartXAxis.setDrawLabels(true);
            mKLineChartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            ((AJXAxis) mAffilateChart.getXAxis()).setDrawLabels(false);
        } else if (x == AJXAxis.X_AXIS_POSITION_BOTTOM) {
            mKLineChartXAxis.setDrawLabels(false);
            ((AJXAxis) mAffilateChart.getXAxis()).setDrawLabels(true);
        }
    }

    /**
     * 手势监听
     *
     * @param onChartGestureListener
     */
    public void setOnChartGestureListener(OnChartGestureListener onChartGestureListener) {
        mKLineChart.setOnChartGestureListener(onChartGestureListener);
    }

    public void setYAxisOffset(float offset) {
        // The same offset on both left axes keeps the y labels of the two panes aligned.
        mKLineChart.getAxisLeft().setXOffset(offset);
        mAffilateChart.getAxisLeft().setXOffset(offset);
    }

    private void setOffset() {

        float paintright = rightOffset;

        // The padding is the right axis's label width when that axis needs room, otherwise
        // rightOffset; either pixel value is turned into dp, the unit the extra-offset setters
        // take.
        float paintRight = Utils.convertPixelsToDp(mKLineChart.getAxisRight().needsOffset() ?
                mKLineChart.getAxisRight().getRequiredWidthSpace(mKLineChart.getRendererRightYAxis().
                        getPaintAxisLabels()) : paintright);

        View v = inflate(getContext(), R.layout.view_tv, null);

        TextView tv = (TextView) v.findViewById(R.id.tv_test);

        tv.measure(0, 0);


        // Full screen sets a 1 dp left inset and the computed right inset on both charts, and
        // removes the lower chart's top offset because the index bar is hidden; outside full
        // screen, the left and right offsets keep their last values.
        if (isFullScreen) {
            mKLineChart.setExtraLeftOffset(1f);
            mAffilateChart.setExtraLeftOffset(1f);
            mKLineChart.setExtraRightOffset(paintRight);
            mAffilateChart.setExtraRightOffset(paintRight);
            mAffilateChart.setExtraTopOffset(0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) afficalteIndex.getLayoutParams();
            // 0.5 dp is converted to pixels because layout margins are in pixels.
            layoutParams.leftMargin = (int) Utils
                    .convertDpToPixel(0.5f);
            afficalteIndex.setLayoutParams(layoutParams);
        } else {// 按副图指标栏高度设置副图顶部偏移
            // Measuring with 0, 0 (unspecified) gives the bar's natural height; half of it in dp
            // becomes the top offset, so a 60 px bar at density 2 is 30 dp and gives an offset of
            // 15.
            afficalteIndex.measure(0, 0);
            int indexHeight = afficalteIndex.getMeasuredHeight();
            mAffilateChart.setExtraTopOffset(Utils.convertPixelsToDp(indexHeight) / 2);
        }
        // The main chart gets this top offset in both modes.
        mKLineChart.setExtraTopOffset(1f);
    }

    public void setNoDataText(String text) {
        mKLineChart.setNoDataText(text);
    }

    public void setAffilateChartNoDataText(String text) {
        mAffilateChart.setNoDataText(text);
    }

    public void setXMarkerView(MarkerView markerView) {
        mKLineChart.setXAxisMarkerView(markerView);
    }

    public void setDrawYLabels(boolean isdraw) {
        mKLineChart.getAxisLeft().setDrawLabels(isdraw);
        mAffilateChart.getAxisLeft().setDrawLabels(isdraw);
        // Stored after being applied, so restoreAffilateChart can give the lower chart the same
        // choice.
        mIsHiddenYLabels = isdraw;
    }

    public void setDrawXLabels(boolean isdraw) {
        // Acts only on the chart that currently holds the x labels, so setXAxisLabelPosition
        // should run first.
        if (mXLabelPosition == AJXAxis.X_AXIS_POSITION_MIDDLE) {
            mKLineChart.getXAxis().setDrawLabels(isdraw);
        } else if (mXLabelPosition == AJXAxis.X_AXIS_POSITION_BOTTOM) {
            mAffilateChart.getXAxis().setDrawLabels(isdraw);
        }
    }

    public void setGridLineColor(int color) {
        // Applied to the main chart now; the lower chart gets gridLineColor only in
        // initAffilateChartConfig.
        mKLineChart.getAxisLeft().setGridColor(color);
        mKLineChart.getXAxis().setGridColor(color);
        mKLineChart.getAxisLeft().setAxisLineColor(color);
        mKLineChart.getXAxis().setAxisLineColor(color);
        gridLineColor = color;
    }

    public void setXAxisLabelColor(int color) {
        if (mXLabelPosition == AJXAxis.X_AXIS_POSITION_MIDDLE) {
            mKLineChart.getXAxis().setTextColor(color);
        } else if (mXLabelPosition == AJXAxis.X_AXIS_POSITION_BOTTOM) {
            mAffilateChart.getXAxis().setTextColor(color);
        }
    }

    public void setYAxixLabelColor(int color) {
        mKLineChart.getAxisLeft().setTextColor(color);
        // Stored for the lower chart, which receives it only through restoreAffilateChart.
        yAxixLabelColor = color;
    }

    public interface OnCheckListener {
        /**
         * Receives the value the tab bar reports when its checked tab changes.
         */
        void onCheck(int label);
    }

    public interface TopOnClickListener {
        /**
         * Receives the running tap count of the main index label, together with that label.
         */
        void OnClick(int index, TextView TvIndex);
    }
}
