package charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.Utils;
import charting.utils.ViewPortHandler;

/**
 * Draws a chart's data, its value texts and its highlight lines.
 */
public abstract class DataRenderer {

    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint;
    protected final Paint mHighlightPaint;
    protected final Paint mValuePaint;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;

        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);

        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(Math.max(1f, Utils.convertDpToPixel(0.5f)));

        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Nothing is buffered between draws, so there is nothing to prepare.
     */
    public void initBuffers() {
    }

    public abstract void drawData(Canvas c);

    /**
     * Draws the value texts of the data sets that have them on; none by default.
     */
    public void drawValues(Canvas c) {
    }

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    /**
     * A vertical line over the content height at pixel x and, unless y is NaN, a horizontal line
     * over the content width at pixel y.
     */
    protected void drawHighlightLines(Canvas c, float x, float y, int color) {
        mHighlightPaint.setColor(color);
        if (mViewPortHandler.isInBoundsX(x)) {
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
        if (!Float.isNaN(y) && y >= mViewPortHandler.contentTop() && y <= mViewPortHandler.contentBottom()) {
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
        }
    }

    /**
     * true when the entry's x index lies in the visible range widened by one on each side.
     */
    protected boolean isVisible(int xIndex, int lowest, int highest) {
        return xIndex >= lowest - 1 && xIndex <= highest + 1;
    }
}
