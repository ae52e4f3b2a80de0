/*
 * Builds a tab row whose cell count is set at runtime. The constructor reads item_count (default
 * 2) from the XML attributes, then init inflates one left cell, itemCount - 2 center cells and one
 * right cell into tabs_root. Taps are matched by view id against textViews, and the cell's
 * position there is the index passed to changeStatus and the listener. setTitles rebuilds the row
 * when the title count differs, then selects the first cell.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ocr.ui.util.DimensionUtil;
import com.pelberen.app.R;

import java.util.ArrayList;
import java.util.List;

public class TabsView extends LinearLayout implements View.OnClickListener {

    /**
     * Set from the item_count attribute. setTitles replaces it with the title count when that
     * count is at least 2.
     */
    private int itemCount;
    private final List<TextView> textViews = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public TabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabsView);
        itemCount = typedArray.getInteger(R.styleable.TabsView_item_count, 2);

        // The attributes are recycled before init, which needs only the itemCount value already
        // read.
        typedArray.recycle();
        init(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void init(Context context) {
        // Clearing first keeps list positions aligned with the cells built below when setTitles
        // calls init again.
        textViews.clear();
        LayoutInflater.from(context).inflate(R.layout.view_tabs, this, true);

        LinearLayout tabsRoot = findViewById(R.id.tabs_root);
        tabsRoot.removeAllViews();

        // Any count other than 2, 3 or 4 falls back to 55dp. For example, itemCount 3 gives 80dp
        // cells.
        int width = 55;
        switch (itemCount) {
            case 2:
                width = 100;
                break;
            case 3:
                width = 80;
                break;
            case 4:
                width = 68;
        }

        // 中间和右边格子共用，向左重叠 1dp
        LayoutParams params = new LayoutParams(DimensionUtil.dpToPx(width), LayoutParams.WRAP_CONTENT);
        params.setMarginStart(-DimensionUtil.dpToPx(1));

        // 左边格子
        LayoutParams leftParams = new LayoutParams(DimensionUtil.dpToPx(width), LayoutParams.WRAP_CONTENT);
        TextView leftTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_cell_left, null);
        leftTextView.setLayoutParams(leftParams);
        leftTextView.setOnClickListener(this);
        textViews.add(leftTextView);
        tabsRoot.addView(leftTextView);

        // 中间格子
        for (int i = 0; i < itemCount - 2; i++) {
            TextView centerTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_cell_center, null);
            centerTextView.setLayoutParams(params);
            // Only center cells get a generated id here. The left and right cells keep the ids
            // from their layouts, and onClick relies on these ids to find the tapped position.
            centerTextView.setId(generateViewId());
            centerTextView.setOnClickListener(this);
            textViews.add(centerTextView);
            tabsRoot.addView(centerTextView);
        }

        // 右边格子
        TextView rightTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_cell_right, null);
        rightTextView.setLayoutParams(params);
        rightTextView.setOnClickListener(this);
        textViews.add(rightTextView);
        tabsRoot.addView(rightTextView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The first cell whose id matches wins. The selection is updated before the listener hears
        // the index.
        for (int i=0; i<textViews.size(); i++) {
            if (id == textViews.get(i).getId()) {
                changeStatus(i);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(i);
                }
                break;
            }
        }
    }

    public void setTitles(String... titles) {
        if (titles.length != itemCount) {
            // Fewer than two titles are ignored entirely. As an example, four titles on a
            // three-cell row set itemCount to 4 and rebuild the row with 68dp cells, two of them
            // center cells, before any text is set.
            if (titles.length < 2) {
                return;
            }
            itemCount = titles.length;
            init(getContext());
        }
        for (int i = 0; i < titles.length; i++) {
            textViews.get(i).setText(titles[i]);
        }
        // This reset to the first cell does not notify the listener.
        changeStatus(0);
    }

    public void setTitles(List<Integer> resTitles) {
        if (resTitles.size() != itemCount) {
            if (resTitles.size() < 2) {
                return;
            }
            itemCount = resTitles.size();
            init(getContext());
        }
        for (int i = 0; i < resTitles.size(); i++) {
            // Each entry is a string resource id resolved through getContext().getString. The
            // count rules are the same as in the varargs overload.
            textViews.get(i).setText(getContext().getString(resTitles.get(i)));
        }
        changeStatus(0);
    }

    public interface OnItemClickListener{
        public void onItemClick(int index);
    }

    public void changeStatus(int index) {
        for (TextView tv : textViews) {
            tv.setSelected(false);
        }
        // The index must be between 0 and textViews.size() - 1, or ArrayList.get throws after
        // every cell has been deselected.
        textViews.get(index).setSelected(true);
    }
}
