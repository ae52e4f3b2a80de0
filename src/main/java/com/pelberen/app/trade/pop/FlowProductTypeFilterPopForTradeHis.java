/*
 * Drop-down popup that lists product types for the trade-history filter. The list starts with All,
 * and the adapter's check listener writes the checked type into symbolType. On confirm, the
 * listener receives the type's label and a comma-joined list of its product codes, and the popup
 * closes. Reset moves the selection back to All without reporting anything. Tapping the shadow
 * only closes the popup.
 */
package com.pelberen.app.trade.pop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.QuotationDelegate;
import com.pelberen.manager.SymbolKeyTable;
import com.pelberen.manager.SymbolType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 交易历史 产品类型筛选。确定时回调类型名和该类型的产品代码（逗号分隔），
 * "全部" 的代码为 null，表示不按产品过滤。
 */
public class FlowProductTypeFilterPopForTradeHis extends PopupWindow implements View.OnClickListener {
    private final Context mContext;
    private OnSureClick onSureClick;
    private final FlowProductTypeFilterAdapter adapter;
    /**
     * Starts at All; in this code only the adapter's check listener assigns it.
     */
    private SymbolType symbolType = SymbolType.All;

    public FlowProductTypeFilterPopForTradeHis(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_flow_filter_product_type_trade_his, null);
        setContentView(view);
        RecyclerView rv = view.findViewById(R.id.rv);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        View viewShadow = view.findViewById(R.id.viewShadow);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        viewShadow.setOnClickListener(this);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // A background drawable is set so that touches outside the focusable popup can dismiss it;
        // the colour is fully transparent.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // "全部" first, then the product types in the delegate's order, or all types by default.
        List<SymbolType> types = new ArrayList<>();
        QuotationDelegate delegate = ARouteApi.getQuotationDelegate();
        if (delegate != null) {
            types.add(SymbolType.All);
            for (SymbolType type : delegate.provideCategoryTypes()) {
                // Nulls and a repeated All are skipped; other repeated types are kept as given.
                if (type != null && type != SymbolType.All) {
                    types.add(type);
                }
            }
        } else {
            // With no delegate every enum value is listed in declaration order, All among them
            // wherever the enum places it.
            types.addAll(Arrays.asList(SymbolType.values()));
        }
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new FlowProductTypeFilterAdapter();
        adapter.bindToRecyclerView(rv);
        adapter.setOnCheckListener(type -> symbolType = type);
        adapter.replaceData(types);
        // The popup opens with All selected, which matches the initial symbolType.
        adapter.setSelection(SymbolType.All);
    }

    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_reset) {
            // Only the adapter's selection is changed here; nothing reaches the listener until
            // confirm.
            adapter.setSelection(SymbolType.All);
        } else if (i == R.id.tv_sure) {
            if (onSureClick != null) {
                onSureClick.onSure(mContext.getString(symbolType.getTextRes()), getCodes(symbolType));
            }
            // The popup closes on confirm even when no listener is set.
            dismiss();
        } else if (i == R.id.viewShadow) {
            dismiss();
        }
    }

    /**
     * For example Precious gives "XAUUSD,XAGUSD".
     */
    private String getCodes(SymbolType type) {
        if (type == SymbolType.All) {
            // null rather than an empty string, so the caller can tell "no product filter" apart.
            return null;
        }
        return String.join(",", SymbolKeyTable.getOrderedList(type.getValue()));
    }

    @Override
    public void showAsDropDown(View parent) {
        // Fills the screen below the anchor, so the shadow covers the rest of the page.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // Example: a 2000 px screen with the anchor's bottom edge at 400 px gives a 1600 px
            // popup. Below API 24 the height stays WRAP_CONTENT.
            setHeight(h);
        }
        super.showAsDropDown(parent);
    }

    public interface OnSureClick {
        void onSure(String typeStr, String codes);
    }
}
