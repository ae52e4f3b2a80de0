/*
 * Binds the watchlist rows. The last position is drawn as an add entry instead of a quote. Every
 * other row shows its QuotationInfo and keeps its price change as the view tag.
 */
package com.pelberen.app.quotation.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.view.HqView;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.RDLog;

/**
 * @description MySelfChooseFragment 自选行情列表数据适配
 */
public class QuotationMySelfChooseAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public QuotationMySelfChooseAdapter() {
        super(R.layout.item_quotation_my_self_choose,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo item) {
        HqView hqView = helper.getView(R.id.hq);
        LinearLayout llAdd = helper.getView(R.id.ll_add);

        // The caller appends a placeholder QuotationInfo as the final item, so the last layout
        // position shows ll_add and hides the quote view; e.g. with 4 items, position 3 is the add
        // entry.
        if (helper.getLayoutPosition() == getData().size()-1){
            llAdd.setVisibility(View.VISIBLE);
            hqView.setVisibility(View.GONE);
        }else {
            llAdd.setVisibility(View.GONE);
            hqView.setVisibility(View.VISIBLE);
            // A null item in a quote row is only logged, leaving the view visible but unfilled and
            // its tag unchanged.
            if (item == null){
                RDLog.heyJ("q NULL");
                return;
            }
            hqView.setHQ(item);

            float bid = Float.parseFloat(item.lastclose);
            float ask = Float.parseFloat(item.last);
            float sub = ask - bid;
            //将涨幅存入tag
            helper.itemView.setTag(sub);
        }

    }
}
