package charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import charting.data.BarData;
import charting.interfaces.BarDataProvider;
import charting.renderer.BarChartRenderer;

/**
 * Chart of bars, one per x index, each centred on its index.
 */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /**
     * Half a slot of room on each side, so the outer bars are whole.
     */
    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        mXChartMin = -0.5f;
        mXChartMax = mData.getXValCount() - 0.5f;
        mDeltaX = Math.abs(mXChartMax - mXChartMin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (valuesToHighlight())
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        drawMarkers(canvas);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /**
     * A grey column behind each bar over the full content height.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    /**
     * true puts each value above its bar, false inside its top.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    @Override
    public boolean isDrawHighlightArrowEnabled() {
        return false;
    }

    @Override
    public boolean isDrawValuesForWholeStackEnabled() {
        return true;
    }
}
