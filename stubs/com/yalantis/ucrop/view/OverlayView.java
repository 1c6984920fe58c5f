// Stand-in for uCrop (com.yalantis.ucrop.view.OverlayView, not served): the crop frame drawn over
// the picture; in the fork the app was built with it can also show a watch face's date and time
// text, configured by OverlayViewConfigBean.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.io.Serializable;

public class OverlayView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OverlayViewConfigBean mConfig;

    public OverlayView(Context context) {
        super(context);
    }

    public void setConfig(OverlayViewConfigBean config) {
        mConfig = config;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, mPaint);
        if (mConfig == null) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mConfig.textColor == 0 ? Color.WHITE : mConfig.textColor);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float y = getHeight() * (mConfig.textVerticalPosition == 0 ? 0.3f : 0.7f);
        if (mConfig.timeText != null && mConfig.timeTextSize > 0) {
            mPaint.setTextSize(mConfig.timeTextSize);
            canvas.drawText(mConfig.timeText, getWidth() / 2f, y, mPaint);
        }
        if (mConfig.isShowDateText && mConfig.dateText != null && mConfig.dateTextSize > 0) {
            mPaint.setTextSize(mConfig.dateTextSize);
            canvas.drawText(mConfig.dateText, getWidth() / 2f, y + mConfig.dateTextSize * 1.5f, mPaint);
        }
    }

    public static class OverlayViewConfigBean implements Serializable {
        public String dateText;
        public String timeText;
        public int textColor;
        public int textPosition;
        public int textVerticalPosition;
        public boolean isShowDateText;
        public int dateTextSize;
        public int timeTextSize;
        public boolean isIW1LiteP;
        public String deviceType;
    }
}
