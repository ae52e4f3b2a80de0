/*
 * Binds TouhangHistory records into item_touhang_history rows. Each row shows a bank logo looked
 * up by bank id, the bank id and currency, a buy/sell badge, the term and type, entry and close
 * times formatted by DateUtil, and the earned pips on a red or green badge.
 */
package com.pelberen.app.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.TouhangHistory;
import com.pelberen.util.DateUtil;
import com.pelberen.util.GlideUtil;

public class TouhangHistoryAdapter extends BaseQuickAdapter<TouhangHistory, BaseViewHolder> {

    public TouhangHistoryAdapter() {
        super(R.layout.item_touhang_history, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouhangHistory item) {
        ImageView iv_bank = helper.getView(R.id.iv_bank);
        TextView tv_buy_sale = helper.getView(R.id.tv_buy_sale);
        TextView tv_profit = helper.getView(R.id.tv_profit);
        // The logo URL is built from the bank id on a fixed CDN path, and default_bank is the
        // placeholder.
        String bankImg = "https://cdn2.jin10.com/dc/img/banks/" + item.getBank_id() + ".png";
        GlideUtil.load(mContext, iv_bank, bankImg, R.drawable.default_bank);
        helper.setText(R.id.tv_bank, item.getBank_id());
        helper.setText(R.id.tv_name, item.getCurrency());
        helper.setText(R.id.tv_buy_sale, item.getOrder_type());
        // The order type must not be null here. Any text containing "买" gets a red badge, and all
        // other text gets green.
        if (item.getOrder_type().contains("买")) {
            tv_buy_sale.setBackgroundResource(R.drawable.bt_bg_shape_corner_red);
        } else {
            tv_buy_sale.setBackgroundResource(R.drawable.bt_bg_shape_corner_green);
        }
        // Removes "期" from the term type, so "短期" shows as "短". The term type must also be
        // non-null.
        helper.setText(R.id.tv_short_long, item.getTerm_type().replace("期", ""));
        helper.setText(R.id.tv_mian, item.getTypes());
        helper.setText(R.id.tv_start_time, DateUtil.convert2MMdd(item.getEnter_time()));
        helper.setText(R.id.tv_end_time, DateUtil.convert2MMddHHmmss(item.getClose_time()));

        helper.setText(R.id.tv_profit, item.getEarn_pips() + "");
        // Negative pips get a green badge, while zero and positive pips get a red one.
        if (item.getEarn_pips() < 0) {
            tv_profit.setBackgroundResource(R.drawable.bt_bg_shape_corner_green);
        } else {
            tv_profit.setBackgroundResource(R.drawable.bt_bg_shape_corner_red);
        }
    }
}
