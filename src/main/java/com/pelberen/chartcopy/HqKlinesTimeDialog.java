/*
 * A full-width, focusable popup that offers four period options. Clicking one reports a numeric
 * code and the option's text to the registered listener, and marks only that option as selected.
 * The codes run from 5 to 8 in the order the views are added to the list, so performClick can map
 * a code back to its view by subtracting 5, while reset clears every selection.
 */
package com.pelberen.chartcopy;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelberen.app.R;

import java.util.ArrayList;
import java.util.List;

public class HqKlinesTimeDialog extends PopupWindow implements View.OnClickListener {

    private View rootView;
    private TextView tvTime1;
    private TextView tvTime5;
    private TextView tvTime15;
    private TextView tvTime30;
    /**
     * Order must stay tvTime1, tvTime5, tvTime15, tvTime30, matching codes 5 to 8, because
     * performClick indexes this list with key minus 5.
     */
    private List<TextView> views = new ArrayList<>();

    private OnTimeSelectListener listener;

    public HqKlinesTimeDialog(Activity context) {
        super(context);
        rootView = View.inflate(context, R.layout.dialog_hq_klines_time, null);
        tvTime1 = rootView.findViewById(R.id.tvTime1);
        tvTime5 = rootView.findViewById(R.id.tvTime5);
        tvTime15 = rootView.findViewById(R.id.tvTime15);
        tvTime30 = rootView.findViewById(R.id.tvTime30);
        views.add(tvTime1);
        views.add(tvTime5);
        views.add(tvTime15);
        views.add(tvTime30);
        for (TextView view : views) {
            view.setOnClickListener(this);
        }
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);// 设置PopupWindow可获得焦点
        this.setAnimationStyle(0);// 设置PopupWindow进出动画
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置PopupWindow背景颜色
    }

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 周期值从5开始，依次对应1、5、15、30分钟
        int type = 0;
        if (id == R.id.tvTime1) {
            type = 5;
        } else if (id == R.id.tvTime5) {
            type = 6;
        } else if (id == R.id.tvTime15) {
            type = 7;
        } else if (id == R.id.tvTime30) {
            type = 8;
        }
        // The listener is optional; the selection highlight still updates when none is set.
        if (listener != null) {
            listener.onTimeSelect(type, ((TextView) v).getText().toString());
        }
        setSelectView(v);
    }


    /**
     * Compares by reference, so only the clicked option ends up selected and the other three are
     * cleared.
     */
    private void setSelectView(View v) {
        tvTime1.setSelected(tvTime1 == v);
        tvTime5.setSelected(tvTime5 == v);
        tvTime15.setSelected(tvTime15 == v);
        tvTime30.setSelected(tvTime30 == v);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(int type, String s);
    }

    public void reset() {
        tvTime1.setSelected(false);
        tvTime5.setSelected(false);
        tvTime15.setSelected(false);
        tvTime30.setSelected(false);
    }

    public void performClick(int key) {
        // Keys below 5 are ignored. For example, key 7 gives index 2, tvTime15, and its click runs
        // onClick just as a tap would, notifying the listener and updating the selection.
        if (key < 5) {
            return;
        }
        views.get(key - 5).performClick();
    }
}
