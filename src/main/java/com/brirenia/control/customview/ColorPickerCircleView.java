package com.brirenia.control.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch of a two-colour dial: a circle whose upper half shows the top colour and whose
 * lower half shows the bottom colour.
 */
public class ColorPickerCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int topColor = Color.WHITE;
    private int bottomColor = Color.WHITE;

    public ColorPickerCircleView(Context context) {
        super(context);
    }

    public ColorPickerCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopColor(int color) {
        topColor = color;
        invalidate();
    }

    public void setBottomColor(int color) {
        bottomColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        paint.setColor(topColor);
        canvas.drawArc(oval, 180, 180, true, paint);
        paint.setColor(bottomColor);
        canvas.drawArc(oval, 0, 180, true, paint);
    }
}
