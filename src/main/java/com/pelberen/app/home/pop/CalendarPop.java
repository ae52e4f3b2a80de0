/*
 * Popup with a month calendar, previous/next buttons and a year-month header, and it reports
 * picked dates to a listener as year, month and day strings. Tapping the shadow view dismisses it.
 * Setting the listener fires it once right away with today's date, so callers get a starting value
 * without a tap.
 */
package com.pelberen.app.home.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.pelberen.app.R;

public class CalendarPop extends PopupWindow {

    View viewShadow;
    CalendarView calendarView;
    View view;
    TextView tv_month;
    ImageView iv_next, iv_previous;
    private OnDateSelectedListener onDateSelectedListener;

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
        // The listener is called at once, so passing null throws here instead of clearing it.
        onDateSelectedListener.onSelected(calendarView.getCurYear() + "", calendarView.getCurMonth() + "", calendarView.getCurDay() + "");
    }

    public CalendarPop(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pop_calendar, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A transparent drawable is set so that only the inflated layout, including its shadow
        // view, is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        iv_previous = view.findViewById(R.id.iv_previous);
        iv_next = view.findViewById(R.id.iv_next);
        tv_month = view.findViewById(R.id.tv_month);
        calendarView = view.findViewById(R.id.calendarView);
        viewShadow = view.findViewById(R.id.viewShadow);

        // The header starts at the current year and month and is updated later by the date
        // listener.
        tv_month.setText(String.format("%d年%d月", calendarView.getCurYear(), calendarView.getCurMonth()));

        iv_previous.setOnClickListener(view1 -> {
            calendarView.scrollToPre();
        });

        iv_next.setOnClickListener(view1 -> {
            calendarView.scrollToNext();
        });

        viewShadow.setOnClickListener(view1 -> {
            dismiss();
        });

        // Selections made with isClick false only update the header. Only user clicks reach the
        // outside listener.
        calendarView.setOnDateSelectedListener((calendar, isClick) -> {
            tv_month.setText(String.format("%d年%d月", calendar.getYear(), calendar.getMonth()));
            if (isClick && onDateSelectedListener != null) {
                onDateSelectedListener.onSelected(calendar.getYear() + "", calendar.getMonth() + "", calendar.getDay() + "");
            }
        });
    }

    /**
     * All three values are passed as decimal strings built by string concatenation.
     */
    public interface OnDateSelectedListener {
        void onSelected(String year, String month, String day);
    }

}
