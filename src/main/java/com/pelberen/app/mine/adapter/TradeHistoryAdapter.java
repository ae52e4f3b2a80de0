/*
 * Binds closed orders to trade history rows, resolving each order's symbol through
 * QuotationManager to get a display name and decimal count. Prices use that decimal count, times
 * are formatted from raw values, and volume is shown in hands. The close price is tagged as
 * stop-loss, take-profit or a plain close price. Direction and profit are colored red or green
 * through RedGreenColorUtils. The constructor's type toggles the ll_g group and selects how cmd
 * maps to direction.
 */
package com.pelberen.app.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.DateUtil;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RedGreenColorUtils;

public class TradeHistoryAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {
    /**
     * Set once in the constructor: 0 shows the ll_g group and maps direction from cmd 0; 1 hides
     * the group and maps from cmd 2 or 4.
     */
    private int type;

    public TradeHistoryAdapter(int type) {
        super(R.layout.item_trade_history,null);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, final OrderData item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvOrder = helper.getView(R.id.tv_order);
        TextView tvVolume = helper.getView(R.id.tv_volume);
        TextView tvProfit = helper.getView(R.id.tv_profit);
        TextView tvOpenPrice = helper.getView(R.id.tv_open_price);
        TextView tvOpenDate = helper.getView(R.id.tv_open_date);
        TextView tvClosePrice = helper.getView(R.id.tv_close_price);

        TextView tv_close_price_tag = helper.getView(R.id.tv_close_price_tag);

        TextView tvCloseDate = helper.getView(R.id.tv_close_date);
        LinearLayout llG = helper.getView(R.id.ll_g);
        if(type == 0){
            llG.setVisibility(View.VISIBLE);

        }else{
            llG.setVisibility(View.GONE);
        }
        // When the symbol has no category info, nothing beyond the ll_g visibility is set for the
        // row.
        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(item.symbol);
        if (categoryInfo != null) {
            // decimalCount is held as a string and parsed here; it sets the number of digits for
            // both prices.
            int decimalCount = Integer.valueOf(categoryInfo.decimalCount);

            tvName.setText(item.symbol + "—" + categoryInfo.name);
            tvOpenPrice.setText(FloatUtils.format(decimalCount ,item.openPrice));
            tvOpenDate.setText(DateUtil.format2yyMMddHHmmss(item.openTime));
            tvClosePrice.setText(FloatUtils.format(decimalCount ,item.closePrice));
            tvCloseDate.setText(DateUtil.format2yyMMddHHmmss(item.closeTime));
            // Volume is stored in hundredths of a hand, e.g. 150 becomes 1.5 before formatting.
            tvVolume.setText(FloatUtils.format( Arith.div(item.volume, 100.00d)) + mContext.getString(R.string.analyse_hand));
            tvOrder.setText(mContext.getString(R.string.order_detail_order_num) + ":" + item.ticket );

            // Exact equality against sl and then tp, so when both match the stop-loss label wins.
            if(item.closePrice == item.sl) {
                tv_close_price_tag.setText(mContext.getString(R.string.order_detail_stop_loss));
            }
            else if(item.closePrice == item.tp) {
                tv_close_price_tag.setText(mContext.getString(R.string.order_detail_stop_profit));
            } else {
                tv_close_price_tag.setText(mContext.getString(R.string.close_price));
            }

            // Only cmd 2 or 4 counts as up for type 1, and only cmd 0 for other types; every other
            // cmd value shows down in green.
            if(type == 1){
                if(item.cmd == 2 || item.cmd == 4){
                    tvType.setText(mContext.getString(R.string.buy_up));
                    tvType.setBackgroundResource(R.drawable.shape_common_red_solid_corner3);
                }else {
                    tvType.setText(mContext.getString(R.string.buy_down));
                    tvType.setBackgroundResource(R.drawable.shape_common_green_solid_corner3);
                }
            } else {
                if(item.cmd == 0) {
                    tvType.setText(mContext.getString(R.string.buy_up));
                    tvType.setBackgroundResource(R.drawable.shape_common_red_solid_corner3);
                }
                else {
                    tvType.setText(mContext.getString(R.string.buy_down));
                    tvType.setBackgroundResource(R.drawable.shape_common_green_solid_corner3);
                }
            }
            // A profit of exactly zero counts as a gain and gets red text with "+"; negative
            // values keep their own minus sign.
            if(item.profit >= 0){
                tvProfit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
                tvProfit.setText("+" + FloatUtils.formatWithComma(item.profit));
            }else {
                tvProfit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
                tvProfit.setText(FloatUtils.formatWithComma(item.profit));
            }
        }


    }
}
