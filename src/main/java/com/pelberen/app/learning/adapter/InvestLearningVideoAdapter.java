/*
 * Binds each Video to an item_video card in a BaseQuickAdapter list, loading the cover through
 * GlideUtil and showing the title. Each card is forced to two fifths of the screen width. A tap
 * opens VideoPlayActivity with the video and the constructor's id, then logs an analytics event
 * with the video's id, title and introtext.
 */
package com.pelberen.app.learning.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.entity.Video;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.ScreenUtil;

import java.util.HashMap;

public class InvestLearningVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    private String id;

    public InvestLearningVideoAdapter(String id) {
        super(R.layout.item_video, null);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtil.load(mContext, iv, item.getImgurl(), R.drawable.default_headline);
        helper.setText(R.id.tv_title, item.getTitle());

        // The cast needs the adapter to sit in a RecyclerView. Multiplying before dividing keeps
        // integer precision: a 1080-pixel-wide screen gives 1080 * 2 / 5 = 432, whereas 2 / 5 on
        // its own would be 0.
        RecyclerView.LayoutParams itemParam = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        itemParam.width = ScreenUtil.getScreenWidth(mContext) * 2 / 5;
        helper.itemView.requestLayout();

        helper.itemView.setOnClickListener(v -> {
            VideoPlayActivity.startActivity(mContext, item, id);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", item.getId());
            map.put("title", item.getTitle());
            map.put("url", item.getIntrotext());
            MobclickAgentUtil.onEvent(mContext, "10011", map);
        });
    }
}
