package charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import charting.components.Legend;
import charting.components.MarkerView;
import charting.data.BarLineScatterCandleData;
import charting.data.BarLineScatterCandleDataSet;
import charting.data.Entry;
import charting.listener.ChartTouchListener;
import charting.listener.OnChartGestureListener;
import charting.listener.OnChartValueSelectedListener;
import charting.renderer.DataRenderer;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.Utils;
import charting.utils.ViewPortHandler;

/**
 * Base of the charts: a view that holds the data, the viewport, the renderer, the touch listener
 * and the highlighted values, and draws a text when there is no data.
 */
public abstract class Chart<T extends BarLineScatterCandleData<? extends BarLineScatterCandleDataSet<? extends Entry>>>
        extends ViewGroup {

    /**
     * "kline", "klinebottom" or "timeline"; it decides how an AJChart places its markers.
     */
    protected String marketChartType;

    protected T mData = null;
    protected boolean mDataNotSet = true;
    protected boolean mLogEnabled = false;

    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected DataRenderer mRenderer;
    protected ChartTouchListener mChartTouchListener;

    protected Highlight[] mIndicesToHighlight;
    /**
     * Plain marker for highlighted values. No chart here sets one; the AJ charts draw their own.
     */
    protected MarkerView mMarkerView;
    protected boolean mDrawMarkerViews = true;

    protected float mDeltaX = 1f;
    protected float mXChartMin = 0f;
    protected float mXChartMax = 0f;

    protected Legend mLegend;

    private String mDescription = "";
    private String mNoDataText = "暂无数据";
    private Paint mDescPaint;
    private Paint mInfoPaint;

    private boolean mTouchEnabled = true;
    private boolean mHighlightEnabled = true;
    private boolean mDragDecelerationEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The type is stored before init runs, since subclasses read it there.
     */
    public Chart(Context context, String marketChartType) {
        super(context);
        this.marketChartType = marketChartType;
        init();
    }

    protected void init() {
        setWillNotDraw(false);

        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mLegend = new Legend();

        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint.setColor(Color.BLACK);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        mDescPaint.setTextSize(Utils.convertDpToPixel(9f));

        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        if (data == null)
            return;
        mDataNotSet = false;
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /**
     * Recalculates ranges and offsets after the data changed, and redraws.
     */
    public abstract void notifyDataSetChanged();

    /**
     * Drops the data and the highlight; the no-data text shows instead.
     */
    public void clear() {
        mData = null;
        mDataNotSet = true;
        mIndicesToHighlight = null;
        invalidate();
    }

    public int getXValCount() {
        return mData == null ? 0 : mData.getXValCount();
    }

    /**
     * Number of entries over all data sets.
     */
    public int getValueCount() {
        return mData == null ? 0 : mData.getYValCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataNotSet || mData == null) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
        }
    }

    /**
     * The description goes in the lower right corner.
     */
    protected void drawDescription(Canvas c) {
        if (mDescription != null && mDescription.length() > 0) {
            c.drawText(mDescription, getWidth() - mViewPortHandler.offsetRight() - 10f,
                    getHeight() - mViewPortHandler.offsetBottom() - 10f, mDescPaint);
        }
    }

    /**
     * Charts without markers of their own draw none.
     */
    protected void drawMarkers(Canvas canvas) {
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0
                && mIndicesToHighlight[0] != null;
    }

    /**
     * Highlights these values without telling the selection listener; null clears.
     */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /**
     * Highlights the value a touch selected and tells the selection listener; null clears the
     * highlight. A highlight that meets no entry leaves the current highlight as it is.
     */
    public void highlightTouch(Highlight high) {
        if (high == null) {
            mIndicesToHighlight = null;
            if (mSelectionListener != null)
                mSelectionListener.onNothingSelected();
        } else if (mHighlightEnabled && mData != null) {
            Entry e = mData.getEntryForHighlight(high);
            if (e != null) {
                mIndicesToHighlight = new Highlight[]{high};
                if (mSelectionListener != null)
                    mSelectionListener.onValueSelected(e, high.getDataSetIndex(), high);
            }
        }
        invalidate();
    }

    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChartTouchListener == null || mData == null || !mTouchEnabled)
            return super.onTouchEvent(event);
        return mChartTouchListener.onTouch(this, event);
    }

    public void setOnTouchListener(ChartTouchListener l) {
        this.mChartTouchListener = l;
    }

    @Override
    public void computeScroll() {
        if (mChartTouchListener != null)
            mChartTouchListener.computeScroll();
    }

    /**
     * Children (a button view, a pulsing dot) are measured at their own size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    /**
     * Children go to the top left; a chart that places a child itself lays it out again when it
     * draws.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    public void setDescriptionColor(int color) {
        mDescPaint.setColor(color);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return mDragDecelerationEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }
}
