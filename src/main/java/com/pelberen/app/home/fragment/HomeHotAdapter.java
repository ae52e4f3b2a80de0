/*
 * Binds New items into rows that always use the even layout variant, filling the title, a
 * read-count label, the creation date and an article image. Each bind picks one of five default
 * drawables at random and passes it to GlideUtil.
 */
package com.pelberen.app.home.fragment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.New;
import com.pelberen.util.GlideUtil;

import java.util.Random;

public class HomeHotAdapter extends BaseQuickAdapter<New, BaseViewHolder> {

    public HomeHotAdapter() {
        super(R.layout.item_hot_home, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, New item) {
        int random = R.drawable.default_headline;
        // A new Random per bind means the fallback drawable can differ each time a row is rebound.
        // nextInt(5) yields 0 to 4, all covered by the cases.
        Random random1 = new Random();
        int i = random1.nextInt(5);
        switch (i) {
            case 0:
                random = R.drawable.default_headline;
                break;
            case 1:
                random = R.drawable.default_1;
                break;
            case 2:
                random = R.drawable.default_2;
                break;
            case 3:
                random = R.drawable.default_3;
                break;
            case 4:
                random = R.drawable.default_4;
                break;
            default:
                break;
        }
        // Hides the odd layout and shows the even one for every item, whatever its position.
        helper.setGone(R.id.ll_type_odd, false);
        helper.setGone(R.id.ll_type_even, true);
        ImageView iv = helper.getView(R.id.iv_even);
        helper.setText(R.id.tv_title_even, item.getTitle());
        // The hit count is appended directly after the localized label, with no separator added
        // here.
        helper.setText(R.id.tv_view_count, mContext.getString(R.string.read_num) + item.getHits());
        helper.setText(R.id.tv_date, item.getCreated());
        GlideUtil.loadForArticle(mContext, iv, item.getImgurl(), random);
    }

}
