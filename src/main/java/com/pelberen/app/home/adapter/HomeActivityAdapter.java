/*
 * Binds each Banner to an item_home_activity row that is sized to half the screen width, loads the
 * banner image with a default placeholder and opens H5Activity with the banner's name and click
 * URL when tapped.
 */
package com.pelberen.app.home.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.entity.Banner;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.ScreenUtil;

/**
 * 首页活动列表
 */

public class HomeActivityAdapter extends BaseQuickAdapter<Banner, BaseViewHolder> {

    public HomeActivityAdapter() {
        super(R.layout.item_home_activity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Banner item) {
        ImageView ivImage = helper.getView(R.id.iv);
        GlideUtil.load(mContext, ivImage, item.getImgurl(), R.drawable.default_headline);

        // The cast requires the row's parent to be a RecyclerView. The width is fixed on every
        // bind, e.g. a 1080-pixel screen gives 540-pixel rows, so two rows fill the screen width.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth(mContext) / 2;
        helper.itemView.requestLayout();

        // Replaced on each bind so a recycled row links to its current banner.
        helper.itemView.setOnClickListener(v -> {
            H5Activity.startActivity(mContext, item.getName(), item.getClickurl());
        });
    }

}
