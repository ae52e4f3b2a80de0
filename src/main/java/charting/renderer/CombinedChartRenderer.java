/*
 * Holds one bar renderer and one candle renderer, both built on the same chart, animator and
 * viewport, and forwards data and value drawing to them in the order the chart's draw order lists.
 * A renderer is skipped while its data is null, so a chart holding only one kind of data still
 * draws.
 */
package charting.renderer;

import android.graphics.Canvas;

import charting.charts.CombinedChart;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.ViewPortHandler;

/**
 * Draws a CombinedChart's bars and candles in the chart's draw order.
 */
public class CombinedChartRenderer extends DataRenderer {

    private final CombinedChart mChart;
    private final BarChartRenderer mBarRenderer;
    private final CandleStickChartRenderer mCandleRenderer;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mBarRenderer = new BarChartRenderer(chart, animator, viewPortHandler);
        mCandleRenderer = new CandleStickChartRenderer(chart, animator, viewPortHandler);
    }

    /**
     * BAR maps to the bar renderer and every other order value to the candle renderer; null means
     * there is nothing to draw for that entry.
     */
    private DataRenderer rendererFor(CombinedChart.DrawOrder order) {
        if (order == CombinedChart.DrawOrder.BAR)
            return mChart.getBarData() != null ? mBarRenderer : null;
        return mChart.getCandleData() != null ? mCandleRenderer : null;
    }

    @Override
    public void drawData(Canvas c) {
        for (CombinedChart.DrawOrder order : mChart.getDrawOrder()) {
            DataRenderer renderer = rendererFor(order);
            if (renderer != null)
                renderer.drawData(c);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        // Values follow the same order as the data, so texts of later entries are painted over
        // earlier ones.
        for (CombinedChart.DrawOrder order : mChart.getDrawOrder()) {
            DataRenderer renderer = rendererFor(order);
            if (renderer != null)
                renderer.drawValues(c);
        }
    }

    /**
     * The highlight goes through the candles when there are any, else through the bars.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        if (mChart.getCandleData() != null) {
            mCandleRenderer.drawHighlighted(c, indices);
        } else if (mChart.getBarData() != null) {
            mBarRenderer.drawHighlighted(c, indices);
        }
    }
}
