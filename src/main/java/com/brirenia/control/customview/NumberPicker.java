package com.brirenia.control.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * The platform number picker with a unit written to the right of the selected value.
 */
public class NumberPicker extends android.widget.NumberPicker {

    /** Turns a picker value into the text shown for it. */
    public interface Formatter {
        String formatValue(int value);
    }

    private String unit;
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        unitPaint.setColor(Color.GRAY);
        unitPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (unit == null || unit.isEmpty()) {
            return;
        }
        float x = getWidth() * 3 / 4f;
        float y = getHeight() / 2f - (unitPaint.descent() + unitPaint.ascent()) / 2f;
        canvas.drawText(unit, x, y, unitPaint);
    }
}
