/*
 * Calendar dialog for picking one day and returning it as a year-month-day string. initView starts
 * the selection at the calendar's current date and stores year, month and day in fields, which
 * change when the user taps a day. The arrow buttons page through months. The confirm button
 * formats the stored fields and passes the string to OnSureListener.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;

public class ChooseDateDialog extends BaseDialog implements View.OnClickListener {

    TextView tvDate;
    ImageView ivPrevious;
    TextView tvMonth;
    ImageView ivNext;
    CalendarView calendarView;
    TextView tvCancel;
    TextView tvSure;

    /**
     * The selected date, set to today in initView and changed only by a user tap, not by paging.
     */
    private int year;
    private int month;
    private int day;

    private OnSureListener onSureListener;

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public ChooseDateDialog(Context context) {
        super(context, R.layout.dialog_calendar);
        setWindowParam(0.8f, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        tvDate = findViewById(R.id.tv_date);
        ivPrevious = findViewById(R.id.iv_previous);
        tvMonth = findViewById(R.id.tv_month);
        ivNext = findViewById(R.id.iv_next);
        calendarView = findViewById(R.id.calendarView);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        ivPrevious.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        year = calendarView.getCurYear();
        month = calendarView.getCurMonth();
        day = calendarView.getCurDay();
        tvDate.setText(year + "年" + month + "月" + day + "日");
        // The month header follows every selection event, including those where isClick is false,
        // but the stored date changes only when isClick is true.
        calendarView.setOnDateSelectedListener((calendar, isClick) -> {
            tvMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
            if (isClick) {
                year = calendar.getYear();
                month = calendar.getMonth();
                day = calendar.getDay();
                tvDate.setText(year + "年" + month + "月" + day + "日");
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_previous:
                calendarView.scrollToPre();
                break;

            case R.id.iv_next:
                calendarView.scrollToNext();
                break;

            // Cancel closes the dialog without calling the listener.
            case R.id.tv_cancel:
                dismiss();
                break;

            // Without a listener this button does nothing and the dialog stays open.
            case R.id.tv_sure:
                if (onSureListener != null) {
                    // Month and day are zero-padded to two digits: month 3 and day 7 become 03 and
                    // 07, which gives year-03-07.
                    String month_s = this.month < 10 ? ("0" + this.month) : ("" + this.month);
                    String day_s = this.day < 10 ? ("0" + this.day) : ("" + this.day);
                    String result = this.year + "-" + month_s + "-" + day_s;
                    onSureListener.onSelected(result);
                    dismiss();
                }
                break;
        }
    }

    public interface OnSureListener {
        void onSelected(String date);
    }
}
