/*
 * Binds Video items into cards that are half the screen width, each with an image and a title.
 * Tapping a card opens InvestLearningActivity with a route string. The route depends on the card's
 * position, not on the item's data: positions 0 to 9 each get their own route, and every later
 * position shares the default one.
 */
package com.pelberen.app.home.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.entity.Video;
import com.pelberen.util.ScreenUtil;

public class HomeAllVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public HomeAllVideoAdapter() {
        super(R.layout.item_all_video_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
        // The cast assumes the item sits directly in a RecyclerView. The width is reset on every
        // bind because recycled views keep their old params.
        params.width = ScreenUtil.getScreenWidth(mContext) / 2;
        helper.itemView.requestLayout();

        ImageView iv = helper.getView(R.id.iv);
        // The same default drawable is shown while loading and when the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_headline)
                .error(R.drawable.default_headline);
        Glide.with(mContext).load(item.getImgurl())
                .apply(requestOptions)
                .into(iv);
        helper.setText(R.id.tv_title, item.getTitle());

        helper.itemView.setOnClickListener(view -> {
            // The position is read at click time instead of bind time, so it reflects where the
            // holder sits now. E.g. tapping the third card gives 2 and the route ending in 84,
            // while position 10 or above falls to the default ending in 92.
            int position = helper.getLayoutPosition();
            String id = "";
            switch (position) {
                case 0:
                    id = "ui://81/82";
                    break;
                case 1:
                    id = "ui://81/83";
                    break;
                case 2:
                    id = "ui://81/84";
                    break;
                case 3:
                    id = "ui://81/85";
                    break;
                case 4:
                    id = "ui://81/86";
                    break;
                case 5:
                    id = "ui://81/87";
                    break;
                case 6:
                    id = "ui://81/88";
                    break;
                case 7:
                    id = "ui://81/89";
                    break;
                case 8:
                    id = "ui://81/90";
                    break;
                case 9:
                    id = "ui://81/91";
                    break;
                default:
                    id = "ui://81/92";
                    break;
            }
            // The chosen route is the only data passed; the bound Video item is not used.
            InvestLearningActivity.startActivityForPush(mContext, id);

        });
    }
}
