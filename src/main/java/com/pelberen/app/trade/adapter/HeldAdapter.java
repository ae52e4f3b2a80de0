/*
 * Binds each open position (OrderData) into an item_held row of a RecyclerView list. convert looks
 * up the symbol's CategoryInfo through QuotationManager to get the display name and decimal count.
 * It then fills in the prices, volume, direction and a combined profit figure. When a symbol has
 * no category, nothing in the row is set, so its views keep what the layout or an earlier bind
 * left.
 */
package com.pelberen.app.trade.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RedGreenColorUtils;

import java.util.List;

public class HeldAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {
    public HeldAdapter(List<OrderData> data) {
        super(R.layout.item_held, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderData item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCode = helper.getView(R.id.tv_code);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvVolume = helper.getView(R.id.tv_volume);
        TextView tvProfit = helper.getView(R.id.tv_profit);
        TextView tvOpenPrice = helper.getView(R.id.tv_open_price);
        TextView tvCurrentPrice = helper.getView(R.id.tv_current_price);

        CategoryInfo categoryByCode = QuotationManager.getCategoryByCode(item.symbol);
        if (null != categoryByCode) {
            // decimalCount is a string that is parsed for each row; a non-numeric value throws
            // NumberFormatException out of convert.
            int point = Integer.parseInt(categoryByCode.decimalCount);
            tvName.setText(categoryByCode.name);
            tvCode.setText(item.symbol);
            tvOpenPrice.setText(FloatUtils.format(point, item.openPrice));
            tvCurrentPrice.setText(FloatUtils.format(point, item.closePrice));
            // Volume is divided by 100 through Arith.div before formatting, so a stored 150 shows
            // as 1.5 followed by the hand unit string.
            tvVolume.setText(String.format("%s%s", FloatUtils.format(Arith.div(item.volume, 100.0)), mContext.getString(R.string.analyse_hand)));

            // Only cmd 0 is shown as buying up on the red background; every other cmd value falls
            // through to buying down on green.
            if (item.cmd == 0) {
                tvType.setText(mContext.getString(R.string.buy_up));
                tvType.setBackgroundResource(RedGreenColorUtils.RED_BG);
            } else {
                tvType.setText(mContext.getString(R.string.buy_down));
                tvType.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
            }

            // The displayed figure is profit plus swaps plus commission: profit 10, swaps -2 and
            // commission -3 give 5, shown as +5 in red.
            double sum = Arith.add(item.swaps, item.commission);
            double add = item.profit + sum;

            // An exact zero gets the neutral f9 color and no sign; negative values get no added
            // prefix and use the green color.
            if (add == 0.00) {
                tvProfit.setTextColor(mContext.getResources().getColor(R.color.f9));
                tvProfit.setText(FloatUtils.formatWithComma(add));
            } else if (add > 0) {
                tvProfit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
                tvProfit.setText(String.format("+%s", FloatUtils.formatWithComma(add)));
            } else {
                tvProfit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
                tvProfit.setText(FloatUtils.formatWithComma(add));
            }
        }
    }
}
