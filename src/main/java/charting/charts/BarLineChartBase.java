/*
 * Holds the shared state of the charts with one x axis and two y axes: the x range, both y ranges,
 * the content rect and one transformer per y axis. Data changes go through notifyDataSetChanged,
 * which runs calcMinMax, lays out the x labels and then calculateOffsets. onDraw repeats the axis
 * and offset steps on every frame and then draws in layers: background, grid lines, clipped data,
 * labels and values. Touch points are turned back into x indices through the left transformer, and
 * the viewport's touch matrix holds zoom and scroll for both axes.
 */
package charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import charting.components.XAxis;
import charting.components.YAxis;
import charting.data.BarLineScatterCandleData;
import charting.data.BarLineScatterCandleDataSet;
import charting.data.Entry;
import charting.interfaces.BarLineScatterCandleDataProvider;
import charting.listener.AJChartTouchListener;
import charting.renderer.XAxisRenderer;
import charting.renderer.YAxisRenderer;
import charting.utils.Highlight;
import charting.utils.SelectionDetail;
import charting.utils.Transformer;
import charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the charts with an x axis and a left and a right y axis. It works out the value ranges,
 * the content area and the value-to-pixel transforms, and draws grid, data and labels; zoom and
 * scroll live in the viewport's touch matrix, which the touch listener changes.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleData<? extends BarLineScatterCandleDataSet<? extends Entry>>>
        extends Chart<T> implements BarLineScatterCandleDataProvider {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;

    /**
     * The x axis renderer and every pixel-to-index lookup below use the left transformer, so x
     * positions come from its x part only.
     */
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;

    protected XAxisRenderer mXAxisRenderer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;

    /**
     * When true, onDraw reruns calcMinMax on every frame, and the y ranges fit the x indices then
     * on screen.
     */
    private boolean mAutoScaleMinMaxEnabled = false;
    private boolean mScaleXEnabled = true;
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders = false;

    private Paint mGridBackgroundPaint;
    private Paint mBorderPaint;

    /**
     * Extra space around the content, in pixels.
     */
    private float mExtraTopOffset = 0f;
    private float mExtraLeftOffset = 0f;
    private float mExtraRightOffset = 0f;
    private float mExtraBottomOffset = 0f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarLineChartBase(Context context, String marketChartType) {
        super(context, marketChartType);
    }

    @Override
    protected void init() {
        super.init();

        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);

        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);

        // The listener gets the viewport's touch matrix, the matrix that holds zoom and scroll.
        mChartTouchListener = new AJChartTouchListener(this, mViewPortHandler.getMatrixTouch());

        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Chart.onDraw has already drawn the no-data text in this case, so nothing else is drawn.
        if (mDataNotSet || mData == null)
            return;

        if (mAutoScaleMinMaxEnabled)
            calcMinMax();

        // calculateOffsets reads mXAxis.mLabelHeight, so the x axis is computed first; the y axes
        // and the label modulus come after it and work on the content area it has just set.
        mXAxisRenderer.computeAxis(mData.getXVals());
        calculateOffsets();
        mAxisRendererLeft.computeAxis();
        mAxisRendererRight.computeAxis();
        calcModulus();

        if (mDrawGridBackground)
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        if (mDrawBorders)
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);

        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);

        // Data is clipped to the content rect so lines and bars that run past its edges under zoom
        // or scroll stay off the labels; restoreToCount lifts the clip before the labels and
        // values are drawn.
        if (mRenderer != null) {
            int save = canvas.save();
            canvas.clipRect(mViewPortHandler.getContentRect());
            mRenderer.drawData(canvas);
            canvas.restoreToCount(save);
        }

        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);

        if (mRenderer != null)
            mRenderer.drawValues(canvas);

        drawDescription(canvas);
    }

    /**
     * A chart laid out for the first time after its data came shows its last values.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A content width of zero or less, read before the new size is applied, marks the first
        // layout.
        boolean firstLayout = mViewPortHandler.contentWidth() <= 0;
        mViewPortHandler.setChartDimens(w, h);
        if (mData == null)
            return;
        // Recomputes ranges and offsets for the new size before the matrix is shifted, so the
        // shift uses the new content width.
        notifyDataSetChanged();
        Matrix matrix = mViewPortHandler.getMatrixTouch();
        if (firstLayout) {
            // The shift is the scaled content width, e.g. 600 px for a 300 px content at scale 2,
            // which moves the view toward the last x values.
            matrix.postTranslate(-mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX(), 0f);
        }
        mViewPortHandler.refresh(matrix, this, true);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null)
            return;
        calcMinMax();
        mXAxisRenderer.computeAxis(mData.getXVals());
        calculateOffsets();
        invalidate();
    }

    /**
     * x range from the first to the last x index, y ranges of both axes from the data. With
     * auto-scale on, the y ranges follow the visible x range only. An axis without data takes the
     * other axis's range.
     */
    protected void calcMinMax() {
        // The visible indices come from the transforms of the last calculateOffsets, so auto-scale
        // always works with the layout of the previous pass.
        if (mAutoScaleMinMaxEnabled) {
            mData.calcMinMax(getLowestVisibleXIndex(), getHighestVisibleXIndex());
        } else {
            mData.calcMinMax(0, 0);
        }

        // E.g. 10 x values give min 0, max 9 and mDeltaX 9; with one x value the span is 0 and is
        // raised to 1, so the x scale keeps a nonzero span.
        mXChartMin = 0f;
        mXChartMax = mData.getXValCount() - 1;
        mDeltaX = Math.abs(mXChartMax - mXChartMin);
        if (mDeltaX == 0f)
            mDeltaX = 1f;

        float leftMin = mData.getYMin(YAxis.AxisDependency.LEFT);
        float leftMax = mData.getYMax(YAxis.AxisDependency.LEFT);
        float rightMin = mData.getYMin(YAxis.AxisDependency.RIGHT);
        float rightMax = mData.getYMax(YAxis.AxisDependency.RIGHT);
        // E.g. with every set on the left axis at 10..20, the right axis also gets 10..20, so its
        // grid and labels line up with the left ones.
        if (Float.isNaN(leftMin)) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (Float.isNaN(rightMin)) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        mAxisLeft.calculate(leftMin, leftMax);
        mAxisRight.calculate(rightMin, rightMax);
    }

    /**
     * Sets the content area inside the axis labels and the extra offsets, then prepares the
     * transforms for it.
     */
    protected void calculateOffsets() {
        float offsetLeft = mExtraLeftOffset;
        float offsetRight = mExtraRightOffset;
        float offsetTop = mExtraTopOffset;
        float offsetBottom = mExtraBottomOffset;

        // Label width is added only when needsOffset says the labels take room beside the content.
        if (mAxisLeft.needsOffset())
            offsetLeft += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft.getPaintAxisLabels());
        if (mAxisRight.needsOffset())
            offsetRight += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.getPaintAxisLabels());

        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            // Label height plus the y offset above and below it; e.g. 12 px labels with a 5 px
            // offset take 22 px at the bottom or the top.
            float labelHeight = mXAxis.mLabelHeight + mXAxis.getYOffset() * 2f;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM)
                offsetBottom += labelHeight;
            else
                offsetTop += labelHeight;
        }

        mViewPortHandler.restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);

        // The offsets must be in place before these matrices are built on the content rect; both
        // get the same mXChartMin and mDeltaX, so an x value maps to the same pixel on either
        // axis.
        mLeftAxisTransformer.prepareMatrixOffset();
        mRightAxisTransformer.prepareMatrixOffset();
        mLeftAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    /**
     * Draws every n-th x label, n being the number of x slots one label needs at the current zoom.
     */
    protected void calcModulus() {
        if (mXAxis == null || !mXAxis.isEnabled())
            return;
        float scaleX = mViewPortHandler.getScaleX();
        float width = mViewPortHandler.contentWidth() * scaleX;
        // E.g. 240 x values, 40 px labels and a 600 px content at scale 2 (1200 px) give ceil(240
        // * 40 / 1200) = 8, so every 8th label is drawn; zooming in lowers the modulus.
        mXAxis.mAxisLabelModulus = width <= 0 ? 1
                : (int) Math.ceil(mData.getXValCount() * mXAxis.mLabelWidth / width);
        // With no x values the ceiling is 0; the clamp keeps the step at 1.
        if (mXAxis.mAxisLabelModulus < 1)
            mXAxis.mAxisLabelModulus = 1;
    }

    /**
     * The nearest x index to the touch and the data set closest to it in y; null when the touch
     * is off the data.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mDataNotSet || mData == null)
            return null;

        float[] pts = new float[]{x, y};
        mLeftAxisTransformer.pixelsToValue(pts);
        // Accepts half a slot beyond each end; e.g. with indices 0..9 any value from -0.5 to 9.5
        // passes.
        if (pts[0] < mXChartMin - 0.5f || pts[0] > mXChartMax + 0.5f)
            return null;

        int xIndex = Math.round(pts[0]);
        List<SelectionDetail> valsAtIndex = getSelectionDetailsAtIndex(xIndex);
        // The set nearest in pixel y on the nearer axis wins; when both distances are equal the
        // right axis is used.
        float leftdis = Utils.getMinimumDistance(valsAtIndex, y, YAxis.AxisDependency.LEFT);
        float rightdis = Utils.getMinimumDistance(valsAtIndex, y, YAxis.AxisDependency.RIGHT);
        int dataSetIndex = Utils.getClosestDataSetIndex(valsAtIndex, y,
                leftdis < rightdis ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
        // -1 means no set was found at this index, and the touch gives no highlight.
        if (dataSetIndex == -1)
            return null;
        return new Highlight(xIndex, dataSetIndex);
    }

    /**
     * The pixel y of every highlightable data set that has an entry at this x index.
     */
    public List<SelectionDetail> getSelectionDetailsAtIndex(int xIndex) {
        List<SelectionDetail> vals = new ArrayList<SelectionDetail>();
        if (mData == null)
            return vals;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarLineScatterCandleDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            // Sets with highlighting off, no entry at this index or a NaN value are skipped, so
            // they can never be picked by a touch.
            if (!set.isHighlightEnabled())
                continue;
            Entry e = set.getEntryForXIndex(xIndex);
            if (e == null || Float.isNaN(e.getVal()))
                continue;
            // pts[1] is the entry's pixel y on its own axis, which the distance check compares
            // with the touch y; i keeps the set's position in mData for the Highlight.
            float[] pts = new float[]{xIndex, e.getVal()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            vals.add(new SelectionDetail(pts[1], i, set));
        }
        return vals;
    }

    /**
     * Pixel position of the entry of the given data set.
     */
    public float[] getMarkerPosition(Entry e, int dataSetIndex) {
        BarLineScatterCandleDataSet<? extends Entry> set = mData.getDataSetByIndex(dataSetIndex);
        // A missing set falls back to the left axis.
        YAxis.AxisDependency axis = set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency();
        float[] pts = new float[]{e.getXIndex(), e.getVal()};
        getTransformer(axis).pointValuesToPixel(pts);
        return pts;
    }

    /**
     * Scrolls so that this x index is in the middle of the content, as far as the limits allow.
     */
    public void moveViewToX(float xIndex) {
        float[] pts = new float[]{xIndex, 0};
        getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
        mViewPortHandler.centerViewPort(pts, this);
    }

    /**
     * Zoom limits: at most maxXRange and at least minXRange x values across the content.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        setVisibleXRangeMinimum(minXRange);
        setVisibleXRangeMaximum(maxXRange);
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        // The scale is the full x span over the wanted visible span, e.g. mDeltaX 99 with a
        // minimum of 33 allows at most scale 3; both setters use the mDeltaX of the last
        // calcMinMax, so they belong after setData.
        mViewPortHandler.setMaximumScaleX(mDeltaX / minXRange);
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mViewPortHandler.setMinimumScaleX(mDeltaX / maxXRange);
    }

    @Override
    public int getLowestVisibleXIndex() {
        float[] pts = new float[]{mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom()};
        mLeftAxisTransformer.pixelsToValue(pts);
        // floor(x + 0.5) rounds to the nearest index with halves going up, e.g. a left edge at
        // value 3.5 gives 4; negative results become 0.
        int index = (int) Math.floor(pts[0] + 0.5f);
        return Math.max(index, 0);
    }

    @Override
    public int getHighestVisibleXIndex() {
        float[] pts = new float[]{mViewPortHandler.contentRight(), mViewPortHandler.contentBottom()};
        mLeftAxisTransformer.pixelsToValue(pts);
        int index = (int) Math.floor(pts[0] + 0.5f);
        // Clamped to the last index and then to 0, so a chart without x values gives 0.
        return Math.max(Math.min(index, getXValCount() - 1), 0);
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public int getMaxVisibleCount() {
        return 100;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    /**
     * Both extremes come from the left axis, whatever range the right axis has.
     */
    @Override
    public float getYChartMin() {
        return mAxisLeft.mAxisMinimum;
    }

    @Override
    public float getYChartMax() {
        return mAxisLeft.mAxisMaximum;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public YAxisRenderer getRendererRightYAxis() {
        return mAxisRendererRight;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    /**
     * The touch listener zooms only by pinching and only along x, so double-tap zoom, pinch zoom
     * and y zoom have no switch to set.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * The width is in dp.
     */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    /**
     * In pixels.
     */
    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    /**
     * The extra offsets are given in dp.
     */
    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }
}
