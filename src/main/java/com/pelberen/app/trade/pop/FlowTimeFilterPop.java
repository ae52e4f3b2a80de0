/*
 * A popup time filter offering four presets (current month, previous month, last 12 months,
 * previous week) or custom start and end dates. It keeps startTime, endTime and a label string
 * time, and reports all three through OnSureClick. Each preset marks its row selected and shows
 * only its own icon. After every click both date text views are refreshed from the fields.
 * Confirming while time is empty just dismisses. showAsDropDown stretches the height to the bottom
 * of the screen on API 24 and later.
 */
package com.pelberen.app.trade.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.trade.dialog.ChooseDateDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FlowTimeFilterPop extends PopupWindow implements View.OnClickListener {

    View view;

    private OnSureClick onSureClick;
    private ChooseDateDialog chooseDateDialogStart;
    private ChooseDateDialog chooseDateDialogEnd;
    private SimpleDateFormat sdf;
    private String startTime;
    private String endTime;

    /**
     * time holds the chosen preset's label. It stays empty after construction or reset until a
     * preset or a date field is tapped, and an empty label blocks the callback on confirm.
     */
    private String time = "";
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvReset;
    TextView tvSure;
    View viewShadow;
    ImageView ivCurrentMonth;
    RelativeLayout rlCurrentMonth;
    ImageView ivPreMonth;
    RelativeLayout rlPreMonth;
    ImageView ivYear;
    RelativeLayout rlYear;

    ImageView iv_last_week;
    RelativeLayout rl_last_week;

    public FlowTimeFilterPop(Context context) {
        super(context);
        this.view = LayoutInflater.from(context).inflate(R.layout.pop_flow_filter_time, null);
        setContentView(view);

        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvReset = view.findViewById(R.id.tv_reset);
        tvSure = view.findViewById(R.id.tv_sure);
        viewShadow = view.findViewById(R.id.viewShadow);

        ivCurrentMonth = view.findViewById(R.id.iv_current_month);
        rlCurrentMonth = view.findViewById(R.id.rl_current_month);
        ivPreMonth = view.findViewById(R.id.iv_pre_month);
        rlPreMonth = view.findViewById(R.id.rl_pre_month);
        ivYear = view.findViewById(R.id.iv_year);
        rlYear = view.findViewById(R.id.rl_year);

        iv_last_week = view.findViewById(R.id.iv_last_week);
        rl_last_week = view.findViewById(R.id.rl_last_week);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        viewShadow.setOnClickListener(this);
        // Presets get their clicks through their text views, found here by id only. The row and
        // icon fields just show the selection state.
        view.findViewById(R.id.tv_current_month).setOnClickListener(this);
        view.findViewById(R.id.tv_pre_month).setOnClickListener(this);
        view.findViewById(R.id.tv_year).setOnClickListener(this);
        view.findViewById(R.id.tv_last_week).setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The default range is the last 12 months and is shown in the date views, but no preset is
        // highlighted and time stays empty.
        endTime = sdf.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -12);
        startTime = sdf.format(calendar.getTime());

        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        chooseDateDialogStart = new ChooseDateDialog(context);
        chooseDateDialogEnd = new ChooseDateDialog(context);
        // A custom start date clears every preset highlight and icon. The end dialog only updates
        // the end date.
        chooseDateDialogStart.setOnSureListener(time -> {
            startTime = time;
            tvStartTime.setText(startTime);
            rlCurrentMonth.setSelected(false);
            rlPreMonth.setSelected(false);
            rlYear.setSelected(false);
            rl_last_week.setSelected(false);
            ivCurrentMonth.setVisibility(View.GONE);
            ivPreMonth.setVisibility(View.GONE);
            ivYear.setVisibility(View.GONE);
            iv_last_week.setVisibility(View.GONE);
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
        if (v.getId() == R.id.tv_current_month) {
            time = "本月";
            rlCurrentMonth.setSelected(true);
            rlPreMonth.setSelected(false);
            rlYear.setSelected(false);
            rl_last_week.setSelected(false);
            ivCurrentMonth.setVisibility(View.VISIBLE);
            ivPreMonth.setVisibility(View.GONE);
            ivYear.setVisibility(View.GONE);
            iv_last_week.setVisibility(View.GONE);
            Calendar calendar = Calendar.getInstance();
            endTime = sdf.format(calendar.getTime());
            // The "yyyy-MM-01" pattern prints a literal 01 as the day, giving the 1st of this
            // month, while endTime is today.
            startTime = new SimpleDateFormat("yyyy-MM-01").format(calendar.getTime());
        } else if (v.getId() == R.id.tv_pre_month) {
            time = "上月";
            rlCurrentMonth.setSelected(false);
            rlPreMonth.setSelected(true);
            rlYear.setSelected(false);
            rl_last_week.setSelected(false);
            ivCurrentMonth.setVisibility(View.GONE);
            ivPreMonth.setVisibility(View.VISIBLE);
            ivYear.setVisibility(View.GONE);
            iv_last_week.setVisibility(View.GONE);
            Calendar calendar = Calendar.getInstance();
            // The move back one month clamps the day to that month's length, so day 31 becomes day
            // 30 for a 30-day month. The calendar is then set to the month's actual last day for
            // endTime, and the same month's 1st becomes startTime.
            calendar.add(Calendar.MONTH, -1);
            int i = calendar.getActualMaximum(Calendar.DATE);
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i);
            endTime = sdf.format(calendar.getTime());
            startTime = new SimpleDateFormat("yyyy-MM-01").format(calendar.getTime());
        } else if (v.getId() == R.id.tv_year) {
            time = "最近一年";
            rlCurrentMonth.setSelected(false);
            rlPreMonth.setSelected(false);
            rlYear.setSelected(true);
            rl_last_week.setSelected(false);
            ivCurrentMonth.setVisibility(View.GONE);
            ivPreMonth.setVisibility(View.GONE);
            ivYear.setVisibility(View.VISIBLE);
            iv_last_week.setVisibility(View.GONE);
            Calendar calendar = Calendar.getInstance();
            endTime = sdf.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -12);
            startTime = sdf.format(calendar.getTime());
        } else if (v.getId() == R.id.tv_start_time) {
            // The label is set to the custom value when the dialog opens, before any date is
            // picked, so cancelling the dialog still leaves time non-empty.
            time = "自定义";
            chooseDateDialogStart.show();
        } else if (v.getId() == R.id.tv_end_time) {
            time = "自定义";
            chooseDateDialogEnd.show();
        } else if (v.getId() == R.id.tv_reset) {
            // Reset clears the label and every preset highlight, and restores the 12-month range
            // in the fields and text views.
            time = "";
            rlCurrentMonth.setSelected(false);
            rlPreMonth.setSelected(false);
            rlYear.setSelected(false);
            rl_last_week.setSelected(false);
            ivCurrentMonth.setVisibility(View.GONE);
            ivPreMonth.setVisibility(View.GONE);
            ivYear.setVisibility(View.GONE);
            iv_last_week.setVisibility(View.GONE);
            Calendar calendar = Calendar.getInstance();
            endTime = sdf.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -12);
            startTime = sdf.format(calendar.getTime());
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
        } else if (v.getId() == R.id.tv_sure) {
            // Confirming with no label set dismisses without calling the listener.
            if (TextUtils.isEmpty(time)) {
                dismiss();
                return;
            }
            // With a non-empty label but no listener, the tap neither reports nor dismisses.
            if (onSureClick != null) {
                onSureClick.onSure(startTime, endTime, time);
                dismiss();
            }
        } else if (v.getId() == R.id.viewShadow) {
            dismiss();
        } else if (v.getId() == R.id.tv_last_week) {
            time = "上一周";
            rlCurrentMonth.setSelected(false);
            rlPreMonth.setSelected(false);
            rlYear.setSelected(false);
            rl_last_week.setSelected(true);
            ivCurrentMonth.setVisibility(View.GONE);
            ivPreMonth.setVisibility(View.GONE);
            ivYear.setVisibility(View.GONE);
            iv_last_week.setVisibility(View.VISIBLE);
            // getLastWeek is called twice, and each call computes its range from the current time.
            endTime = getLastWeek()[1];
            startTime = getLastWeek()[0];
        }
        // This runs after every branch, including the dismiss branches and the dialog openers; for
        // the dialogs, the picked date reaches the views later through their listeners.
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    /**
     * DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so day becomes 1 (Monday) to 7 (Sunday). On a
     * Wednesday (day 3), start is today -9 (the previous Monday) and end is today -3 (the previous
     * Sunday). On a Sunday (day 7), start is today -13 and end is today -7.
     */
    private String[] getLastWeek() {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        int day = calendar1.get(Calendar.DAY_OF_WEEK);
        day = day == Calendar.SUNDAY ? 7 : day - 1;
        calendar1.add(Calendar.DAY_OF_MONTH, 1 - day - 7);
        calendar2.add(Calendar.DAY_OF_MONTH, 7 - day - 7);
        return new String[]{sdf.format(calendar1.getTime()), sdf.format(calendar2.getTime())};
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and later the height becomes the screen height minus the anchor's visible
        // bottom edge. For example, a 2000 px display with the anchor ending at 300 gives 1700, so
        // the popup and its shadow fill the rest of the screen. Earlier versions keep
        // WRAP_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Called on confirm with two yyyy-MM-dd strings and the non-empty label of the chosen preset
     * or custom range.
     */
    public interface OnSureClick {
        void onSure(String startTime, String endTime, String time);
    }
}
