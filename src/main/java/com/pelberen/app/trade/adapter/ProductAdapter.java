/*
 * Shows each QuotationInfo as an item_product row; ChooseProductDialog uses it for its product
 * list.
 */
package com.pelberen.app.trade.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.QuotationInfo;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {
    public ProductAdapter(List<QuotationInfo> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo item) {
        // Only the name is bound; the code is read from the list by the dialog's click handler.
        helper.setText(R.id.tv_name, item.name);
    }
}
