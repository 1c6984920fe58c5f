package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar of four coloured ranges (low, normal, high, very high) with the three range limits written
 * under the borders and a marker above the bar at the given share of its width.
 */
public class SegmentedIndicatorView extends View {

    public static final int[] SEGMENT_COLORS = {0xFF1A8DFF, 0xFF32D74B, 0xFFFFD830, 0xFFFF3E0D};

    public float percent;

    public String[] texts = {"", "", ""};

    public Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SegmentedIndicatorView(Context context) {
        this(context, null);
    }

    public SegmentedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markerPaint.setColor(Color.WHITE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int height = resolveSize((int) (36 * density), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Where the marker stands, from 0 (left end) to 1 (right end); values outside are held at the ends.
     */
    public void setPercent(float percent) {
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    /**
     * Places the marker for a BMI value on the 15 to 35 BMI scale that the weight pages use.
     */
    public void setBmiValue(float bmi) {
        setPercent((bmi - 15f) / 20f);
    }

    /**
     * The limits between the four ranges, left to right.
     */
    public void setTextValue(String first, String second, String third) {
        texts = new String[]{first, second, third};
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft();
        float markerSize = 6 * density;
        float barTop = markerSize + 2 * density;
        float barHeight = 6 * density;
        float segment = width / SEGMENT_COLORS.length;
        for (int i = 0; i < SEGMENT_COLORS.length; i++) {
            barPaint.setColor(SEGMENT_COLORS[i]);
            canvas.drawRect(left + i * segment, barTop, left + (i + 1) * segment - density, barTop + barHeight, barPaint);
        }
        float textY = barTop + barHeight + textPaint.getTextSize() + 2 * density;
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                canvas.drawText(texts[i], left + (i + 1) * segment, textY, textPaint);
            }
        }
        float x = left + percent * width;
        Path marker = new Path();
        marker.moveTo(x - markerSize / 2, 0);
        marker.lineTo(x + markerSize / 2, 0);
        marker.lineTo(x, markerSize);
        marker.close();
        canvas.drawPath(marker, markerPaint);
    }
}
