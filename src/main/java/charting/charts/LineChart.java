/*
 * Line chart whose LineChartRenderer draws the LineData. The fill formatter is handed out through
 * getFillFormatter and gives the y where the fill under a filled line ends. Highlights and markers
 * are drawn after the base class's layers.
 */
package charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import charting.data.LineData;
import charting.data.LineDataSet;
import charting.formatter.FillFormatter;
import charting.interfaces.LineDataProvider;
import charting.renderer.LineChartRenderer;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    /**
     * By default a filled line is filled down to the bottom of the axis.
     */
    private FillFormatter mFillFormatter = new FillFormatter() {
        @Override
        public float getFillLinePosition(LineDataSet dataSet, LineData data, float chartMaxY, float chartMinY) {
            // The minimum y of the chart is returned, so the fill reaches the bottom of the axis
            // range whatever the data set holds.
            return chartMinY;
        }
    };

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After super.onDraw, so the highlight lies over the line and the labels.
        if (valuesToHighlight())
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        drawMarkers(canvas);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public FillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    /**
     * null keeps the current formatter.
     */
    @Override
    public void setFillFormatter(FillFormatter formatter) {
        if (formatter != null)
            mFillFormatter = formatter;
    }
}
