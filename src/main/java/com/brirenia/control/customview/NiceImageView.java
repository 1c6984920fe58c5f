package com.brirenia.control.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to rounded corners (or a circle) with an optional border. Set the corner
 * radius, border width and colour, or isCircle, then call updateCornerRadii and updateBorderRect.
 */
public class NiceImageView extends AppCompatImageView {
    public boolean isCircle;
    private float cornerRadius;
    private float borderWidth;
    private int borderColor;
    private final Path clipPath = new Path();
    private final RectF borderRect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    /** Takes the corner radius (or the circle) into the clip. */
    public void updateCornerRadii() {
        clipPath.reset();
        float w = getWidth();
        float h = getHeight();
        if (isCircle) {
            clipPath.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
        }
        invalidate();
    }

    /** Takes the border width into the border's bounds. */
    public void updateBorderRect() {
        float half = borderWidth / 2;
        borderRect.set(half, half, getWidth() - half, getHeight() - half);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCornerRadii();
        updateBorderRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean clip = isCircle || cornerRadius > 0;
        if (clip) {
            canvas.save();
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
        if (clip) {
            canvas.restore();
        }
        if (borderWidth > 0) {
            if (isCircle) {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(borderRect.width(), borderRect.height()) / 2, borderPaint);
            } else {
                canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }
}
