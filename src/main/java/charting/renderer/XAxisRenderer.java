/*
 * Measures and draws a chart's x axis from a list of labels: computeAxis stores the labels on the
 * axis and sizes them, then the render methods draw every mAxisLabelModulus-th label and grid line
 * at the pixel x the transformer gives for its index. computeAxis has to run before rendering,
 * since both render methods read the stored list. Subclasses reuse the measuring, positioning and
 * clamping helpers.
 */
package charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import charting.components.XAxis;
import charting.utils.Transformer;
import charting.utils.Utils;
import charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws the x labels of the data and a vertical grid line at each drawn label.
 */
public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint;
    protected final Paint mGridPaint;
    protected final Paint mAxisLinePaint;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        this.mViewPortHandler = viewPortHandler;
        this.mXAxis = xAxis;
        this.mTrans = trans;

        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);

        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(1f);

        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStrokeWidth(1f);
    }

    /**
     * Takes the data's x labels and measures them: the widest label plus the space between labels,
     * and the label height.
     */
    public void computeAxis(List<String> xValues) {
        mXAxis.mValues = xValues;
        // Picks the label with the most characters; on a tie the first one stays, and null labels
        // are ignored. An empty or all-null list measures the empty string.
        String longest = "";
        for (String value : xValues) {
            if (value != null && value.length() > longest.length())
                longest = value;
        }
        measureLabel(longest);
    }

    protected void measureLabel(String longest) {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        Rect bounds = new Rect();
        // Height comes from the bounds of a single capital glyph at the axis text size.
        mAxisLabelPaint.getTextBounds("Q", 0, 1, bounds);
        mXAxis.mLabelHeight = bounds.height();
        // Width is the text width plus four times the label spacing in dp: a spacing of 4 adds 16
        // dp converted to pixels.
        mXAxis.mLabelWidth = mAxisLabelPaint.measureText(longest)
                + Utils.convertDpToPixel(mXAxis.getSpaceBetweenLabels() * 4f);
    }

    /**
     * Pixel x of an x index.
     */
    protected float pixelX(float xIndex) {
        float[] pts = new float[]{xIndex, 0f};
        // Only x is needed; the converted y is dropped.
        mTrans.pointValuesToPixel(pts);
        return pts[0];
    }

    /**
     * Baseline of the labels: under the content at the bottom, above it at the top.
     */
    protected float labelBaseline() {
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM)
            return mViewPortHandler.contentBottom() + mXAxis.getYOffset() + mXAxis.mLabelHeight;
        return mViewPortHandler.contentTop() - mXAxis.getYOffset();
    }

    /**
     * Draws a label centred on x, kept inside the chart's width.
     */
    protected void drawLabel(Canvas c, String label, float x, float y) {
        float half = mAxisLabelPaint.measureText(label) / 2f;
        // On a 300 px wide chart, a label 40 px wide centred at 290 moves to 280, and one centred
        // at 5 moves to 20.
        if (x - half < 0)
            x = half;
        if (x + half > mViewPortHandler.getChartWidth())
            x = mViewPortHandler.getChartWidth() - half;
        c.drawText(label, x, y, mAxisLabelPaint);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled())
            return;
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float y = labelBaseline();
        List<String> values = mXAxis.mValues;
        // mAxisLabelModulus must be at least 1 or the index never advances; with modulus m, labels
        // 0, m, 2m and so on are drawn.
        for (int i = 0; i < values.size(); i += mXAxis.mAxisLabelModulus) {
            String label = values.get(i);
            float x = pixelX(i);
            if (label != null && mViewPortHandler.isInBoundsX(x))
                drawLabel(c, label, x, y);
        }
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled())
            return;
        if (mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            // Grid lines use the same stride as the labels but are drawn even where a label is
            // null.
            for (int i = 0; i < mXAxis.mValues.size(); i += mXAxis.mAxisLabelModulus) {
                drawGridLine(c, pixelX(i));
            }
        }
        // The axis line is drawn whether or not grid lines are on, as long as the axis is enabled.
        renderAxisLine(c);
    }

    protected void drawGridLine(Canvas c, float x) {
        if (mViewPortHandler.isInBoundsX(x))
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
    }

    protected void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled())
            return;
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        // The line runs along the content edge on the labels' side.
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }
}
