/*
 * Week row for the haibin calendar library that mirrors the month view, drawing day numbers, a
 * rounded selection rectangle and a mood bitmap picked from each day's first scheme. Unlike the
 * month view, positions are measured from the row top rather than a per-cell y. The text baseline
 * is fixed at half the row height plus 10 px instead of the library baseline, and the selection
 * paint's color is set on each selected draw.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.brirenia.common.bean.CalendarHealthCircleBean;
import com.brirenia.elsadex.activitydata.R;

import java.util.List;

public class ImageWeekView extends WeekView{
    private Bitmap badBitmap,calmBitmap,goodBitmap;
    private  Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int padding;
    private int goodWidth,goodHeight,calmWidth,calmHeight,badWidth,badHeight;


    public ImageWeekView(Context context) {
        super(context);
        //开启首次绘制
        setFirstShow(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        //padding
        padding = dpToPx(getContext(), 4f);

        //获取资源
        //如果单独处理这些drawable，我们最好是转为Bitmap来处理。
        goodBitmap  = BitmapFactory.decodeResource(getResources(),R.mipmap.img_mood_good);
        calmBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.img_mood_calm);
        badBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.img_mood_bad);
         // Sizes are cached so each draw only does integer position math.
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
        // Rounds to the nearest pixel; 4 dp at density 3 gives 12.5, truncated to 12.
        return (int) (dp * density + 0.5f);
    }
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if(schemes!=null){
            if(schemes.size()>0){
                Calendar.Scheme scheme = schemes.get(0);
                // The first scheme's object must be a CalendarHealthCircleBean or the cast throws.
                // currentFirst 0, 1 or 2 selects the good, calm or bad bitmap, and other values
                // draw nothing.
                int moodStatus =  ((CalendarHealthCircleBean)scheme.getObj()).currentFirst;
                if(moodStatus == 0){
                    // Centers the bitmap in the cell with its bottom padding pixels above the row
                    // bottom; cell width 120, bitmap width 40 and x 240 give a left edge of 280.
                    canvas.drawBitmap(goodBitmap,x+mItemWidth/2 -goodWidth/2, this.mItemHeight-goodHeight-padding , paint);
                }else if(moodStatus == 1){
                    canvas.drawBitmap(calmBitmap,x+mItemWidth/2 -calmWidth/2, this.mItemHeight-calmHeight-padding ,paint);
                }else if(moodStatus == 2){
                    canvas.drawBitmap(badBitmap,x+mItemWidth/2 -badWidth/2,this.mItemHeight-badHeight-padding , paint);
                }
            }

        }

    }

    /**
     * 绘制选中的日期
     * @param canvas    canvas
     * @param calendar  日历日历calendar
     * @param x         日历Card x起点坐标
     * @param hasScheme hasScheme 是否有标记
     * @return 是否绘制了背景
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        this.mSelectedPaint.setStyle(Paint.Style.FILL);
        // mSelectedPaint is a field of the library base view, so this color stays on it for later
        // uses in this view.
        mSelectedPaint.setColor(0xFF2F2F33);
        RectF rect = new RectF();
        // The rectangle starts padding below the row top and ends 10 px below the padded bottom,
        // with 10 px corner radii; for a 150 px row and padding 12 it spans 12 to 148.
        rect.set(x + padding, padding, x + mItemWidth - padding, this.mItemHeight - padding+10);
        //绘制圆角矩形
        canvas.drawRoundRect(rect, 10, 10, mSelectedPaint);
        return true;
    }

    /**
     * 绘制日历文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  hasScheme 是否有标记
     * @param isSelected 是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {


        // One baseline for every cell, from row height alone: a 150 px row puts the text at y 85.
        float baselineY = mItemHeight/2f + 10f;
        int cx = x + mItemWidth / 2;
        //既是所选日,也是当前日
        if (isSelected) {
            if (calendar.isCurrentDay()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurDayTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx,  baselineY, mCurMonthTextPaint);
            }
        } else {
            // Unselected days inside the calendar's range use the current-day or current-month
            // paint; days outside it use the other-month paint.
            if (isInRange(calendar)) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx,  baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,  mOtherMonthTextPaint);
            }
        }
    }

    @Override
    public void onPreviewHook() {

    }
}
