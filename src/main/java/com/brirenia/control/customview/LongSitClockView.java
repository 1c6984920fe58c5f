/*
 * Draws one full ring whose stroke is coloured by a sweep gradient between two fixed colours
 * around the view centre. The ring is sized from the measured width only.
 */
package com.brirenia.control.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

@Deprecated
public class LongSitClockView extends View {

    //圆弧宽度
    private int ringWidth = 80;
    private Paint paint;
    public LongSitClockView(Context context) {
        super(context);
        paint = new Paint();
        init();
    }

    public LongSitClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        init();
    }

    private void init() {
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke, so the arc rectangle is inset by one full stroke width. Example: width
        // 400 and stroke 80 give a rectangle from 80 to 320.
        int ringWidth = this.ringWidth / 2;
        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();

        //画笔
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);//设置为空心
        paint.setStrokeWidth(this.ringWidth);

        RectF rectF;

        //圆弧区域
        rectF = new RectF(ringWidth * 2, ringWidth * 2, ringWidth * 2 + (viewWidth - ringWidth * 4) / 2f * 2, ringWidth * 2 + (viewWidth - ringWidth * 4) / 2f * 2);

        // With a shader set, the paint takes its colour from the shader, and only the alpha of
        // this grey is used.
        paint.setColor(Color.GRAY);//固定颜色
        int[] colors = {0xFFFFD700, 0xFFFFFACD};//自定义颜色数组
        SweepGradient sweepGradient = new SweepGradient(viewWidth / 2, viewHeight / 2, colors, null);//扫描
        paint.setShader(sweepGradient);
        canvas.drawArc(rectF, 0, 360, false, paint);//drawArc(矩形区域, 起始角度, 扫过的角度, 是否显示半径, 画笔)
    }
}
