package charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

import charting.charts.AJChart;
import charting.charts.BarLineChartBase;
import charting.charts.Chart;
import charting.data.Entry;
import charting.interfaces.AJProvider;
import charting.utils.Highlight;
import charting.utils.Utils;
import charting.utils.ViewPortHandler;

import com.pelberen.chartcopy.SharedPreferencesUtils;

/**
 * Touch handling of the market charts:
 * - a drag scrolls along x, and a fling carries on scrolling when deceleration is on;
 * - two fingers zoom along x when x scaling is on;
 * - a long press shows the crosshair, which then follows the finger until it lifts;
 * - a tap selects the touched value, or clears the selection when one is shown.
 * Every scroll and zoom is passed to the partner chart. Pulling the content past its first value
 * opens the loading state, for older values. On each touch the chart's type is saved under "touch",
 * so a pair of charts knows which of them the finger is on.
 */
public class AJChartTouchListener extends ChartTouchListener {

    public interface OnLoadingViewListener {
        void onLoadingViewStateOpen(Chart chart);

        void onLoadingViewStateClose(Chart chart);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int X_ZOOM = 2;
    private static final int HIGHLIGHT = 3;

    private final Matrix mMatrix;
    private final Matrix mSavedMatrix = new Matrix();
    private final float mTouchSlop;
    private final float mLoadingPullDistance;

    private int mTouchMode = NONE;
    private float mTouchStartX;
    private float mSavedDist;
    private float mFocusX;

    private VelocityTracker mVelocityTracker;
    private float mDecelerationVelocityX = 0f;
    private long mDecelerationLastTime = 0;

    private boolean mLongPressEnable = true;
    private boolean mLoadingViewOpen = false;
    private OnLoadingViewListener mOnLoadingViewListener;
    private OnSyncChartListener mOnSyncChartListener;

    public AJChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix) {
        super(chart);
        this.mMatrix = touchMatrix;
        mTouchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
        mLoadingPullDistance = Utils.convertDpToPixel(50f);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mVelocityTracker == null)
            mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);

        mGestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mChart instanceof AJChart) {
                    SharedPreferencesUtils.putString(mChart.getContext(), "touch", ((AJChart) mChart).getChartType());
                }
                mDecelerationVelocityX = 0f;
                mSavedMatrix.set(mMatrix);
                mTouchStartX = event.getX();
                if (mChart.getOnChartGestureListener() != null)
                    mChart.getOnChartGestureListener().onChartGestureStart(event);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2 && mChart.isScaleXEnabled()) {
                    mSavedDist = Math.abs(event.getX(0) - event.getX(1));
                    if (mSavedDist > Utils.convertDpToPixel(10f)) {
                        mSavedMatrix.set(mMatrix);
                        mFocusX = (event.getX(0) + event.getX(1)) / 2f;
                        mTouchMode = X_ZOOM;
                        disallowParentIntercept();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == DRAG) {
                    performDrag(event);
                } else if (mTouchMode == X_ZOOM) {
                    if (event.getPointerCount() >= 2)
                        performZoom(event);
                } else if (mTouchMode == HIGHLIGHT) {
                    mChart.highlightTouch(mChart.getHighlightByTouchPoint(event.getX(), event.getY()));
                } else if (Math.abs(event.getX() - mTouchStartX) > mTouchSlop) {
                    mSavedMatrix.set(mMatrix);
                    mTouchStartX = event.getX();
                    mTouchMode = DRAG;
                    disallowParentIntercept();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // the remaining finger starts a new drag from where it is
                mSavedMatrix.set(mMatrix);
                mTouchStartX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                mTouchMode = mTouchMode == X_ZOOM ? DRAG : mTouchMode;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchMode == DRAG && mChart.isDragDecelerationEnabled()) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    mDecelerationVelocityX = mVelocityTracker.getXVelocity();
                    mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                    mChart.postInvalidateOnAnimation();
                }
                endPull();
                mTouchMode = NONE;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mChart.getOnChartGestureListener() != null)
                    mChart.getOnChartGestureListener().onChartGestureEnd(event);
                break;
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (!mLongPressEnable || mTouchMode != NONE)
            return;
        mTouchMode = HIGHLIGHT;
        disallowParentIntercept();
        mChart.highlightTouch(mChart.getHighlightByTouchPoint(e.getX(), e.getY()));
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mTouchMode != NONE)
            return false;
        if (mChart.valuesToHighlight()) {
            mChart.highlightTouch(null);
        } else {
            Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
            if (h != null)
                mChart.highlightTouch(h);
        }
        return true;
    }

    private void disallowParentIntercept() {
        if (mChart.getParent() != null)
            mChart.getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void performDrag(MotionEvent event) {
        float dx = event.getX() - mTouchStartX;
        mMatrix.set(mSavedMatrix);
        mMatrix.postTranslate(dx, 0f);
        float[] values = new float[9];
        mMatrix.getValues(values);
        ViewPortHandler vph = mChart.getViewPortHandler();
        vph.refresh(mMatrix, mChart, true);
        // The part of a pull to the right that the limit cut off is how far the content was
        // pulled past its first value.
        vph.setDragOffsetX(Math.max(values[Matrix.MTRANS_X] - vph.getTransX(), 0f));
        syncPartner();
    }

    private void performZoom(MotionEvent event) {
        float dist = Math.abs(event.getX(0) - event.getX(1));
        if (dist <= Utils.convertDpToPixel(10f))
            return;
        float scale = dist / mSavedDist;
        ViewPortHandler vph = mChart.getViewPortHandler();
        mMatrix.set(mSavedMatrix);
        mMatrix.postScale(scale, 1f, mFocusX - vph.offsetLeft(), 0f);
        vph.refresh(mMatrix, mChart, true);
        syncPartner();
    }

    /**
     * Hands this chart's x translation and scale to the partner chart.
     */
    private void syncPartner() {
        if (mOnSyncChartListener == null)
            return;
        float[] values = new float[9];
        mMatrix.getValues(values);
        mOnSyncChartListener.syncMatrix(values[Matrix.MTRANS_X], values[Matrix.MSCALE_X], true);
    }

    /**
     * At the end of a touch: a pull of at least the loading distance opens the loading state,
     * a shorter one springs back.
     */
    private void endPull() {
        ViewPortHandler vph = mChart.getViewPortHandler();
        if (vph.getDragOffsetX() <= 0f)
            return;
        if (vph.getDragOffsetX() >= mLoadingPullDistance && mOnLoadingViewListener != null) {
            vph.setDragOffsetX(mLoadingPullDistance);
            mOnLoadingViewListener.onLoadingViewStateOpen(mChart);
        } else {
            vph.setDragOffsetX(0f);
        }
        mChart.invalidate();
    }

    /**
     * Carries a fling on: the speed falls by a tenth each frame until it is below 1 px/s or the
     * content reaches its limit.
     */
    @Override
    public void computeScroll() {
        if (mDecelerationVelocityX == 0f)
            return;

        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        float timeInterval = (currentTime - mDecelerationLastTime) / 1000f;
        mDecelerationLastTime = currentTime;
        mDecelerationVelocityX *= 0.9f;

        ViewPortHandler vph = mChart.getViewPortHandler();
        float before = vph.getTransX();
        mMatrix.postTranslate(mDecelerationVelocityX * timeInterval, 0f);
        vph.refresh(mMatrix, mChart, false);
        syncPartner();

        if (Math.abs(mDecelerationVelocityX) < 1f || before == vph.getTransX()) {
            mDecelerationVelocityX = 0f;
        } else {
            mChart.postInvalidateOnAnimation();
        }
        mChart.invalidate();
    }

    public void setLongPressEnable(boolean isLongPressEnable) {
        mLongPressEnable = isLongPressEnable;
    }

    public void setOnLoadingViewListener(OnLoadingViewListener l) {
        mOnLoadingViewListener = l;
    }

    /**
     * Closing the loading state takes back the pulled distance.
     */
    public void setLoadingViewOpen(boolean isOpen) {
        if (mLoadingViewOpen && !isOpen) {
            mChart.getViewPortHandler().setDragOffsetX(0f);
            mChart.invalidate();
        }
        mLoadingViewOpen = isOpen;
    }

    public void setOnSyncChartListener(OnSyncChartListener l) {
        mOnSyncChartListener = l;
    }

    /**
     * Tells the chart's scroll listener the last visible entry of the first data set.
     */
    public void performScrollData() {
        if (!(mChart instanceof AJProvider) || mChart.getData() == null)
            return;
        OnScrollDataListener l = ((AJProvider) mChart).getOnScrollDataListener();
        if (l == null)
            return;
        Highlight h = new Highlight(mChart.getHighestVisibleXIndex(), 0);
        Entry e = mChart.getData().getEntryForHighlight(h);
        if (e != null)
            l.onScrollDataSelect(e, 0, h);
    }

    /**
     * Stops this chart's own fling before another chart moves it.
     */
    public void prepareSync() {
        mDecelerationVelocityX = 0f;
    }
}
