/*
 * Shows each string in the list as one row of the item_email_choose layout, putting the string in
 * the row's email text view; no click handling is set up here.
 */
package com.pelberen.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;

public class EmailChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmailChooseAdapter() {
        super(R.layout.item_email_choose,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tv_email, item);
    }
}
