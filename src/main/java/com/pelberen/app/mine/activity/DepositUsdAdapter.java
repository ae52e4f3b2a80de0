/*
 * Displays preset deposit amounts in a grid and highlights the one last tapped. Each tap reports
 * the item's full amount to the listener and then rebinds every row, so only the tapped position
 * keeps the selected background.
 */
package com.pelberen.app.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.MoneySetting;

public class DepositUsdAdapter extends BaseQuickAdapter<MoneySetting, BaseViewHolder> {

    /**
     * -1 means no item is selected, so every row starts with the plain background.
     */
    private int position = -1;
    private OnCheckListener onCheckListener;

    public DepositUsdAdapter() {
        super(R.layout.item_song_usd, null);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneySetting item) {
        LinearLayout view = (LinearLayout) helper.getView(R.id.ll_con);
        // The amount is truncated to int before the type text is appended, e.g. 100.5 with "USD"
        // shows "100USD".
        helper.setText(R.id.tv_money, ((int) item.getMoney() + item.getMoneyType()));
        helper.setText(R.id.tv_song, item.getDescription());
        if(position== helper.getLayoutPosition()){
            view.setBackgroundResource(R.drawable.bg_song_selected);
        }else{
            view.setBackgroundResource(R.drawable.bg_song);
        }
        helper.itemView.setOnClickListener(v -> {
            // The listener receives the untruncated float amount, before the selection changes.
            if (onCheckListener != null) onCheckListener.onCheck(item.getMoney());
            position = helper.getLayoutPosition();
            // A full rebind is needed so the previously selected row drops its highlight.
            notifyDataSetChanged();
        });
    }

    public interface OnCheckListener {
        void onCheck(float moneyUsd);
    }

}
