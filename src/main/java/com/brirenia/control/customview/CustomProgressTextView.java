package com.brirenia.control.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose background is a bar filled to a percentage (0 to 100) of its width, such as
 * the share of one jump-rope segment.
 */
public class CustomProgressTextView extends AppCompatTextView {
    public float progress;
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public CustomProgressTextView(Context context) {
        this(context, null);
    }

    public CustomProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFF4A90E2);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        bar.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(bar, radius, radius, barPaint);
        super.onDraw(canvas);
    }
}
