/*
 * A line chart with its own x and y axes, renderers and touch listener, which maps a touch to the
 * nearest x index plus a right-axis y value. It draws up to three marker views (left, right and
 * x-axis) and a highlight circle for each highlighted point. It also pins a child point view and a
 * horizontal reference line with a label to the last entry of the first data set. Every draw pass
 * runs the same fixed order: the base chart, then the point view position, the last-value line,
 * the highlights and the markers. The scroll and sync callbacks it must provide do nothing here.
 */
package charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import charting.components.AJXAxis;
import charting.components.AJYAxis;
import charting.components.MarkerView;
import charting.components.YAxis;
import charting.data.Entry;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.formatter.FillFormatter;
import charting.interfaces.AJProvider;
import charting.interfaces.LineDataProvider;
import charting.listener.AJChartTouchListener;
import charting.listener.OnScrollDataListener;
import charting.listener.OnSyncChartListener;
import charting.markerview.HightCircleMarkerView;
import charting.markerview.LastMarkerView;
import charting.markerview.RightMarkerView;
import charting.renderer.AJXAxisRenderer;
import charting.renderer.AJYAxisRenderer;
import charting.renderer.MinutesLineChartRenderer;
import charting.utils.Highlight;
import charting.utils.SelectionDetail;
import charting.utils.Utils;
import charting.view.ShinePointView;

import com.pelberen.app.R;

import java.util.List;

public class MinutesLineChart extends BarLineChartBase<LineData> implements LineDataProvider, FillFormatter, AJProvider {
    private MarkerView mLeftMarkerView;
    private MarkerView mRightMarkerView;
    /**
     * The same object as mChartTouchListener, kept with its concrete type so long-press can be
     * toggled without casting each time.
     */
    private AJChartTouchListener mMarketTouchListener;
    private HightCircleMarkerView hightCircleMarkerView;
    private ShinePointView pointView;
    private LastMarkerView lastView;
    /**
     * Stroke paint for the horizontal line drawn at the last entry's value, two pixels wide and
     * anti-aliased.
     */
    private Paint lastViewPaint;
    private MarkerView mXAxisMarkerView;
    /**
     * Never null once init has run, because setFillFormatter ignores null.
     */
    private FillFormatter mFillFormatter;

    public MinutesLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MinutesLineChart(Context context) {
        super(context);
    }

    public MinutesLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the base chart's axes with the AJ axis types and then builds renderers around them.
     * The renderers take the axis objects, so the axes must be created first, and the cast getters
     * below rely on these types.
     */
    @Override
    protected void init() {
        super.init();
        setDescription("");

        mXAxis = new AJXAxis();
        mAxisLeft = new AJYAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new AJYAxis(AJYAxis.AxisDependency.RIGHT);

        mXAxisRenderer = new AJXAxisRenderer(this, mViewPortHandler, (AJXAxis) mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new AJYAxisRenderer(mViewPortHandler, (AJYAxis) mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new AJYAxisRenderer(mViewPortHandler, (AJYAxis) mAxisRight, mRightAxisTransformer);

        mRenderer = new MinutesLineChartRenderer(this, mAnimator, mViewPortHandler);
        mChartTouchListener = new AJChartTouchListener(this, mViewPortHandler.getMatrixTouch());
        mMarketTouchListener = (AJChartTouchListener) mChartTouchListener;
        // By default the chart is its own fill formatter, so getFillLinePosition below decides
        // where the fill ends unless another formatter is set.
        mFillFormatter = this;

        lastViewPaint = new Paint();
        lastViewPaint.setAntiAlias(true);
        lastViewPaint.setColor(getResources().getColor(R.color.lastBorderColor));
        lastViewPaint.setStyle(Paint.Style.STROKE);
        lastViewPaint.setStrokeWidth(2);
    }

    public void setLongPressEnable(boolean isLongPressEnable) {
        mMarketTouchListener.setLongPressEnable(isLongPressEnable);
    }

    /**
     * When all values share one x index the range is 0, which would give the touch tolerance and
     * the marker range check no width. For example, a single entry gives 0, which is raised to 1,
     * while an empty chart keeps 0.
     */
    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (mDeltaX == 0 && mData.getYValCount() > 0)
            mDeltaX = 1;
    }

    /**
     * set a new FillFormatter
     */
    @Override
    public void setFillFormatter(FillFormatter formatter) {
        if (formatter != null)
            mFillFormatter = formatter;
    }

    /**
     * returns the used FillFormatter implementation
     */
    @Override
    public FillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public AJXAxis getXAxis() {
        return (AJXAxis) super.getXAxis();
    }

    @Override
    public AJYAxis getAxisLeft() {
        return (AJYAxis) super.getAxisLeft();
    }

    @Override
    public AJYAxis getAxisRight() {
        return (AJYAxis) super.getAxisRight();
    }


    /**
     * The fill always reaches down to the left axis minimum, whatever the data set or the chart's
     * y range.
     */
    @Override
    public float getFillLinePosition(LineDataSet dataSet, LineData data, float chartMaxY, float chartMinY) {
        float fillMin = mAxisLeft.getAxisMinValue();
        return fillMin;
    }

    public void setLeftMarkerView(MarkerView leftMarkerView) {
        mLeftMarkerView = leftMarkerView;
    }

    /**
     * Despite the parameter name, this sets the marker drawn along the bottom x axis.
     */
    public void setXAxisMarkerView(MarkerView leftMarkerView) {
        mXAxisMarkerView = leftMarkerView;
    }

    public void setRightMarkerView(MarkerView rightMarkerView) {
        mRightMarkerView = rightMarkerView;
    }

    public void setHighLightCircleView(HightCircleMarkerView HighLightCircleView) {
        hightCircleMarkerView = HighLightCircleView;
    }

    public void setLastView(LastMarkerView lastView) {
        this.lastView = lastView;
    }

    @Override
    public void setOnLoadingViewListener(AJChartTouchListener.OnLoadingViewListener onLoadingViewListener) {

    }

    /**
     * Converts a touch into a Highlight whose y is the touched value on the right axis, not the
     * entry's value, so a marker can follow the finger between data points.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mDataNotSet || mData == null) {
            Log.e("MPAndroidChart", "Can't select by touch. No data set.");
            return null;
        } else {
            float[] pts = new float[2];

            pts[0] = x;
            pts[1] = y;

            // Converts both coordinates in place, so pts[1] becomes a y value on the right axis,
            // and that value is kept in the returned Highlight.
            mRightAxisTransformer.pixelsToValue(pts);

            double xVal = pts[0];

            // Touches more than 2.5% of the x range outside it are rejected. With mDeltaX 240 the
            // tolerance is 6, so xVal -5 is accepted and xVal 247 returns null.
            if (xVal < -0.025 * mDeltaX || xVal > mDeltaX + 0.025 * mDeltaX) {
                return null;
            }

            // The floor is clamped to [0, mDeltaX - 1] and then rounded up when the fraction
            // exceeds 0.5. For example, 12.6 gives 13, 12.5 gives 12, and 240.2 clamps to 239 and
            // then rounds to 240, so the index can reach mDeltaX.
            double base = Math.floor(xVal);
            if (base < 0) {
                base = 0;
            }
            if (base >= mDeltaX) {
                base = mDeltaX - 1;
            }

            int xIndex = (int) base;
            if (xVal - base > 0.5) {
                xIndex++;
            }
            List<SelectionDetail> val = getSelectionDetailsAtIndex(xIndex);

            // Each axis gets the distance from the touch to its nearest value at this index. An
            // axis with no data set is forced to MAX_VALUE so it cannot win, and ties go to the
            // right axis.
            float leftdis = Utils.getMinimumDistance(val, y, YAxis.AxisDependency.LEFT);
            float rightdis = Utils.getMinimumDistance(val, y, YAxis.AxisDependency.RIGHT);

            if (((LineData) mData).getFirstRight() == null)
                rightdis = Float.MAX_VALUE;

            if (((LineData) mData).getFirstLeft() == null)
                leftdis = Float.MAX_VALUE;

            AJYAxis.AxisDependency axis = (leftdis < rightdis) ? AJYAxis.AxisDependency.LEFT : AJYAxis.AxisDependency.RIGHT;

            int dataSetIndex = Utils.getClosestDataSetIndex(val, y, axis);

            // invalid selection (for example if dataset is not visible and shows
            // no values)
            if (dataSetIndex == -1) {
                // When no data set matches, the last value index is highlighted at once on data
                // set 0. The returned Highlight still carries that index with the touched y.
                xIndex = getValueCount()-1;
                Highlight[] h = new Highlight[1];
                h[0] = new Highlight(xIndex, 0);
                highlightValues(h);
            }

            return new Highlight(xIndex, pts[1]);
        }
    }

    @Override
    protected void drawMarkers(Canvas canvas) {

        // Returns when none of the three markers is set, so a highlight circle on its own is never
        // drawn.
        if (this.mLeftMarkerView == null && mRightMarkerView == null && this.mXAxisMarkerView == null) {
            return;
        }


        if (!mDrawMarkerViews || !valuesToHighlight())
            return;

        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            int xIndex = mIndicesToHighlight[i].getXIndex();
            int dataSetIndex = mIndicesToHighlight[i].getDataSetIndex();

            float deltaX = xIndex;

            // Skips indices beyond the x range and those not yet revealed by the x animation. At
            // phase 0.5 with mDeltaX 240, only indices up to 120 get markers.
            if (deltaX <= mDeltaX &&
                    deltaX <= mDeltaX * mAnimator.getPhaseX()) {
                Entry ent = mData.getEntryForHighlight(mIndicesToHighlight[i]);

                // A highlight whose data set has no entry at exactly that index draws nothing.
                if (ent == null || ent.getXIndex() != mIndicesToHighlight[i].getXIndex())
                    continue;

                // position of the marker depends on selected value index and dataset index
                float[] pos = getMarkerPosition(ent, dataSetIndex);

                if (hightCircleMarkerView != null) {
                    // The circle is offset from the point by its full measured width and height.
                    hightCircleMarkerView.draw(canvas, pos[0] - hightCircleMarkerView.getMeasuredWidth(), pos[1] - hightCircleMarkerView.getMeasuredHeight());

                }
                // With only a left marker, it goes outside the content on the side opposite the
                // point. A point right of centre puts it left of contentLeft, otherwise right of
                // contentRight. Its y is pinned to the top or bottom (plus the y offset) when the
                // point runs past either edge.
                if (mLeftMarkerView != null && mRightMarkerView == null) {


                    measureMarkerView(mLeftMarkerView, dataSetIndex, ent);

                    float x = pos[0] > mViewPortHandler.getContentRect().centerX() ?
                            mViewPortHandler.contentLeft() - mLeftMarkerView.getXOffset() - mLeftMarkerView.getWidth() :
                            mViewPortHandler.contentRight() + mLeftMarkerView.getXOffset();
                    float y = pos[1] + mLeftMarkerView.getYOffset() < mViewPortHandler.contentTop() ?
                            mViewPortHandler.contentTop() - mLeftMarkerView.getYOffset() :
                            (pos[1] - mLeftMarkerView.getYOffset() > mViewPortHandler.contentBottom() ?
                                    mViewPortHandler.contentBottom() + mLeftMarkerView.getYOffset() : pos[1]);

                    mLeftMarkerView.draw(canvas, x, y);

                } else {

                    // With a right marker also set, the left marker always hugs the content's left
                    // edge. When pinned above or below, it moves a further offsetLeft to the left.
                    // Otherwise it is centred vertically on the point.
                    if (mLeftMarkerView != null) {
                        measureMarkerView(mLeftMarkerView, dataSetIndex, ent);

                        if (pos[1] + mLeftMarkerView.getYOffset() < mViewPortHandler.contentTop()) {
                            mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mViewPortHandler.offsetLeft() - mLeftMarkerView.getWidth(), mViewPortHandler.contentTop() - mLeftMarkerView.getYOffset());
                        } else if (pos[1] - mLeftMarkerView.getYOffset() > mViewPortHandler.contentBottom()) {
                            mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mViewPortHandler.offsetLeft() - mLeftMarkerView.getWidth(), mViewPortHandler.contentBottom() + mLeftMarkerView.getYOffset());
                        } else {
                            mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), pos[1] - mLeftMarkerView.getHeight() / 2);
                        }
                    }

                }

                // Positioned from the highlight's stored y, converted to pixels on the right axis,
                // rather than from the entry.
                if (mRightMarkerView != null) {
                    float pY = mIndicesToHighlight[i].getY();

                    float[] postoMarker = new float[]{deltaX, pY};
                    mRightAxisTransformer.pointValuesToPixel(postoMarker);

                    // Five bands decide the marker's position. Above the top it shows the axis
                    // maximum, pinned at top. Within half its height below the top it shows the
                    // real value, still pinned at top. Below the bottom it shows the axis minimum,
                    // pinned at bottom, and within half its height above the bottom it pins to the
                    // bottom. In the remaining middle band it is centred on the value. For
                    // example, with top 10 and height 40, a pixel y of 25 is under 30 and pins to
                    // the top.
                    if (postoMarker[1] <= mViewPortHandler.contentTop()) {
                        measureRightMarkerView((RightMarkerView) mRightMarkerView, mAxisRight.getAxisMaxValue());
                        mRightMarkerView.draw(canvas, mViewPortHandler.contentRight(), mViewPortHandler.contentTop());
                    } else if (postoMarker[1] < mViewPortHandler.contentTop() + (mRightMarkerView.getHeight()) / 2) {
                        measureRightMarkerView((RightMarkerView) mRightMarkerView, pY);
                        mRightMarkerView.draw(canvas, mViewPortHandler.contentRight(), mViewPortHandler.contentTop());
                    } else if (postoMarker[1] > mViewPortHandler.contentBottom()) {
                        measureRightMarkerView((RightMarkerView) mRightMarkerView, mAxisRight.getAxisMinValue());
                        mRightMarkerView.draw(canvas, mViewPortHandler.contentRight(), mViewPortHandler.contentBottom() - mRightMarkerView.getHeight());
                    } else if (postoMarker[1] >= mViewPortHandler.contentBottom() - mRightMarkerView.getHeight() / 2) {
                        measureRightMarkerView((RightMarkerView) mRightMarkerView, pY);
                        mRightMarkerView.draw(canvas, mViewPortHandler.contentRight(), mViewPortHandler.contentBottom() - mRightMarkerView.getHeight());
                    } else {
                        measureRightMarkerView((RightMarkerView) mRightMarkerView, pY);
                        mRightMarkerView.draw(canvas, mViewPortHandler.contentRight(), postoMarker[1] - mRightMarkerView.getHeight() / 2);
                    }
                }

                // Sits on the bottom content edge, following the point's x but kept within
                // contentLeft and contentRight adjusted by the x offset.
                if (mXAxisMarkerView != null) {
                    measureMarkerView(mXAxisMarkerView, dataSetIndex, ent);
                    float x = pos[0];
                    float y = mViewPortHandler.contentBottom();
                    x = pos[0] + mXAxisMarkerView.getXOffset() < mViewPortHandler.contentLeft() ?
                            mViewPortHandler.contentLeft() - mXAxisMarkerView.getXOffset() :
                            (pos[0] - mXAxisMarkerView.getXOffset() > mViewPortHandler.contentRight() ?
                                    mViewPortHandler.contentRight() + mXAxisMarkerView.getXOffset() : pos[0]);

                    mXAxisMarkerView.draw(canvas, x, y);

                }
            }
        }
    }

    /**
     * Content is refreshed before measuring because the text sets the size. UNSPECIFIED specs let
     * the view take its natural size, and layout at the origin makes getWidth and getHeight valid
     * for the placement maths above.
     */
    private void measureMarkerView(MarkerView markerView, int dataSetIndex, Entry ent) {
        markerView.refreshContent(ent, dataSetIndex);
        markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
    }

    private void measureRightMarkerView(RightMarkerView markerView, float y) {
        markerView.refreshContent(y);
        markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
    }

    /**
     * Fixed at 1 instead of being derived from the zoom level.
     */
    @Override
    protected void calcModulus() {
        mXAxis.mAxisLabelModulus = 1;
    }

    /**
     * Sets or clears the highlight directly, with no call to any selection listener. It keeps the
     * highlight only when an entry exists at exactly that x index. It always redraws, and it
     * returns the entry even when a mismatched index cleared the highlight.
     */
    public Entry highlightTouchWithoutEvent(Highlight high) {
        Entry entry = null;
        if (high != null) {
            if (mData != null) {
                entry = mData.getEntryForHighlight(high);

                if (entry != null && entry.getXIndex() == high.getXIndex()) {
                    mIndicesToHighlight = new Highlight[]{high};
                } else {
                    mIndicesToHighlight = null;
                }
            } else {
                mIndicesToHighlight = null;
            }
        } else {
            mIndicesToHighlight = null;
        }


        invalidate();
        return entry;
    }

    /**
     * Scroll and sync callbacks are not used by this chart, so these methods return null or false
     * or do nothing.
     */
    @Override
    public OnScrollDataListener getOnScrollDataListener() {
        return null;
    }

    @Override
    public void setOnScrollDataListener(OnScrollDataListener onScrollDataListener) {

    }

    @Override
    public void setOnSyncChartListener(OnSyncChartListener onSyncChartListener) {

    }

    @Override
    public void syncMatrix(float transx, float scalex, boolean synctouch) {

    }

    @Override
    public boolean getDrawBarEnable() {
        return false;
    }

    @Override
    public boolean getHighLightStyle() {
        return false;
    }


    /**
     * A null view is ignored and the current one stays. A new view replaces the old child and is
     * refreshed before it is added.
     */
    public void setShinePointView(ShinePointView pointView) {
        if (pointView == null)
            return;
        if (this.pointView != null) {
            removeView(this.pointView);
        }
        this.pointView = pointView;
        this.pointView.refreshView();
        addView(this.pointView);
    }


    /**
     * Highlights and markers are drawn after the last-value line, so they appear on top of it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawShinePointView();
        drawLastView(canvas);
        if (valuesToHighlight())
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);

        drawMarkers(canvas);
    }


    /**
     * Re-centres the point view on the last entry of data set 0 in each draw, using the right-axis
     * transform. For example, a 20x20 view at pixel (300, 120) gets bounds 290, 110, 310, 130.
     * Without data it is laid out at zero size.
     */
    private void drawShinePointView() {
        if (pointView == null)
            return;

        if (mDataNotSet) {
            pointView.layout(0, 0, 0, 0);
        } else {
            LineData lineData = (LineData) getData();

            List<Entry> array = ((LineDataSet) lineData.getDataSetByIndex(0)).getYVals();
            if (array.size() > 0) {
                Entry entry = array.get(array.size() - 1);
                float[] pts = new float[2];
                pts[0] = entry.getXIndex();
                pts[1] = entry.getVal();

                mRightAxisTransformer.pointValuesToPixel(pts);
                pointView.layout((int) (pts[0] - pointView.getMeasuredWidth() / 2), (int) (pts[1] - pointView.getMeasuredHeight() / 2), (int) (pts[0] + pointView.getMeasuredWidth() / 2), (int) (pts[1] + pointView.getMeasuredHeight() / 2));
            }
        }
    }

    /**
     * Draws a line at the last entry's pixel y from x 0 to the content width minus the label
     * width, with the label just after it and centred vertically. Both positions use contentWidth,
     * not contentRight.
     */
    private void drawLastView(Canvas canvas) {
        if (lastView == null)
            return;

        if (getData() == null)
            return;

        LineData lineData = (LineData) getData();

        List<Entry> array = ((LineDataSet) lineData.getDataSetByIndex(0)).getYVals();
        if (array.size() > 0) {

            Entry entry = array.get(array.size() - 1);
            float[] pts = new float[2];
            pts[0] = entry.getXIndex();
            pts[1] = entry.getVal();

            mRightAxisTransformer.pointValuesToPixel(pts);
            measureMarkerView(lastView, 0, entry);
            canvas.drawLine(0, pts[1], getViewPortHandler().contentWidth() - lastView.getWidth(), pts[1], lastViewPaint);
            lastView.draw(canvas, getViewPortHandler().contentWidth(), pts[1] - lastView.getHeight() / 2);

        }
    }
}
