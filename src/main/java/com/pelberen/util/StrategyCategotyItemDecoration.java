/*
 * Spacing is worked out per item from its adapter position and the item count.
 */
package com.pelberen.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 策略分类横向标签的间距：每个标签左侧 10dp，最后一个右侧再留 10dp
 */
public class StrategyCategotyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Computed on every call and truncated to whole pixels.
        int space = (int) ScreenUtil.dp2px(view.getContext(), 10);
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Example: with 3 items, position 2 gets 10 dp on both sides, the others 10 dp on the left
        // only.
        outRect.set(space, 0, position == count - 1 ? space : 0, 0);
    }
}
