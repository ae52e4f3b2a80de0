package charting.listener;

import android.view.GestureDetector;
import android.view.View;

import charting.charts.BarLineChartBase;

/**
 * Turns the touches on a chart into highlights, scrolling and zooming.
 */
public abstract class ChartTouchListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    protected final BarLineChartBase<?> mChart;
    protected final GestureDetector mGestureDetector;

    public ChartTouchListener(BarLineChartBase<?> chart) {
        this.mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    /**
     * Called by the chart on every frame to carry on a scroll after the finger left.
     */
    public void computeScroll() {
    }
}
