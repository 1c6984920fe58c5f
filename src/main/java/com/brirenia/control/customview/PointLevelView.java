package com.brirenia.control.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five dots, the first level of them lit: a signal strength (e.g. GPS) at a glance.
 */
public class PointLevelView extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level;

    public PointLevelView(Context context) {
        super(context);
    }

    public PointLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(int level) {
        this.level = Math.max(0, Math.min(COUNT, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) COUNT;
        float radius = Math.min(step, getHeight()) / 3f;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i < level ? Color.parseColor("#32D74B") : Color.parseColor("#8A8A8A"));
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
        }
    }
}
