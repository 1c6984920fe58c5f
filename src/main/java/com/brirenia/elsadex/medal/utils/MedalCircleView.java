/*
 * Draws a medal progress gauge as a half ring along the top of the view: a dark background arc,
 * then a colored progress arc with round dot caps at its ends. setMedalLevel picks the color from
 * the level type and turns the score within the level's calorie range into a sweep angle of 2 to
 * 178 degrees, then requests a redraw. onMeasure makes the view half as tall as it is wide, and
 * onSizeChanged stores the size that drawRing uses to place the arc and caps.
 */
package com.brirenia.elsadex.medal.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hb.devices.bo.medal.MedalLevel;
import com.brirenia.elsadex.theme.R;

import lib.app.common.util.DensityUtils;

/**
 * @Desc 勋章进度的圆环view
 */
public class MedalCircleView extends View {

    private int progressColor = Color.WHITE;
    /**
     * Ring thickness in pixels; each round cap is a filled circle of half this width, centered on
     * the ring's middle line.
     */
    private int strokeWidth = DensityUtils.dp2px(8f);
    private Paint arcPaint = new Paint();
    private RectF arcRect = new RectF();
    /**
     * Progress in degrees along the half ring, counted from its left end: 0 is the left end, 90
     * the top and 178 the full gauge.
     */
    private int sweepAngle = 0;
    private MedalLevel medalLevel;
    private int viewWidth;
    private int viewHeight;
    /**
     * When true, drawRing draws only the background arc and stops.
     */
    private boolean zeroProgress = false;


    public MedalCircleView(Context context) {
        super(context);
    }

    public MedalCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MedalCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //画弧形
    private void drawRing(Canvas canvas, int angle) {

        // The rectangle bounds a full circle twice the view's height, inset by half the stroke so
        // the stroke stays inside; with the height equal to width / 2, only its top half is
        // visible.
        float startX = 0 + strokeWidth/2;
        float startY = 0 + strokeWidth/2;
        float endX = viewWidth - strokeWidth/2;
        float endY = viewHeight * 2 - strokeWidth/2;

        float radius = viewWidth / 2 - strokeWidth/2;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcRect.set(startX,startY,endX,endY);

        //先绘制灰色底部弧
        int blackColor = Color.parseColor("#333333");
        arcPaint.setColor(blackColor);
        // Canvas angles run clockwise from 3 o'clock, so a start of -178 and a sweep of 176 trace
        // the top half from 2 degrees above the left end to 2 degrees above the right end.
        canvas.drawArc(arcRect, -178, 176, false, arcPaint);
        if(zeroProgress){
            return;
        }

        //绘制进度条
        arcPaint.setColor(progressColor);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(strokeWidth);
        // The start is the same and the sweep is angle - 2, so the arc ends at canvas angle angle
        // - 180; for example, angle 90 gives a sweep of 88 that ends at -90, the top.
        canvas.drawArc(arcRect, -178, angle - 2, false, arcPaint);


        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(progressColor);

        //绘制进度末端圆角
        float circleTopX = (float) (radius * Math.sin(Math.PI * (angle - 90) / 180) + (radius + strokeWidth/2));
        float circleTopY = (float) ((radius + strokeWidth/2) - radius * Math.cos(Math.PI * (angle - 90) / 180));
        canvas.drawCircle(circleTopX,circleTopY,strokeWidth/2,arcPaint);

        //绘制左端圆角
        float circleLeftX = (float) (radius * Math.sin(Math.PI * (-88) / 180) + (radius + strokeWidth/2));
        float circleLeftY = (float) ((radius + strokeWidth/2) - radius * Math.cos(Math.PI * (-88) / 180));
        canvas.drawCircle(circleLeftX,circleLeftY,strokeWidth/2,arcPaint);

        //绘制右端圆角
        float circleRightX = (float) (radius * Math.sin(Math.PI * 88 / 180) + (radius + strokeWidth/2));
        float circleRightY = (float) ((radius + strokeWidth/2) - radius * Math.cos(Math.PI * 88 / 180));

        // The right cap sits where the background arc ends, and it takes the progress color only
        // at 176 or more; setMedalLevel gives that only to type 7 (178), because other types are
        // clamped to 175.
        if(angle >= 176){
            arcPaint.setColor(progressColor);
        } else {
            arcPaint.setColor(blackColor);
        }
        canvas.drawCircle(circleRightX,circleRightY,strokeWidth/2,arcPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRing(canvas, sweepAngle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read, and the height is forced to half the width, which the ring
        // geometry in drawRing depends on.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width / 2);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * A null level is stored and only triggers a redraw with the previous color and angle; a type
     * outside 1 to 7 keeps the current color.
     */
    public void setMedalLevel(MedalLevel medalLevel) {
        this.medalLevel = medalLevel;
        if(medalLevel != null){
            int type = medalLevel.type;
            if(type == 1){
                progressColor = Color.WHITE;
            } else if(type == 2){
                progressColor = ContextCompat.getColor(getContext(), R.color.color_FFD830);
            } else if(type == 3){
                progressColor = ContextCompat.getColor(getContext(), R.color.arc_progress_color3);
            } else if(type == 4){
                progressColor = ContextCompat.getColor(getContext(), R.color.arc_progress_color2);
            } else if(type == 5){
                progressColor = ContextCompat.getColor(getContext(), R.color.arc_progress_color1);
            } else if(type == 6){
                progressColor = ContextCompat.getColor(getContext(), R.color.color_954CFF);
            } else if(type == 7){
                progressColor = ContextCompat.getColor(getContext(), R.color.color_DF8F5B);
            }

            if(this.medalLevel.type == 7){
                sweepAngle = 178;
                zeroProgress = false;
            } else {
                //需要计算进度条
                double score = medalLevel.score;
                int minCalorie = medalLevel.range.minCalorie;
                // Progress counts as zero when score - minCalorie truncates to 0, that is, when it
                // lies strictly between -1 and 1.
                zeroProgress = ((int) ((score - minCalorie)) == 0);
                int maxCalorie = medalLevel.range.maxCalorie;

                //总共178度
                sweepAngle = (int) (178 * (score - minCalorie) / (maxCalorie - minCalorie));

                //进度条角度限制在2到175之间
                sweepAngle = Math.max(Math.min(sweepAngle, 175), 2);
            }
        }
        // postInvalidate may be called off the UI thread, unlike the invalidate call in
        // setProgressColor.
        postInvalidate();
    }

    public void setProgressColor(int color){
        this.progressColor = color;
        invalidate();
    }

}
