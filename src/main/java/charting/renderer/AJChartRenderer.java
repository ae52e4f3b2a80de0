package charting.renderer;

import android.graphics.Canvas;

import charting.charts.AJChart;
import charting.data.BarLineScatterCandleDataSet;
import charting.data.Entry;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.ViewPortHandler;

/**
 * Draws an AJChart's bar, line and candle data in the chart's draw order. The kinds an AJData
 * never holds (bubble, scatter, point, Bollinger, SAR) are passed over.
 */
public class AJChartRenderer extends DataRenderer {

    private final AJChart mChart;
    private final BarChartRenderer mBarRenderer;
    private final LineChartRenderer mLineRenderer;
    private final CandleStickChartRenderer mCandleRenderer;

    public AJChartRenderer(AJChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mBarRenderer = new BarChartRenderer(chart, animator, viewPortHandler);
        mLineRenderer = new LineChartRenderer(chart, animator, viewPortHandler);
        mCandleRenderer = new CandleStickChartRenderer(chart, animator, viewPortHandler);
    }

    private DataRenderer rendererFor(AJChart.DrawOrder order) {
        switch (order) {
            case BAR:
                return mChart.getBarData() != null ? mBarRenderer : null;
            case LINE:
                return mChart.getLineData() != null ? mLineRenderer : null;
            case CANDLE:
                return mChart.getCandleData() != null ? mCandleRenderer : null;
            default:
                return null;
        }
    }

    @Override
    public void drawData(Canvas c) {
        for (AJChart.DrawOrder order : mChart.getDrawOrder()) {
            DataRenderer renderer = rendererFor(order);
            if (renderer != null)
                renderer.drawData(c);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (AJChart.DrawOrder order : mChart.getDrawOrder()) {
            DataRenderer renderer = rendererFor(order);
            if (renderer != null)
                renderer.drawValues(c);
        }
    }

    /**
     * A vertical line at the highlighted x index, in the highlight colour of the highlighted data
     * set. With the chart's highlight style on, also a horizontal line at the touched y value.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        if (mChart.getData() == null)
            return;
        for (Highlight h : indices) {
            BarLineScatterCandleDataSet<? extends Entry> set = mChart.getData().getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled())
                continue;
            float[] pts = new float[]{h.getXIndex(), h.getY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            drawHighlightLines(c, pts[0], mChart.getHighLightStyle() ? pts[1] : Float.NaN, set.getHighLightColor());
        }
    }
}
