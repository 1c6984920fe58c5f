/*
 * Draws a ring of two or three arc segments, or one plain full circle, where each segment's filled
 * share grows with an animated progress value and ends in a rotated arrow bitmap. Both
 * constructors call initDimensions, which loads the stroke width, arrow bitmap and colors. onDraw
 * picks a layout from supportHeartRate and calls drawArcSegment once per segment, passing each
 * segment its own value from currentFirst, currentSecond or currentThird. startProgressAnimation,
 * refresh and refreshProgress move progress up to 100 and request redraws. A ring width ratio,
 * applied on resize, and a pixel offset, applied in draw, can override the ring's size and
 * position.
 */
package com.brirenia.control.customview;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.brirenia.common.ui.R;

import app.bluetooth.prompt.CommonUtil;

public class HealthCircleView extends View {

    /**
     * radius is half the stroke width. It serves both as the radius of the round node circles and,
     * doubled, as the inset of the ring's box from the view edge.
     */
    public int progress = 0, maxProgress = 100, radius;   // 进度 最大值 半径
    public float animatedProgress = 0.0f;     // 动画当前的值
    /**
     * Both constructors overwrite this through initDimensions, so this starting value is never
     * drawn.
     */
    public int strokeWidth = CommonUtil.dpToPx(28.0f);
    public Paint paint = new Paint();
    public RectF arcRect, arrowRect;   // 绘制区域
    public ProgressListener listener;
    public int currentFirst = 0;
    public int currentSecond = 0;
    public int currentThird = 0;
    /**
     * 2 draws three segments, 1 draws two, and any other value draws a single full background
     * circle.
     */
    public int supportHeartRate = 2;
    public boolean heartRateOn = true;
    public Bitmap arrowBitmap;
    public int arrowWidth, arrowHeight;
    public int bgColor1, bgColor2, bgColor3, progressColor1, progressColor2,progressColor3;
    public float scale = 1.0f;


    public HealthCircleView(Context context) {
        super(context);
        initDimensions();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * @param canvas 画布
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // chaXian is the ring's radius: half the width left after taking 2 * radius off each side.
        // For example, width 400 and radius 14 give (400 - 56) / 2 = 172, a box from 28 to 372.
        float chaXian = (getMeasuredWidth() - radius * 4) / 2.0f;
        // These are drawArc angles, measured clockwise from three o'clock. The three 96-degree
        // segments leave 24-degree gaps (-78 + 96 = 18, and the next starts at 42).
        if (supportHeartRate == 2) {
            drawArcSegment(canvas, -78, 96, chaXian, radius, 0, currentFirst);
            drawArcSegment(canvas, 42, 96, chaXian, radius, 1, currentSecond);
            drawArcSegment(canvas, 162, 96, chaXian, radius, 2, currentThird);
        } else if (supportHeartRate == 1) {
            // Two 154-degree segments with 26-degree gaps (-167 + 154 = -13, and the next starts
            // at 13).
            drawArcSegment(canvas, -167, 154, chaXian, radius, 0, currentFirst);
            drawArcSegment(canvas, 13, 154, chaXian, radius, 1, currentSecond);
        } else {
            paint.setStyle(Paint.Style.STROKE);  // 仅描边
            paint.setStrokeWidth(strokeWidth);
            // With no segments, one background circle in bgColor2 fills the same box, with no
            // progress or arrow.
            arcRect.set(radius * 2, radius * 2, radius * 2 + 2 * chaXian, radius * 2 + 2 * chaXian);
            paint.setColor(bgColor2);
            canvas.drawArc(arcRect, 0, 360, false, paint);   // 绘制圆形背景
        }
    }

    /**
     * Draws one segment: a background arc, a foreground arc for its share, a round node at the
     * start, a background node at the end, and a node plus rotated arrow where the foreground
     * stops. startA and swipA are drawArc angles and chaXian is the ring radius. dot is the node
     * radius and, doubled, the box inset; i chooses the colors and node angles; max is the
     * segment's value out of maxProgress.
     */
    public final void drawArcSegment(Canvas canvas, int startA, int swipA, float chaXian, int dot, int i, int max) {
        // 绘制圆弧进度条
        paint.setStyle(Paint.Style.STROKE);  // 仅描边
        paint.setStrokeWidth(strokeWidth);
        arcRect.set(dot * 2, dot * 2, dot * 2 + 2 * chaXian, dot * 2 + 2 * chaXian);
        int finalBgColor = 0;
        switch (i) {
            case 0:
                finalBgColor = bgColor1;
                break;
            case 1:
                finalBgColor = bgColor2;
                break;
            case 2:
                finalBgColor = bgColor3;
                break;
        }
        paint.setColor(finalBgColor);
        canvas.drawArc(arcRect, startA, swipA, false, paint);
        int finalFgColor = 0;
        switch (i) {
            case 0:
                finalFgColor = progressColor1;
                break;
            case 1:
                finalFgColor = progressColor2;
                break;
            case 2:
                finalFgColor = progressColor3;
                break;
        }
        // 绘制圆弧前景
        paint.setColor(finalFgColor);
        // The filled share scales with both the animation and the value: progress 100, max 50 and
        // swipA 96 give 100 * 96 * 50 / 10000 = 48 degrees. The float cast makes the whole product
        // float, so nothing is truncated.
        float sweepAngle = ((float) progress) * swipA * max / (maxProgress * maxProgress);
        if (sweepAngle > 0)
            canvas.drawArc(arcRect, startA, sweepAngle, false, paint);

        //绘制所有的圆角节点
        paint.setStrokeWidth(strokeWidth);
        // Filled circles of radius dot, half the stroke, round off the arc ends.
        paint.setStyle(Paint.Style.FILL);
        // A segment with value 0 shows its start node in the background color.
        if (max == 0) paint.setColor(finalBgColor);
        else paint.setColor(finalFgColor);
        // Node angles are measured clockwise from twelve o'clock, so nX is the drawArc start plus
        // 90 for segment 0, plus the gaps for later ones. With supportHeartRate 2 and i = 1, nX is
        // 36, and 36 + 96 = 132 matches drawArc's 42.
        int nX = 0;
        if (supportHeartRate == 2)
            nX = 12 + i * 24;
        else if (supportHeartRate == 1)
            nX = i * 26 - 77;
        double radians = (nX + i * swipA) * Math.PI / 180;
        // sin and cos place the point on the ring around the center (dot * 2 + chaXian, dot * 2 +
        // chaXian). y is subtracted because screen y grows downward.
        float cx = (float) (dot * 2 + chaXian + chaXian * Math.sin(radians)),
                cy = (float) (dot * 2 + chaXian - chaXian * Math.cos(radians));
        canvas.drawCircle(cx, cy, dot, paint);

        // The segment's end lies one full sweep further.
        radians = (nX + (i + 1) * swipA) * Math.PI / 180;
        cx = (float) (dot * 2 + chaXian + chaXian * Math.sin(radians));
        cy = (float) (dot * 2 + chaXian - chaXian * Math.cos(radians));

        // 数值与进度均为100时不绘制末端背景节点
        paint.setStrokeWidth(strokeWidth);
        // At full value and full progress, the marker node lands here and covers it, so the
        // background node is skipped.
        if (max != 100 || progress != 100) {
            paint.setColor(finalBgColor);
            canvas.drawCircle(cx, cy, dot, paint);
        }
        //绘制最后的节点以及路标
        if (max != 0) paint.setColor(finalFgColor);
        else paint.setColor(finalBgColor);
        // The marker angle is the segment start plus the filled share of swipA. For i = 0, nX 12,
        // progress 100 and max 50, this is 12 + 0.5 * 96 = 60, the same point that sweepAngle
        // reaches.
        double degrees = nX + (i + 1.0f * progress * max / (maxProgress * maxProgress)) * swipA;
        radians = Math.PI * degrees / 180;
        cx = (float) (dot * 2 + chaXian + chaXian * Math.sin(radians));
        cy = (float) (dot * 2 + chaXian - chaXian * Math.cos(radians));
        canvas.drawCircle(cx, cy, dot, paint);
        // A zero value gets only a background-colored node and no arrow.
        if (max == 0) return;

        // The bitmap is rotated by the marker angle plus 90 around the marker. save and restore
        // limit the rotation to this arrow, so later segments draw unrotated.
        canvas.save();
        canvas.rotate((float) (degrees + 90), cx, cy);
        // The arrow box is centered on the marker, arrowWidth by arrowHeight.
        arrowRect.set(cx - arrowWidth / 2f, cy - arrowHeight / 2f, cx + arrowWidth / 2f, cy + arrowHeight / 2f);
        canvas.drawBitmap(arrowBitmap, null, arrowRect, paint);
        canvas.restore();

    }


    public int getCurrentFirst() {
        return currentFirst;
    }

    public int getCurrentSecond() {
        return currentSecond;
    }

    public int getCurrentThird() {
        return currentThird;
    }

    /**
     * onDraw reads the segment values. These setters do not invalidate, so a new value shows at
     * the next redraw, such as one from refresh or the animation.
     */
    public void setCurrentFirst(int first) {
        this.currentFirst = first;
    }

    public void setCurrentSecond(int second) {
        this.currentSecond = second;
    }

    public void setCurrentThird(int third) {
        this.currentThird = third;
    }

    public float getProgressPercent() {
        // The mean of the three values as a fraction of 100: 60, 90 and 30 give 180 / 300 = 0.6.
        return (float) (currentFirst + currentSecond + currentThird) / 300;   // 平均值占比
    }

    public int getSupportHeartRate() {
        return supportHeartRate;
    }

    public void setSupportHeartRate(int supportHeartRate) {
        this.supportHeartRate = supportHeartRate;
        invalidate();
    }

    public void startProgressAnimation(boolean delay) {
        // progress runs from 0 to 100 once over 1000 ms. Each frame truncates it to an int,
        // redraws and reports to listener, so every segment's fill grows in step.
        ValueAnimator animator = ValueAnimator.ofFloat(0.f, 50.f, 100.f);
        animator.setRepeatCount(0);
        animator.setRepeatMode(ValueAnimator.RESTART);
        if (delay) animator.setStartDelay(1000);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedProgress = (float) animation.getAnimatedValue();
                progress = (int) animatedProgress;
                invalidate();
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
        animator.start();
    }

    /**
     * set heart rate support on/off
     */
    public void setHeartRateOnOff(boolean on) {
        // Swaps segment three's colors between the heart-rate colors and the grey ones.
        // initDimensions also reads heartRateOn, so the choice survives a later re-init.
        heartRateOn = on;
        bgColor3 = getResources().getColor(heartRateOn ? R.color.arc_bg_color3 : R.color.color_242424);
        progressColor3 = getResources().getColor(heartRateOn ? R.color.arc_progress_color3 : R.color.color_777777);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setStrokeWidth(int strokeWidth) {
        // initDimensions resets strokeWidth and radius from dp and scale, so it runs first and the
        // given width is written after it. It also reloads the arrow and the colors.
        initDimensions();
        this.strokeWidth = strokeWidth;
        radius = strokeWidth / 2;
    }

    public HealthCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
    }


    public final void initDimensions() {
        // The stroke is 26 dp times scale, shrunk when the font scale is above 1. scaledDensity is
        // density times the font scale, so density 3 with font scale 1.2 gives 3 / 3.6 ≈ 0.83.
        // Ratios of 1.1 or more fall back to 1.
        float density = getResources().getDisplayMetrics().density;
        // The view's context must be an Activity; otherwise the cast throws.
        Activity activity = (Activity) getContext();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float scaledDensity = dm.scaledDensity;
        float densityScale = density / scaledDensity;
        double maxScale = 1.1;
        if (densityScale >= maxScale) densityScale = 1.0f;
        strokeWidth = (int) (CommonUtil.dpToPx(26.0f) * densityScale * scale);
        Resources r = getResources();
        int bitmapResId = R.mipmap.ic_sport_arrow;
        TypedValue value = new TypedValue();
        r.getValue(bitmapResId, value, true);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Setting the target density to the resource's own density stops decodeResource from
        // rescaling, so the arrow's size is its pixel size times scale.
        opts.inTargetDensity = value.density;

        arrowBitmap = BitmapFactory.decodeResource(r, bitmapResId, opts);

        arrowHeight = (int) (arrowBitmap.getHeight() * scale);
        arrowWidth = (int) (arrowBitmap.getWidth() * scale);
        arrowRect = new RectF(0, 0, arrowWidth, arrowHeight);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // onDraw reuses this one box for every arc.
        arcRect = new RectF();


        bgColor1 = getResources().getColor(R.color.arc_bg_color1);
        bgColor2 = getResources().getColor(R.color.arc_bg_color2);
        bgColor3 = getResources().getColor(heartRateOn ? R.color.arc_bg_color3 : R.color.color_242424);
        radius = strokeWidth / 2;
        progressColor1 = getResources().getColor(R.color.arc_progress_color1);
        progressColor2 = getResources().getColor(R.color.arc_progress_color2);
        progressColor3 = getResources().getColor(heartRateOn ? R.color.arc_progress_color3 : R.color.color_777777);

    }


    public interface ProgressListener {
        void onProgress(int progress);
    }

    /** Ring width as a share of the view's width (0 keeps strokeWidth); scaleArrow sizes the arrow with it. */
    public float ringWidthRatio;
    public boolean ringScaleArrow;
    /**
     * The pixel shift that draw applies to everything the view paints.
     */
    public int ringOffsetX, ringOffsetY;

    /**
     * Takes effect at once if the view already has a width; otherwise onSizeChanged applies it
     * after layout.
     */
    public void setRingWidthRatio(float ratio, boolean scaleArrow) {
        ringWidthRatio = ratio;
        ringScaleArrow = scaleArrow;
        applyRingWidth();
    }

    /** Moves the whole ring by the given pixels. */
    public void setRingOffset(int x, int y) {
        ringOffsetX = x;
        ringOffsetY = y;
        invalidate();
    }

    /** Redraws: with animate the progress runs again (delayed 1 s when delay > 0), else it shows full. */
    public void refresh(boolean animate, int delay) {
        // Without animation, progress jumps to maxProgress, so each segment shows its full value
        // share at once.
        if (animate) {
            startProgressAnimation(delay > 0);
        } else {
            progress = maxProgress;
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyRingWidth();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Translating before super.draw shifts the background and the onDraw output alike. restore
        // undoes the shift for the parent's later drawing.
        canvas.translate(ringOffsetX, ringOffsetY);
        super.draw(canvas);
        canvas.restore();
    }

    private void applyRingWidth() {
        // A ratio of 0 or less, or a view with no width yet, keeps strokeWidth from
        // initDimensions. Width 400 and ratio 0.07 give stroke 28 and radius 14; with scaleArrow,
        // the arrow height is 28 * 2 / 3 = 18 and its width keeps the bitmap's aspect ratio.
        if (ringWidthRatio <= 0 || getWidth() <= 0) return;
        strokeWidth = Math.max(1, (int) (getWidth() * ringWidthRatio));
        radius = strokeWidth / 2;
        if (ringScaleArrow && arrowBitmap != null && arrowBitmap.getHeight() > 0) {
            arrowHeight = Math.max(1, strokeWidth * 2 / 3);
            arrowWidth = arrowHeight * arrowBitmap.getWidth() / arrowBitmap.getHeight();
        }
        invalidate();
    }



    public boolean isHeartRateOnOff() {
        return heartRateOn;
    }

    /** Runs the ring animation again, after a 1 s delay when delay is set. */
    public void refreshProgress(boolean delay) {
        startProgressAnimation(delay);
    }

    /** With needInit false, the new scale only takes effect at the next initDimensions. */
    public void setScale(float scale, boolean needInit) {
        // initDimensions recomputes the stroke and arrow size from scale, replacing any ring width
        // ratio result until the next size change.
        this.scale = scale;
        if (needInit) {
            initDimensions();
        }
    }
}
