/*
 * Draws a circular progress ring: a full background ring, then a coloured arc starting at the top.
 * The arc's sweep is currentThird percent of the circle scaled by the animated progress. The ends
 * get round caps drawn as filled circles, and an arrow bitmap sits at the moving end.
 * animateProgress runs progress from 0 to 100 over one second and invalidates each frame;
 * setCurrentThird should come first, as it does not redraw by itself. initParams derives the
 * stroke width, arrow size and colours, and runs from the constructors, setScale and
 * setStrokeWidth.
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

import java.io.IOException;
import java.io.InputStream;

import com.brirenia.common.ui.R;

import app.common.base.text.TextHelper;
import app.log.Logger;
import lib.app.common.util.DensityUtils;

public class JumpCircleView extends View {

    public int progress = 0;
    private int maxProgress = 100;
    /**
     * Replaced in initParams unless setStrokeWidth has set strokeSet.
     */
    private int strokeWidth = DensityUtils.dp2px(28);
    private float animProgress = 0;
    private int bgColor;
    /**
     * Half the stroke width, used both as the ring's inset step and as the end-cap radius.
     */
    private int strokeRadius;
    private int progressColor1;
    private int progressColor2;
    private int progressColor3;
    private int arrowWidth;
    private int arrowHeight;
    private Paint paint;

    /**
     * Target fill in percent, 0 to 100. onDraw also passes it as the flag, where 0 gives both caps
     * the background colour.
     */
    private int currentThird = 0;
    private RectF arcRect;

    private float scale = 1.0f;
    private boolean strokeSet;
    private Bitmap arrowBitmap;
    private RectF arrowRect;

    private Bitmap loadBitmap(Resources resources, int imageId) {
        final TypedValue value = new TypedValue();
        // The stream is opened only so that value receives the resource's density, then closed at
        // once.
        InputStream stream = resources.openRawResource(imageId, value);
        try {
            stream.close();
        } catch (IOException e) {
            Logger.log("loadBitmap", " close " + e);
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A target density equal to the resource density means the bitmap is decoded without
        // scaling to the screen.
        options.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, imageId, options);
    }

    public JumpCircleView(Context context) {
        super(context);
        paint = new Paint();
        initParams();
    }

    public JumpCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        initParams();
    }

    private void drawProgress(Canvas canvas, int startAngle, int percent, float radius,
                              int marginOffset, int flag) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // A square inset by 2 * marginOffset. With width 300 and strokeRadius 13, onDraw passes
        // radius 124, giving a square from 26 to 274.
        arcRect.set(2 * marginOffset, 2 * marginOffset,
                2 * marginOffset + 2 * radius, 2 * marginOffset + 2 * radius);
        int endC = bgColor;
        paint.setColor(endC);
        canvas.drawArc(arcRect, startAngle, percent, false, paint);
        float arcEndX = 0;
        float arcEndY = 0;
        paint.setColor(progressColor3);
        double startRadian = 0 * Math.PI / 180;
        float x1 = (float) TextHelper.pointX(startRadian, radius, 2 * marginOffset + radius);
        // Taking the cosine from the centre puts angle 0 at the top of the circle, matching the
        // -90 start angle of the arc.
        float y1 = (float) ((2 * marginOffset + radius) - radius * Math.cos(startRadian));
        // Example: currentThird 60, progress 100 and maxProgress 100 give 60 * 100 / 10000 * 360 =
        // 216 degrees; at progress 50 the angle is 108.
        float drawAngle = 0 + currentThird * progress / (maxProgress * maxProgress + 0f) * percent;
        double endRadius = Math.PI * drawAngle / 180;
        arcEndX = (float) TextHelper.pointX(endRadius, radius, 2 * marginOffset + radius);
        arcEndY = (float) ((2 * marginOffset + radius) - radius * Math.cos(endRadius));

        float distanceX = arcEndX - x1;
        float distanceY = arcEndY - y1;
        // Squared distance between the start and end cap centres, minus the squared diameter of a
        // cap. A value below zero means the two caps overlap.
        float dis = distanceX * distanceX + distanceY * distanceY - 4 * marginOffset * marginOffset;
        Logger.log("drawArc", " minus " + dis);
        boolean animRound = false;
        float drawPer = percent * progress * currentThird / (maxProgress * maxProgress + 0f);
        // When the caps overlap on a fill above 50, currentThird is treated as 100, so the ring
        // closes fully and the arrow is hidden. Example: with radius 124 and cap radius 13, 98
        // percent leaves the cap centres about 15.6 px apart, under the 26 px diameter.
        if (dis < 0 && currentThird > 50) {
            drawAngle = 0 + progress * 100 / (maxProgress * maxProgress + 0f) * percent;
            endRadius = Math.PI * drawAngle / 180;
            arcEndX = (float) TextHelper.pointX(endRadius, radius, 2 * marginOffset + radius);
            arcEndY = (float) ((2 * marginOffset + radius) - radius * Math.cos(endRadius));
            drawPer = progress * percent * 100 / (maxProgress * maxProgress + 0f);
            animRound = true;
        }

        // Nothing is drawn while progress or currentThird is 0.
        if (drawPer > 0) {
            canvas.drawArc(arcRect, startAngle, drawPer, false, paint);
        }

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        if (flag == 0) {
            paint.setColor(bgColor);
        } else {
            paint.setColor(progressColor3);
        }
        canvas.drawCircle(x1, y1, marginOffset, paint);

        paint.setStrokeWidth(strokeWidth);
        if (flag != 0) {
            paint.setColor(progressColor3);
        } else {
            paint.setColor(bgColor);
        }
        canvas.drawCircle(arcEndX, arcEndY, marginOffset, paint);

        // The arrow is centred on the end point and rotated about it by the end angle plus 90
        // degrees, so it turns with the end of the arc.
        if (flag != 0 && !animRound) {
            canvas.save();
            canvas.rotate(drawAngle + 90, arcEndX, arcEndY);
            arrowRect.set(arcEndX - arrowWidth / 2f, arcEndY - arrowHeight / 2f, arcEndX + arrowWidth / 2f, arcEndY + arrowHeight / 2f);
            canvas.drawBitmap(arrowBitmap, null, arrowRect, paint);
            canvas.restore();
        }
    }

    public void clearListener() {
        listener = null;
    }

    public int getCurrentThird() {
        return currentThird;
    }

    public float getProgressPercent() {
        return (float) currentThird / 100f;
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    private ProgressListener listener;

    public void setSize(int arrowWidth, int arrowHeight) {
        setSizePx(DensityUtils.dp2px(arrowWidth), DensityUtils.dp2px(arrowHeight));
    }

    public void setSizePx(int arrowWidth, int arrowHeight) {
        this.arrowHeight = arrowHeight;
        this.arrowWidth = arrowWidth;
        // The arrow size set here is overwritten by the next initParams run, so call this after
        // setScale or setStrokeWidth.
        arrowRect.set(0, 0, arrowWidth, arrowHeight);
        invalidate();
    }

    /**
     * The scale takes effect only when initParams runs, either here with needInit true or from a
     * later setStrokeWidth.
     */
    public void setScale(float scale, boolean needInit) {
        this.scale = scale;
        if (needInit) {
            initParams();
        }
    }

    public void animateProgress(boolean hasDelay) {
        // Runs from 0 to 100 once over 1000 ms, after a further 1000 ms wait when hasDelay is set.
        // Each call starts a separate animator.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 50, 100);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        if (hasDelay) {
            valueAnimator.setStartDelay(1000);
        }
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animProgress = (Float) animation.getAnimatedValue();
                progress = (int) animProgress;
                invalidate();
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius leaves two stroke widths of the measured width out; the height is not used.
        float radius = (getMeasuredWidth() - 4 * strokeRadius) / 2f;
        drawProgress(canvas, -90, 360, radius, strokeRadius, currentThird);
    }

    private void initParams() {
        float density1 = getResources().getDisplayMetrics().density;
        // The context must be an Activity, or this cast throws.
        Activity activity = (Activity) getContext();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density2 = dm.scaledDensity;
        // scaledDensity grows with the user's font size, so the ratio drops below 1 for large
        // fonts; values of 1.1 or more are clamped to 1. Example: density 3 and scaledDensity 3.45
        // give about 0.87, so the stroke is about 22.6 dp.
        float scale = density1 / density2;
        if (scale >= 1.1) {
            scale = 1.0f;
        }
        if (!strokeSet) {
            strokeWidth = (int) (DensityUtils.dp2px(26) * scale * this.scale);
        }

        arrowBitmap = loadBitmap(getResources(), R.mipmap.ic_sport_arrow);
        arrowHeight = (int) (arrowBitmap.getHeight() * this.scale);
        arrowWidth = (int) (arrowBitmap.getWidth() * this.scale);
        arrowRect = new RectF(0, 0, arrowWidth, arrowHeight);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        arcRect = new RectF();
        bgColor = getResources().getColor(R.color.arc_bg_color3);
        strokeRadius = strokeWidth / 2;

        progressColor1 = getResources().getColor(R.color.arc_progress_color1);
        progressColor2 = getResources().getColor(R.color.arc_progress_color2);
        progressColor3 = getResources().getColor(R.color.arc_progress_color3);
    }

    /**
     * Does not redraw; the new value shows on the next invalidate, such as one from
     * animateProgress.
     */
    public void setCurrentThird(int currentThird) {
        this.currentThird = currentThird;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setStrokeWidth(int px) {
        // The value is in pixels and strokeSet keeps it; initParams then reloads the arrow and
        // resets its size.
        strokeWidth = px;
        strokeSet = true;
        initParams();
    }
}
