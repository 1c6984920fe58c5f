package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring split into the shares of the sleep stages, in the order given, each in its own colour; an
 * empty list leaves a grey ring.
 */
public class RoundRateView extends View {

    public static final int[] COLORS = {0xFF954CFF, 0xFF1A8DFF, 0xFFFFD830, 0xFF32D74B};
    public static final int EMPTY_COLOR = 0xFF3A3A3C;

    public List<Double> list = new ArrayList<>();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF oval = new RectF();

    public RoundRateView(Context context) {
        this(context, null);
    }

    public RoundRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16 * getResources().getDisplayMetrics().density);
    }

    public void setList(List<Double> list) {
        this.list = list == null ? new ArrayList<Double>() : list;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        oval.set(half + (getWidth() - size) / 2f, half + (getHeight() - size) / 2f,
                (getWidth() + size) / 2f - half, (getHeight() + size) / 2f - half);
        double total = 0;
        for (Double value : list) {
            total += value;
        }
        if (total <= 0) {
            paint.setColor(EMPTY_COLOR);
            canvas.drawArc(oval, 0, 360, false, paint);
            return;
        }
        float start = -90f;
        for (int i = 0; i < list.size(); i++) {
            float sweep = (float) (360 * list.get(i) / total);
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
