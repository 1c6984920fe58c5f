/*
 * Custom month grid for the haibin calendar library. Each day cell gets its number raised by a
 * sixth of the cell height and a rounded selection rectangle, and below the number one of three
 * mood bitmaps chosen from the day's first scheme. The bitmaps are decoded once in the constructor
 * with their sizes cached, so drawing only computes positions.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.brirenia.common.bean.CalendarHealthCircleBean;
import com.brirenia.elsadex.activitydata.R;

import java.util.List;

/**
 * 带心情图标的自定义月视图
 */
public class ImageMonthView extends MonthView {
    private Bitmap badBitmap,calmBitmap,goodBitmap;
    private  Paint paint = new Paint();
     private int goodWidth,goodHeight,calmWidth,calmHeight,badWidth,badHeight;
    public ImageMonthView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Paint p = this.paint;
        p.setTextAlign(Paint.Align.CENTER);
        int color = Color.parseColor("#333333");
        p.setColor(color);
        p.setFakeBoldText(true);
        // padding is 4 dp in pixels; it insets both the selection rectangle and the bitmap from
        // the cell bottom.
        padding = dpToPx(getContext(), 4f);
        goodBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.img_mood_good);
        calmBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.img_mood_calm);
        badBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.img_mood_bad);
         goodWidth = goodBitmap.getWidth();
         goodHeight = goodBitmap.getHeight();
         calmWidth = calmBitmap.getWidth();
         calmHeight = calmBitmap.getHeight();
         badWidth = badBitmap.getWidth();
         badHeight = badBitmap.getHeight();
    }
    //dp转px
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 4 dp at density 2.75 gives
        // 11.5, truncated to 11.
        return (int) (dp * density + 0.5f);
    }
    private int padding;
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if(schemes!=null){
            if(schemes.size()>0){
                Calendar.Scheme scheme = schemes.get(0);
              // Only the first scheme is read, and its object must be a CalendarHealthCircleBean
              // or the cast throws. currentFirst 0, 1 and 2 pick the good, calm and bad bitmaps;
              // any other value draws nothing.
              int moodStatus =  ((CalendarHealthCircleBean)scheme.getObj()).currentFirst;

                if(moodStatus == 0){
                    canvas.drawBitmap(goodBitmap,x+this.mItemWidth/2 -goodWidth/2, y+10+this.mItemHeight-goodHeight-padding , paint);
                }else if(moodStatus == 1){
                    canvas.drawBitmap(calmBitmap,x+this.mItemWidth/2 -calmWidth/2, y+10+this.mItemHeight-calmHeight-padding ,paint);
                }else if(moodStatus == 2){
                    canvas.drawBitmap(badBitmap,x+this.mItemWidth/2 -badWidth/2,y +10+this.mItemHeight-badHeight-padding , paint);
                }
            }

        }

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        this.mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        RectF rect = new RectF();
        // The rectangle is inset by padding but shifted down 20 px at the top and 30 px at the
        // bottom, drawn with 10 px corner radii.
        rect.set(x + padding, y + padding+20, x + this.mItemWidth - padding, y + this.mItemHeight - padding+30);
        //绘制圆角矩形
        canvas.drawRoundRect(rect, 10, 10, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {


        // Text is drawn at the library baseline moved up by a sixth of the cell height, 25 px for
        // a 150 px cell.
        int cx = x + this.mItemWidth / 2;
        //既是所选日,也是当前日
        int top = y-this.mItemHeight/6;
        if (isSelected) {
            if (calendar.isCurrentDay()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top +mTextBaseLine, mCurDayTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx,  top+mTextBaseLine, mCurMonthTextPaint);
            }
        } else {
            // Unselected days inside the calendar's range use the current-day or current-month
            // paint; days outside it use the other-month paint.
            if (isInRange(calendar)) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx,  top+ mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top+ mTextBaseLine, mOtherMonthTextPaint);
            }
        }
    }
}
