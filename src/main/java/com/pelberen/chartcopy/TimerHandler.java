/*
 * Calls refreshData on the given chart view for each message, whatever the message holds.
 */
package com.pelberen.chartcopy;

import android.os.Handler;
import android.os.Message;

public class TimerHandler extends Handler {

	private final BaseChartView view;

	public TimerHandler(BaseChartView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.refreshData();
	}
}
