package com.pelberen.chartcopy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import charting.listener.OnChartGestureListener;

import com.pelberen.app.R;
import com.pelberen.entity.QuotationInfo;

/**
 * Base of the chart views of the quote screens. It inflates the subclass's layout, whose
 * ChartEmptyView (id emptyView, over the chart) shows the loading, no-data and no-network states,
 * and refreshes the data on a timer while the view is active. The timer waits while a finger is on
 * the chart.
 *
 * The bundle carries "code", "type" (the period), "format" (decimals) and "fullScreen".
 */
public abstract class BaseChartView extends FrameLayout implements OnChartGestureListener {

    /**
     * Time between two refreshes, in milliseconds.
     */
    private static final long REFRESH_DELAY = 10000;
    private static final int MSG_REFRESH = 1;

    protected Bundle mBundle;
    protected ChartEmptyView emptyView;

    private final TimerHandler mTimerHandler;
    private boolean mActive = false;

    /**
     * initLayout runs at the end of this constructor, before the subclass's own constructor body
     * and field initialisers.
     */
    public BaseChartView(Context context, Bundle bundle) {
        super(context);
        this.mBundle = bundle;
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        emptyView = findViewById(R.id.emptyView);
        mTimerHandler = new TimerHandler(this);
        initLayout(context);
    }

    public abstract int getLayoutId();

    /**
     * Finds and sets up the views of the layout.
     */
    public abstract void initLayout(Context context);

    /**
     * Starts loading the data.
     */
    public abstract void initData();

    /**
     * Loads the data again; called by the timer.
     */
    public abstract void refreshData();

    /**
     * Applies a pushed quote to the last value shown.
     */
    public abstract void updateLastData(QuotationInfo quotationInfo);

    /**
     * Shows the loading state.
     */
    public void start() {
        emptyView.loading();
    }

    /**
     * Hides the loading state and cancels the pending refresh.
     */
    public void stop() {
        emptyView.hide();
        mTimerHandler.removeMessages(MSG_REFRESH);
    }

    /**
     * Schedules the next refresh, only while the view is active.
     */
    public void dispatchTimerHandler() {
        mTimerHandler.removeMessages(MSG_REFRESH);
        if (mActive) {
            mTimerHandler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_DELAY);
        }
    }

    /**
     * An inactive view is not refreshed.
     */
    public void setActive(boolean active) {
        mActive = active;
        if (!active) {
            mTimerHandler.removeMessages(MSG_REFRESH);
        }
    }

    /**
     * Called when the view is taken off the screen: no more refreshes.
     */
    public void destroy() {
        mActive = false;
        mTimerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onChartGestureStart(MotionEvent me) {
        mTimerHandler.removeMessages(MSG_REFRESH);
    }

    @Override
    public void onChartGestureEnd(MotionEvent me) {
        dispatchTimerHandler();
    }
}
