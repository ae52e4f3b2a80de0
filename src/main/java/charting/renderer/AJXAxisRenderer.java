package charting.renderer;

import android.graphics.Canvas;
import android.util.SparseArray;

import charting.charts.BarLineChartBase;
import charting.components.AJXAxis;
import charting.utils.Transformer;
import charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws the labels an AJXAxis holds per x index, through its value formatter, and a vertical grid
 * line at each drawn label. Of n labels, every mAxisLabelModulus-th is drawn.
 */
public class AJXAxisRenderer extends XAxisRenderer {

    private final BarLineChartBase<?> mChart;
    private final AJXAxis mAJXAxis;

    public AJXAxisRenderer(BarLineChartBase<?> chart, ViewPortHandler viewPortHandler, AJXAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        this.mChart = chart;
        this.mAJXAxis = xAxis;
    }

    /**
     * The label width is measured on the first label, formatted.
     */
    @Override
    public void computeAxis(List<String> xValues) {
        mXAxis.mValues = xValues;
        SparseArray<String> labels = mAJXAxis.getShowLabels();
        String first = labels.size() > 0 ? mAJXAxis.getFormattedLabel(labels.valueAt(0)) : "";
        measureLabel(first == null ? "" : first);
    }

    /**
     * Labels at x indices past the chart's data are left out.
     */
    private boolean isShown(int position, int key) {
        return position % mXAxis.mAxisLabelModulus == 0 && key < mChart.getXValCount();
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled())
            return;
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float y = labelBaseline();
        SparseArray<String> labels = mAJXAxis.getShowLabels();
        for (int i = 0; i < labels.size(); i++) {
            int key = labels.keyAt(i);
            if (!isShown(i, key))
                continue;
            float x = pixelX(key);
            String label = mAJXAxis.getFormattedLabel(labels.valueAt(i));
            if (label != null && mViewPortHandler.isInBoundsX(x))
                drawLabel(c, label, x, y);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled())
            return;
        if (mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            SparseArray<String> labels = mAJXAxis.getShowLabels();
            for (int i = 0; i < labels.size(); i++) {
                int key = labels.keyAt(i);
                if (isShown(i, key))
                    drawGridLine(c, pixelX(key));
            }
        }
        renderAxisLine(c);
    }
}
