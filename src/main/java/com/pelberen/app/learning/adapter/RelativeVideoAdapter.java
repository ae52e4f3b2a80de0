package com.pelberen.app.learning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.entity.Video;
import com.pelberen.util.GlideUtil;

/**
 * 播放页下方的相关视频。The player of a tapped video lists the videos of that video's own category
 * (menu_id): the id the players construct this with is a category in VideoPlayActivity but the
 * pushed video's own id in VideoPlayActivityForPush.
 */
public class RelativeVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public RelativeVideoAdapter(String id) {
        super(R.layout.item_relative_video, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtil.load(mContext, iv, item.getImgurl(), R.drawable.default_headline);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.itemView.setOnClickListener(v -> VideoPlayActivity.startActivity(mContext, item, item.getMenu_id()));
    }
}
