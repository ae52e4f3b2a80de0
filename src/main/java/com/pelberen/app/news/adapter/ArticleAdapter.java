/*
 * Binds each New item to one item_article row, putting the title, the created text and the hit
 * count into text views and loading the cover image through GlideUtil, with default_headline
 * passed as the default drawable.
 */
package com.pelberen.app.news.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.New;
import com.pelberen.util.GlideUtil;

/**
 * 文章列表：封面、标题、日期、阅读数。点击由宿主通过 setOnItemClickListener 处理。
 */
public class ArticleAdapter extends BaseQuickAdapter<New, BaseViewHolder> {

    public ArticleAdapter() {
        // Null data means the list starts empty; the host supplies the items later.
        super(R.layout.item_article, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, New item) {
        ImageView iv = helper.getView(R.id.iv);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getCreated());
        // The hit count is appended directly after the read_num string, with no separator between
        // them.
        helper.setText(R.id.tv_view_count, mContext.getString(R.string.read_num) + item.getHits());
        GlideUtil.loadForArticle(mContext, iv, item.getImgurl(), R.drawable.default_headline);
    }
}
