/*
 * Binds each Banner to an item_activity row: its image URL is loaded into the image view with a
 * default placeholder, and tapping the row opens H5Activity with the banner's name and click URL.
 */
package com.pelberen.app.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.entity.Banner;
import com.pelberen.util.GlideUtil;

public class ActivityAdapter extends BaseQuickAdapter<Banner, BaseViewHolder> {

    public ActivityAdapter() {
        super(R.layout.item_activity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Banner item) {
        ImageView ivImage = helper.getView(R.id.iv);
        GlideUtil.load(mContext, ivImage, item.getImgurl(), R.drawable.default_headline);

        // Set again on every bind, so a recycled row opens the banner it now shows, not the one it
        // showed before.
        helper.itemView.setOnClickListener(v -> {
            H5Activity.startActivity(mContext, item.getName(), item.getClickurl());
        });
    }

}
