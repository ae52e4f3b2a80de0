/*
 * Binds New articles into item_hot rows, switching between two blocks by adapter position.
 * BaseViewHolder.setGone(id, true) makes a view visible, and false hides it. Odd positions show
 * ll_type_odd with the title, the date, the article image and a nested two-column grid of quote
 * cells, chosen from QuotationManager's shared quote list by the article's comma-separated tags.
 * Even positions show ll_type_even with the title, a read count and the date. Both branches load
 * the image through GlideUtil, with one of five placeholder drawables picked at random.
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

public class HotAdapter extends BaseQuickAdapter<New, BaseViewHolder> {

    public HotAdapter() {
        super(R.layout.item_hot, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, New item) {
        // pick one of five placeholder images at random
        int image = R.drawable.default_headline;
        // nextInt(5) returns 0 to 4, so one of the five cases always runs and the default branch
        // is never taken. A new draw happens on every bind, so the same article can get a
        // different placeholder each time it is rebound.
        Random random = new Random();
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

        // Positions 1, 3, 5 and so on take the quote-grid layout, and positions 0, 2, 4 and so on
        // take the read-count layout.
        if (helper.getLayoutPosition() % 2 != 0) {
            helper.setGone(R.id.ll_type_odd, true);
            helper.setGone(R.id.ll_type_even, false);
            ImageView ivArticle = helper.getView(R.id.iv);
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_date, item.getCreated());
            GlideUtil.loadForArticle(mContext, ivArticle, item.getImgurl(), image);
            RecyclerView rvQuotation = helper.getView(R.id.rv_quotation);
            // A new layout manager and quote adapter are installed on every bind, so a recycled
            // row never keeps the previous article's quotes. With empty tags or no loaded quotes,
            // the new adapter is left empty.
            rvQuotation.setLayoutManager(new GridLayoutManager(mContext, 2));
            StrategyHqAdapter adapter = new StrategyHqAdapter();
            adapter.bindToRecyclerView(rvQuotation);
            String tag = item.getTags();
            if (!TextUtils.isEmpty(tag) && QuotationManager.getAllQuotes().size() != 0) {
                List<QuotationInfo> data = new ArrayList<>();
                // Tags match quote codes exactly, in tag order, and only the first matching quote
                // is taken. For example "A,B" gives A's quote and then B's. " B", with a space,
                // matches nothing, and "A,A" adds A twice.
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
        } else {
            helper.setGone(R.id.ll_type_odd, false);
            helper.setGone(R.id.ll_type_even, true);
            ImageView ivArticle = helper.getView(R.id.iv_even);
            helper.setText(R.id.tv_title_even, item.getTitle());
            // The label is the read_num string with the hit count appended directly after it.
            helper.setText(R.id.tv_view_count, mContext.getString(R.string.read_num) + item.getHits());
            helper.setText(R.id.tv_date, item.getCreated());
            GlideUtil.loadForArticle(mContext, ivArticle, item.getImgurl(), image);
        }
    }
}
