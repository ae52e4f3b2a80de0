package charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import charting.data.CandleData;
import charting.data.CandleDataSet;
import charting.data.CandleEntry;
import charting.interfaces.CandleDataProvider;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.Transformer;
import charting.utils.ViewPortHandler;

/**
 * Draws candles: a body from open to close and shadows up to the high and down to the low. A close
 * at or above the open uses the increasing colour and style, a lower close the decreasing ones.
 */
public class CandleStickChartRenderer extends DataRenderer {

    protected final CandleDataProvider mChart;

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        CandleData candleData = mChart.getCandleData();
        if (candleData == null)
            return;
        int lowest = mChart.getLowestVisibleXIndex();
        int highest = mChart.getHighestVisibleXIndex();
        for (CandleDataSet set : candleData.getDataSets()) {
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (CandleEntry e : set.getYVals()) {
                if (!isVisible(e.getXIndex(), lowest, highest))
                    continue;
                drawCandle(c, set, trans, e);
            }
        }
    }

    private void drawCandle(Canvas c, CandleDataSet set, Transformer trans, CandleEntry e) {
        boolean increasing = e.getClose() >= e.getOpen();
        int color = increasing ? set.getIncreasingColor() : set.getDecreasingColor();
        Paint.Style style = increasing ? set.getIncreasingPaintStyle() : set.getDecreasingPaintStyle();

        float x = e.getXIndex();
        float bodyTop = Math.max(e.getOpen(), e.getClose());
        float bodyBottom = Math.min(e.getOpen(), e.getClose());
        // x, high, x, body top, x, body bottom, x, low, body left, open, body right, close
        float[] pts = new float[]{x, e.getHigh(), x, bodyTop, x, bodyBottom, x, e.getLow(),
                x - 0.5f + set.getBodySpace(), e.getOpen(), x + 0.5f - set.getBodySpace(), e.getClose()};
        trans.pointValuesToPixel(pts);

        mRenderPaint.setStrokeWidth(set.getShadowWidth());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getShadowColor() != null ? set.getShadowColor() : color);
        c.drawLine(pts[0], pts[1], pts[2], pts[3], mRenderPaint);
        c.drawLine(pts[4], pts[5], pts[6], pts[7], mRenderPaint);

        mRenderPaint.setColor(color);
        float top = Math.min(pts[9], pts[11]);
        float bottom = Math.max(pts[9], pts[11]);
        if (bottom - top < 1f) {
            // open equals close: a flat line instead of a body
            c.drawLine(pts[8], top, pts[10], top, mRenderPaint);
        } else {
            mRenderPaint.setStyle(style);
            c.drawRect(pts[8], top, pts[10], bottom, mRenderPaint);
        }
    }

    /**
     * A cross through the close of the highlighted candle.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CandleData candleData = mChart.getCandleData();
        if (candleData == null)
            return;
        for (Highlight h : indices) {
            CandleDataSet set = candleData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled())
                continue;
            CandleEntry e = set.getEntryForXIndex(h.getXIndex());
            if (e == null)
                continue;
            float[] pts = new float[]{e.getXIndex(), e.getClose()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            drawHighlightLines(c, pts[0], pts[1], set.getHighLightColor());
        }
    }
}
