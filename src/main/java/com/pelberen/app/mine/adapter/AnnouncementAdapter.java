/*
 * Binds announcement entries to rows of the item_announcement layout, showing each entry's title
 * and creation time. Tapping a row opens the news detail screen in announcement mode for that
 * entry's id.
 */
package com.pelberen.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.entity.New;

public class AnnouncementAdapter extends BaseQuickAdapter<New, BaseViewHolder> {
    public AnnouncementAdapter() {
        super(R.layout.item_announcement,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final New item) {
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_time,item.getCreated());
        helper.itemView.setOnClickListener(view -> NewsDetailActivity.startActivityForAnnouncement(mContext,item.getId()));
    }
}
