/*
 * Draws a 1-pixel light-grey line above each visible row: getItemOffsets pushes every row down by
 * the line's height, and onDraw fills that gap.
 */
package com.pelberen.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 行情列表分割线：每行顶部一条 1px 浅灰线
 */
public class QuotationItemDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE_HEIGHT = 1;
    private final Paint paint = new Paint();

    public QuotationItemDecoration() {
        paint.setColor(0xFFEEEEEE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the top is offset, so the first row also gets a gap with a line in it.
        outRect.set(0, LINE_HEIGHT, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int bottom = child.getTop();
            // Fills the one pixel just above the child's top, inside the reserved gap, across the
            // list's width minus its padding.
            c.drawRect(left, bottom - LINE_HEIGHT, right, bottom, paint);
        }
    }
}
