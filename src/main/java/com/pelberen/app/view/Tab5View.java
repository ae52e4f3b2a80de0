/*
 * Shows five tappable text cells as a single-choice tab row and reports taps by position. The
 * constructor inflates the layout, sends every cell's clicks to onClick and stores the cells in
 * display order. Taps and setTitles both go through changeStatus, which clears the selected flag
 * on every cell and sets it on one. The getters expose only the left, first center and right
 * cells.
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

public class Tab5View extends LinearLayout implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;
    /**
     * List position is the index used by changeStatus and the listener: 0 = tvLeft, 1 = tvCenter,
     * 2 = tvCenter1, 3 = tvCenter2, 4 = tvRight, following the add order in the constructor.
     */
    private List<TextView> textViews = new ArrayList<>();
    TextView tvLeft;
    TextView tvCenter;
    TextView tvCenter1;
    TextView tvCenter2;
    TextView tvRight;

    public Tab5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_5_tab, this, true);
        tvLeft = findViewById(R.id.tv_left);
        tvCenter = findViewById(R.id.tv_center);
        tvCenter1 = findViewById(R.id.tv_center1);
        tvCenter2 = findViewById(R.id.tv_center2);
        tvRight = findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        tvCenter1.setOnClickListener(this);
        tvCenter2.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        textViews.add(tvLeft);
        textViews.add(tvCenter);
        textViews.add(tvCenter1);
        textViews.add(tvCenter2);
        textViews.add(tvRight);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Each branch maps a clicked id to its list position, for example tv_center2 to 3. It
        // updates the selection before calling the listener, so the listener sees the new state.
        // An id matching no branch does nothing.
        int id = v.getId();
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
        } else if (id == R.id.tv_center1) {
            changeStatus(2);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(2);
            }
        } else if (id == R.id.tv_center2) {
            changeStatus(3);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(3);
            }
        } else if (id == R.id.tv_right) {
            changeStatus(4);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(4);
            }
        }
    }

    public void setTitles(String... titles) {
        // Titles are applied only when exactly five are given, in display order. Any other count
        // is ignored with no change to text or selection.
        if (titles.length != 5) return;
        for (int i = 0; i < titles.length; i++) {
            textViews.get(i).setText(titles[i]);
        }
        // Selecting the first cell here does not call the listener, so callers learn of this reset
        // only through their own call.
        changeStatus(0);
    }

    public interface OnItemClickListener{
        public void onItemClick(int index);
    }

    public void changeStatus(int index) {
        for (TextView tv : textViews) {
            tv.setSelected(false);
        }
        // An index outside 0 to 4 makes ArrayList.get throw after all cells have already been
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
