/*
 * Binds quotation rows for the add-to-watchlist screen, each with an icon that shows and toggles
 * whether the row's code is in the self-chosen list held by SelfSpUtil. A click adds or removes
 * the code, shows a toast and, on add only, logs an analytics event with the code and name. It
 * then redraws the whole list so every icon matches the stored list again. Each row also carries
 * its price change as the view tag.
 */
package com.pelberen.app.quotation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.view.HqView;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.SelfSpUtil;
import com.pelberen.util.ToastUtil;

import java.util.HashMap;

/**
 * @description 添加自选行情列表数据适配
 */
public class QuotationAddSelfChooseAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public QuotationAddSelfChooseAdapter() {
        super(R.layout.item_quotation_add_self_choose,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo item) {

        HqView hqView = helper.getView(R.id.hq);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        // Membership is read from storage on every bind rather than cached, so a recycled row
        // always shows the current state.
        if (SelfSpUtil.getSelf().contains(item.code)){
            ivAdd.setImageResource(R.drawable.add_self_item_done);
        }else {
            ivAdd.setImageResource(R.drawable.add_self_item);
        }
        hqView.setHQ(item);

        // The check is repeated at click time because the stored list may have changed since this
        // row was bound; the lambda captures this row's item.
        ivAdd.setOnClickListener(view -> {
            if (SelfSpUtil.getSelf().contains(item.code)){
                ToastUtil.show(mContext.getString(R.string.del_self_suc));
                SelfSpUtil.deleteSelf(item.code);
            }else {
                ToastUtil.show(mContext.getString(R.string.add_self_suc));
                SelfSpUtil.addSelf(item.code);

                HashMap<String, String> params = new HashMap<>();
                params.put("code",item.code);
                params.put("name",item.name);
                MobclickAgentUtil.onEvent(mContext,"20002",params);
            }
            // Rebinding every row re-runs the icon choice above, so all icons, not just this one,
            // follow the new stored list.
            notifyDataSetChanged();
        });

        float bid = Float.parseFloat(item.lastclose);
        float ask = Float.parseFloat(item.last);
        float sub = ask - bid;
        //将涨幅存入tag
        helper.itemView.setTag(sub);

    }
}
