package charting.renderer;

import android.graphics.Canvas;

import charting.charts.MinutesLineChart;
import charting.components.YAxis;
import charting.data.Entry;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.ViewPortHandler;

/**
 * Draws the time-share line, filled down to the chart's fill position when the set asks for it.
 */
public class MinutesLineChartRenderer extends LineChartRenderer {

    public MinutesLineChartRenderer(MinutesLineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * A vertical line at the highlighted point and a horizontal line at the touched y, which is a
     * value on the left axis.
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
            Entry e = set.getEntryForXIndex(h.getXIndex());
            if (e == null)
                continue;
            float[] pts = new float[]{e.getXIndex(), h.getY()};
            mChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
            drawHighlightLines(c, pts[0], pts[1], set.getHighLightColor());
        }
    }
}
