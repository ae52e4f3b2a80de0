/*
 * Two-tab selector. The left and right TextViews sit in textViews at indices 0 and 1, and the
 * selected state marks the current tab. A tap selects its tab and then reports the index to the
 * OnItemClickListener, if one is set. setTitles and changeStatus change the selection without
 * notifying the listener.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 两个tab
 */

public class Tab2View extends LinearLayout implements View.OnClickListener {
    /**
     * The index order here matches the positions passed to changeStatus and onItemClick.
     */
    private List<TextView> textViews = new ArrayList<>();

    public Tab2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_2_tab, this, true);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        textViews.add(tvLeft);
        textViews.add(tvRight);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    TextView tvLeft, tvRight;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Selection is updated before the listener runs, so the listener already sees the new tab
        // selected.
        if (i == R.id.tv_left) {
            changeStatus(0);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(0);
            }

        } else if (i == R.id.tv_right) {
            changeStatus(1);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(1);
            }

        }
    }

    public void setTitles(String... params) {
        // Any count other than exactly two is ignored, leaving the titles and selection unchanged.
        if (params.length != 2) {
            return;
        }
        for (int i = 0; i < params.length; i++) {
            textViews.get(i).setText(params[i]);
        }
        // Setting titles always resets the selection to the left tab.
        changeStatus(0);
    }


    //自己改变自己的状态
    public void changeStatus(int position) {
        for (TextView tvTab : textViews) {
            tvTab.setSelected(false);
        }
        // position must be 0 or 1. Any other value throws after every tab has already been
        // deselected.
        textViews.get(position).setSelected(true);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
