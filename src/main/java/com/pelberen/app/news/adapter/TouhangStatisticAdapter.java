/*
 * Binds each TouhangStatistic entry to one row of item_touhang_statistic. A bank logo is loaded
 * from a URL built from the bank name, six text fields are filled from the entity's string
 * getters, and then the last-trade and total-pips texts are coloured by their sign.
 */
package com.pelberen.app.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.TouhangStatistic;
import com.pelberen.util.GlideUtil;

public class TouhangStatisticAdapter extends BaseQuickAdapter<TouhangStatistic, BaseViewHolder> {

    /**
     * Passing null as the data list starts the adapter empty; rows are supplied later through the
     * adapter's data calls.
     */
    public TouhangStatisticAdapter() {
        super(R.layout.item_touhang_statistic,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouhangStatistic item) {
        ImageView ivBank = (ImageView) helper.getView(R.id.iv_bank);
        TextView tvLastTrade = (TextView) helper.getView(R.id.tv_last_trade);
        TextView tvMaxLoss = (TextView) helper.getView(R.id.tv_max_loss);
        TextView tvMaxProfit = (TextView) helper.getView(R.id.tv_max_profit);
        TextView tvTotalProfit = (TextView) helper.getView(R.id.tv_total_profit);
        // The raw bank name is placed in the path as the file name without encoding, so a name
        // with spaces or URL-special characters goes in as written; GlideUtil.load also gets
        // default_bank as its drawable argument.
        String imgUrl = "https://cdn2.jin10.com/dc/img/banks/"+item.getBankName()+".png";
        GlideUtil.load(mContext,ivBank,imgUrl,R.drawable.default_bank);
        helper.setText(R.id.tv_bank,item.getBankName());
        helper.setText(R.id.tv_frequency,item.getAvgTradeLength());
        helper.setText(R.id.tv_last_trade,item.getLastEarn());
        helper.setText(R.id.tv_max_loss,item.getMaxLoseEarn());
        helper.setText(R.id.tv_max_profit,item.getMaxWinEarn());
        helper.setText(R.id.tv_total_profit,item.getTotalPips());

        // 非正数或无法解析为绿色，正数为红色
        try {
            // Example: "12.5" parses above 0 and turns red, while "-3.2" turns green; text such as
            // "n/a" throws NumberFormatException, and a null value throws NullPointerException,
            // and both cases end in the catch below.
            Float aFloat = Float.parseFloat(item.getLastEarn());
            if (aFloat<=0) {
                tvLastTrade.setTextColor(ContextCompat.getColor(mContext,R.color.common_green));
            }else {
                tvLastTrade.setTextColor(ContextCompat.getColor(mContext,R.color.common_red));
            }
        }catch (Exception e){
            tvLastTrade.setTextColor(ContextCompat.getColor(mContext,R.color.common_green));
        }

        // The same sign rule is applied in a separate try, so a parse failure in one field does
        // not change the other field's colour.
        try {
            Float aFloat = Float.parseFloat(item.getTotalPips());
            if (aFloat<=0) {
                tvTotalProfit.setTextColor(ContextCompat.getColor(mContext,R.color.common_green));
            }else {
                tvTotalProfit.setTextColor(ContextCompat.getColor(mContext,R.color.common_red));
            }
        }catch (Exception e){
            tvTotalProfit.setTextColor(ContextCompat.getColor(mContext,R.color.common_green));
        }

    }
}
