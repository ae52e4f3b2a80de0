package com.pelberen.app.learning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.entity.Video;
import com.pelberen.util.GlideUtil;

/**
 * 播放页下方的相关视频。The id given at construction goes to the player with the tapped video,
 * as AllVideoAdapter does, and becomes that player's related-list query.
 */
public class RelativeVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    private final String id;

    public RelativeVideoAdapter(String id) {
        super(R.layout.item_relative_video, null);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtil.load(mContext, iv, item.getImgurl(), R.drawable.default_headline);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.itemView.setOnClickListener(v -> VideoPlayActivity.startActivity(mContext, item, id));
    }
}
