/*
 * Binds CalendarFilter items to a horizontal-style date strip where each row shows day, month and
 * weekday. The row at layout position 3 is drawn in the primary colour with its underline shown;
 * every other row is plain.
 */
package com.pelberen.app.home.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.CalendarFilter;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<CalendarFilter, BaseViewHolder> {

    public CalendarAdapter(List<CalendarFilter> data) {
        super(R.layout.item_calendar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarFilter item) {
        // Layout position counts any header rows, so with none this is the fourth item; in a
        // seven-day list, the fourth day is the one drawn in the primary colour.
        if (helper.getLayoutPosition() == 3) {
            helper.setGone(R.id.view_line, true);
            helper.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.colorPrimary));
            helper.setTextColor(R.id.tv_month, ContextCompat.getColor(mContext, R.color.colorPrimary));
            helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            // Both branches set every colour and the line, so a recycled holder never keeps the
            // highlight from position 3.
            helper.setGone(R.id.view_line, false);
            helper.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.f6));
            helper.setTextColor(R.id.tv_month, ContextCompat.getColor(mContext, R.color.f6));
            helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext, R.color.f6));
        }

        helper.setText(R.id.tv_day, item.getDay());
        helper.setText(R.id.tv_month, item.getMonth());
        // The weekday value is prefixed with 周, so item.getWeek() should hold only the day part,
        // e.g. "一" gives "周一".
        helper.setText(R.id.tv_week, "周" + item.getWeek());
    }
}
