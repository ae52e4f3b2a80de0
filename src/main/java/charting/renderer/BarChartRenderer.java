/*
 * Draws each visible, non-NaN bar entry as a rectangle from zero to its value, optionally over a
 * grey full-height shadow, and writes value texts at the bar's top or bottom edge. Drawing, value
 * placement and highlighting all go through barRect, which converts x index and value to pixels
 * with the transformer of the set's axis and writes the result into one shared rectangle.
 */
package charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import charting.data.BarData;
import charting.data.BarDataSet;
import charting.data.BarEntry;
import charting.data.MinutesData;
import charting.interfaces.BarDataProvider;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.Transformer;
import charting.utils.ViewPortHandler;

/**
 * Draws bars from 0 to each value. A bar whose entry carries a MinutesData takes that data's colour
 * and paint style.
 */
public class BarChartRenderer extends DataRenderer {

    protected final BarDataProvider mChart;
    /**
     * Reused by every barRect call, so a returned rectangle is overwritten by the next call and
     * must be used before asking again.
     */
    private final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    /**
     * The bar's pixel rectangle, from 0 to its value, narrowed by the set's bar space.
     */
    private RectF barRect(BarDataSet set, BarEntry e, float top, float bottom) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float x = e.getXIndex();
        // In x-index units the bar spans the index ± 0.5, narrowed by the bar space on each side:
        // index 3 with bar space 0.1 gives 2.6 to 3.4.
        float[] pts = new float[]{x - 0.5f + set.getBarSpace(), top, x + 0.5f - set.getBarSpace(), bottom};
        trans.pointValuesToPixel(pts);
        // min and max make top the smaller pixel y whichever end is the value, so bars below zero
        // still get a positive height.
        mBarRect.set(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]));
        return mBarRect;
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null)
            return;
        // isVisible also lets through one index past each end of this range.
        int lowest = mChart.getLowestVisibleXIndex();
        int highest = mChart.getHighestVisibleXIndex();
        for (BarDataSet set : barData.getDataSets()) {
            for (BarEntry e : set.getYVals()) {
                if (Float.isNaN(e.getVal()) || !isVisible(e.getXIndex(), lowest, highest))
                    continue;
                if (mChart.isDrawBarShadowEnabled()) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(Color.rgb(215, 215, 215));
                    // Only the horizontal edges of this rectangle are used; the shadow always
                    // spans the full content height.
                    RectF shadow = barRect(set, e, 0f, 0f);
                    c.drawRect(shadow.left, mViewPortHandler.contentTop(), shadow.right,
                            mViewPortHandler.contentBottom(), mRenderPaint);
                }
                // The entry's MinutesData decides colour and paint style per bar; any other entry
                // takes the set colour, filled.
                if (e.getData() instanceof MinutesData) {
                    MinutesData md = (MinutesData) e.getData();
                    mRenderPaint.setColor(md.color);
                    mRenderPaint.setStyle(md.barStyle);
                } else {
                    mRenderPaint.setColor(set.getColor());
                    mRenderPaint.setStyle(Paint.Style.FILL);
                }
                c.drawRect(barRect(set, e, e.getVal(), 0f), mRenderPaint);
            }
        }
    }

    /**
     * Each value goes above its bar, or just inside its top when values above the bar are off.
     */
    @Override
    public void drawValues(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null)
            return;
        int lowest = mChart.getLowestVisibleXIndex();
        int highest = mChart.getHighestVisibleXIndex();
        for (BarDataSet set : barData.getDataSets()) {
            if (!set.isDrawValuesEnabled())
                continue;
            // Text size serves as the text height when a value is placed inside the bar.
            mValuePaint.setTextSize(set.getValueTextSize());
            mValuePaint.setColor(set.getColor());
            float textHeight = mValuePaint.getTextSize();
            for (BarEntry e : set.getYVals()) {
                if (Float.isNaN(e.getVal()) || !isVisible(e.getXIndex(), lowest, highest))
                    continue;
                RectF rect = barRect(set, e, e.getVal(), 0f);
                float y;
                // Example with text size 10 and a bar top at pixel 100: a value above the bar gets
                // its baseline at 96, one inside the bar at 110. Negative values mirror this on
                // the bottom edge.
                if (e.getVal() >= 0) {
                    y = mChart.isDrawValueAboveBarEnabled() ? rect.top - 4f : rect.top + textHeight;
                } else {
                    y = mChart.isDrawValueAboveBarEnabled() ? rect.bottom + textHeight : rect.bottom - 4f;
                }
                c.drawText(set.getValueFormatter().getFormattedValue(e.getVal()), rect.centerX(), y, mValuePaint);
            }
        }
    }

    /**
     * A vertical line through the middle of the highlighted bar.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        if (barData == null)
            return;
        for (Highlight h : indices) {
            BarDataSet set = barData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled())
                continue;
            BarEntry e = set.getEntryForXIndex(h.getXIndex());
            if (e == null)
                continue;
            // NaN as y leaves out the horizontal line, so only the vertical line is drawn.
            drawHighlightLines(c, barRect(set, e, e.getVal(), 0f).centerX(), Float.NaN, set.getHighLightColor());
        }
    }
}
