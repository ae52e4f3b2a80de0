/*
 * Shows one quote as a cell containing the name, the code in parentheses and the percentage change
 * from lastclose to last. The text turns red on a rise and green on a fall, and tapping the cell
 * opens QuotationDetailActivity for the code.
 */
package com.pelberen.app.news.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.NumberUtils;
import com.pelberen.util.RedGreenColorUtils;

public class StrategyHqAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public StrategyHqAdapter() {
        super(R.layout.item_strategy_hq);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuotationInfo item) {
        // Both prices are strings parsed as float, so a non-numeric value throws
        // NumberFormatException out of convert. A lastclose of 0 yields an infinite or NaN
        // percentage instead of an exception.
        float last = Float.parseFloat(item.lastclose);
        float now = Float.parseFloat(item.last);
        float chaE = now - last;
        float chaP = 100 * (now - last) / last;
        // For example, lastclose 100 and last 102.5 give chaE 2.5 and chaP 2.5, shown as "+2.50%".
        // The "+" is added only for a positive change.
        String percent = (chaE > 0 ? "+" : "") + NumberUtils.format("0.00", chaP) + "%";
        TextView name = helper.getView(R.id.tv_name);
        TextView code = helper.getView(R.id.tv_code);
        TextView percentView = helper.getView(R.id.tv_percent);
        name.setText(item.name);
        code.setText("(" + item.code + ")");
        percentView.setText(percent);
        // An unchanged price sets no colour, so the three views keep the colour they already had.
        if (chaE > 0) {
            name.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
            code.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
            percentView.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
        } else if (chaE < 0) {
            name.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
            code.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
            percentView.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
        }
        helper.itemView.setOnClickListener(view -> QuotationDetailActivity.startActivity(mContext, item.code));
    }
}
