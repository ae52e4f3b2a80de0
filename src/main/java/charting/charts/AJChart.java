/*
 * Combines candle, bar, line, bubble, scatter, SAR and Boll data in one bar-line chart view and
 * draws a single AJChartRenderer over them, then overlays its own markers. onDraw runs the base
 * drawing first, then in order the loading marker, high/low arrows for the visible candle range,
 * the horizontal last-value line, the top-right value box, the highlight and the touch markers.
 * Touch, fling and chart-to-chart syncing go through the AJChartTouchListener held in
 * mKLineTouchListener, and syncMatrix lets another chart push its translation and scale into this
 * one. The chart type string ("timeline", "kline", "klinebottom") picks how touch markers are
 * placed, and the kline and klinebottom branches pass a vertical pixel overflow to each other
 * through HqMoveUtils.move.
 */
package charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import charting.components.AJXAxis;
import charting.components.AJYAxis;
import charting.components.MarkerView;
import charting.components.YAxis;
import charting.data.AJData;
import charting.data.BarData;
import charting.data.BollData;
import charting.data.BubbleData;
import charting.data.BubbleDataSet;
import charting.data.CandleData;
import charting.data.CandleDataSet;
import charting.data.CandleEntry;
import charting.data.Entry;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.data.SarData;
import charting.data.ScatterData;
import charting.formatter.FillFormatter;
import charting.interfaces.AJProvider;
import charting.interfaces.BarDataProvider;
import charting.interfaces.BollDataProvider;
import charting.interfaces.BubbleDataProvider;
import charting.interfaces.CandleDataProvider;
import charting.interfaces.LineDataProvider;
import charting.interfaces.SarDataProvider;
import charting.interfaces.ScatterDataProvider;
import charting.listener.AJChartTouchListener;
import charting.listener.ChartTouchListener;
import charting.listener.OnScrollDataListener;
import charting.listener.OnSyncChartListener;
import charting.markerview.HightCircleMarkerView;
import charting.markerview.LastMarkerView;
import charting.markerview.LeftMarkerView;
import charting.markerview.LoadingMarkerView;
import charting.markerview.ValueMarkerView;
import charting.renderer.AJChartRenderer;
import charting.renderer.AJXAxisRenderer;
import charting.renderer.AJYAxisRenderer;
import charting.renderer.HqMoveUtils;
import charting.utils.Highlight;
import charting.utils.SelectionDetail;
import charting.utils.Utils;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.chartcopy.SharedPreferencesUtils;

import java.util.List;

// 最后一个点 高点  低点
public class AJChart extends BarLineChartBase<AJData> implements
        LineDataProvider, BarDataProvider, ScatterDataProvider,
        CandleDataProvider, BubbleDataProvider, SarDataProvider, AJProvider,
        BollDataProvider {

    /**
     * Stroke paint for the horizontal last-value line in drawLastView, two pixels wide in the
     * lastBorderColor resource colour.
     */
    private Paint lastViewPaint;
    private LastMarkerView lastView;
    /**
     * Value that drawLastView shows instead of the last candle's close once invadeLastYValue has
     * set isFresh.
     */
    private float lastYValue;
    /**
     * Left and right markers are drawn beside the content area at the touched height; the x-axis
     * marker is drawn on the bottom content edge at the touched x.
     */
    private MarkerView mLeftMarkerView;
    private MarkerView mRightMarkerView;
    private MarkerView mXAxisMarkerView;
    /**
     * drawHighLowMarkerView returns early unless both this and the low marker are set.
     */
    private MarkerView mHighValueMarkerView; // 高
    private MarkerView mLowValueMarkerView; // 低
    /**
     * Returned as is by getDrawOrder; it holds seven of the enum's eight values, and SCATTER is
     * not among them.
     */
    protected AJChart.DrawOrder[] mDrawOrder = new AJChart.DrawOrder[]{AJChart.DrawOrder.BAR,
            AJChart.DrawOrder.BUBBLE, AJChart.DrawOrder.LINE,
            AJChart.DrawOrder.CANDLE, AJChart.DrawOrder.POINT, AJChart.DrawOrder.BOLL, AJChart.DrawOrder.SAR};
    protected FillFormatter mFillFormatter;//填充绘制方式
    /**
     * Arrow length in pixels beside the high/low markers, 10 dp converted in init.
     */
    private float mIndicateLength;
    private Paint mIndicatePaint;
    /**
     * Same object as mChartTouchListener, cast once so the AJ-specific calls (scroll, sync,
     * loading view) need no cast at each use.
     */
    private AJChartTouchListener mKLineTouchListener;

    /**
     * Only stored and returned through setHighlightStyle and getHighLightStyle.
     */
    private boolean mHighlightStyle;
    // MPChartValue 界面的 时间，价格等的显示框
    private ValueMarkerView valueMarkerView;
    /**
     * Position code given to the value marker while a highlight exists; 0 until
     * setValueMarkerViewPosition sets it to 1.
     */
    private int valueMarkerViewPosition;
    // 十字叉
    private HightCircleMarkerView hightCircleMarkerView = null;
    // loading 的 标示view
    private LoadingMarkerView loadingMarkView = null;

    /**
     * -1 means no visible range was requested; notifyDataSetChanged reapplies any other value
     * after the base class recalculates.
     */
    private float minXRange = -1;
    private float maxXRange = -1;

    /**
     * Passed to the value marker only when nothing is highlighted.
     */
    private boolean isFullScreen = false;

    /**
     * @param context
     * @param marketChartType
     */
    public AJChart(Context context, String marketChartType) {
        // The type string goes to the base class; drawMarkers compares the inherited
        // marketChartType against "timeline", "kline" and "klinebottom".
        super(context, marketChartType);
    }


    /**
     * Set by invadeLastYValue and not reset anywhere in this class, so after the first call
     * drawLastView keeps using lastYValue.
     */
    private boolean isFresh = false;


    @Override
    protected void init() {
        // The base init runs first so mViewPortHandler and mLeftAxisTransformer exist before the
        // AJ axes and renderers below are built on them.
        super.init();
        mFillFormatter = new AJChart.DefaultFillFormatter();
        mIndicateLength = Utils.convertDpToPixel(10);
        mIndicatePaint = new Paint();
        mIndicatePaint.setAntiAlias(true);
        mIndicatePaint.setColor(getResources().getColor(R.color.font_black_333333));
        mIndicatePaint.setStyle(Paint.Style.STROKE);
        mIndicatePaint.setStrokeWidth(2);


        lastViewPaint = new Paint();
        lastViewPaint.setAntiAlias(true);
        lastViewPaint.setColor(getResources().getColor(R.color.lastBorderColor));
        lastViewPaint.setStyle(Paint.Style.STROKE);
        lastViewPaint.setStrokeWidth(2);

        setDescription("");

        // The x axis is replaced before the x-axis renderer is made, because that renderer is
        // given the axis cast to AJXAxis.
        mXAxis = new AJXAxis();

        // The touch listener is built on the viewport's touch matrix, the same matrix syncMatrix
        // and restoreScale later edit.
        mChartTouchListener = new AJChartTouchListener(this, mViewPortHandler.getMatrixTouch());
        mXAxisRenderer = new AJXAxisRenderer(this, mViewPortHandler,
                (AJXAxis) mXAxis, mLeftAxisTransformer);

        // The left axis and its renderer are replaced together because the renderer holds the axis
        // instance it draws.
        mAxisLeft = new AJYAxis(YAxis.AxisDependency.LEFT);
        mAxisRendererLeft = new AJYAxisRenderer(
                mViewPortHandler, (AJYAxis) mAxisLeft, mLeftAxisTransformer);


        // This cast must follow the listener's creation above; before it mKLineTouchListener is
        // null and computeScroll would fail.
        mKLineTouchListener = (AJChartTouchListener) mChartTouchListener;
    }

    /**
     * 恢复设置
     */
    public void restoreSetting() {
        // Resets all left-axis settings to AJYAxis defaults; the renderer is rebuilt so it draws
        // the new axis rather than the old instance.
        mAxisLeft = new AJYAxis(YAxis.AxisDependency.LEFT);
        mAxisRendererLeft = new AJYAxisRenderer(
                mViewPortHandler, (AJYAxis) mAxisLeft, mLeftAxisTransformer);
    }

    /**
     * sets the formatter to be used for formatting the fill-line
     *
     * @param formatter
     */
    @Override
    public void setFillFormatter(FillFormatter formatter) {
        // A null formatter falls back to the default, so getFillFormatter does not return null
        // after init.
        if (formatter == null)
            mFillFormatter = new AJChart.DefaultFillFormatter();
        else
            mFillFormatter = formatter;
    }

    @Override
    public FillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    @Override
    public LineData getLineData() {
        // Each typed getter returns null when no data is set and otherwise hands back the matching
        // part of the combined AJData, which may itself be null.
        if (mData == null) return null;
        return mData.getLineData();
    }

    @Override
    public BarData getBarData() {
        if (mData == null) return null;
        return mData.getBarData();
    }

    @Override
    public ScatterData getScatterData() {
        if (mData == null) return null;
        return mData.getScatterData();
    }

    @Override
    public CandleData getCandleData() {
        if (mData == null) return null;
        return mData.getCandleData();
    }

    @Override
    public BubbleData getBubbleData() {
        if (mData == null) return null;
        return mData.getBubbleData();
    }

    @Override
    public SarData getSarData() {
        if (mData == null) return null;
        return mData.getSarData();
    }

    @Override
    public BollData getBollData() {
        if (mData == null) return null;
        return mData.getBollData();
    }

    /**
     * Returns the chart type string given to the constructor.
     */
    public String getChartType() {
        return marketChartType;
    }

    /**
     * returns the currently set draw order
     *
     * @return
     */
    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    @Override
    public AJXAxis getXAxis() {
        return (AJXAxis) super.getXAxis();
    }

    @Override
    public AJYAxis getAxisLeft() {
        return (AJYAxis) super.getAxisLeft();
    }

    /**
     * Calculates the width an height of the currently visible x-axis labels and
     * adjusts the modulus (which decides how many x-axis labels will be drawn)
     */
    @Override
    protected void calcModulus() { // ajchart overwrite
        // Works only when the x axis is enabled; a custom modulus is kept, but the lower clamp to
        // 1 below still applies.
        if (mXAxis != null && mXAxis.isEnabled()) {
            if (!mXAxis.isAxisModulusCustom()) {
                // Matrix.getValues fills a 3x3 matrix, so nine slots are needed to read the
                // current x scale.
                float[] values = new float[9];
                mViewPortHandler.getMatrixTouch().getValues(values);
                float labelCount = getXAxis().getShowLabels().size();

                // Number of data points one label's width spans at the current zoom, e.g. 200
                // values, label width 60, scale 2 and content width 600 give ceil(12000 / 1200) =
                // 10.
                int modulus = (int) Math.ceil((mData.getXValCount() * mXAxis.mLabelWidth)
                        / ((values[Matrix.MSCALE_X] * mViewPortHandler.contentWidth())));

                // Rescales that point modulus to the count of show labels: with 20 labels, ceil(20
                // * 10 / 200) = 1, so every label is drawn; with no x values the float division
                // gives NaN, the cast gives 0 and the clamp below lifts it to 1.
                mXAxis.mAxisLabelModulus = (int) Math.ceil(labelCount * modulus / mData.getXValCount());
            }

            if (mLogEnabled) {
                Log.i("MPAndroidChart", "X-Axis modulus: " + mXAxis.mAxisLabelModulus
                        + ", x-axis label width: "
                        + mXAxis.mLabelWidth
                        + ", content width: "
                        + mViewPortHandler.contentWidth());
            }

            // Keeps at least every label, since a modulus of 0 or less cannot be used as a step.
            if (mXAxis.mAxisLabelModulus < 1)
                mXAxis.mAxisLabelModulus = 1;
        }

    }

    @Override
    public void setData(AJData data) {  // ajchart overwrite

        // The renderer is cleared for the length of the base call and then rebuilt for the new
        // data, so the renderer's buffers are sized from this data set.
        mRenderer = null;
        super.setData(data);
        mRenderer = new AJChartRenderer(this, mAnimator,
                mViewPortHandler);
        // Buffers must be set up before the first draw uses the new renderer.
        mRenderer.initBuffers();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Overlays are drawn after the base chart so they sit on top of it, and markers come after
        // the highlight so their boxes cover the highlight lines.
        super.onDraw(canvas);
        drawLoadingMarker();
        drawHighLowMarkerView(canvas);
        drawLastView(canvas);
        drawValueMarker(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        drawMarkers(canvas);
    }


    /**
     * Scans the visible x range of the first candle set and returns the lowest-low entry in slot 0
     * and the highest-high entry in slot 1; a slot stays null when no usable entry is found.
     */
    private CandleEntry[] getCandleDataHighLow() {
        CandleEntry[] entrys = new CandleEntry[2];
        // Without data both slots are null and drawHighLowMarkerView draws nothing.
        if (getData() == null) {
            return entrys;
        }

        CandleData mCandleData = getData().getCandleData();

        if (mCandleData != null && mCandleData.getDataSets() != null && mCandleData.getDataSets().size() != 0) {

            int startIndex = getLowestVisibleXIndex();
            int endIndex = getHighestVisibleXIndex();

            List<CandleEntry> list = ((CandleDataSet) mCandleData.getDataSets().get(0)).getYVals();
            int last = list.size();
            // A highest visible index of 0 is taken as the whole list, so the scan runs to the
            // last entry.
            if (endIndex == 0) {
                endIndex = last - 1;
            }
            float minLow = Float.MAX_VALUE;
            float maxHigh = -Float.MIN_VALUE;

            // The bound on last keeps the scan inside the list even when the visible end index is
            // past its size.
            while (startIndex <= endIndex && startIndex < last) {
                CandleEntry entry = list.get(startIndex);

                if (entry != null) {
                    // Comparisons are strict, so on ties the earliest entry wins: lows 5, 3, 3 at
                    // indices 10 to 12 pick index 11; NaN lows and highs are skipped.
                    if (entry.getLow() < minLow && !Float.isNaN(entry.getLow())) {
                        minLow = entry.getLow();
                        entrys[0] = (entry);
                    }
                    if (entry.getHigh() > maxHigh && !Float.isNaN(entry.getHigh())) {
                        maxHigh = entry.getHigh();
                        entrys[1] = (entry);
                    }
                }
                startIndex++;
            }
        }
        return entrys;
    }


    public void setIsFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    /**
     * 获取最新点数据
     *
     * @return
     */
    private CandleEntry getCandleDataLast() {
        if (getData() == null) {
            return null;
        }

        CandleData mCandleData = getData().getCandleData();

        if (mCandleData != null && mCandleData.getDataSets() != null && mCandleData.getDataSets().size() != 0) {

            List<CandleEntry> list = ((CandleDataSet) mCandleData.getDataSets().get(0)).getYVals();

            return list.isEmpty() ? null : list.get(list.size() - 1);
        }
        return null;
    }


    /**
     * The three setters only store views; drawMarkers measures and places them at draw time.
     */
    public void setLeftMarkerView(MarkerView leftMarkerView) {
        mLeftMarkerView = leftMarkerView;
    }

    public void setRightMarkerView(MarkerView rightMarkerView) {
        mRightMarkerView = rightMarkerView;
    }

    public void setXAxisMarkerView(MarkerView leftMarkerView) {
        mXAxisMarkerView = leftMarkerView;
    }


    /**
     * Both high and low markers must be set or neither is drawn.
     */
    private void drawHighLowMarkerView(Canvas canvas) {
        if (mHighValueMarkerView == null || mLowValueMarkerView == null) {
            return;
        }
        CandleEntry[] entrys = getCandleDataHighLow();
        CandleEntry highEntry = entrys[1];
        CandleEntry LowEntry = entrys[0];

        if (mHighValueMarkerView != null && highEntry != null) {
            // Content is measured before rendering because renderMarkView places the marker from
            // its measured width.
            measureMarkerView(mHighValueMarkerView, 0, highEntry);
            renderMarkView(canvas, mHighValueMarkerView, highEntry, true);
        }

        if (mLowValueMarkerView != null && LowEntry != null) {
            measureMarkerView(mLowValueMarkerView, 0, LowEntry);
            renderMarkView(canvas, mLowValueMarkerView, LowEntry, false);
        }

    }

    /**
     * Converts the candle's high or low to pixels and draws an arrow plus the marker on whichever
     * side of the point has room.
     */
    private void renderMarkView(Canvas canvas, MarkerView markerView, CandleEntry entry, boolean isHigh) {
        float[] offsets = new float[]{entry.getXIndex(), isHigh ? entry.getHigh() : entry.getLow()};
        mLeftAxisTransformer.pointValuesToPixel(offsets);
        float x;
        float y;
        // If the marker and arrow would cross the left content edge the arrow points left and the
        // marker goes to the right, e.g. point x 40, width 80, arrow 30 and content left 30 give
        // 40 - 80 - 30 < 30, so the marker goes right at 40 + 30 - xOffset.
        if (offsets[0] - markerView.getWidth() - mIndicateLength < mViewPortHandler.contentLeft()) {
            // The three strokes form a shaft from 3 px off the point out to the arrow length and
            // two short barbs at the tip (length/4 out, length/5 up or down).
            canvas.drawLine(offsets[0] + 3, offsets[1], offsets[0] + mIndicateLength, offsets[1], mIndicatePaint); // 直线
            canvas.drawLine(offsets[0] + 3, offsets[1], offsets[0] + mIndicateLength / 4, offsets[1] + mIndicateLength / 5, mIndicatePaint); // 左下
            canvas.drawLine(offsets[0] + 3, offsets[1], offsets[0] + mIndicateLength / 4, offsets[1] - mIndicateLength / 5, mIndicatePaint); // 左上
            // The vertical check and pin both use the marker's x offset: a point too near the top
            // pins the marker to contentTop plus that offset.
            if (offsets[1] + markerView.getXOffset() < mViewPortHandler.contentTop()) {
                x = offsets[0] + mIndicateLength - markerView.getXOffset();
                y = mViewPortHandler.contentTop() + markerView.getXOffset();
            } else {
                x = offsets[0] + mIndicateLength - markerView.getXOffset();
                y = offsets[1];
            }

        } else {
            // Mirror case: arrow to the left of the point, with the marker ending at the arrow's
            // far end minus the x offset.
            canvas.drawLine(offsets[0] - mIndicateLength, offsets[1], offsets[0] - 3, offsets[1], mIndicatePaint); // 直线
            canvas.drawLine(offsets[0] - mIndicateLength / 4, offsets[1] - mIndicateLength / 5, offsets[0] - 3, offsets[1], mIndicatePaint); // 右上
            canvas.drawLine(offsets[0] - mIndicateLength / 4, offsets[1] + mIndicateLength / 5, offsets[0] - 3, offsets[1], mIndicatePaint); // 右下
            if (offsets[1] + markerView.getXOffset() < mViewPortHandler.contentTop()) {
                x = offsets[0] - mIndicateLength - markerView.getWidth() - markerView.getXOffset();
                y = mViewPortHandler.contentTop() + markerView.getXOffset();
            } else {
                x = offsets[0] - mIndicateLength - markerView.getWidth() - markerView.getXOffset();
                y = offsets[1];
            }
        }
        markerView.draw(canvas, x, y);
    }

    /**
     * Content is refreshed before measuring so the measured size fits the new text; UNSPECIFIED
     * lets the view take its natural size.
     */
    private void measureMarkerView(MarkerView markerView, int dataIndex, Entry entry) {
        markerView.refreshContent(entry, dataIndex);
        markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at the origin sets getWidth and getHeight, which the placement code reads
        // before draw.
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
    }


    /**
     * Same measure-and-layout steps as measureMarkerView, but refreshed from a plain value instead
     * of an entry.
     */
    private void measureLastMarkerView(LastMarkerView markerView, float value) {
        markerView.refreshContent(value);
        markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
    }

    /**
     * Used for the left price box in the k-line branches, where the shown value is an axis value
     * rather than an entry.
     */
    private void measureLeftMarkerView(LeftMarkerView markerView, float value) {
        markerView.refreshContent(value);
        markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
    }


    /**
     * Sizes and places the loading view inside the gap opened by dragging the chart past its edge;
     * with no data or no drag it is laid out at zero size.
     */
    protected void  drawLoadingMarker(){
        if(loadingMarkView == null){
            return;
        }

        if(getData() == null){
            loadingMarkView.layout(0, 0,0,0);
            return;
        }
        float moveX = mViewPortHandler.getDragOffsetX();
        float x = getMatrixValues(mViewPortHandler.getMatrixTouch())[Matrix.MTRANS_X];
        if (moveX == 0) {
            loadingMarkView.layout(0, 0, 0, 0);
            return;
        }

        // Centres the view vertically within the content rectangle, shifted down by the top
        // offset.
        int top = (int) ((mViewPortHandler.getContentRect().height() - loadingMarkView.getMeasuredHeight()) / 2f + mViewPortHandler.offsetTop());
        // Centres the view within the dragged gap, e.g. drag 100 and width 60 put its left edge at
        // contentLeft + 20.
        int left = (int) (mViewPortHandler.contentLeft() + (moveX - loadingMarkView.getMeasuredWidth()) / 2f);
        // Width grows with the matrix translation and is clamped to 0 through the measured width,
        // e.g. translation 50 gives min(max(50 - 20, 0), 60) = 30.
        int width = (int) Math.min(Math.max(x - (moveX - loadingMarkView.getMeasuredWidth()) / 2f,0), loadingMarkView.getMeasuredWidth());
        int height =  loadingMarkView.getMeasuredHeight();

        loadingMarkView.layout(left, top, left + width, top + height);
    }


    /**
     * Scrolling is driven by the touch listener so a fling keeps moving the chart between frames.
     */
    @Override
    public void computeScroll() {
        mKLineTouchListener.computeScroll();
    }


    @Override
    public boolean getHighLightStyle() {
        return mHighlightStyle;
    }

    /**
     * The loading-view listener and open flag are kept by the touch listener, not by the chart.
     */
    @Override
    public void setOnLoadingViewListener(
            AJChartTouchListener.OnLoadingViewListener l) {
        mKLineTouchListener.setOnLoadingViewListener(l);
    }

    public void setLoadingViewOpen(boolean isOpen) {
        mKLineTouchListener.setLoadingViewOpen(isOpen);
    }


    /**
     * Highlights the value at the given highlight without calling the selection listener.
     *
     * @param high
     */
    public Entry highlightTouchWithoutEvent(Highlight high) { // ajchart
        // overwrite
        Entry entry = null;
        // With no highlight or no data the highlight is cleared; either way the view is
        // invalidated and the looked-up entry (possibly null) is returned.
        if (high != null && mData != null) {

            if (mLogEnabled)
                Log.i("MPAndroidChart", "Highlighted: " + high);

            entry = (Entry) mData.getEntryForHighlight(high);
            // A highlight is kept only when the found entry sits on the requested x index; the
            // entry is still returned when it does not.
            if (entry == null || entry.getXIndex() != high.getXIndex()) {
                mIndicesToHighlight = null;
            } else {
                mIndicesToHighlight = new Highlight[]{high};
            }

        } else {
            mIndicesToHighlight = null;
        }

        invalidate();
        return entry;
    }


    public void setHighValueMarkerView(MarkerView v) {
        mHighValueMarkerView = v;
    }

    public void setLowValueMarkerView(MarkerView v) {
        mLowValueMarkerView = v;
    }

    private OnScrollDataListener mOnScrollDataListener;
    @Override
    public OnScrollDataListener getOnScrollDataListener() {
        return mOnScrollDataListener;
    }

    @Override
    public void setOnScrollDataListener(OnScrollDataListener l) {
        mOnScrollDataListener = l;
    }

    @Override
    public void setOnSyncChartListener(OnSyncChartListener l) {
        mKLineTouchListener.setOnSyncChartListener(l);
    }

    private float[] getMatrixValues(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /**
     * 同步Matrix
     *
     * @param transX
     * @param scaleX
     * @param isLimit
     */
    @Override
    public void syncMatrix(float transX, float scaleX, boolean isLimit) {
        // Data-scroll callbacks run and the listener is prepared before the matrix is overwritten
        // by the other chart's values.
        mKLineTouchListener.performScrollData();

        mKLineTouchListener.prepareSync();
        Matrix mMatrix = mViewPortHandler.getMatrixTouch();
        float[] values = getMatrixValues(mMatrix);
        values[Matrix.MTRANS_X] = transX;
        values[Matrix.MSCALE_X] = scaleX;
        // Only translation and x scale are replaced; the other matrix values, including y scale,
        // stay as they were.
        mMatrix.setValues(values);
        // Without isLimit the raw values are drawn as given; with it the matrix goes through
        // mViewPortHandler.refresh before use.
        if (isLimit == false) {
            invalidate();
        } else {
            mViewPortHandler.refresh(mMatrix, this, true);
        }
    }

    /**
     * calculates the x range and, if requested, a symmetric y range around zero
     */
    @Override
    protected void calcMinMax() { // ajchart overwrite
        // The base calculation runs first; the steps below then widen the x range and optionally
        // make the left y range symmetric.
        super.calcMinMax();

        // Only when bar, candle, bubble or Boll data is present; charts with just lines keep the
        // base x range.
        if (getBollData() != null || getBarData() != null || getCandleData() != null || getBubbleData() != null) {

            // Half a slot of margin on both sides so the first and last bar or candle are drawn
            // whole, e.g. 100 x values give -0.5 to 99.5 and mDeltaX 100.
            mXChartMin = -0.5f;
            mXChartMax = ((AJData) mData).getXVals().size() - 0.5f;

            // Bubble sets can widen the range further when their x extent falls outside the
            // half-slot margins.
            if (getBubbleData() != null) {
                for (BubbleDataSet set : getBubbleData().getDataSets()) {
                    float xmin = set.getXMin();
                    float xmax = set.getXMax();

                    if (xmin < mXChartMin)
                        mXChartMin = xmin;

                    if (xmax > mXChartMax)
                        mXChartMax = xmax;
                }
            }
            mDeltaX = Math.abs(mXChartMax - mXChartMin);
        }

        // Centres the left axis on zero using the larger magnitude, e.g. max 3 and min -5 become 5
        // and -5 with a range of 10.
        if (getAxisLeft().isShowBaseValueAndMaxmin()) {
            getAxisLeft().setBaseValue(0f);
            float distance = Math.max(Math.abs(mAxisLeft.mAxisMaximum), Math.abs(mAxisLeft.mAxisMinimum));
            mAxisLeft.mAxisMaximum = distance;
            mAxisLeft.mAxisMinimum = -distance;

            mAxisLeft.mAxisRange = Math.abs(mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);

            // The right axis keeps its bounds; only its range is recomputed from them.
            mAxisRight.mAxisRange = Math.abs(mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum);
        }
    }

    /**
     * The three setters remember the requested range so notifyDataSetChanged can reapply it to
     * later data.
     */
    @Override
    public void setVisibleXRange(float minXRange, float maxXRange) {
        this.minXRange = minXRange;
        this.maxXRange = maxXRange;
        super.setVisibleXRange(minXRange, maxXRange);
    }

    @Override
    public void setVisibleXRangeMinimum(float minXRange) {
        this.minXRange = minXRange;
        super.setVisibleXRangeMinimum(minXRange);
    }

    @Override
    public void setVisibleXRangeMaximum(float maxXRange) {
        this.maxXRange = maxXRange;
        super.setVisibleXRangeMaximum(maxXRange);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Reapplied after the base call, whose recalculation would otherwise leave the stored
        // limits unused for the new data.
        if(minXRange != -1){
            super.setVisibleXRangeMinimum(minXRange);
        }
        if(maxXRange != -1){
            super.setVisibleXRangeMaximum(maxXRange);
        }
    }


    /**
     * These flag overrides return constants, so bars, values above bars and whole-stack values are
     * on and highlight arrows off.
     */
    @Override
    public boolean getDrawBarEnable() {
        return true;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return true;
    }

    @Override
    public boolean isDrawHighlightArrowEnabled() {
        return false;
    }

    @Override
    public boolean isDrawValuesForWholeStackEnabled() {
        return true;
    }

    /**
     * 设置手势监听
     */
    @Override
    public void setOnTouchListener(ChartTouchListener l) {
        // The listener must be an AJChartTouchListener or the cast below throws
        // ClassCastException.
        super.setOnTouchListener(l);
        this.mKLineTouchListener = (AJChartTouchListener) l;

    }


    /**
     * 设置显示值
     * ajchart overwrite
     *
     * @param markerview
     */
    public void setValueMarkerView(ValueMarkerView markerview) {
        this.valueMarkerView = markerview;
        // The view must not be null; it is measured once here only to reserve room at the top of
        // the chart.
        markerview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int offHeight = valueMarkerView.getMeasuredHeight();
        float top = getExtraTopOffset();
        // If the measured pixel height exceeds the current extra top offset, that height converted
        // to dp becomes the new offset.
        if (offHeight > top) {
            setExtraTopOffset(Utils.convertPixelsToDp((float) offHeight));
        }
    }


    public void setButtonView(View buttonView) {
        // Removing the view first means calling this twice with the same view does not add it
        // twice.
        if(buttonView != null){
            removeView(buttonView);
        }

        if(buttonView == null){
            return;
        }

        // Measured before adding so its height can reserve top space in the same way as
        // setValueMarkerView.
        buttonView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        addView(buttonView);

        int offHeight = buttonView.getMeasuredHeight();
        float top = getExtraTopOffset();
        if (offHeight > top) {
            setExtraTopOffset(Utils.convertPixelsToDp((float) offHeight));
        }


    }

    /**
     * Stores the last-value marker; drawLastView returns early while it is null.
     */
    public void setLastView(LastMarkerView lastView) {
        this.lastView = lastView;
    }


    /**
     * Sets the value to draw, switches drawLastView to it for good and asks for a redraw.
     */
    public void invadeLastYValue(float fLastYValue) {
        this.lastYValue = fLastYValue;
        this.isFresh = true;
        invalidate();
    }

    /**
     * 画线和小框
     *
     * @param c
     */
    public void drawLastView(Canvas c) {
        if (lastView == null || c == null) {
            return;
        }
        if (getData() == null) {
            return;
        }
        CandleEntry lastEntry = getCandleDataLast();
        if (lastEntry == null) {
            return;
        }
        // The pushed value wins over the last candle's close once isFresh is set.
        float showLast = isFresh ? lastYValue : lastEntry.getClose();
        measureLastMarkerView(lastView, showLast);
        float[] offsets = new float[]{lastEntry.getXIndex(), showLast};

        // The value is placed at the last candle's x index, but only its pixel y is used for the
        // line.
        mLeftAxisTransformer.pointValuesToPixel(offsets);
        // Nothing is drawn when the pixel y is negative or past the content height.
        if (offsets[1] > getViewPortHandler().contentHeight() || offsets[1] < 0) {
            return;
        }
        float startX = 0;
        float startY = offsets[1];
        float endX = getViewPortHandler().contentWidth();
        float endY = offsets[1];
        // The line runs across the full content width at the value's height.
        c.drawLine(startX, startY, endX, endY, lastViewPaint);
        // The marker's x is its own width and its y centres it on the line.
        float x = lastView.getWidth();
        float y = offsets[1] - (lastView.getHeight() / 2f);
        lastView.draw(c, x, y);
    }


    /**
     * Shows the newest entry in the top-right value box when nothing is highlighted, and the
     * highlighted entry otherwise.
     */
    private void drawValueMarker(Canvas canvas) {
        if (valueMarkerView == null || mData == null) {
            return;
        }

        boolean isValueHighlight = valuesToHighlight();
        if (!isValueHighlight) {
            // The newest entry is the one at the last x index in data set 0, drawn with position 1
            // and the full-screen flag.
            Entry e = mData.getEntryForHighlight(new Highlight(getXValCount() - 1, 0));
            valueMarkerView.setMarkViewPosition(1, isFullScreen);
            measureMarkerView(valueMarkerView, 0, e);
            valueMarkerView.draw(canvas, mViewPortHandler.contentRight() - valueMarkerView.getWidth(), 3);
        }
        if (valuesToHighlight()) {
            for (Highlight highlight : mIndicesToHighlight) {
                int xIndex = highlight.getXIndex(); // get the x-position
                int dataSetIndex = highlight.getDataSetIndex();

                // During an x animation only indices inside the revealed share are shown, e.g.
                // phase 0.5 with mDeltaX 100 allows up to 50.
                if (xIndex <= mDeltaX
                        && xIndex <= mDeltaX * mAnimator.getPhaseX()) {
                    Entry e = mData.getEntryForHighlight(highlight);
                    // Highlights whose entry is missing or on another x index are skipped.
                    if (e == null || e.getXIndex() != highlight.getXIndex()) {
                        continue;
                    }
                    valueMarkerView.setMarkViewPosition(valueMarkerViewPosition, true);
                    measureMarkerView(valueMarkerView, dataSetIndex, e);
                    valueMarkerView.draw(canvas, mViewPortHandler.contentRight() - valueMarkerView.getWidth(), 3);
                }
            }
        }
    }

    /**
     * x 和 y 的变化范围是根据外边的值 ， 应该根据该view做计算  --- 重写
     *
     * @param x
     * @param y
     * @return
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) { // ajchart
        // overwrite
        if (mDataNotSet || mData == null) {
            // Returns null when there is no data to match a touch against.
            Log.e("MPAndroidChart", "Can't select by touch. No data set.");
            return null;
        } else {

            float[] pts = new float[2];
            pts[0] = x;
            pts[1] = y;

            // The touch point is converted to chart values on the left axis, so pts[1] becomes the
            // touched y value.
            mLeftAxisTransformer.pixelsToValue(pts);

            double xVal = pts[0];

            double base = Math.floor(xVal);
            // 点击点超出下标才加以限制,否则当数据量过大的时候,在蜡烛图的边上的点击，数据量会从0开始算
            // 如果点击点已经超出蜡烛图的范围，则不进行详细展示

            double baseDiff = 0.025 * mDeltaX;
            // Touches more than 2.5% of the x span outside the data are ignored, e.g. mDeltaX 200
            // accepts x values from -5 to 205.
            if (xVal < (-baseDiff) || xVal > (mDeltaX + baseDiff)) {
                return null;
            }

            // The floor is clamped to 0 through mDeltaX - 1 so edge touches map to the first or
            // last slot.
            if (base < 0)
                base = 0;
            if (base >= mDeltaX)
                base = mDeltaX - 1;

            // Rounds to the nearest slot: x 12.7 floors to 12 and, being more than half past it,
            // becomes index 13.
            int xIndex = (int) base;

            // check if we are more than half of a x-value or not
            if (xVal - base > 0.5)
                xIndex += 1;

            // create an array of the touch-point
            List<SelectionDetail> valsAtIndex = getSelectionDetailsAtIndex(xIndex);

            float leftdis = Utils.getMinimumDistance(valsAtIndex, y,
                    YAxis.AxisDependency.LEFT);
            float rightdis = Utils.getMinimumDistance(valsAtIndex, y,
                    YAxis.AxisDependency.RIGHT);

            // An axis with no data set gets the largest distance so it is never chosen over the
            // other side.
            if (((AJData) mData).getFirstLeft() == null) {
                leftdis = Float.MAX_VALUE;
            }

            if (((AJData) mData).getFirstRight() == null) {
                rightdis = Float.MAX_VALUE;
            }
            // The data set is looked up only to tell whether anything is near; the highlight does
            // not keep its index.
            int dataSetIndex = Utils.getClosestDataSetIndex(valsAtIndex, y,
                    leftdis < rightdis ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
            // With no near data set the highlight carries 0, otherwise the touched y in chart
            // values from pts[1].
            if (dataSetIndex == -1) {
                return new Highlight(xIndex, 0);
            } else {
                return new Highlight(xIndex, pts[1]);
            }
        }

    }

    /**
     * Makes later highlighted value boxes use position 1 instead of the default 0.
     */
    public void setValueMarkerViewPosition() {
        valueMarkerViewPosition = 1;
    }

    /**
     * 设置默认
     */
    public void restoreScale() {
        Matrix matrix = mViewPortHandler.getMatrixTouch();
        // setScale replaces the whole matrix, so this clears translation as well as zoom.
        matrix.setScale(1, 1);
        // Refreshing through the viewport handler applies the new matrix to the chart and redraws.
        mViewPortHandler.refresh(matrix, this, false);
    }


    @Override
    protected void drawMarkers(Canvas canvas) {// ajchart overwrite

        // Nothing to draw when none of the four markers is set.
        if (mLeftMarkerView == null && mRightMarkerView == null && mMarkerView == null && mXAxisMarkerView == null) {
            return;
        }

        // if there is no marker view or drawing marker is disabled
        if (!mDrawMarkerViews || !valuesToHighlight()) {
            return;
        }

        // Each highlight is checked against the animated x range, a matching entry and the
        // horizontal content bounds before any marker is drawn.
        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            Highlight highlight = mIndicesToHighlight[i];

            int xIndex = highlight.getXIndex(); // get the x-position
            int dataSetIndex = highlight.getDataSetIndex();

            if (xIndex <= mDeltaX
                    && xIndex <= mDeltaX * mAnimator.getPhaseX()) {
                Entry e = mData.getEntryForHighlight(highlight);
                if (e == null || e.getXIndex() != highlight.getXIndex()) {
                    continue;
                }
                // Pixel position of the entry as the base chart reports it; timeline placement and
                // the price and x-axis boxes use it.
                float[] pos = getMarkerPosition(e, dataSetIndex);
                // pixel position of the touched value, only set by the k-line branches below
                float[] offsets = new float[2];

                boolean isInBounds = mViewPortHandler.isInBoundsX(pos[0]);
                if (!isInBounds) {
                    continue;
                }
                // With only a left marker the placement depends on the chart type; with a right
                // marker or no left marker the later branch is used.
                if (mLeftMarkerView != null && mRightMarkerView == null) { // mpchart 信息点
                    // Timeline: the box goes outside the content on the side away from the touch,
                    // so it does not cover the touched point.
                    if ("timeline".equals(marketChartType)) {
                        measureMarkerView(mLeftMarkerView, dataSetIndex, e);
                        float x = 0;

                        // A touch right of centre puts the box left of content, a touch left of
                        // centre puts it right of content.
                        if (pos[0] > mViewPortHandler.getContentRect().centerX()) {
                            x = mViewPortHandler.contentLeft()
                                    -mLeftMarkerView.getXOffset()-mLeftMarkerView.getWidth();
                        } else {
                            x = mViewPortHandler.contentRight()
                                    +mLeftMarkerView.getXOffset();
                        }

                        float y = 0;
                        // The box's y is pinned to the top or bottom content edge, allowing for
                        // its y offset, when the point lies beyond them.
                        if (pos[1] + mLeftMarkerView.getYOffset() < mViewPortHandler.contentTop()) {
                            y = mViewPortHandler.contentTop()-mLeftMarkerView.getYOffset();
                        } else if (pos[1] - mLeftMarkerView.getYOffset() > mViewPortHandler.contentBottom()) {
                            y = mViewPortHandler.contentBottom()
                                    +mLeftMarkerView.getYOffset();
                        } else {
                            y = pos[1];
                        }
                        mLeftMarkerView.draw(canvas, x, y);
                    } else if ("kline".equals(marketChartType)) {
                        // K-line: the box follows the touched y stored in the highlight rather
                        // than the entry's own value.
                        float y = highlight.getY();
                        // When the stored "touch" preference equals "kline" this chart writes
                        // HqMoveUtils.move; otherwise it reads it, and klinebottom does the
                        // reverse.
                        if (SharedPreferencesUtils.getString(TheApplication.instance, "touch").equals("kline")) {
                            offsets = new float[]{xIndex, y};
                            mLeftAxisTransformer.pointValuesToPixel(offsets);
                            if (offsets[1] > getHeight()) {
                                // Writes how far the touch lies below this view, e.g. height 400
                                // and pixel y 450 give 50 for the lower chart to read.
                                HqMoveUtils.move = offsets[1] - getHeight();
                            } else {
                                HqMoveUtils.move = 0f;
                            }
                        }else {
                            // Reads the lower chart's negative overflow: move -30 with height 400
                            // gives 370, which is within this view and is turned into a value.
                            float toMoveY =  HqMoveUtils.move + getHeight();
                            float[] toMoveOffset = new float[]{xIndex, toMoveY};
                            if (toMoveY < getHeight()) {
                                mLeftAxisTransformer.pixelsToValue(toMoveOffset);
                                y = toMoveOffset[1];
                            }
                            offsets = new float[]{xIndex, y};
                            mLeftAxisTransformer.pointValuesToPixel(offsets);
                        }

                        // At or above the top edge the box shows the axis maximum pinned to the
                        // top.
                        if (offsets[1] <= mViewPortHandler.contentTop()) {
                            // The box is re-measured with the value it will show before each draw
                            // in these branches.
                            measureLeftMarkerView(((LeftMarkerView) mLeftMarkerView), mAxisLeft.mAxisMaximum);
                            mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), mViewPortHandler.contentTop() - mLeftMarkerView.getYOffset());
                        } else if (offsets[1] < mViewPortHandler.contentTop() + mLeftMarkerView.getHeight() / 2f) {
                            // Within half a box height of the top the box shows the touched value
                            // but stays pinned to the top.
                            measureLeftMarkerView(((LeftMarkerView) mLeftMarkerView), y);
                            mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), mViewPortHandler.contentTop() - mLeftMarkerView.getYOffset());
                        } else if (offsets[1] > mViewPortHandler.contentBottom()) {
                            // 底部不画
                        } else {
                            // Otherwise the box is centred on the touched height; below the bottom
                            // edge nothing is drawn.
                            measureLeftMarkerView(((LeftMarkerView) mLeftMarkerView), y);
                            mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), offsets[1] - mLeftMarkerView.getHeight() / 2f);
                        }
                    }else if ("klinebottom".equals(marketChartType)) {
                        // Klinebottom mirrors the k-line branch, pinning to the bottom instead of
                        // the top.
                        float y = highlight.getY();
                        if (SharedPreferencesUtils.getString(TheApplication.instance, "touch").equals("kline")) {
                            float toMoveY =  HqMoveUtils.move;
                            float[] toMoveOffset = new float[]{xIndex, toMoveY};
                            // A positive move from the upper chart is read as a pixel y within
                            // this chart, e.g. 50 means 50 px below its top.
                            if (toMoveY > 0) {
                                mLeftAxisTransformer.pixelsToValue(toMoveOffset);
                                y = toMoveOffset[1];
                            }
                            offsets = new float[]{xIndex, y};
                            // Measured before the pixel conversion below, so the box text is the
                            // value and not the pixel position.
                            measureLeftMarkerView(((LeftMarkerView) mLeftMarkerView), offsets[1]);
                            mLeftAxisTransformer.pointValuesToPixel(offsets);

                        }else {
                            offsets = new float[]{xIndex, y};
                            measureLeftMarkerView(((LeftMarkerView) mLeftMarkerView), offsets[1]);
                            mLeftAxisTransformer.pointValuesToPixel(offsets);
                            // A touch above this view leaves a negative move for the upper chart
                            // to read; otherwise move is reset to 0.
                            if (offsets[1] < 0) {
                                HqMoveUtils.move = offsets[1];
                            } else {
                                HqMoveUtils.move = 0f;
                            }

                        }

                        // Above the top edge nothing is drawn; at or past the bottom the axis
                        // minimum is shown pinned to the bottom.
                        if (offsets[1] < mViewPortHandler.contentTop()) {
                            // 顶部不画
                        } else if (offsets[1] >= mViewPortHandler.contentBottom()) {
                            measureLeftMarkerView(((LeftMarkerView) mLeftMarkerView), mAxisLeft.mAxisMinimum);
                            mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), mViewPortHandler.contentBottom() - mLeftMarkerView.getHeight() );
                        } else if (offsets[1] >= mViewPortHandler.contentBottom() - mLeftMarkerView.getHeight() / 2f){
                            // Within half a box height of the bottom the touched value is shown
                            // but pinned to the bottom.
                            measureLeftMarkerView(((LeftMarkerView) mLeftMarkerView), y);
                            mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), mViewPortHandler.contentBottom() - mLeftMarkerView.getHeight());
                        } else {
                            // Centred case; the box was already measured with this value in the
                            // branch above.
                            mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), offsets[1] - mLeftMarkerView.getHeight() / 2f);
                        }
                    }
                } else {
                    // In this branch only k-line charts fill offsets, from the highlight's touched
                    // y; timeline placement uses pos.
                    if ("kline".equals(marketChartType)) {
                        offsets = new float[]{xIndex, highlight.getY()};
                        mLeftAxisTransformer.pointValuesToPixel(offsets);
                    }
                    // The left box is placed left of content and pinned with its y offset when the
                    // point is above the top or below the bottom edge.
                    if (mLeftMarkerView != null) {
                        measureMarkerView(mLeftMarkerView, dataSetIndex, e);
                        // Timeline uses the entry's pixel position; k-line uses the touched height
                        // in offsets.
                        if ("timeline".equals(marketChartType)) {// 分时
                            if (pos[1] + mLeftMarkerView.getYOffset() < mViewPortHandler.contentTop()) {
                                mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mViewPortHandler.offsetLeft() - mLeftMarkerView.getWidth(), mViewPortHandler.contentTop() - mLeftMarkerView.getYOffset());

                            } else if (pos[1] - mLeftMarkerView.getYOffset() > mViewPortHandler.contentBottom()) {
                                mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mViewPortHandler.offsetLeft() - mLeftMarkerView.getWidth(), mViewPortHandler.contentBottom() + mLeftMarkerView.getYOffset());

                            } else {
                                mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), pos[1] - mLeftMarkerView.getHeight() / 2f);

                            }
                        } else if ("kline".equals(marketChartType)) {// k线

                            if (offsets[1] + mLeftMarkerView.getYOffset() < mViewPortHandler.contentTop()) {
                                mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mViewPortHandler.offsetLeft() - mLeftMarkerView.getWidth(),  mViewPortHandler.contentTop()  - mLeftMarkerView.getYOffset());

                            } else if (offsets[1] - mLeftMarkerView.getYOffset() > mViewPortHandler.contentBottom()) {
                                mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mViewPortHandler.offsetLeft() - mLeftMarkerView.getWidth(), mViewPortHandler.contentBottom() + mLeftMarkerView.getYOffset());
                            } else {
                                mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), offsets[1] - mLeftMarkerView.getHeight() / 2f);
                            }

                        }
                    }

                    // The right box follows the same pinning rules at the right content edge.
                    if (mRightMarkerView != null) {
                        measureMarkerView(mRightMarkerView, dataSetIndex, e);
                        if ("timeline".equals(marketChartType)) {// 分时
                            if (pos[1] + mRightMarkerView.getYOffset() < mViewPortHandler.contentTop()) {
                                mRightMarkerView.draw(canvas, mViewPortHandler.contentRight() - mViewPortHandler.offsetLeft() + mRightMarkerView.getWidth(), mViewPortHandler.contentTop() - mRightMarkerView.getYOffset());

                            } else if (pos[1] - mRightMarkerView.getYOffset() > mViewPortHandler.contentBottom()) {
                                mRightMarkerView.draw(canvas, mViewPortHandler.contentRight() - mViewPortHandler.offsetLeft() + mRightMarkerView.getWidth(), mViewPortHandler.contentBottom() + mRightMarkerView.getYOffset());

                            } else {
                                // In the middle case the box starts exactly at the right content
                                // edge, centred on the point's height.
                                mRightMarkerView.draw(canvas, mViewPortHandler.contentRight(), pos[1] - mRightMarkerView.getHeight() / 2f);

                            }

                        } else if ("kline".equals(marketChartType)) {// k线
                            if (offsets[1] + mRightMarkerView.getYOffset() < mViewPortHandler.contentTop()) {
                                mRightMarkerView.draw(canvas, mViewPortHandler.contentRight() - mViewPortHandler.offsetLeft() + mRightMarkerView.getWidth(), mViewPortHandler.contentTop() - mRightMarkerView.getYOffset());

                            } else if (offsets[1] - mRightMarkerView.getYOffset() > mViewPortHandler.contentBottom()) {
                                mRightMarkerView.draw(canvas, mViewPortHandler.contentRight() - mViewPortHandler.offsetLeft() + mRightMarkerView.getWidth(), mViewPortHandler.contentBottom() + mRightMarkerView.getYOffset());

                            } else {
                                mRightMarkerView.draw(canvas, mViewPortHandler.contentRight(), offsets[1] - mRightMarkerView.getHeight() / 2f);

                            }
                        }
                    }
                }

                // The price box goes on the side away from the touch: left of content for a
                // right-half touch, ending at the right edge for a left-half touch.
                if (mMarkerView != null) { // 价格框
                    measureMarkerView(mMarkerView, dataSetIndex, e);
                    float x = 0;
                    if (pos[0] > mViewPortHandler.getContentRect().centerX()) {
                        x = mViewPortHandler.contentLeft() - mMarkerView.getXOffset();
                    } else {
                        x = mViewPortHandler.contentRight() + mMarkerView.getXOffset();
                        x-=mMarkerView.getWidth();
                    }

                    float y = 0;
                    // Its y is pinned to the content top or bottom, allowing for its y offset,
                    // when the point is outside them.
                    if (pos[1] + mMarkerView.getYOffset() < mViewPortHandler.contentTop()) {
                        y = mViewPortHandler.contentTop()-mMarkerView.getYOffset();
                    } else if (pos[1] - mMarkerView.getYOffset() > mViewPortHandler.contentBottom()) {
                        y = mViewPortHandler.contentBottom()+mMarkerView.getYOffset();
                    } else {
                        y = pos[1];
                    }
                    mMarkerView.draw(canvas, x, y);
                }

                // The x-axis box sits on the bottom content edge; its x follows the point and is
                // pinned to the left or right edge with its x offset.
                if (mXAxisMarkerView != null) {
                    measureMarkerView(mXAxisMarkerView, dataSetIndex, e);
                    float x = 0;
                    float y = mViewPortHandler.contentBottom()
                    ;

                    if (pos[0] + mXAxisMarkerView.getXOffset() < mViewPortHandler.contentLeft()) {
                        x = mViewPortHandler.contentLeft() - mXAxisMarkerView.getXOffset();
                    } else if (pos[0] - mXAxisMarkerView.getXOffset() > mViewPortHandler.contentRight()) {
                        x = mViewPortHandler.contentRight() + mXAxisMarkerView.getXOffset();
                    } else {
                        x = pos[0];
                    }
                    mXAxisMarkerView.draw(canvas, x, y);
                }

                // Drawn only for k-line charts, where offsets holds the touched pixel; it is
                // placed up and left of that point by its measured size.
                if (hightCircleMarkerView != null && "kline".equals(marketChartType)) {
                    hightCircleMarkerView.draw(canvas, offsets[0] - hightCircleMarkerView.getMeasuredWidth(), offsets[1] - hightCircleMarkerView.getMeasuredHeight());
                    hightCircleMarkerView.draw(canvas, offsets[0] - hightCircleMarkerView.getMeasuredWidth(), offsets[1] - hightCircleMarkerView.getMeasuredHeight());
                }
            }
        }
    }


    /**
     * Stores the flag returned by getHighLightStyle.
     */
    public void setHighlightStyle(boolean b) {
        this.mHighlightStyle = b;
    }



    /**
     * Moves the view to the specified x-index immediately. After calling this method, use
     * <code>animate()...</code> to set an animation for the move.
     *
     * @param xIndex
     */
    @Override
    public void moveViewToX(float xIndex) {

        // The y value is only a placeholder for the transform; only the x pixel matters for
        // centring.
        float[] pts = new float[]{xIndex, 0};

        getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);

        // The viewport is shifted so the given x index sits in the middle of the content area.
        mViewPortHandler.centerViewPort(pts, this);
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        // Bar shadows are turned off for this chart.
        return false;
    }


    /**
     * Picks the y value down to which a line set's area is filled.
     */
    protected class DefaultFillFormatter implements FillFormatter {

        @Override
        public float getFillLinePosition(LineDataSet dataSet, LineData data,
                                         float chartMaxY, float chartMinY) {

            float fillMin = 0f;
            // A set that spans zero fills to zero.
            if (dataSet.getYMax() > 0 && dataSet.getYMin() < 0)
                fillMin = 0f;
            else if (!getAxis(dataSet.getAxisDependency())
                    .isStartAtZeroEnabled()) {
                float max, min;
                // If the axis does not start at zero, a set entirely above zero fills to 0 when
                // any data overall is negative and to the chart minimum otherwise, e.g. set and
                // data 2 to 8 with chart min 1 fill to 1; a set entirely below zero is the mirror
                // case using the maximum.
                max = data.getYMax() > 0 ? 0f : chartMaxY;
                min = data.getYMin() < 0 ? 0f : chartMinY;

                fillMin = dataSet.getYMin() >= 0 ? min : max;
            }

            return fillMin;
        }
    }


    /**
     * enum that allows to specify the order in which the different data objects
     * for the chart are drawn
     * AJ内部使用
     */
    public enum DrawOrder {
        /**
         * Draw-order values for the combined data; the default mDrawOrder array lists seven of
         * them.
         */
        BAR, BUBBLE, LINE, CANDLE, SCATTER, SAR, POINT, BOLL
    }

}
