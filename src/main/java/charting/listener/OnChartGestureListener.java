package charting.listener;

import android.view.MotionEvent;

/**
 * Told when a touch gesture on the chart begins and ends.
 */
public interface OnChartGestureListener {

    void onChartGestureStart(MotionEvent me);

    void onChartGestureEnd(MotionEvent me);
}
