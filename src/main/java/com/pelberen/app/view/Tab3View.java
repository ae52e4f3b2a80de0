/*
 * Shows three tappable text cells as a single-choice tab row and reports taps by position. The
 * constructor inflates the layout, routes every cell's clicks to onClick and records the cells in
 * left, center, right order. Taps and setTitles both go through changeStatus, which leaves exactly
 * one cell selected.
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

public class Tab3View extends LinearLayout implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;
    /**
     * Position in this list is the index given to changeStatus and the listener, so the add order
     * in the constructor fixes 0 = left, 1 = center and 2 = right.
     */
    private List<TextView> textViews = new ArrayList<>();
    TextView tvLeft;
    TextView tvCenter;
    TextView tvRight;

    public Tab3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_3_tab, this, true);
        tvLeft = findViewById(R.id.tv_left);
        tvCenter = findViewById(R.id.tv_center);
        tvRight = findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        textViews.add(tvLeft);
        textViews.add(tvCenter);
        textViews.add(tvRight);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Selection moves before the listener runs, so the listener already sees the new
        // isSelected state. With no listener set, a tap still moves the selection.
        if (id == R.id.tv_left) {
            changeStatus(0);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(0);
            }
        } else if (id == R.id.tv_center) {
            changeStatus(1);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(1);
            }
        } else if (id == R.id.tv_right) {
            changeStatus(2);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(2);
            }
        }
    }

    public void setTitles(String... titles) {
        // Any count other than three leaves text and selection unchanged. A valid call selects the
        // left cell without notifying the listener.
        if (titles.length != 3) return;
        for (int i = 0; i < titles.length; i++) {
            textViews.get(i).setText(titles[i]);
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
        // An index outside 0 to 2 makes ArrayList.get throw after every cell has already been
        // deselected.
        textViews.get(index).setSelected(true);
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvCenter() {
        return tvCenter;
    }

    public TextView getTvRight() {
        return tvRight;
    }
}
