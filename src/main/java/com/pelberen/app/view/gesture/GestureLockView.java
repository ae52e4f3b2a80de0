/*
 * Draws a 3×3 grid of circles and records, in order, the circles a finger passes through. On lift
 * the visited indexes are joined into a digit string, checked, and reported to the listener. Touch
 * down resets and starts a gesture, each move may add one cell, and lift finishes the gesture.
 * Finishing posts a delayed reset: 200 ms on success and 600 ms on failure. onDraw reads selected,
 * error and showPath to decide which lines and circles to colour.
 */
package com.pelberen.app.view.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelberen.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码。点按编号 0..8（从左到右、从上到下），连过的点拼成密码，例如 "0124"。
 * On lift the listener gets the drawn password and a result: with no key set, true for 4 or more
 * points; with a key, true only when the pattern equals the key (pwd.length() is the point count).
 */
public class GestureLockView extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#3F7CF6");
    private static final int COLOR_ERROR = Color.parseColor("#F56262");

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Filled in onSizeChanged; they stay 0 until the view has a size.
     */
    private final float[] centerX = new float[9];
    private final float[] centerY = new float[9];
    private float radius;

    /**
     * Order of touch; hitCell skips indexes already present, so each index appears at most once.
     */
    private final List<Integer> selected = new ArrayList<>();
    private float moveX;
    private float moveY;
    private boolean drawing;
    private boolean error;

    private String key;
    private boolean showPath = true;
    private OnGestureFinishListener onGestureFinishListener;

    /**
     * A single instance, so that removeCallbacks can cancel the pending reset it was posted as.
     */
    private final Runnable resetRunnable = this::reset;

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStrokeWidth(ScreenUtil.dp2px(context, 1.5f));
        linePaint.setStrokeWidth(ScreenUtil.dp2px(context, 3));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The pattern to compare with. Empty or null means "no key": any pattern of 4 points passes.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * When false the trail is not drawn, so the pattern stays hidden while it is entered.
     */
    public void setShowPath(boolean showPath) {
        this.showPath = showPath;
        invalidate();
    }

    public void setOnGestureFinishListener(OnGestureFinishListener onGestureFinishListener) {
        this.onGestureFinishListener = onGestureFinishListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Under an unspecified height the view becomes square on its width.
            height = width;
        }
        int size = Math.min(width, height);
        if (size == 0) {
            // If one side is 0, the other side is used, so the view is not collapsed to nothing.
            size = Math.max(width, height);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cell = Math.min(w, h) / 3f;
        // Example: a 900 px square gives 300 px cells and a 75 px radius; cell 4 is centred at
        // (450, 450).
        radius = cell / 4f;
        for (int i = 0; i < 9; i++) {
            centerX[i] = cell * (i % 3) + cell / 2f;
            centerY[i] = cell * (i / 3) + cell / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A wrong pattern is drawn in red even when showPath is false.
        boolean trail = showPath || error;
        int color = error ? COLOR_ERROR : COLOR_SELECTED;
        if (trail && selected.size() > 0) {
            linePaint.setColor(color);
            for (int i = 1; i < selected.size(); i++) {
                int from = selected.get(i - 1);
                int to = selected.get(i);
                canvas.drawLine(centerX[from], centerY[from], centerX[to], centerY[to], linePaint);
            }
            // While the finger is down, a live segment follows it from the last hit cell.
            if (drawing) {
                int last = selected.get(selected.size() - 1);
                canvas.drawLine(centerX[last], centerY[last], moveX, moveY, linePaint);
            }
        }
        for (int i = 0; i < 9; i++) {
            // When the trail is hidden, selected circles look the same as unselected ones.
            boolean on = trail && selected.contains(i);
            circlePaint.setColor(on ? color : COLOR_NORMAL);
            circlePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX[i], centerY[i], radius, circlePaint);
            if (on) {
                circlePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX[i], centerY[i], radius / 3f, circlePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view returns false, so the touch goes to views below it.
            return false;
        }
        moveX = event.getX();
        moveY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels the reset left by the previous gesture so it cannot clear the new one
                // midway.
                removeCallbacks(resetRunnable);
                reset();
                drawing = true;
                hitCell(moveX, moveY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    hitCell(moveX, moveY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    finishGesture();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is cleared without calling the listener.
                reset();
                break;
        }
        invalidate();
        // Returning true keeps the move and up events coming to this view.
        return true;
    }

    private void hitCell(float x, float y) {
        for (int i = 0; i < 9; i++) {
            if (selected.contains(i)) {
                continue;
            }
            float dx = x - centerX[i];
            float dy = y - centerY[i];
            // The hit area has 1.5 times the circle's radius (2.25 is 1.5 squared); with a 75 px
            // radius a touch within 112.5 px counts. At most one cell is added per event, the
            // first free index in order.
            if (dx * dx + dy * dy <= radius * radius * 2.25f) {
                selected.add(i);
                return;
            }
        }
    }

    private void finishGesture() {
        if (selected.isEmpty()) {
            // A gesture that hit no cell is cleared without calling the listener.
            reset();
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int index : selected) {
            builder.append(index);
        }
        String pwd = builder.toString();
        // Example: "012" fails whatever the key; "0124" passes with an empty key, and with a key
        // only if it equals "0124".
        boolean result = pwd.length() >= 4 && (TextUtils.isEmpty(key) || pwd.equals(key));
        // A wrong pattern stays on screen in red for a moment before it is cleared.
        error = !result;
        postDelayed(resetRunnable, result ? 200 : 600);
        if (onGestureFinishListener != null) {
            onGestureFinishListener.onGestureFinish(result, pwd);
        }
    }

    /**
     * Does not remove a posted resetRunnable; onTouchEvent does that on touch down.
     */
    private void reset() {
        selected.clear();
        error = false;
        drawing = false;
        invalidate();
    }

    public interface OnGestureFinishListener {
        void onGestureFinish(boolean result, String pwd);
    }
}
