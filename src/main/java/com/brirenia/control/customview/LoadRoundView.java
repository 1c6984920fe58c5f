/*
 * A spinner of lineCount round-capped lines arranged in a circle, each painted with one colour of
 * a gradient between startColor and endColor. An optional infinite animator counts offset down
 * from lineCount to 0 and redraws, so the colours step around the circle. Attributes are read
 * first because lineCount sizes the colour table. onMeasure then fixes a square size and derives
 * the line length and width from it.
 */
package com.brirenia.control.customview;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.brirenia.common.ui.R;

public class LoadRoundView extends View {
    private Paint paint;
    /**
     * Used as a divisor in drawing and measuring, so it must be positive.
     */
    private int lineCount = 12;
    private int startColor = Color.parseColor("#FFFFFF");
    private int endColor = Color.parseColor("#787878");
    private int[] colors;
    private int viewWidth;
    private int viewHeight;
    private int lineWidth;
    private int lineLength;
    private ValueAnimator animator;
    /**
     * Current animation step, which shifts the colour each line position gets.
     */
    private int offset;
    private boolean spinning;

    public LoadRoundView(Context context) {
        this(context, null);
    }

    public LoadRoundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadRoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaint();
        initColors();
    }

    private void initColors() {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        int tempCount = lineCount;
        colors = new int[lineCount];
        while (tempCount > 0) {
            int forwardPercent = tempCount;
            // The fraction runs from 1 down to 1/lineCount, so colors[0] is endColor and the last
            // entry sits one step from startColor; with 12 lines, colors[11] uses 0.083.
            colors[lineCount - tempCount] = (int) evaluator.evaluate((float) forwardPercent / lineCount, startColor, endColor);
            tempCount--;
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChrysanthemumView);
        startColor = ta.getColor(R.styleable.ChrysanthemumView_startColor, startColor);
        endColor = ta.getColor(R.styleable.ChrysanthemumView_endColor, endColor);
        lineCount = ta.getInt(R.styleable.ChrysanthemumView_lineCount, lineCount);

        ta.recycle();
    }

    public static int dpToPx(Context context, float val) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, val, context.getResources().getDisplayMetrics());
    }

    private int measureSize(int defaultSize, int measureSpec) {
        int result;
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specModel) {
            // AT_MOST is treated like EXACTLY, so the view takes all the size it is offered; only
            // UNSPECIFIED falls back to the default.
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = defaultSize;
        }
        return result;
    }

    public void stopSpin() {
        if (animator != null) {
            // Stopping also drops the animator, so the next start builds a new one and can take a
            // new duration.
            animator.cancel();
            animator = null;
            spinning = false;
        }
    }

    public boolean isSpinning() {
        return spinning;
    }


    public void startSpin() {
        startSpinWithDuration(800);
    }


    public void startSpinWithDuration(int duration) {
        // An existing animator is reused, so its first duration stays until stopSpin clears it.
        if (animator == null) {
            animator = ValueAnimator.ofInt(lineCount, 0);
            animator.setDuration(duration);
            animator.setTarget(0);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Redraws only when the integer step changes, at most lineCount + 1 times per
                    // cycle instead of every frame.
                    if (offset != (int) animation.getAnimatedValue()) {
                        offset = (int) animation.getAnimatedValue();
                        invalidate();
                    }
                }
            });
        }
        animator.start();
        spinning = true;
    }

    public void pauseSpin() {
        if (animator != null) {
            // Unlike stopSpin, this keeps the animator for the next start.
            animator.cancel();
            spinning = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = viewWidth / 2;
        float angle = 360f / lineCount;
        // Each line is drawn straight up from the centre, near the top edge, then the canvas turns
        // one step, which spaces the lines evenly.
        canvas.rotate(angle, center, center);
        for (int i = 0; i < lineCount; i++) {
            // Example with 12 lines and offset 3: position 10 takes colors[1].
            int index = (i + offset) % lineCount;
            paint.setColor(colors[index]);
            // Starting half a line width down keeps the round cap inside the view.
            canvas.drawLine(center, lineWidth >> 1, center, (float) (lineWidth >> 1) + lineLength, paint);
            canvas.rotate(360f / lineCount, center, center);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = measureSize(dpToPx(getContext(), 50), widthMeasureSpec);
        viewHeight = measureSize(dpToPx(getContext(), 50), heightMeasureSpec);
        // The smaller side wins, keeping the view square as onDraw assumes. Example: 120 by 200 px
        // gives 120, so 12 lines are 20 px long and 10 px wide.
        viewWidth = viewHeight = Math.min(viewWidth, viewHeight);
        lineLength = viewWidth / 6;
        lineWidth = viewWidth / lineCount;
        paint.setStrokeWidth(lineWidth);
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
