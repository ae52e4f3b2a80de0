/*
 * Binds pending orders into item_pending rows and lets each row expand to show an action strip.
 * expandList holds the orders that are currently expanded. convert reads it to set the strip's
 * visibility, and a row click toggles membership and rebinds the whole list. The cancel button is
 * reported through the adapter's child-click listener, and the detail link opens
 * QuotationDetailActivity for the order's symbol.
 */
package com.pelberen.app.trade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RedGreenColorUtils;

import java.util.ArrayList;
import java.util.List;

public class PendingAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {
    /**
     * Membership uses List.contains and remove, so it depends on OrderData equality; nothing
     * clears an entry except another click on that row.
     */
    private final List<OrderData> expandList = new ArrayList<>();

    public PendingAdapter(List<OrderData> data) {
        super(R.layout.item_pending, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderData item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCode = helper.getView(R.id.tv_code);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvVolume = helper.getView(R.id.tv_volume);
        TextView tvOpenPrice = helper.getView(R.id.tv_open_price);
        TextView tvDetail = helper.getView(R.id.tv_detail);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        LinearLayout llfuc = helper.getView(R.id.ll_fuc);
        TextView tvCurrentPrice = helper.getView(R.id.tv_current_price);

        // Both branches are needed because row views are reused; setting only VISIBLE would leave
        // a strip open on a recycled row.
        if (expandList.contains(item)) {
            llfuc.setVisibility(View.VISIBLE);
        } else {
            llfuc.setVisibility(View.GONE);
        }

        CategoryInfo categoryByCode = QuotationManager.getCategoryByCode(item.symbol);
        if(null!=categoryByCode){
            int point = Integer.parseInt(categoryByCode.decimalCount);
            tvName.setText(categoryByCode.name);
            tvCode.setText(item.symbol);
            tvOpenPrice.setText(FloatUtils.format(point,item.openPrice));
            tvCurrentPrice.setText(FloatUtils.format(point,item.closePrice));
            tvVolume.setText(String.format("%s手", FloatUtils.format(Arith.div(item.volume, 100.0))));

            // cmd 2 or 4 is labelled buying up with a red background and arrow; any other value is
            // labelled buying down in green.
            if (item.cmd == 2 || item.cmd == 4) {
                tvType.setText("买涨");
                tvType.setBackgroundResource(RedGreenColorUtils.RED_BG);
                ivArrow.setImageResource(RedGreenColorUtils.RED_ARROW);
            } else {
                tvType.setText("买跌");
                tvType.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
                ivArrow.setImageResource(RedGreenColorUtils.GREEN_ARROW);
            }
        }

        helper.addOnClickListener(R.id.tv_cancel);
        tvDetail.setOnClickListener(v -> QuotationDetailActivity.startActivity(mContext, item.symbol));

        // Listeners are reattached on every bind so the lambdas capture the row's current item;
        // notifyDataSetChanged then rebinds every row so each one reads the updated expandList.
        helper.itemView.setOnClickListener(v -> {
            if (expandList.contains(item)) {
                expandList.remove(item);
            } else {
                expandList.add(item);
            }
            notifyDataSetChanged();
        });
    }
}
