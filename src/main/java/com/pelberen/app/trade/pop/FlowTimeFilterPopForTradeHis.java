/*
 * Shows a drop-down panel for picking a trade-history date range. The range comes either from
 * preset rows (current month, previous month, last twelve months, last seven days) or from two
 * ChooseDateDialog pickers for a custom start and end. The constructor builds the view, seeds a
 * twelve-month range and routes every tappable view to onClick. onClick updates the fields time,
 * startTime and endTime and repaints the two date labels. On confirm, the three strings go to the
 * OnSureClick listener registered through setOnSureClick, and the panel closes.
 */
package com.pelberen.app.trade.pop;

import android.content.Context;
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

public class FlowTimeFilterPopForTradeHis extends PopupWindow implements View.OnClickListener {
    private OnSureClick onSureClick;
    /**
     * Label of the chosen range, read from string resources by onClick and passed as the third
     * argument of onSure. An empty value means nothing was chosen. It starts empty, so confirming
     * before any row or date label is tapped just closes the popup.
     */
    private String time = "";
    View view;
    TextView tvStartTime, tvEndTime, tvReset, tvSure;
    ImageView ivCurrentMonth, ivPreMonth, ivYear, iv_last_week;
    RelativeLayout rlCurrentMonth, rlPreMonth, rlYear, rl_last_week;
    private SimpleDateFormat sdf;
    /**
     * Range bounds as yyyy-MM-dd text, produced by sdf or by a yyyy-MM-01 formatter. They are
     * shown in tvStartTime and tvEndTime and sent unchanged to onSure.
     */
    private String startTime, endTime;
    /**
     * Two separate pickers so that each keeps its own result callback: one writes startTime, the
     * other endTime.
     */
    private ChooseDateDialog chooseDateDialogStart, chooseDateDialogEnd;
    View viewShadow;

    public FlowTimeFilterPopForTradeHis(Context mContext) {
        super(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.pop_flow_filter_time_trade_his, null);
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
        view.findViewById(R.id.tv_current_month).setOnClickListener(this);
        view.findViewById(R.id.tv_pre_month).setOnClickListener(this);
        view.findViewById(R.id.tv_year).setOnClickListener(this);
        view.findViewById(R.id.tv_last_week).setOnClickListener(this);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The initial range is the last twelve months ending today. End is formatted first, then
        // the same Calendar is moved back 12 months for the start, so the order of these steps
        // matters.
        Calendar calendar = Calendar.getInstance();
        endTime = sdf.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -12);
        startTime = sdf.format(calendar.getTime());
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        chooseDateDialogStart = new ChooseDateDialog(mContext);
        chooseDateDialogEnd = new ChooseDateDialog(mContext);
        // Picking a custom start date drops every preset highlight, since the range no longer
        // matches a preset. The end picker below does not clear them.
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

        // The last-seven-days row starts highlighted while the labels show the twelve-month range
        // and time is still empty.
        rlCurrentMonth.setSelected(false);
        rlPreMonth.setSelected(false);
        rlYear.setSelected(false);
        rl_last_week.setSelected(true);

        ivCurrentMonth.setVisibility(View.GONE);
        ivPreMonth.setVisibility(View.GONE);
        ivYear.setVisibility(View.GONE);
        iv_last_week.setVisibility(View.VISIBLE);
    }


    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }

    /**
     * Dispatches on the tapped view's id. Each preset branch sets time to a label and recomputes
     * startTime and endTime. The two setText calls after the chain repaint the labels whichever
     * branch ran.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();

        if (i == R.id.tv_current_month) {
            time = getContentView().getContext().getString(R.string.current_month);

            rlCurrentMonth.setSelected(true);
            rlPreMonth.setSelected(false);
            rlYear.setSelected(false);
            rl_last_week.setSelected(false);

            ivCurrentMonth.setVisibility(View.VISIBLE);
            ivPreMonth.setVisibility(View.GONE);
            ivYear.setVisibility(View.GONE);
            iv_last_week.setVisibility(View.GONE);
            // End is today. Start formats the same instant with a pattern whose -01 is literal
            // text, so only the year and month come from the date; the 15th of a month gives the
            // 1st of that month.
            Calendar calendar = Calendar.getInstance();
            endTime = sdf.format(calendar.getTime());

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-01");
            startTime = formatter.format(calendar.getTime());

        } else if (i == R.id.tv_pre_month) {
            time = getContentView().getContext().getString(R.string.last_month);

            rlCurrentMonth.setSelected(false);
            rlPreMonth.setSelected(true);
            rlYear.setSelected(false);
            rl_last_week.setSelected(false);

            ivCurrentMonth.setVisibility(View.GONE);
            ivPreMonth.setVisibility(View.VISIBLE);
            ivYear.setVisibility(View.GONE);
            iv_last_week.setVisibility(View.GONE);
            // Moves back one month, then pins the day to that month's last day. Calendar.add
            // clamps an out-of-range day, so the 31st after a 30-day month becomes the 30th. From
            // the 15th of a month whose previous month has 31 days, end becomes that month's 31st
            // and start its 1st.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), days);
            endTime = sdf.format(calendar.getTime());

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-01");
            startTime = formatter.format(calendar.getTime());

        } else if (i == R.id.tv_year) {
            time = getContentView().getContext().getString(R.string.last_year);


            rlCurrentMonth.setSelected(false);
            rlPreMonth.setSelected(false);
            rlYear.setSelected(true);
            rl_last_week.setSelected(false);

            ivCurrentMonth.setVisibility(View.GONE);
            ivPreMonth.setVisibility(View.GONE);
            ivYear.setVisibility(View.VISIBLE);
            iv_last_week.setVisibility(View.GONE);
            // Same range as the constructor: end is today, start is the same day twelve months
            // earlier.
            Calendar calendar = Calendar.getInstance();
            endTime = sdf.format(calendar.getTime());
            calendar.add(Calendar.MONTH, -12);
            startTime = sdf.format(calendar.getTime());

        } else if (i == R.id.tv_start_time) {
            // Only marks the range as custom and opens the picker. The setText calls after the
            // chain still show the old startTime until the picker's callback writes the new one.
            time = getContentView().getContext().getString(R.string.custom);

            chooseDateDialogStart.show();
        } else if (i == R.id.tv_end_time) {
            time = getContentView().getContext().getString(R.string.custom);

            chooseDateDialogEnd.show();
        } else if (i == R.id.tv_reset) {
            // Clears the choice so that a following confirm closes without calling back. Restores
            // the twelve-month range with no row highlighted.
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

        } else if (i == R.id.tv_sure) {

            if (TextUtils.isEmpty(time)) {
                //未选择筛选条件，直接关闭
                dismiss();
            } else {
                // If no listener is registered, neither the callback nor dismiss runs, so the
                // popup stays open.
                if (onSureClick != null) {
                    onSureClick.onSure(startTime, endTime, time);

                    dismiss();
                }
            }

        }
        else if (i == R.id.viewShadow) {
            dismiss();
        }
         else if (i == R.id.tv_last_week) {
            time = getContentView().getContext().getString(R.string.day_7);

            rlCurrentMonth.setSelected(false);
            rlPreMonth.setSelected(false);
            rlYear.setSelected(false);
            rl_last_week.setSelected(true);

            ivCurrentMonth.setVisibility(View.GONE);
            ivPreMonth.setVisibility(View.GONE);
            ivYear.setVisibility(View.GONE);
            iv_last_week.setVisibility(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            endTime = sdf.format(calendar.getTime());
            // The Calendar from getInstance is lenient, so a day of year below 1 rolls into the
            // previous year. Day 3 becomes -3, which resolves to six days earlier in the prior
            // year.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 6); // 7 days including today
            startTime = sdf.format(calendar.getTime());
        }
        // Runs after every branch, including confirm and the shadow tap, so the labels always
        // mirror startTime and endTime.
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }


    /**
     * On API 24 and above, the height becomes the space between the anchor's visible bottom edge
     * and the bottom of the display. A 2000 px display and an anchor ending at 300 px give 1700
     * px. Below 24, the WRAP_CONTENT height from the constructor stays.
     */
    @Override
    public void showAsDropDown(View parent) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent);
    }


    /**
     * Callback for a confirmed range: yyyy-MM-dd start and end, plus the label string held in
     * time.
     */
    public interface OnSureClick {
        void onSure(String startTime, String endTime, String time);
    }
}
