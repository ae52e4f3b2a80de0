/*
 * Binds each QuotationInfo to a row of the quotation list, letting HqView draw the quote and
 * storing the price change on the row view as its tag.
 */
package com.pelberen.app.quotation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.view.HqView;
import com.pelberen.entity.QuotationInfo;

/**
 * @description 行情列表数据适配
 */
public class QuotationAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public QuotationAdapter() {
        super(R.layout.item_quotation,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo item) {
        HqView hqView = helper.getView(R.id.hq);
        hqView.setHQ(item);

        // Both fields must hold numeric strings for parseFloat. sub is last minus lastclose, e.g.
        // last 1.2050 and lastclose 1.2000 give about 0.005, boxed into the tag as a Float.
        float bid = Float.parseFloat(item.lastclose);
        float ask = Float.parseFloat(item.last);
        float sub = ask - bid;
        //将涨幅存入tag
        helper.itemView.setTag(sub);

    }
}
