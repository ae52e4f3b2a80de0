/*
 * Replaces RecyclerView's cross-fade for in-place row changes with a background flash. The adapter
 * writes a Float tag on each itemView, and a positive or negative tag sets the flash color. Each
 * flash is a ValueAnimator kept in a map by holder, so endAnimation, endAnimations and isRunning
 * can see and cancel it alongside the base class's own animations. Any change that moves the row
 * or swaps holders goes to DefaultItemAnimator unchanged.
 */
package com.pelberen.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 行情列表的刷新动画：行内容原地更新，背景按涨跌色闪一下再褪去。
 * 涨跌值取自 itemView 的 tag（Float，由 adapter 写入），大于 0 为涨色，小于 0 为跌色，0 不闪。
 * 时长为 setChangeDuration 的值。
 */
public class MyItemAnimator extends DefaultItemAnimator {

    /**
     * Holds only flashes still in progress. Entries are removed in onAnimationEnd, which also runs
     * on cancel.
     */
    private final Map<RecyclerView.ViewHolder, ValueAnimator> running = new HashMap<>();

    /**
     * The same holder is rebound, so the row keeps its views and only the values change.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        // Only a same-holder change that stays in place gets the flash. Moves and holder swaps
        // keep the default behavior.
        if (oldHolder != newHolder || fromX != toX || fromY != toY) {
            return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
        }
        // Cancels any flash already running on this row, so two animators never fight over one
        // background.
        endAnimation(newHolder);
        View target = getFlashView(newHolder);
        Object tag = newHolder.itemView.getTag();
        // Without a Float tag, or with a tag of 0, the change is reported finished at once.
        if (target == null || !(tag instanceof Float) || (Float) tag == 0f) {
            dispatchChangeFinished(newHolder, true);
            return false;
        }
        int color = ContextCompat.getColor(target.getContext(),
                (Float) tag > 0 ? RedGreenColorUtils.RED : RedGreenColorUtils.GREEN);
        // Starts at alpha 0x66, about 40% opacity, and fades to fully transparent in the same
        // color.
        int from = Color.argb(0x66, Color.red(color), Color.green(color), Color.blue(color));
        int to = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
        // Captured before the animator starts setting plain colors, so the original drawable can
        // be put back at the end.
        Drawable background = target.getBackground();
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.setDuration(getChangeDuration());
        animator.addUpdateListener(a -> target.setBackgroundColor((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The start is reported only when the animator actually begins.
                dispatchChangeStarting(newHolder, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs on cancel, so the row always gets its own background back.
                target.setBackground(background);
                running.remove(newHolder);
                dispatchChangeFinished(newHolder, true);
                // Only the last flash to end, once the base animations are done too, reports that
                // all animations have finished.
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        });
        running.put(newHolder, animator);
        animator.start();
        // Returns false because the flash is already running and nothing is queued for
        // runPendingAnimations.
        return false;
    }

    /**
     * 闪烁背景的 View，默认整行
     */
    protected View getFlashView(RecyclerView.ViewHolder holder) {
        return holder.itemView;
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        ValueAnimator animator = running.get(item);
        if (animator != null) {
            animator.cancel();
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        // Iterates over a copy, because each cancel removes its entry from running during the
        // loop.
        for (ValueAnimator animator : new HashMap<>(running).values()) {
            animator.cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        // Counts flashes as running, so RecyclerView waits for them as well as for the base
        // animations.
        return !running.isEmpty() || super.isRunning();
    }
}
