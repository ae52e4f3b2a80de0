/*
 * Builds a vertical layout that stacks a candlestick chart (AJChart) and a tappable index label in
 * one FrameLayout, then configures the chart's axes, gestures and listeners at construction.
 * Callers set colors and paint styles first, because setData and setBollData read those fields
 * only when they turn a KLineData list into one candle set plus three line sets on shared x
 * indices. Both data methods finish by resetting the horizontal zoom from the item count.
 * getKlineMatrix and syncKlineChart copy the touch matrix's x scale and x translation from one
 * chart to another so they scroll and zoom together.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import charting.components.AJXAxis;
import charting.components.MarkerView;
import charting.components.XAxis;
import charting.components.YAxis;
import charting.data.AJData;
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
import charting.listener.OnScrollDataListener;
import charting.markerview.LeftMarkerView;
import charting.markerview.ValueMarkerView;
import charting.utils.Highlight;

import com.pelberen.app.R;
import com.pelberen.util.RedGreenColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KLineChart extends LinearLayout implements OnScrollDataListener,
        OnChartValueSelectedListener, AJChartTouchListener.OnLoadingViewListener {

    /**
     * Cached by initChartConfig from the chart, so the label and formatter setters can reach the x
     * axis without fetching it again.
     */
    private AJXAxis mKLineChartXAxis;
    private List<String> xVals;

    /**
     * Both styles are copied into the candle set only when setData or setBollData runs; changing
     * them later has no effect until the next data call.
     */
    private Paint.Style increasingPaintStyle;
    private Paint.Style decreasingPaintStyle;
    private AJChart mKLineChart;
    private TextView tvKlineIndex;
    /**
     * Running tap count on the index label; it only grows and is passed to the listener on every
     * tap.
     */
    private int topClickNum = 0;

    private TopOnClickListener topOnClickListener;
    /**
     * The three line colors stay 0 until setMAColor is called, and are read only while building
     * line sets.
     */
    private int ma5Color;
    private int ma10Color;
    private int ma20Color;
    private final boolean maEnable = true;
    /**
     * Applied to the candle set's highlight in setData and setBollData; 0 until setHighlightColor
     * is called.
     */
    private int highlightColor;

    public interface TopOnClickListener {
        void OnClick(int count, TextView view);
    }

    public KLineChart(Context context) {
        super(context);
        init(context);
    }

    public KLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setTopOnClickListener(TopOnClickListener topOnClickListener) {
        this.topOnClickListener = topOnClickListener;
    }

    /**
     * Order matters: the chart must exist before addKLineChart places it in the frame, and
     * initChartConfig needs the chart's axes.
     */
    private void init(Context context) {
        //设置默认蜡烛绘制样式
        decreasingPaintStyle = Paint.Style.FILL;
        increasingPaintStyle = Paint.Style.STROKE;
        setOrientation(LinearLayout.VERTICAL);
        mKLineChart = new AJChart(context, "kline");
        addKLineChart(context);
        initChartConfig();
    }

    /**
     * 添加K线图及其指标切换文字
     *
     * @param context
     */
    private void addKLineChart(Context context) {
        // The label view is added after the chart, so it draws on top of it at the frame's
        // top-left with its natural size.
        FrameLayout flKLine = new FrameLayout(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_chart_index, null);
        tvKlineIndex = view.findViewById(R.id.tvChartIndex);
        flKLine.addView(mKLineChart, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        flKLine.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 4 lets the frame take its weighted share of this vertical layout's
        // height instead of measuring its content.
        addView(flKLine, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 4));
        // Each tap increments the count before reporting it, so the first tap passes 1, together
        // with the label so the listener can change its text.
        tvKlineIndex.setOnClickListener(view1 -> {
            topClickNum++;
            topOnClickListener.OnClick(topClickNum, tvKlineIndex);
        });
    }

    /**
     * Y auto-scaling follows the visible candles while only horizontal pinch scaling is allowed,
     * so zoom changes the number of visible bars and the price range refits.
     */
    private void initChartConfig() {
        mKLineChart.setDescription("");
        mKLineChart.setNoDataText("");
        mKLineChart.setAutoScaleMinMaxEnabled(true);
        mKLineChart.setDoubleTapToZoomEnabled(false);//双击放大或缩小
        mKLineChart.setPinchZoom(true);
        mKLineChart.setScaleYEnabled(false);//y轴缩放
        mKLineChart.setScaleXEnabled(true);//x轴缩放
        mKLineChart.setDrawGridBackground(false);
        mKLineChart.setDrawBorders(false);
        //设置高亮风格
        mKLineChart.setHighlightStyle(true);

        //X轴
        mKLineChartXAxis = mKLineChart.getXAxis();
        mKLineChartXAxis.setSpaceBetweenLabels(8);
        mKLineChartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mKLineChartXAxis.setDrawGridLines(true);
        mKLineChartXAxis.setDrawAxisLine(false);

        //Y轴
        YAxis mAxisLeftLevl2 = mKLineChart.getAxisLeft();
        // Five left-axis labels over a range that is not forced to start at zero, with extra space
        // above the highest value.
        mAxisLeftLevl2.setLabelCount(5);
        mAxisLeftLevl2.setYlabelStatic(true);
        mAxisLeftLevl2.setDrawLabels(true);
        mAxisLeftLevl2.setDrawGridLines(true);
        mAxisLeftLevl2.setSpaceTop(20);
        mAxisLeftLevl2.setDrawAxisLine(false);
        mAxisLeftLevl2.setStartAtZero(false);


        //隐藏右边 的坐标轴
        YAxis rightAxis = mKLineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);

        mKLineChart.getLegend().setEnabled(false);
        //设置拖动减速
        mKLineChart.setDragDecelerationEnabled(true);
        //滚动
        mKLineChart.setOnScrollDataListener(this);
        //设置选中试监听事件
        mKLineChart.setOnChartValueSelectedListener(this);

        // Defaults to the middle position, which also lets setDrawXLabels and setXAxisLabelColor
        // act on the x axis.
        setXAxisLabelPosition(AJXAxis.X_AXIS_POSITION_MIDDLE);
    }

    /**
     * Gives one unit of extra offset on every side; syncKlineChart applies it before copying
     * matrix values.
     */
    public void setOffset() {
        mKLineChart.setExtraLeftOffset(1);
        mKLineChart.setExtraRightOffset(1);
        mKLineChart.setExtraTopOffset(1);
        mKLineChart.setExtraBottomOffset(1);
    }

    /**
     * X轴值格式化
     *
     * @param formatter
     */
    public void setXAxisValueFormat(XValueFormatter formatter) {
        mKLineChartXAxis.setValueFormatter(formatter);
    }

    public void setHighLowValueMarkerView(MarkerView highValueMarkerView, MarkerView lowValueMarkerView) {
        mKLineChart.setHighValueMarkerView(highValueMarkerView);
        mKLineChart.setLowValueMarkerView(lowValueMarkerView);
    }

    public void setDrawBorder(int borderColor, float borderWidth) {
        mKLineChart.setDrawBorders(true);
        mKLineChart.setBorderWidth(borderWidth);
        mKLineChart.setBorderColor(borderColor);
    }

    /**
     * Repositions the value marker, then highlights again through highlightTouchWithoutEvent using
     * only the x index and y of the selection.
     */
    @Override
    public void onValueSelected(Entry entry, int dataSetIndex, Highlight h) {
        mKLineChart.setValueMarkerViewPosition();
        mKLineChart.highlightTouchWithoutEvent(new Highlight(h.getXIndex(), h.getY()));
    }

    @Override
    public void onScrollDataSelect(Entry entry, int dataSetIndex, Highlight h) {

    }

    /**
     * Passing null removes the highlight set by onValueSelected.
     */
    @Override
    public void onNothingSelected() {
        mKLineChart.highlightTouchWithoutEvent(null);
    }

    @Override
    public void onLoadingViewStateOpen(Chart chart) {
        mKLineChart.setLoadingViewOpen(true);
    }

    /**
     * Any chart can open the loading view, but a close report is acted on only when it comes from
     * a chart other than this one's own.
     */
    @Override
    public void onLoadingViewStateClose(Chart chart) {
        if (chart != mKLineChart) {
            mKLineChart.setLoadingViewOpen(false);
        }
    }

    /**
     * Null or empty input returns at once, leaving whatever the chart already shows.
     */
    public void setData(ArrayList<KLineData> minutesDatas) {
        if (minutesDatas == null) {
            return;
        }
        int size = minutesDatas.size();
        if (size == 0) {
            return;
        }
        // The x labels are all null; the list only sets the x count, and visible labels come from
        // the formatter or setShowXLabels.
        String[] xData = new String[size];
        xVals = Arrays.asList(xData);
        List<CandleEntry> MinuteValues = new ArrayList<>();
        List<Entry> ma5Values = new ArrayList<>();
        List<Entry> ma10Values = new ArrayList<>();
        List<Entry> ma20Values = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            KLineData md = minutesDatas.get(i);
            float high = md.high;
            float low = md.low;
            float open = md.open;
            float close = md.close;
            //蜡烛
            MinuteValues.add(new CandleEntry(i, high, low, open, close, md));
            //均线
            KLineData md2 = minutesDatas.get(i);
            ma5Values.add(new Entry(md2.ma5, i));
            ma10Values.add(new Entry(md2.ma10, i));
            ma20Values.add(new Entry(md2.ma20, i));
        }

        CandleDataSet minutesSet = new CandleDataSet(MinuteValues, "MinutesData Set");
        //突出显示
        minutesSet.setHighlightEnabled(true);
        minutesSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        minutesSet.setHighLightColor(highlightColor);
        minutesSet.setShadowWidth(1f);//影线宽度
        // Falling candles take the green resource and rising ones the red; by default rising
        // candles are drawn hollow (STROKE) and falling ones filled.
        minutesSet.setDecreasingColor(getResources().getColor(RedGreenColorUtils.GREEN));//下跌颜色
        minutesSet.setIncreasingColor(getResources().getColor(RedGreenColorUtils.RED));//上涨颜色
        minutesSet.setDecreasingPaintStyle(decreasingPaintStyle);
        minutesSet.setIncreasingPaintStyle(increasingPaintStyle);
        minutesSet.setDrawValues(false);
        CandleData dayLineData = new CandleData(xVals, minutesSet);
        dayLineData.setHighlightEnabled(true);

        List<LineDataSet> lineDataSets = new ArrayList<>();
        LineDataSet ma5LineDataSet = new LineDataSet(ma5Values, "MA5");
        LineDataSet ma10LineDataSet = new LineDataSet(ma10Values, "MA10");
        LineDataSet ma20LineDataSet = new LineDataSet(ma20Values, "MA20");

        setLineDateSetStyle(ma5LineDataSet);
        setLineDateSetStyle(ma10LineDataSet);
        setLineDateSetStyle(ma20LineDataSet);

        ma5LineDataSet.setColor(ma5Color);
        ma10LineDataSet.setColor(ma10Color);
        ma20LineDataSet.setColor(ma20Color);

        lineDataSets.add(ma5LineDataSet);
        lineDataSets.add(ma10LineDataSet);
        lineDataSets.add(ma20LineDataSet);
        LineData lineData = new LineData(xVals, lineDataSets);
        // Highlighting is on for candle data and off for line data, so touch selection lands only
        // on candles.
        lineData.setHighlightEnabled(false);

        // Candle and line data share the same xVals, so candle i and line point i align; setData
        // is called once per data type.
        AJData combinedDataSet = new AJData(xVals);
        combinedDataSet.setData(dayLineData);
        combinedDataSet.setData(lineData);
        mKLineChart.setData(combinedDataSet);
        // Resets the zoom for the new item count before redrawing.
        setInitScale(xVals);
        mKLineChart.invalidate();
    }


    /**
     * Returns a new 9-value copy of the touch matrix, meant to be passed to syncKlineChart on
     * another chart.
     */
    public float[] getKlineMatrix() {
        Matrix matrix = mKLineChart.getViewPortHandler().getMatrixTouch();
        float[] values = new float[9];
        matrix.getValues(values);
        return values;

    }

    /**
     * Only the x translation and x scale of the array are used; it must hold at least the standard
     * 9 matrix values.
     */
    public void syncKlineChart(float[] values) {
        setOffset();
        mKLineChart.syncMatrix(values[Matrix.MTRANS_X], values[Matrix.MSCALE_X], false);
        mKLineChart.notifyDataSetChanged();
        mKLineChart.invalidate();
    }

    /**
     * Matrix.setScale replaces the whole matrix, dropping any translation, then x is scaled by
     * culcScale over culcMinscale. Example: 500 items gives 10 / (500/255 ≈ 1.96) ≈ 5.1; 200 items
     * gives 4 / 1 = 4; 40 items gives 1 / 1 = 1, so no zoom.
     */
    public void setInitScale(List<String> xVal2) {
        Matrix matrix = mKLineChart.getViewPortHandler().getMatrixTouch();
        float maxscale = culcScale(xVal2.size());
        float minscale = culcMinscale(xVal2.size());
        float scale = maxscale / minscale;
        matrix.setScale(1, 1);
        matrix.postScale(scale, 1);

    }

    /**
     * Count divided by 255, never below 1: 100 items gives 1, 510 gives 2.
     */
    public float culcMinscale(float xValCount) {
        float scale = xValCount / 255f;
        return (scale < 1) ? 1 : scale;
    }

    /**
     * Count divided by 50, never below 1: 30 items gives 1, 150 gives 3.
     */
    public float culcScale(float xCount) {
        float scale = xCount / 50f;
        return (scale < 1) ? 1 : scale;
    }

    /**
     * Same flow as setData, but the three lines carry the maUp, maMid and maLow bands instead of
     * moving averages.
     */
    public void setBollData(List<KLineData> minutesDatas) {
        if (minutesDatas == null)
            return;
        int size = minutesDatas.size();
        if (size == 0)
            return;
        String[] xData = new String[size];
        xVals = Arrays.asList(xData);
        List<CandleEntry> MinuteValues = new ArrayList<>();
        List<Entry> ma5Values = new ArrayList<>();
        List<Entry> ma10Values = new ArrayList<>();
        List<Entry> ma20Values = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            KLineData md = minutesDatas.get(i);
            float high = md.high;
            float low = md.low;
            float open = md.open;
            float close = md.close;
            //蜡烛
            MinuteValues.add(new CandleEntry(i, high, low, open, close, md));
            //布林线
            KLineData md2 = minutesDatas.get(i);
            ma5Values.add(new Entry(md2.maUp, i));
            ma10Values.add(new Entry(md2.maMid, i));
            ma20Values.add(new Entry(md2.maLow, i));
        }

        CandleDataSet minutesSet = new CandleDataSet(MinuteValues, "MinutesData Set");
        //突出显示
        minutesSet.setHighlightEnabled(true);
        minutesSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        minutesSet.setHighLightColor(highlightColor);

        minutesSet.setShadowWidth(1f);//影线宽度
        minutesSet.setDecreasingColor(getResources().getColor(RedGreenColorUtils.GREEN));//下跌颜色
        minutesSet.setIncreasingColor(getResources().getColor(RedGreenColorUtils.RED));//上涨颜色
        minutesSet.setDecreasingPaintStyle(decreasingPaintStyle);
        minutesSet.setIncreasingPaintStyle(increasingPaintStyle);
        minutesSet.setDrawValues(false);
        CandleData dayLineData = new CandleData(xVals, minutesSet);
        dayLineData.setHighlightEnabled(true);

        List<LineDataSet> lineDataSets = new ArrayList<>();
        LineDataSet ma5LineDataSet = new LineDataSet(ma5Values, "up");
        LineDataSet ma10LineDataSet = new LineDataSet(ma10Values, "mid");
        LineDataSet ma20LineDataSet = new LineDataSet(ma20Values, "low");

        setLineDateSetStyle(ma5LineDataSet);
        setLineDateSetStyle(ma10LineDataSet);
        setLineDateSetStyle(ma20LineDataSet);

        ma10LineDataSet.setColor(ma5Color);
        ma5LineDataSet.setColor(ma10Color);
        ma20LineDataSet.setColor(ma20Color);


        lineDataSets.add(ma5LineDataSet);
        lineDataSets.add(ma10LineDataSet);
        lineDataSets.add(ma20LineDataSet);
        LineData lineData = new LineData(xVals, lineDataSets);
        lineData.setHighlightEnabled(false);

        AJData combinedDataSet = new AJData(xVals);
        combinedDataSet.setData(dayLineData);
        combinedDataSet.setData(lineData);
        mKLineChart.setData(combinedDataSet);
        setInitScale(xVals);
        mKLineChart.invalidate();
    }

    /**
     * Lines are plain 1-pixel strokes on the left axis with no point circles, no value text and no
     * highlight, so they never compete with candle selection.
     */
    private void setLineDateSetStyle(LineDataSet lineDataSet) {
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setHighlightEnabled(false);
    }

    /**
     * Clones the array, so later changes the caller makes to xLabels do not reach the axis.
     */
    public void setShowXLabels(SparseArray<String> xLabels) {
        SparseArray<String> clone = xLabels.clone();
        mKLineChartXAxis.setShowLabels(clone);
    }


    /**
     * Colors take effect only on the next setData or setBollData call.
     */
    public void setMAColor(int ma5color, int ma10color, int ma20color) {
        ma5Color = ma5color;
        ma10Color = ma10color;
        ma20Color = ma20color;

    }

    public void setHighlightColor(int color) {
        highlightColor = color;
    }

    public void setDecreasingPaintStyle(Paint.Style paintStyle) {
        decreasingPaintStyle = paintStyle;
    }

    public void setIncreasingPaintStyle(Paint.Style paintStyle) {
        increasingPaintStyle = paintStyle;
    }

    public void setYAxixPosition(YAxis.YAxisLabelPosition position) {
        mKLineChart.getAxisLeft().setPosition(position);
    }

    /**
     * With no data this is a no-op; otherwise it scrolls so the last index, xCount - 1, is in
     * view.
     */
    public void moveToLast() {
        if (mKLineChart.getData() == null) {
            return;
        }
        int xCount = mKLineChart.getData().getXValCount();
        mKLineChart.moveViewToX(xCount - 1);
        mKLineChart.notifyDataSetChanged();
        invalidate();
    }

    public AJChart getKlineChart() {
        return mKLineChart;
    }

    public void setVisiableMin(float value) {
        mKLineChart.setVisibleXRangeMinimum(value);
    }

    /**
     * Also invalidates the inner chart, so invalidate() on this layout redraws the chart itself.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        mKLineChart.invalidate();

    }

    public void clearKLineData() {
        mKLineChart.clear();
    }

    /**
     * Builds a LeftMarkerView from the share_marker_view layout with the given top position and
     * attaches it to the chart.
     */
    public void setLMarkerView(int topPos) {
        LeftMarkerView markerView = new LeftMarkerView("kline", getContext(), R.layout.share_marker_view, false, topPos);
        mKLineChart.setLeftMarkerView(markerView);
    }

    public void setValueMarkerView(ValueMarkerView markerview) {
        mKLineChart.setValueMarkerView(markerview);
    }

    public void restoreScale() {
        mKLineChart.restoreScale();
    }

    public void setYValueFormatter(ValueFormatter formatter) {
        mKLineChart.getAxisLeft().setValueFormatter(formatter);
    }

    /**
     * Last value passed to setXAxisLabelPosition; setDrawXLabels and setXAxisLabelColor act only
     * while it is X_AXIS_POSITION_MIDDLE.
     */
    private int mXLabelPosition;

    /**
     * MIDDLE shows labels at the bottom and BOTTOM hides them; any other value is stored without
     * changing the axis.
     */
    public void setXAxisLabelPosition(int position) {
        mXLabelPosition = position;
        if (position == AJXAxis.X_AXIS_POSITION_MIDDLE) {
            mKLineChartXAxis.setDrawLabels(true);
            mKLineChartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        } else if (position == AJXAxis.X_AXIS_POSITION_BOTTOM) {
            mKLineChartXAxis.setDrawLabels(false);
        }
    }

    public void setOnChartGestureListener(OnChartGestureListener onChartGestureListener) {
        mKLineChart.setOnChartGestureListener(onChartGestureListener);
    }

    public void setNoDataText(String nodatatext) {
        mKLineChart.setNoDataText(nodatatext);
    }

    public void setXMarkerView(MarkerView xMarkerView) {
        mKLineChart.setXAxisMarkerView(xMarkerView);
    }

    public void setDrawYLabels(boolean enable) {
        mKLineChart.getAxisLeft().setDrawLabels(enable);
    }

    public void setDrawXLabels(boolean enable) {
        if (mXLabelPosition == AJXAxis.X_AXIS_POSITION_MIDDLE) {
            mKLineChart.getXAxis().setDrawLabels(enable);
        }
    }

    /**
     * One color sets both the grid lines and the axis lines of the left and x axes.
     */
    public void setGridLineColor(int color) {
        mKLineChart.getAxisLeft().setGridColor(color);
        mKLineChart.getXAxis().setGridColor(color);
        mKLineChart.getAxisLeft().setAxisLineColor(color);
        mKLineChart.getXAxis().setAxisLineColor(color);
    }

    public void setXAxisLabelColor(int color) {
        if (mXLabelPosition == AJXAxis.X_AXIS_POSITION_MIDDLE) {
            mKLineChart.getXAxis().setTextColor(color);
        }
    }

    public void setYAxixLabelColor(int color) {
        mKLineChart.getAxisLeft().setTextColor(color);
    }

}
