/*
 * For each line data set, converts the visible entries to pixel points and paints the optional
 * fill first, the segments over it, and circles last. visiblePoints fills the caller's entry list
 * and returns the matching flat point array, so point pair i belongs to entry i; drawValues relies
 * on that pairing to format the right value. NaN values stay NaN after the transform and break the
 * line, the fill and the circles at that entry.
 */
package charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import charting.data.Entry;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.interfaces.LineDataProvider;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.Transformer;
import charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the line data of a chart: straight segments between the points, broken where a value is
 * NaN, with optional circles, fill and value texts.
 */
public class LineChartRenderer extends DataRenderer {

    protected final LineDataProvider mChart;
    /**
     * Reused for each fill run and reset before every run.
     */
    private final Path mFillPath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null)
            return;
        for (LineDataSet set : lineData.getDataSets()) {
            if (set.getValueCount() > 0)
                drawDataSet(c, lineData, set);
        }
    }

    /**
     * The pixel points of the visible entries, two floats per entry; NaN values stay NaN.
     */
    private float[] visiblePoints(LineDataSet set, List<Entry> visible) {
        int lowest = mChart.getLowestVisibleXIndex();
        int highest = mChart.getHighestVisibleXIndex();
        for (Entry e : set.getYVals()) {
            // Entries are collected in the set's own order, so adjacent points are adjacent
            // visible entries.
            if (isVisible(e.getXIndex(), lowest, highest))
                visible.add(e);
        }
        float[] pts = new float[visible.size() * 2];
        for (int i = 0; i < visible.size(); i++) {
            pts[i * 2] = visible.get(i).getXIndex();
            pts[i * 2 + 1] = visible.get(i).getVal();
        }
        // One transform converts all index and value pairs to pixels in place.
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, LineData lineData, LineDataSet set) {
        List<Entry> visible = new ArrayList<Entry>();
        float[] pts = visiblePoints(set, visible);

        // The fill is painted before the line so the line stays on top of it.
        if (set.isDrawFilledEnabled()) {
            drawFill(c, lineData, set, pts);
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        // Each step joins point k to point k+1: with three points (six floats) it draws 0 to 1 and
        // 1 to 2 and stops at i = 4. A NaN at either end skips that segment, leaving a gap.
        for (int i = 0; i + 3 < pts.length; i += 2) {
            if (Float.isNaN(pts[i + 1]) || Float.isNaN(pts[i + 3]))
                continue;
            c.drawLine(pts[i], pts[i + 1], pts[i + 2], pts[i + 3], mRenderPaint);
        }

        if (set.isDrawCirclesEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i + 1 < pts.length; i += 2) {
                if (!Float.isNaN(pts[i + 1]))
                    c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mRenderPaint);
            }
        }
    }

    /**
     * Fills each unbroken run of points down (or up) to the fill position the chart's fill
     * formatter gives, in the line colour with the set's fill alpha.
     */
    private void drawFill(Canvas c, LineData lineData, LineDataSet set, float[] pts) {
        // The fill position comes in value units; only the y of the converted pair is used.
        float fillValue = mChart.getFillFormatter().getFillLinePosition(set, lineData,
                mChart.getYChartMax(), mChart.getYChartMin());
        float[] fill = new float[]{0f, fillValue};
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        trans.pointValuesToPixel(fill);
        float fillY = fill[1];

        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setAlpha(set.getFillAlpha());

        // Walks the points in runs of non-NaN values, each run a closed shape from fillY up
        // through its points and back down at its last x. With values 1, NaN, 2, 3 the first run
        // is one point and encloses no area, and the second fills under 2 to 3.
        int i = 0;
        while (i + 1 < pts.length) {
            if (Float.isNaN(pts[i + 1])) {
                i += 2;
                continue;
            }
            mFillPath.reset();
            mFillPath.moveTo(pts[i], fillY);
            float lastX = pts[i];
            while (i + 1 < pts.length && !Float.isNaN(pts[i + 1])) {
                mFillPath.lineTo(pts[i], pts[i + 1]);
                lastX = pts[i];
                i += 2;
            }
            mFillPath.lineTo(lastX, fillY);
            mFillPath.close();
            c.drawPath(mFillPath, mRenderPaint);
        }
        // Restores full opacity on the shared render paint after the fill's alpha.
        mRenderPaint.setAlpha(255);
    }

    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null)
            return;
        for (LineDataSet set : lineData.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getValueCount() == 0)
                continue;
            mValuePaint.setTextSize(set.getValueTextSize());
            mValuePaint.setColor(set.getColor());
            List<Entry> visible = new ArrayList<Entry>();
            // visible.get(i) is the entry behind pts[i*2] and pts[i*2+1].
            float[] pts = visiblePoints(set, visible);
            for (int i = 0; i < visible.size(); i++) {
                float x = pts[i * 2];
                float y = pts[i * 2 + 1];
                if (Float.isNaN(y) || !mViewPortHandler.isInBoundsX(x))
                    continue;
                // The text baseline sits the circle radius plus 2 px above the point, clear of its
                // circle.
                c.drawText(set.getValueFormatter().getFormattedValue(visible.get(i).getVal()), x,
                        y - set.getCircleRadius() - 2f, mValuePaint);
            }
        }
    }

    /**
     * Crosses at the highlighted entry.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null)
            return;
        for (Highlight h : indices) {
            LineDataSet set = lineData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled())
                continue;
            // A data set index or x index with no entry is skipped.
            Entry e = set.getEntryForXIndex(h.getXIndex());
            if (e == null)
                continue;
            float[] pts = new float[]{e.getXIndex(), e.getVal()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            drawHighlightLines(c, pts[0], pts[1], set.getHighLightColor());
        }
    }
}
