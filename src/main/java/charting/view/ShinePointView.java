/*
 * Draws a pulsing dot: a fixed small circle at the center and an outer circle that grows from zero
 * to the view's radius while fading out, repeating every three seconds. A ValueAnimator drives
 * currentValue from 0 to 1, and each update triggers a redraw in which onDraw scales the outer
 * circle's radius and alpha by that value. The view measures to a square of the base6dp dimension.
 * The animation is started by a runnable posted from the constructor, started again on attach if
 * it is not running, and cancelled on detach.
 */
package charting.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.pelberen.app.R;

public class ShinePointView extends View {
    /**
     * 图片大小
     * */
    private int size;
    /**
     * 半径
     * */
    private float radius;
    /**
     * 透明度
     * */
    private float alpha = 1.0f;
    /**
     * 画笔
     * */
    private Paint pan;
    private Paint smallCicle;
    /**
     * 当前值
     * */
    private float currentValue;
    private ValueAnimator animator;
    /**
     * Fill color of the expanding circle; the constructor overwrites this initial value with its
     * color argument before init reads it.
     */
    private int color_2 = 0x71A3C8;
    /**
     * The initial value is replaced in init by the minuteLineColor resource.
     */
    private int smallColor = 0x71A3C8;
    public ShinePointView(Context context , int color) {
        super(context);
        this.color_2 = color;
        init();

    }

    /**
     * 初始化
     * */
    private void init() {

        size = (int) getResources().getDimension(R.dimen.base6dp);
        // Integer division: an odd size such as 7 px gives a radius of 3, not 3.5.
        radius = size / 2;
        pan = new Paint();
        /*设置抗锯齿*/
        pan.setAntiAlias(true);
        pan.setColor(this.color_2);
        pan.setStyle(Paint.Style.FILL);

        smallColor = getResources().getColor(R.color.minuteLineColor);
        smallCicle = new Paint();
        /*设置抗锯齿*/
        smallCicle.setAntiAlias(true);
        smallCicle.setColor(this.smallColor);
        smallCicle.setStyle(Paint.Style.FILL);

        animator = ValueAnimator.ofFloat(0.00f,1.00f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (float)animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.setDuration(3000);
        // Posting defers the start until the view's message queue runs the runnable, after
        // construction has finished.
        post(new Runnable() {
            @Override
            public void run() {
                animator.start();
            }
        });

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size , size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius * currentValue;
        // Alpha falls as the circle grows; at currentValue 0.25 the radius is a quarter of the
        // full radius and alpha is (int)(255 * 0.75) = 191, reaching 0 at full size.
        pan.setAlpha((int)(255*(1- currentValue)));
        smallCicle.setAlpha(250);
        // The grown radius is truncated to whole pixels before drawing, while the inner circle
        // keeps a fractional radius of a quarter of the full radius.
        canvas.drawCircle(radius, radius, (int)r, pan);
        canvas.drawCircle(radius, radius, radius/4f, smallCicle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check keeps the animation from being started a second time if the posted
        // start has already run.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    /**
     * onMeasure ignores the specs, so this measure pass always settles on size by size.
     */
    public void refreshView() {
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthSpec, heightSpec);
    }
}
