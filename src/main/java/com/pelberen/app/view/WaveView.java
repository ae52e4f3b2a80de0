/*
 * Draws two filled wave bands in opposite phase along the bottom of the view and scrolls them
 * sideways without end. onLayout sizes the wave to the view width and creates a linear animator
 * that sweeps offset from 0 to one view width every 7 seconds, invalidating on each frame; onDraw
 * rebuilds both paths from that shared offset and baseline. Because one full wave period equals
 * the view width, the jump from offset width back to 0 looks seamless. The animator is cancelled
 * on detach and restarted on reattach.
 */
package com.pelberen.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.pelberen.app.R;

public class WaveView extends View {
    private int width = 0;
    private int height = 0;
    private int baseLine = 0;
    /**
     * Distance from the baseline to the quadratic control points; drawn crests reach only half of
     * it, 20 pixels, since a symmetric quadratic curve peaks halfway between its control point and
     * its endpoints.
     */
    private final int waveHeight = 40;
    private int waveWidth;
    private Paint mPaint, mPaint1;
    private float offset = 0f;//x轴偏移
    private ValueAnimator animator;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void updateXControl() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, waveWidth);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        animator.setDuration(7000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(getPath(), mPaint);
        canvas.drawPath(getPath1(), mPaint1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.white1));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mPaint1 = new Paint();
        mPaint1.setColor(ContextCompat.getColor(getContext(), R.color.white2));
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setAntiAlias(true);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        waveWidth = width;  //波形宽度设置为view宽度
        // Example: a 100 pixel tall view gets its baseline at y 60, so the waves swing between y
        // 40 and y 80.
        baseLine = height - waveHeight;  //基准线
        // Runs on every layout pass, cancelling the old animator and restarting offset at 0.
        updateXControl();
    }

    private Path getPath() {
        int widthHalf = waveWidth / 2;
        Path path = new Path();  //波纹path
        // Example with width 400: the half-wave is 200, and the five segments for i from -3 to 1
        // end at -400, -200, 0, 200 and 400 plus offset, so the wave still reaches at least x 400
        // at any offset. The two bottom corners then close the shape into a filled band.
        path.moveTo(-3 * widthHalf, baseLine);
        /*
         * 画波形
         */
        for (int i = -3; i < 2; i++) {
            path.quadTo(i * widthHalf + widthHalf / 2f + offset, getWaveHeight(i), i * widthHalf + widthHalf + offset, baseLine);
        }

        path.lineTo(width, height);  //右下角
        path.lineTo(0, height);  //左下角
        path.close();  //封闭path
        return path;
    }

    private Path getPath1() {
        int widthHalf = waveWidth / 2;
        Path path = new Path();  //波纹path
        path.moveTo(-3 * widthHalf, baseLine);
        /*
         * 画波形
         */
        for (int i = -3; i < 2; i++) {
            path.quadTo(i * widthHalf + widthHalf / 2f + offset, getWaveHeight2(i), i * widthHalf + widthHalf + offset, baseLine);
        }

        path.lineTo(width, height);  //右下角
        path.lineTo(0, height);  //左下角
        path.close();  //封闭path
        return path;
    }

    /*
     * 获取波形的高度坐标  控制上下峰值交错
     */
    private int getWaveHeight(int i) {
        // Java's remainder keeps the sign, so -3 % 2 is -1 and -2 % 2 is 0; testing for 0 still
        // alternates for negative i. Even segments bend downward (larger y), odd ones upward.
        if (i % 2 == 0) {
            return baseLine + waveHeight;
        } else {
            return baseLine - waveHeight;
        }
    }

    /**
     * Mirror of getWaveHeight, so the second band rises where the first dips.
     */
    private int getWaveHeight2(int i) {
        if (i % 2 == 0) {
            return baseLine - waveHeight;
        } else {
            return baseLine + waveHeight;
        }
    }
}
