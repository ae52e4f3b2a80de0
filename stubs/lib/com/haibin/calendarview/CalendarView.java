// Stand-in for haibin CalendarView (not served here): a month grid starting at today's month. Tapping
// a day selects it; moving to another month selects that month's first day (today in the current
// month). Both report through OnDateSelectedListener, with isClick true only for taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain month grid of 42 day cells under a Sunday-first header, redrawn by showMonth after each
 * selection or month change; unlike the library, it reads none of its XML attributes and uses
 * fixed colors.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear;
    private final int curMonth;
    private final int curDay;

    private int showYear;
    private int showMonth;
    private Calendar selected;
    private OnDateSelectedListener onDateSelectedListener;
    private final TextView[] cells = new TextView[42];

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selected = new Calendar(curYear, curMonth, curDay);

        LinearLayout header = row(context);
        for (String w : WEEK) {
            TextView tv = cell(context);
            tv.setText(w);
            tv.setTextColor(Color.parseColor("#999999"));
            header.addView(tv);
        }
        addView(header);
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row(context);
            for (int c = 0; c < 7; c++) {
                TextView tv = cell(context);
                cells[r * 7 + c] = tv;
                line.addView(tv);
            }
            addView(line);
        }
        showMonth();
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static TextView cell(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, padding, 0, padding);
        tv.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return tv;
    }

    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView tv = cells[i];
            final int day = i - offset + 1;
            if (day < 1 || day > days) {
                tv.setText("");
                tv.setBackgroundColor(Color.TRANSPARENT);
                tv.setOnClickListener(null);
                tv.setClickable(false);
                continue;
            }
            tv.setText(String.valueOf(day));
            boolean isSelected = selected.getYear() == showYear && selected.getMonth() == showMonth && selected.getDay() == day;
            tv.setBackgroundColor(isSelected ? Color.parseColor("#3F7CF6") : Color.TRANSPARENT);
            tv.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#333333"));
            tv.setOnClickListener(v -> select(new Calendar(showYear, showMonth, day), true));
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        showMonth();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(calendar, isClick);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /**
     * Both scroll methods move one month with no bound, wrapping the year; the library's month
     * pager stops at the ends of its year range.
     */
    public void scrollToPre() {
        if (showMonth == 1) {
            showYear--;
            showMonth = 12;
        } else {
            showMonth--;
        }
        selectShownMonth();
    }

    public void scrollToNext() {
        if (showMonth == 12) {
            showYear++;
            showMonth = 1;
        } else {
            showMonth++;
        }
        selectShownMonth();
    }

    private void selectShownMonth() {
        int day = showYear == curYear && showMonth == curMonth ? curDay : 1;
        select(new Calendar(showYear, showMonth, day), false);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }
}
