package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import internal.platform.insight.graph.segment.SegmentData;

/**
 * A horizontal bar made of coloured segments laid out on one scale (the first segment's min to the
 * last one's max), with a marker at the current value when there is data and, optionally, the
 * segments' bound labels under the bar.
 */
public class SegmentedBarView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<SegmentData> segments = new ArrayList<>();
    private boolean showDescriptionText;
    private float value;
    private boolean hasValue;

    public SegmentedBarView(Context context) {
        this(context, null);
    }

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markerPaint.setColor(Color.WHITE);
    }

    public void setShowDescriptionText(boolean show) {
        this.showDescriptionText = show;
        invalidate();
    }

    /** The marker's position on the bar's scale; hasData false hides it. */
    public void setValue(float value, boolean hasData) {
        this.value = value;
        this.hasValue = hasData;
        invalidate();
    }

    public void setSegments(List<SegmentData> segments) {
        this.segments = segments == null ? new ArrayList<SegmentData>() : segments;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int height = (int) ((showDescriptionText ? 30 : 14) * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (segments.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float barHeight = 6 * density;
        float top = 4 * density;
        float width = getWidth();
        float from = segments.get(0).min;
        float to = segments.get(segments.size() - 1).max;
        float span = to - from <= 0 ? 1 : to - from;
        for (SegmentData segment : segments) {
            float left = (segment.min - from) / span * width;
            float right = (segment.max - from) / span * width;
            barPaint.setColor(segment.color);
            canvas.drawRect(new RectF(left, top, right, top + barHeight), barPaint);
            if (showDescriptionText && segment.text.length() > 0) {
                String[] parts = segment.text.split("&", -1);
                float baseline = top + barHeight + textPaint.getTextSize() + 2 * density;
                if (parts.length > 0 && parts[0].length() > 0) {
                    canvas.drawText(parts[0], left, baseline, textPaint);
                }
                if (parts.length > 1 && parts[1].length() > 0) {
                    canvas.drawText(parts[1], right, baseline, textPaint);
                }
            }
        }
        if (hasValue) {
            float x = Math.max(0, Math.min(width, (value - from) / span * width));
            canvas.drawCircle(x, top + barHeight / 2, barHeight, markerPaint);
        }
    }
}
