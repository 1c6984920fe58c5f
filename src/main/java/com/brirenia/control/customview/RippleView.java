package com.brirenia.control.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that spread out from the centre and fade, while started; used while scanning for devices.
 */
public class RippleView extends View {

    public static final int RING_COUNT = 3;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    public float phase;
    public boolean started;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF32D74B);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setIsStart(boolean start) {
        started = start;
        if (start) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(2000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        phase = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
            }
            animator.start();
        } else if (animator != null) {
            animator.cancel();
            invalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!started) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RING_COUNT; i++) {
            float progress = (phase + i / (float) RING_COUNT) % 1f;
            paint.setAlpha((int) (255 * (1f - progress)));
            canvas.drawCircle(cx, cy, maxRadius * progress, paint);
        }
    }
}
