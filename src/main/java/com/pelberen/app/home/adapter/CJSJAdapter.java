/*
 * Fills the shared item_today_data row from a Cjsj event: it hides the block CJRLAdapter shows and
 * the status tag, then sets the event text, the country flag, the raw publish time and the star
 * rating.
 */
package com.pelberen.app.home.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.Cjsj;
import com.pelberen.util.GlideUtil;

public class CJSJAdapter extends BaseQuickAdapter<Cjsj, BaseViewHolder> {

    public CJSJAdapter() {
        super(R.layout.item_today_data, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cjsj item) {
        ImageView ivCountry = helper.getView(R.id.ivCountry);
        RatingBar ratingBar = helper.getView(R.id.ratingBar);

        helper.setGone(R.id.llFinanceCalenderNoEvent, false);
        helper.setText(R.id.tvFinanceCalenderTitle, item.getEventcontent());
        helper.setGone(R.id.tv_duokong, false);

        String url = "https://cdn.jin10.com/assets/img/commons/flag/flash/" + item.getCountry() + ".png";
        GlideUtil.load(mContext, ivCountry, url, 0);

        // Any exception while setting the time or rating is swallowed, so the title and flag stay
        // shown; the time text is used exactly as received, without splitting.
        try {
            helper.setText(R.id.tvFinanceCalenderTime, item.getPublic_time());
            ratingBar.setRating(item.getStar());
        } catch (Exception e) {
        }
    }

}
