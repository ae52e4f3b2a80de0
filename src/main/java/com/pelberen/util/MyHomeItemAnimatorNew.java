/*
 * Flashes only the card view, not the row with its margins.
 */
package com.pelberen.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;

/**
 * 首页横向行情卡片的刷新动画：与 MyItemAnimator 相同，只闪卡片本身（R.id.hq），不含卡片外边距
 */
public class MyHomeItemAnimatorNew extends MyItemAnimator {

    @Override
    protected View getFlashView(RecyclerView.ViewHolder holder) {
        View card = holder.itemView.findViewById(R.id.hq);
        // Rows without an R.id.hq view fall back to flashing the whole row.
        return card != null ? card : holder.itemView;
    }
}
