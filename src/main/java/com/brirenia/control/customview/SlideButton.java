package com.brirenia.control.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track (green when on) with a round knob; a tap flips it and tells the
 * listener.
 */
public class SlideButton extends View {

    public interface OnCheckedListener {
        void onChecked(boolean checked);
    }

    public boolean checked;
    public OnCheckedListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF track = new RectF();

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
                if (listener != null) {
                    listener.onChecked(checked);
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float height = getHeight();
        track.set(0, 0, getWidth(), height);
        paint.setColor(checked ? 0xFF32D74B : 0xFF666666);
        canvas.drawRoundRect(track, height / 2f, height / 2f, paint);
        paint.setColor(0xFFFFFFFF);
        float radius = height / 2f - height / 10f;
        float cx = checked ? getWidth() - height / 2f : height / 2f;
        canvas.drawCircle(cx, height / 2f, radius, paint);
    }
}
