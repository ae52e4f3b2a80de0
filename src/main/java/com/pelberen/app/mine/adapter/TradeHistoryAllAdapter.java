/*
 * Binds TradeHistory records to trade history rows, resolving the symbol with dashes removed
 * through QuotationManager. Records with no category info are skipped entirely. Prices use the
 * category's decimal count, while times are shown as given. Volume, swaps and profit are formatted
 * inline, and a close tag is taken from keywords in the order comment. Direction and colors follow
 * the constructor's type and RedGreenColorUtils.
 */
package com.pelberen.app.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.TradeHistory;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RedGreenColorUtils;

import java.text.MessageFormat;

public class TradeHistoryAllAdapter extends BaseQuickAdapter<TradeHistory, BaseViewHolder> {
    /**
     * Fixed at construction: 0 shows the ll_g group and maps direction from cmd 0; 1 hides it and
     * maps from cmd 2 or 4.
     */
    private final int type;

    public TradeHistoryAllAdapter(int type) {
        super(R.layout.item_trade_history,null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TradeHistory item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvOrder = helper.getView(R.id.tv_order);
        TextView tvVolume = helper.getView(R.id.tv_volume);
        TextView tvProfit = helper.getView(R.id.tv_profit);
        TextView tvOpenPrice = helper.getView(R.id.tv_open_price);
        TextView tvOpenDate = helper.getView(R.id.tv_open_date);
        TextView tvClosePrice = helper.getView(R.id.tv_close_price);
        TextView tvCloseDate = helper.getView(R.id.tv_close_date);
        TextView tvSwap = helper.getView(R.id.tv_swap);
        LinearLayout llG = helper.getView(R.id.ll_g);
        TextView tv_close_price_tag = helper.getView(R.id.tv_tag);

        if(type == 0){
            llG.setVisibility(View.VISIBLE);

        }else{
            llG.setVisibility(View.GONE);
        }
        // Dashes are stripped only for the lookup, e.g. "AB-CD" is looked up as "ABCD", while the
        // name below keeps the dash.
        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(item.getSymbol().replace("-",""));
        // Returning here leaves every other view of the reused row as the previous binding left
        // it.
        if(categoryInfo == null)
            return;
        int decimalCount = Integer.parseInt(categoryInfo.decimalCount);

        // Symbol and category name are joined with no separator.
        tvName.setText(String.format("%s%s", item.getSymbol() , categoryInfo.name));
        tvOpenPrice.setText(FloatUtils.format(decimalCount ,item.getOpenPrice()));
        tvOpenDate.setText(item.getOpenTime());
        tvClosePrice.setText(FloatUtils.format(decimalCount ,item.getClosePrice()));
        tvCloseDate.setText(item.getCloseTime());
        // %s prints the raw double, e.g. volume 150 shows "1.5" and 100 shows "1.0".
        tvVolume.setText(String.format("%s%s", item.getVolume()/100.00D, mContext.getString(R.string.analyse_hand)));
        // %d requires the ticket to be an integral type; a floating or string value would throw at
        // format time.
        tvOrder.setText(String.format("%s:%d", mContext.getString(R.string.order_detail_order_num), item.getTicket()));
        // Zero or positive swaps use MessageFormat, which groups and rounds with the default
        // locale, e.g. 1234.5 shows "+1,234.5". Negative swaps use %f, which always prints six
        // decimals, e.g. -2.5 shows "-2.500000".
        if(item.getSwaps() >= 0.0D) {
            tvSwap.setText(MessageFormat.format("+{0}", item.getSwaps()));
            tvSwap.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
        } else {
            tvSwap.setText(String.format("%f", item.getSwaps()));
            tvSwap.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
        }


        // Cleared first because the row is reused. Keywords are tested in the order tp, sl, so and
        // the first substring match wins, giving take-profit, stop-loss or forced-close labels. A
        // comment containing both "sl" and "tp" is therefore tagged take-profit.
        tv_close_price_tag.setText("");
        if(!TextUtils.isEmpty(item.getComment())){
            if(item.getComment().contains("tp")) {
                tv_close_price_tag.setText("止盈");
            }else if(item.getComment().contains("sl")) {
                tv_close_price_tag.setText("止损");
            }else if(item.getComment().contains("so")) {
                tv_close_price_tag.setText("强平");
            }
            else{
                tv_close_price_tag.setText("");
            }
        }


        // Same cmd mapping as TradeHistoryAdapter, but the backgrounds come from
        // RedGreenColorUtils.RED_BG and GREEN_BG.
        if(type == 1){
            if(item.getCmd() == 2 || item.getCmd() == 4){
                tvType.setText(mContext.getString(R.string.buy_up));
                tvType.setBackgroundResource(RedGreenColorUtils.RED_BG);
            }else {
                tvType.setText(mContext.getString(R.string.buy_down));
                tvType.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
            }
        }else {
            if(item.getCmd() == 0) {
                tvType.setText(mContext.getString(R.string.buy_up));
                tvType.setBackgroundResource(RedGreenColorUtils.RED_BG);
            }
            else {
                tvType.setText(mContext.getString(R.string.buy_down));
                tvType.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
            }
        }
        // Zero profit counts as a gain and is shown red with "+"; negative values carry their own
        // minus sign.
        if( item.getProfit() >= 0.0D) {
            tvProfit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
            tvProfit.setText(String.format("+%s", FloatUtils.formatWithComma(item.getProfit())));
        } else {
            tvProfit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
            tvProfit.setText(FloatUtils.formatWithComma(item.getProfit()));
        }
    }
}
