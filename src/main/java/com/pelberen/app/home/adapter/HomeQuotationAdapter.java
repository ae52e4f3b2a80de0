/*
 * Binds each QuotationInfo to an HqViewHome in an item_quotation_home row and stores the price
 * change on the row's view as its tag.
 */
package com.pelberen.app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.view.HqViewHome;
import com.pelberen.entity.QuotationInfo;

/**
 * 首页行情
 */
public class HomeQuotationAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public HomeQuotationAdapter() {
        super(R.layout.item_quotation_home, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuotationInfo quotationInfo) {
        HqViewHome hqViewHome = baseViewHolder.getView(R.id.hq);
        hqViewHome.setHQ(quotationInfo);

        // Both fields are parsed as decimal strings; a null value or text that is not a number
        // throws here and stops the bind. With last "1.25" and lastclose "1.20", the tag is a
        // Float of about 0.05.
        float lastClose = Float.parseFloat(quotationInfo.lastclose);
        float change = Float.parseFloat(quotationInfo.last) - lastClose;
        //涨跌值存入item的tag
        baseViewHolder.itemView.setTag(change);
    }
}
