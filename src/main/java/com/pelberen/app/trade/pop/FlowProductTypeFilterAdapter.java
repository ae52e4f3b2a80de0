/*
 * A BaseQuickAdapter list of SymbolType items with single selection tracked by layout position,
 * where -1 means nothing is selected. Tapping a row notifies the listener, then moves the
 * selection and rebinds the old and new rows. setSelection(SymbolType) selects by list index from
 * equality and also notifies the listener.
 */
package com.pelberen.app.trade.pop;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.manager.SymbolType;

/**
 * 流水 产品类型筛选 列表适配器
 */
public class FlowProductTypeFilterAdapter extends BaseQuickAdapter<SymbolType, BaseViewHolder> {

    /**
     * The position starts at -1, so no row is highlighted until one is tapped or selected.
     */
    private int position = -1;
    private OnCheckListener onCheckListener;

    public FlowProductTypeFilterAdapter() {
        super(R.layout.item_flow_filter_product_type, null);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SymbolType item) {
        RelativeLayout view = helper.getView(R.id.rl_root);
        helper.setText(R.id.tv_title, item.getTextRes());
        // The row root's selected state and the iv_selected view's setGone flag both follow
        // whether this row is the selected position.
        boolean selected = position == helper.getLayoutPosition();
        view.setSelected(selected);
        helper.setGone(R.id.iv_selected, selected);
        helper.itemView.setOnClickListener(v -> {
            if (onCheckListener != null) {
                onCheckListener.onCheck(item);
            }
            // The layout position is read at click time rather than bind time, so it reflects
            // moves after the row was bound.
            setSelection(helper.getLayoutPosition());
        });
    }

    private void setSelection(int position) {
        // Reselecting the current row returns early with no rebind, though a tap still notifies
        // the listener.
        if (position == this.position) {
            return;
        }
        int oldPosition = this.position;
        this.position = position;
        // Both the previous and the new row are notified so that each one rebinds its highlight.
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.position);
    }

    public void setSelection(SymbolType symbolType){
        // A symbolType not found in the data gives -1, which clears the selection; the listener is
        // still called with it.
        setSelection(getData().indexOf(symbolType));
        if (onCheckListener != null) {
            onCheckListener.onCheck(symbolType);
        }
    }

    public interface OnCheckListener {
        void onCheck(SymbolType symbolType);
    }
}
