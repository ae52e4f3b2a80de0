/*
 * Shows a list of strings, one item_action_choice row per string with the string as the tv_action
 * text; it starts with no data until a list is supplied.
 */
package com.pelberen.app.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;

public class ActionChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ActionChoiceAdapter() {
        super(R.layout.item_action_choice, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_action, item);
    }
}
