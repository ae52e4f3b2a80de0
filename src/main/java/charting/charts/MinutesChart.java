package charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import charting.components.AJYAxis;
import charting.components.MarkerView;
import charting.components.XAxis;
import charting.components.YAxis;
import charting.data.Entry;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.data.MinutesData;
import charting.listener.OnChartGestureListener;
import charting.listener.OnChartValueSelectedListener;
import charting.listener.OnMarketSelectValueListener;
import charting.markerview.HightCircleMarkerView;
import charting.markerview.RightMarkerView;
import charting.markerview.XAxisMarkerView;
import charting.utils.Highlight;
import charting.view.ShinePointView;

import com.pelberen.app.R;
import com.pelberen.chartcopy.HqUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Time-share chart of one trading session: a MinutesLineChart of the minute prices over a fixed
 * number of minute slots. Both y axes span the same price range; the left labels show prices and
 * the right labels the change in percent.
 */
public class MinutesChart extends FrameLayout implements OnChartValueSelectedListener {

    private MinutesLineChart mMinutesLineChart;
    private OnMarketSelectValueListener mOnMarketSelectValueListener;
    private boolean mDrawLinePathFill;
    private int mHighLightColor;

    private float mMaxPercent;
    private float mMinPercent;
    private float mMaxPrice;
    private float mMinPrice;

    public MinutesChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mMinutesLineChart = new MinutesLineChart(context);
        addView(mMinutesLineChart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mMinutesLineChart.setNoDataText("");
        mMinutesLineChart.setDrawGridBackground(false);
        mMinutesLineChart.setScaleXEnabled(false);
        mMinutesLineChart.setDragDecelerationEnabled(false);
        mMinutesLineChart.getLegend().setEnabled(false);
        mMinutesLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mMinutesLineChart.getXAxis().setDrawAxisLine(false);
        mMinutesLineChart.getAxisLeft().setDrawAxisLine(false);
        mMinutesLineChart.getAxisRight().setDrawAxisLine(false);
        mMinutesLineChart.getAxisRight().setDrawGridLines(false);
        mMinutesLineChart.getAxisLeft().setValueFormatter(value -> String.format("%." + HqUtils.leftScale + "f", value));
        mMinutesLineChart.getAxisRight().setValueFormatter(value -> String.format("%.2f%%", toPercent(value) * 100f));
        mMinutesLineChart.setOnChartValueSelectedListener(this);
    }

    /**
     * The percent change at a price, read off the linear scale between the price and percent
     * bounds of setMaxMin.
     */
    private float toPercent(float price) {
        if (mMaxPrice == mMinPrice)
            return 0f;
        return mMinPercent + (price - mMinPrice) / (mMaxPrice - mMinPrice) * (mMaxPercent - mMinPercent);
    }

    public MinutesLineChart getMinutesChart() {
        return mMinutesLineChart;
    }

    /**
     * The chart is drawn the same way in full screen and embedded.
     */
    public void setIsFullScreen(boolean isFullScreen) {
    }

    public void showDrawYLabels(boolean enabled) {
        mMinutesLineChart.getAxisLeft().setDrawLabels(enabled);
        mMinutesLineChart.getAxisRight().setDrawLabels(enabled);
    }

    public void setXAxisLabelColor(int color) {
        mMinutesLineChart.getXAxis().setTextColor(color);
    }

    public void setGridLineColor(int color) {
        mMinutesLineChart.getXAxis().setGridColor(color);
        mMinutesLineChart.getAxisLeft().setGridColor(color);
        mMinutesLineChart.getXAxis().setAxisLineColor(color);
        mMinutesLineChart.getAxisLeft().setAxisLineColor(color);
    }

    /**
     * Colour of the line's highlight; applies from the next setData.
     */
    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    /**
     * Colours of the y labels from the lowest to the highest, on both axes.
     */
    public void setYLabelColors(int... colors) {
        mMinutesLineChart.getAxisLeft().setLabelColors(colors);
        mMinutesLineChart.getAxisRight().setLabelColors(colors);
    }

    /**
     * The width is in dp.
     */
    public void setDrawBorder(int color, float width) {
        mMinutesLineChart.setDrawBorders(true);
        mMinutesLineChart.setBorderColor(color);
        mMinutesLineChart.setBorderWidth(width);
    }

    public void setLabelCount(int count) {
        mMinutesLineChart.getAxisLeft().setLabelCount(count);
        mMinutesLineChart.getAxisRight().setLabelCount(count);
    }

    /**
     * Gap between the y labels and the content edge, in dp.
     */
    public void setYAxisOffset(float offset) {
        mMinutesLineChart.getAxisLeft().setXOffset(offset);
        mMinutesLineChart.getAxisRight().setXOffset(offset);
    }

    public void setYLabelStatic(boolean ylabelStatic) {
        mMinutesLineChart.getAxisLeft().setYlabelStatic(ylabelStatic);
        mMinutesLineChart.getAxisRight().setYlabelStatic(ylabelStatic);
    }

    public void setYAxixPosition(YAxis.YAxisLabelPosition position) {
        mMinutesLineChart.getAxisLeft().setPosition(position);
        mMinutesLineChart.getAxisRight().setPosition(position);
    }

    public void setLRMarkerView(MarkerView left, RightMarkerView right, XAxisMarkerView xAxisMarkerView) {
        mMinutesLineChart.setLeftMarkerView(left);
        mMinutesLineChart.setRightMarkerView(right);
        mMinutesLineChart.setXAxisMarkerView(xAxisMarkerView);
    }

    public void setHighLightCircle(HightCircleMarkerView view) {
        mMinutesLineChart.setHighLightCircleView(view);
    }

    public void setShinePointView(ShinePointView view) {
        mMinutesLineChart.setShinePointView(view);
    }

    /**
     * Fills the area under the line; applies from the next setData.
     */
    public void setDrawLinePathFillEnabled(boolean enabled) {
        mDrawLinePathFill = enabled;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mMinutesLineChart.setOnChartGestureListener(l);
    }

    public void setOnMarketSelectValueListener(OnMarketSelectValueListener l) {
        mOnMarketSelectValueListener = l;
    }

    /**
     * Time labels keyed by minute slot.
     */
    public void setShowLabels(SparseArray<String> labels) {
        mMinutesLineChart.getXAxis().setShowLabels(labels);
    }

    /**
     * Fixes both y axes to the price range; the percent bounds give the right axis's labels. The
     * last argument is not used.
     */
    public void setMaxMin(float maxPercent, float minPercent, float maxPrice, float minPrice, float unused) {
        mMaxPercent = maxPercent;
        mMinPercent = minPercent;
        mMaxPrice = maxPrice;
        mMinPrice = minPrice;
        AJYAxis left = mMinutesLineChart.getAxisLeft();
        AJYAxis right = mMinutesLineChart.getAxisRight();
        left.setAxisMaxValue(maxPrice);
        left.setAxisMinValue(minPrice);
        right.setAxisMaxValue(maxPrice);
        right.setAxisMinValue(minPrice);
    }

    /**
     * The previous close, drawn as a dashed line.
     */
    public void setBaseLine(float lastClose) {
        mMinutesLineChart.getAxisLeft().setBaseValue(lastClose);
    }

    /**
     * One point per minute from the session's first slot on; count is the number of minute slots
     * of the whole session, xVals their labels. Each entry carries its MinutesData for the markers.
     */
    public void setData(long openTime, int count, String[] xVals, ArrayList<MinutesData> datas) {
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < datas.size(); i++) {
            MinutesData md = datas.get(i);
            entries.add(new Entry(md.chengjiaojia, i, md));
        }
        LineDataSet set = new LineDataSet(entries, "minutes");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setHighLightColor(mHighLightColor);
        set.setDrawFilled(mDrawLinePathFill);
        set.setColor(getResources().getColor(R.color.minuteLineColor));
        mMinutesLineChart.setData(new LineData(Arrays.asList(xVals), set));
    }

    @Override
    public void invalidate() {
        super.invalidate();
        mMinutesLineChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        if (mOnMarketSelectValueListener != null)
            mOnMarketSelectValueListener.onValueSelected(h.getXIndex(), e, null);
    }

    @Override
    public void onNothingSelected() {
        if (mOnMarketSelectValueListener != null)
            mOnMarketSelectValueListener.onValueNothing();
    }
}
