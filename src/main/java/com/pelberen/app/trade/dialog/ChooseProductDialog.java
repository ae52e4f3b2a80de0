/*
 * Dialog that lists every quote from QuotationManager except the one coded USDX and returns the
 * tapped product's position and code through OnItemClick. initData fills list and binds a
 * ProductAdapter to the RecyclerView that initView created, so initView must run first.
 * getIndexByCode maps a code back to a position in the same filtered list.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.trade.adapter.ProductAdapter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;

import java.util.List;

public class ChooseProductDialog extends BaseDialog {

    RecyclerView rv;

    private OnItemClick onItemClick;

    private List<QuotationInfo> list;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public ChooseProductDialog(Context context) {
        super(context, R.layout.dialog_choose_product);
        setWindowParam(0.6f, 0.8f, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public List<QuotationInfo> getList() {
        return list;
    }

    @Override
    public void initData() {
        list = QuotationManager.getAllQuotes();
        if (list == null) {
            return;
        }
        // Only the first USDX entry is removed, and the removal changes the list object that
        // QuotationManager returned.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).code.equals("USDX")) {
                list.remove(i);
                break;
            }
        }
        ProductAdapter adapter = new ProductAdapter(list);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onItemClick != null) {
                // position indexes the same list the adapter holds, so it matches the filtered
                // order.
                onItemClick.onItem(position, list.get(position).code);
            }
            dismiss();
        });
    }

    public interface OnItemClick {
        void onItem(int index, String code); // 返回选中类目
    }

    /**
     * Returns 0 for a null or empty list and for an unknown code, so a miss looks the same as the
     * first product.
     */
    public int getIndexByCode(String code) {
        if (null == list || list.size() == 0)
            return 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).code.equals(code)) {
                return i;
            }
        }
        return 0;
    }
}
