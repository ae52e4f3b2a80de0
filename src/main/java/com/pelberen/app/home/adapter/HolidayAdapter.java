/*
 * Binds each Jq holiday entry to an item_holiday row, showing its name, its note and its country's
 * flag image.
 */
package com.pelberen.app.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.Jq;
import com.pelberen.util.GlideUtil;

/**
 * 节假日
 */
public class HolidayAdapter extends BaseQuickAdapter<Jq, BaseViewHolder> {

    public HolidayAdapter() {
        super(R.layout.item_holiday, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Jq item) {
        ImageView ivCountry = helper.getView(R.id.ivCountry);

        helper.setText(R.id.tv_name, item.getHolidayname());
        helper.setText(R.id.tv_content, item.getNote());

        //显示国旗
        String url = "https://cdn.jin10.com/assets/img/commons/flag/flash/" + item.getCountry() + ".png";
        // The flag path is built from the country code alone, with 0 passed as the placeholder
        // resource.
        GlideUtil.load(mContext, ivCountry, url, 0);
    }

}
