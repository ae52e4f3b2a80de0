/*
 * Binds each Video to an item_all_video row in a BaseQuickAdapter list. It loads the cover image
 * with Glide into a rounded view and sets the title. A tap on the row opens VideoPlayActivity with
 * the video and the id given at construction, then logs an analytics event carrying the video's
 * id, title and introtext.
 */
package com.pelberen.app.learning.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.entity.Video;
import com.pelberen.util.MobclickAgentUtil;

import java.util.HashMap;

public class AllVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    /**
     * Passed unchanged to VideoPlayActivity on each tap; the adapter reads it nowhere else.
     */
    private final String id;

    public AllVideoAdapter(String id) {
        super(R.layout.item_all_video, null);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        ImageView iv = helper.getView(R.id.iv);
        // The default_headline drawable shows while the image loads and again if the load fails,
        // and the corners are cut with a 10-pixel radius.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.default_headline)
                .error(R.drawable.default_headline)
                .transform(new RoundedCorners(10));
        Glide.with(mContext).load(item.getImgurl()).apply(myOptions).into(iv);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.itemView.setOnClickListener(v -> {
            VideoPlayActivity.startActivity(mContext, item, id);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", item.getId());
            map.put("title", item.getTitle());
            map.put("url", item.getIntrotext());
            MobclickAgentUtil.onEvent(mContext, "10015", map);
        });
    }
}
