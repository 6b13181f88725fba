/*
 * Draws a loading spinner: a translucent white ring with a white 100-degree arc on top that an
 * infinite ValueAnimator turns once per second. onMeasure sets the circle size, the animator's
 * update listener writes the angle and invalidates, and onDraw paints both shapes from those
 * fields. Spinning begins only when start is called; start calls stop first, so the previous
 * animator is ended before a new one replaces it.
 */
package com.melsavio.gameassistant.czkeymap.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class CircularView extends View {

    private float diameter = 0;
    private float strokeInset = 0;
    private float rotation = 0;
    ValueAnimator animator;

    public CircularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public CircularView(Context context) {
        this(context, null);
    }

    public CircularView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Paint paint;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The circle fits the smaller side and sits in the top-left corner: a 200x120 view gets
        // diameter 120 and a ring centred at (60, 60) with radius 55 after the 5 px inset.
        diameter = getMeasuredWidth() > getMeasuredHeight() ? getMeasuredHeight() : getMeasuredWidth();
        strokeInset = 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景
        paint.setColor(Color.argb(100, 255, 255, 255));
        // The 5 px inset keeps the 8 px stroke, which is centred on the path, from being clipped
        // at the view edge.
        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2 - strokeInset, paint);
        //绘制旋转
        paint.setColor(Color.WHITE);
        // arcRect is reused on every frame instead of allocating a RectF while drawing.
        arcRect.set(strokeInset, strokeInset, diameter - strokeInset, diameter - strokeInset);
        // The arc starts at the animated angle and always spans 100 degrees; 0 degrees is the 3
        // o'clock position and angles grow clockwise.
        canvas.drawArc(arcRect, rotation, 100, false, paint);
    }

    private RectF arcRect = new RectF();

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(8); //画笔的宽度
    }

    public void start() {
        //先重置 再开启
        stop();
        startAnimation(0f, 1f, 1000L);
    }

    public void stop() {
        if (animator != null) {
            clearAnimation();
            animator.setRepeatCount(1);//重复一次后让动画结束
            animator.cancel();
            animator.end();
        }
    }

    private ValueAnimator startAnimation(float start, float end, long duration) {
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Maps the animated fraction 0..1 to 0..360 degrees (0.25 gives 90), then requests
                // a redraw so onDraw uses the new angle.
                rotation = 360 * value;
                CircularView.this.invalidate();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
        if (!animator.isRunning()) {
            animator.start();
        }
        return animator;
    }

}
