/*
 * Binds New strategy articles into item_strategy rows. Each row shows the title and date, plus an
 * image loaded by GlideUtil with one of five random placeholders. Below them sits a nested
 * two-column grid of StrategyHqAdapter quote cells. The grid lists the QuotationManager quotes
 * whose code exactly equals one of the article's comma-separated tags, in tag order.
 */
package com.pelberen.app.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.New;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StrategyAdapter extends BaseQuickAdapter<New, BaseViewHolder> {

    public StrategyAdapter() {
        super(R.layout.item_strategy, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, New item) {
        // pick one of five placeholder images at random
        int image = R.drawable.default_headline;
        Random random = new Random();
        // Each bind draws from 0 to 4, so every case is reachable and the placeholder can change
        // between rebinds of the same article.
        switch (random.nextInt(5)) {
            case 0:
                image = R.drawable.default_headline;
                break;
            case 1:
                image = R.drawable.default_1;
                break;
            case 2:
                image = R.drawable.default_2;
                break;
            case 3:
                image = R.drawable.default_3;
                break;
            case 4:
                image = R.drawable.default_4;
                break;
            default:
                break;
        }
        ImageView ivImage = helper.getView(R.id.iv);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getCreated());
        GlideUtil.loadForArticle(mContext, ivImage, item.getImgurl(), image);
        RecyclerView rvQuotation = helper.getView(R.id.rv_quotation);
        // The grid gets a new layout manager and adapter on every bind. When tags are empty or
        // QuotationManager has no quotes, that adapter stays empty and the grid shows no cells.
        rvQuotation.setLayoutManager(new GridLayoutManager(mContext, 2));
        StrategyHqAdapter adapter = new StrategyHqAdapter();
        adapter.bindToRecyclerView(rvQuotation);
        String tag = item.getTags();
        if (!TextUtils.isEmpty(tag) && QuotationManager.getAllQuotes().size() != 0) {
            List<QuotationInfo> data = new ArrayList<>();
            // For tags "A,B", A's first matching quote is added, then B's. A code with no matching
            // quote is skipped, and a repeated tag adds its quote again.
            String[] tags = tag.split(",");
            for (String s : tags) {
                for (QuotationInfo quotationInfo : QuotationManager.getAllQuotes()) {
                    if (quotationInfo.code.equals(s)) {
                        data.add(quotationInfo);
                        break;
                    }
                }
            }
            adapter.replaceData(data);
        }
    }
}
