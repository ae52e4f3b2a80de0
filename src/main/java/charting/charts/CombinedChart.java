/*
 * Draws candle and bar data from one CombinedData in a single chart through a
 * CombinedChartRenderer, which gets the two parts through getCandleData and getBarData. The x
 * range is widened by half a slot at each end, and highlights and markers are drawn after the base
 * class has drawn the data, labels and values.
 */
package charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import charting.data.BarData;
import charting.data.CandleData;
import charting.data.CombinedData;
import charting.interfaces.BarDataProvider;
import charting.interfaces.CandleDataProvider;
import charting.renderer.CombinedChartRenderer;

/**
 * Chart of candles and bars over the same x labels, drawn in the set draw order.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> implements CandleDataProvider, BarDataProvider {

    public enum DrawOrder {
        BAR, CANDLE
    }

    /**
     * Bars come first by default, so the candles lie over them.
     */
    private DrawOrder[] mDrawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.CANDLE};
    private boolean mDrawBarShadow = false;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /**
     * Half a slot of room on each side, so the outer candles and bars are whole.
     */
    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // Replaces the x range from super.calcMinMax; e.g. 20 x values give -0.5..19.5 and an
        // mDeltaX of 20, one slot per index.
        mXChartMin = -0.5f;
        mXChartMax = mData.getXValCount() - 0.5f;
        mDeltaX = Math.abs(mXChartMax - mXChartMin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw, so the highlight lies over the data and the labels.
        if (valuesToHighlight())
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        drawMarkers(canvas);
    }

    /**
     * Earlier kinds are drawn first, under the later ones.
     */
    public void setDrawOrder(DrawOrder[] order) {
        // A null or empty order is ignored, and the current order stays.
        if (order != null && order.length > 0)
            mDrawOrder = order;
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    @Override
    public CandleData getCandleData() {
        // null until data has been set.
        return mData == null ? null : mData.getCandleData();
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    /**
     * Values always sit above the bars here; no setter changes this.
     */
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
}
