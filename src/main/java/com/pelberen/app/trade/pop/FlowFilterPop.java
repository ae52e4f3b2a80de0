/*
 * A popup filter for fund flows that keeps a flow type and a start and end date in fields, and
 * hands all three to an OnSureClick listener when confirmed. Each type button and each quick range
 * button shows its choice through setSelected, with one button of each group selected at a time.
 * Two ChooseDateDialog instances let the user pick custom start and end dates. The defaults, set
 * in the constructor and restored by reset, are the withdraw type and the last 12 months.
 */
package com.pelberen.app.trade.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.trade.dialog.ChooseDateDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 流水 筛选
 */
public class FlowFilterPop extends PopupWindow implements View.OnClickListener {

    /**
     * These constants are the values reported as type for the two type buttons; the "all" button
     * reports an empty string.
     */
    public static final String DEPOSIT = "Deposit";
    public static final String WITHDRAW = "Withdraw";
    View view;
    TextView tvRujin;
    TextView tvChujin;
    TextView tvAll;
    TextView tvCurrentMonth;
    TextView tvPreMonth;
    TextView tvYear;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvReset;
    TextView tvSure;
    View viewShadow;

    private SimpleDateFormat sdf;
    private String startTime;
    private String endTime;

    /**
     * The default must match the tvChujin button selected in the constructor and in reset.
     */
    private String type = WITHDRAW;

    private ChooseDateDialog chooseDateDialogStart;
    private ChooseDateDialog chooseDateDialogEnd;
    private OnSureClick onSureClick;

    public FlowFilterPop(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pop_flow_filter, null);
        setContentView(view);
        tvRujin = view.findViewById(R.id.tv_rujin);
        tvChujin = view.findViewById(R.id.tv_chujin);
        tvAll = view.findViewById(R.id.tv_all);
        tvCurrentMonth = view.findViewById(R.id.tv_current_month);
        tvPreMonth = view.findViewById(R.id.tv_pre_month);
        tvYear = view.findViewById(R.id.tv_year);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvReset = view.findViewById(R.id.tv_reset);
        tvSure = view.findViewById(R.id.tv_sure);
        viewShadow = view.findViewById(R.id.viewShadow);

        tvRujin.setOnClickListener(this);
        tvChujin.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvCurrentMonth.setOnClickListener(this);
        tvPreMonth.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        viewShadow.setOnClickListener(this);

        // The popup spans the full width and wraps its height to the inflated layout.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        // A transparent background lets only the inflated layout's own drawing show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        // endTime is taken before the calendar is moved back, so it is today. startTime is the
        // same day 12 months earlier, clamped to the month's last day, so day 29 of February
        // becomes day 28.
        endTime = sdf.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -12);
        startTime = sdf.format(calendar.getTime());

        tvChujin.setSelected(true);
        tvYear.setSelected(true);

        chooseDateDialogStart = new ChooseDateDialog(context);
        chooseDateDialogEnd = new ChooseDateDialog(context);
        // A custom start date clears all three quick range highlights because the range no longer
        // matches any preset. The end dialog below leaves them as they are.
        chooseDateDialogStart.setOnSureListener(time -> {
            startTime = time;
            tvStartTime.setText(startTime);
            tvCurrentMonth.setSelected(false);
            tvPreMonth.setSelected(false);
            tvYear.setSelected(false);
        });
        chooseDateDialogEnd.setOnSureListener(time -> {
            endTime = time;
            tvEndTime.setText(endTime);
        });
    }

    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }

    @Override
    public void onClick(View v) {
        // Branches are chosen by view id. The three type branches each keep exactly one of the
        // rujin, chujin and all buttons selected.
        if (v.getId() == R.id.tv_rujin) {
            type = DEPOSIT;
            tvRujin.setSelected(true);
            tvChujin.setSelected(false);
            tvAll.setSelected(false);
        } else if (v.getId() == R.id.tv_chujin) {
            type = WITHDRAW;
            tvRujin.setSelected(false);
            tvChujin.setSelected(true);
            tvAll.setSelected(false);
        } else if (v.getId() == R.id.tv_all) {
            type = "";
            tvRujin.setSelected(false);
            tvChujin.setSelected(false);
            tvAll.setSelected(true);
        } else if (v.getId() == R.id.tv_current_month) {
            tvCurrentMonth.setSelected(true);
            tvPreMonth.setSelected(false);
            tvYear.setSelected(false);
            Calendar calendar = Calendar.getInstance();
            endTime = sdf.format(calendar.getTime());
            // The "yyyy-MM-01" pattern prints a literal 01 as the day, giving the first of the
            // current month; endTime is today.
            startTime = new SimpleDateFormat("yyyy-MM-01").format(calendar.getTime());
        } else if (v.getId() == R.id.tv_pre_month) {
            tvCurrentMonth.setSelected(false);
            tvPreMonth.setSelected(true);
            tvYear.setSelected(false);
            Calendar calendar = Calendar.getInstance();
            // Going back one month clamps the day, so day 31 becomes day 30 when the previous
            // month has 30 days. The calendar is then moved to that month's actual last day for
            // endTime, and the same month's 1st becomes startTime.
            calendar.add(Calendar.MONTH, -1);
            int i = calendar.getActualMaximum(Calendar.DATE);
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i);
            endTime = sdf.format(calendar.getTime());
            startTime = new SimpleDateFormat("yyyy-MM-01").format(calendar.getTime());
        } else if (v.getId() == R.id.tv_year) {
            tvCurrentMonth.setSelected(false);
            tvPreMonth.setSelected(false);
            tvYear.setSelected(true);
            Calendar calendar = Calendar.getInstance();
            endTime = sdf.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -12);
            startTime = sdf.format(calendar.getTime());
        } else if (v.getId() == R.id.tv_start_time) {
            chooseDateDialogStart.show();
        } else if (v.getId() == R.id.tv_end_time) {
            chooseDateDialogEnd.show();
        } else if (v.getId() == R.id.tv_reset) {
            // Reset restores the constructor defaults: withdraw type, the 12-month range selected,
            // and dates recomputed from the current time.
            tvRujin.setSelected(false);
            tvChujin.setSelected(true);
            tvAll.setSelected(false);
            tvCurrentMonth.setSelected(false);
            tvPreMonth.setSelected(false);
            tvYear.setSelected(true);
            type = WITHDRAW;
            Calendar calendar = Calendar.getInstance();
            endTime = sdf.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -12);
            startTime = sdf.format(calendar.getTime());
        } else if (v.getId() == R.id.tv_sure) {
            // The listener receives startTime, endTime and type. The popup is dismissed only when
            // a listener is set; without one, the tap does nothing.
            if (onSureClick != null) {
                onSureClick.onSure(startTime, endTime, type);
                dismiss();
            }
        } else if (v.getId() == R.id.viewShadow) {
            // Tapping the shadow area closes the popup without reporting the current choices.
            dismiss();
        }
    }

    /**
     * Called on confirm with two yyyy-MM-dd strings and a type that is DEPOSIT, WITHDRAW or empty
     * for all.
     */
    public interface OnSureClick {
        void onSure(String startTime, String endTime, String type);
    }
}
