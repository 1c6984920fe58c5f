package com.brirenia.control.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button that acts only when held: while timerDown is on, holding it for HOLD_MILLIS fills it
 * from left to right and then calls the listener; letting go earlier empties it again.
 */
public class LongPressButton extends AppCompatTextView {

    public static final long HOLD_MILLIS = 3000;

    public interface LongPressListener {
        void onLongPressFinish();
    }

    public LongPressListener callBack;
    public boolean timerDown;
    /** Share of the hold done, 0 to 1. */
    public float progress;
    public final Paint progressPaint = new Paint();

    public CountDownTimer countDownTimer = new CountDownTimer(HOLD_MILLIS, HOLD_MILLIS / 30) {
        @Override
        public void onTick(long millisUntilFinished) {
            progress = 1f - (float) millisUntilFinished / HOLD_MILLIS;
            invalidate();
        }

        @Override
        public void onFinish() {
            progress = 1f;
            invalidate();
            if (callBack != null) {
                callBack.onLongPressFinish();
            }
        }
    };

    public LongPressButton(Context context) {
        this(context, null);
    }

    public LongPressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(0x66FFFFFF);
    }

    public void setTimerDown(boolean timerDown) {
        this.timerDown = timerDown;
    }

    public void setCallBack(LongPressListener callBack) {
        this.callBack = callBack;
    }

    /** Stops a hold in progress and empties the button. */
    public void reset() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        progress = 0f;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!timerDown || countDownTimer == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                countDownTimer.start();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (progress < 1f) {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress > 0f) {
            canvas.drawRect(0, 0, getWidth() * progress, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
