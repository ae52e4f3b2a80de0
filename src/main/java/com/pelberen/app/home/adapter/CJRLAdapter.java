/*
 * Fills an item_today_data row from a Cjrl entry: title, actual, previous and consensus values, a
 * colour-coded status tag, a country flag, the hour and minute of the publish time, and a star
 * rating. The row shares its layout with CJSJAdapter, and each bind sets visibility, text and
 * colours afresh, because holders are recycled between the two kinds of content.
 */
package com.pelberen.app.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.Cjrl;
import com.pelberen.util.GlideUtil;

public class CJRLAdapter extends BaseQuickAdapter<Cjrl, BaseViewHolder> {

    public CJRLAdapter() {
        super(R.layout.item_today_data, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cjrl item) {
        ImageView ivCountry = helper.getView(R.id.ivCountry);
        TextView tvDuokong = helper.getView(R.id.tv_duokong);
        RatingBar ratingBar = helper.getView(R.id.ratingBar);

        // In this library a true flag shows the view and false hides it, so this row keeps the
        // block that CJSJAdapter hides.
        helper.setGone(R.id.llFinanceCalenderNoEvent, true);
        helper.setText(R.id.tvFinanceCalenderTitle, item.getTitle());

        // Only an exact "%" unit adds the sign, and only to non-empty values; an empty value shows
        // "--" without it. For example, actual "3.2" with unit "%" gives the actual label, ":" and
        // "3.2%", while a missing previous value gives "--".
        if (!TextUtils.isEmpty(item.getUnit()) && item.getUnit().equals("%")) {//如果携带%符号，特殊处理
            String actual = TextUtils.isEmpty(item.getActual()) ? "--" : item.getActual() + "%";
            helper.setText(R.id.tvFinanceJieGuo, mContext.getString(R.string.actual) + ":" + actual);

            String previous = TextUtils.isEmpty(item.getPrevious()) ? "--" : item.getPrevious() + "%";
            helper.setText(R.id.tvFinanceQianZhi, mContext.getString(R.string.former_value) + ":" + previous);

            String consensus = TextUtils.isEmpty(item.getConsensus()) ? "--" : item.getConsensus() + "%";
            helper.setText(R.id.tvFinanceYuCe, mContext.getString(R.string.predict) + ":" + consensus);
        } else {
            String actual = TextUtils.isEmpty(item.getActual()) ? "--" : item.getActual();
            helper.setText(R.id.tvFinanceJieGuo, mContext.getString(R.string.actual) + ":" + actual);

            String previous = TextUtils.isEmpty(item.getPrevious()) ? "--" : item.getPrevious();
            helper.setText(R.id.tvFinanceQianZhi, mContext.getString(R.string.former_value) + ":" + previous);

            String consensus = TextUtils.isEmpty(item.getConsensus()) ? "--" : item.getConsensus();
            helper.setText(R.id.tvFinanceYuCe, mContext.getString(R.string.predict) + ":" + consensus);
        }

        //多空状态标记
        if (TextUtils.isEmpty(item.getStatus_name())) {
            // An empty or null status hides the tag entirely, so no coloured border is shown.
            helper.setGone(R.id.tv_duokong, false);
        } else {
            helper.setGone(R.id.tv_duokong, true);
            helper.setText(R.id.tv_duokong, item.getStatus_name());
            // The character 多 is tested first, so a status containing both 多 and 空 is drawn red; a
            // status with neither is drawn gray.
            if (item.getStatus_name().contains("多")) {
                tvDuokong.setTextColor(ContextCompat.getColor(mContext, R.color.common_red));
                tvDuokong.setBackgroundResource(R.drawable.shape_common_red_stoke_corner3);
            } else if (item.getStatus_name().contains("空")) {
                tvDuokong.setTextColor(ContextCompat.getColor(mContext, R.color.common_green));
                tvDuokong.setBackgroundResource(R.drawable.shape_common_green_stoke_corner3);
            } else {
                tvDuokong.setTextColor(ContextCompat.getColor(mContext, R.color.gray_919191));
                tvDuokong.setBackgroundResource(R.drawable.shape_common_gray_stoke_corner3);
            }
        }

        // The country code goes straight into the file name, so a null country gives a path ending
        // in "null.png".
        String url = "https://cdn.jin10.com/assets/img/commons/flag/flash/" + item.getCountry() + ".png";
        GlideUtil.load(mContext, ivCountry, url, 0);
        // Expects the date and time separated by a space, e.g. "... 20:30:00" shows "20:30". Any
        // failure here, including a null time, leaves the time blank and the rating empty.
        helper.setText(R.id.tvFinanceCalenderTime, "");
        // Clearing both before the parse keeps a recycled row from showing the previous item's
        // time and stars when this item's time cannot be parsed.
        ratingBar.setRating(0);
        try {
            String time = item.getPublictime();
            String[] publictimes = time.split(" ");
            String[] timeLook = publictimes[1].split(":");
            String name = timeLook[0] + ":" + timeLook[1];
            helper.setText(R.id.tvFinanceCalenderTime, name);
            ratingBar.setRating(item.getStar());
        } catch (Exception e) {
        }
    }

}
