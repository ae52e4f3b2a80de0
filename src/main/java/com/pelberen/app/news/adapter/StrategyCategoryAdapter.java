/*
 * Shows StrategyCategory titles as a single-choice list. The row at checkedPosition gets a solid
 * blue background with white text, and every other row gets an outline with primary-coloured text.
 * Tapping a row moves the checked position to it, redraws all rows and then passes the category to
 * the optional listener.
 */
package com.pelberen.app.news.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.StrategyCategory;

public class StrategyCategoryAdapter extends BaseQuickAdapter<StrategyCategory, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until the user taps another.
     */
    private int checkedPosition = 0;
    private OnCategoryCheckListener onCategoryCheckListener;

    public StrategyCategoryAdapter() {
        super(R.layout.item_strategy_category);
    }

    /**
     * Stores the position only and does not redraw, so the caller must notify the adapter for the
     * highlight to move.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public void setOnCategoryCheckListener(OnCategoryCheckListener onCategoryCheckListener) {
        this.onCategoryCheckListener = onCategoryCheckListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StrategyCategory item) {
        helper.setText(R.id.tv, item.getTitle());
        if (checkedPosition == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.tv, R.drawable.shape_common_blue_solid_corner3);
            helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv, R.drawable.shape_blue_btn_stroke_corner3);
            helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.colorPrimary));
        }
        // The position is read when the click happens, not when the row was bound. The full
        // notifyDataSetChanged is needed because both the old and the new checked rows change
        // style.
        helper.itemView.setOnClickListener(view -> {
            checkedPosition = helper.getLayoutPosition();
            notifyDataSetChanged();
            if (onCategoryCheckListener != null) {
                onCategoryCheckListener.onCheck(item);
            }
        });
    }

    public interface OnCategoryCheckListener {
        void onCheck(StrategyCategory category);
    }
}
