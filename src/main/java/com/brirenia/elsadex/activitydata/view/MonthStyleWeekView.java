/*
 * Draws one week row of a calendar in the month style: a rounded dark box behind the selected day,
 * the day number near the bottom of each cell, and two arcs through the shared CircleDrawer
 * singleton for days whose first scheme carries a CalendarHealthCircleBean. onPreviewHook must run
 * before onDrawScheme, because it sets verticalOffset, which places the arcs, and it initialises
 * the drawer.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.brirenia.common.bean.CalendarHealthCircleBean;
import com.brirenia.elsadex.activitydata.R;

import lib.app.common.util.ListUtils;
import base.app.ui.widget.CircleDrawer;

import java.util.List;

public class MonthStyleWeekView extends WeekView {
    /**
     * dpToPx of 0 rounds to 0 px, so the selected box spans the full cell width.
     */
    private int horizontalInset = dpToPx(getContext(),0);
    private int verticalOffset;

    /**
     * Adds 0.5 before truncating so the pixel count rounds to nearest: 11 dp at density 2.625 is
     * 28.875, plus 0.5 is 29.375, giving 29 px.
     */
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public MonthStyleWeekView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // y 为格子宽度
        verticalOffset = (mItemWidth - dpToPx(getContext(), 20)) / 2;
        CircleDrawer.getInstance().init(getContext());
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (getContext() == null) {
            return;
        }
        List<Calendar.Scheme> scheme = calendar.getSchemes();
        if (ListUtils.isEmpty(scheme)) {
            return;
        }
        // Only the first scheme is read, so a day whose first scheme holds another object type
        // draws no arcs.
        Calendar.Scheme mainScheme = scheme.get(0);
        CalendarHealthCircleBean calendarHealthCircleBean;
        if(mainScheme.getObj() instanceof CalendarHealthCircleBean){
            calendarHealthCircleBean = (CalendarHealthCircleBean) mainScheme.getObj();
            // These writes change the bean held by the scheme itself, so later readers of the same
            // bean see heartRateOnOff false and supportHeartRate 1.
            calendarHealthCircleBean.heartRateOnOff = false;
            calendarHealthCircleBean.supportHeartRate = 1;
        }else{
            return;
        }
        // Equals x + mItemWidth / 2 - verticalOffset, the cell centre shifted left by
        // verticalOffset.
        float cx = ((mItemWidth) + x * 2) / 2f - verticalOffset;
        Paint.FontMetrics fontMetrics = mCurMonthTextPaint.getFontMetrics();
        int bottomDotSpace = dpToPx(getContext(), 12);
        // Raises the arc centre above a 12 dp bottom band plus half the day text's line height,
        // then by verticalOffset more.
        float cy = this.mItemHeight - bottomDotSpace - (fontMetrics.bottom - fontMetrics.top) / 2 - verticalOffset;
        boolean isData = calendarHealthCircleBean.heartRateOnOff;
        // The colours are set on the singleton before each pair of drawArc calls, since every cell
        // shares the one CircleDrawer.
        CircleDrawer.getInstance().progressColor = isData ? getResources().getColor(R.color.arc_progress_color3) : getResources().getColor(R.color.color_777777);
        CircleDrawer.getInstance().backgroundColor = isData ? getResources().getColor(R.color.arc_bg_color3) : getResources().getColor(R.color.color_242424);
        // 绘制左侧图
        CircleDrawer.getInstance().drawArc(canvas,-161,148,verticalOffset,  CircleDrawer.getInstance().arcPaint, 0,calendarHealthCircleBean,cx,cy);
        // 绘制右侧图
        CircleDrawer.getInstance().drawArc(canvas,19,148,verticalOffset, CircleDrawer.getInstance().arcPaint, 1,calendarHealthCircleBean,cx,cy);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF1C1C1E);
        RectF rectf = new RectF();
        // The box fills the cell's full height and is inset horizontally by horizontalInset on
        // each side.
        rectf.set(x + horizontalInset, 0, x + mItemWidth - horizontalInset, this.mItemHeight);
        //矩形_颜色
        canvas.drawRoundRect(rectf, dpToPx(getContext(), 8), dpToPx(getContext(), 8), mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        Paint.FontMetrics fontMetrics = mCurMonthTextPaint.getFontMetrics();
        // Sets the baseline 11 dp above the cell bottom less the font's descent, so the lowest
        // pixels of the number sit 11 dp up.
        mTextBaseLine = this.mItemHeight - dpToPx(getContext(), 11) - fontMetrics.bottom;
        int centerDot = mItemWidth / 2 + x;
        mSchemePaint.setColor(Color.parseColor("#32D74B"));
        // Today uses mSelectTextPaint whether it is selected or only in range; other selected days
        // use the current-month paint, and unselected days outside isInRange use
        // mOtherMonthTextPaint.
        if (isSelected) {
            if (calendar.isCurrentDay()) {
                canvas.drawText(String.valueOf(calendar.getDay()), centerDot, mTextBaseLine, mSelectTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), centerDot, mTextBaseLine, mCurMonthTextPaint);
            }
        } else {
            if (isInRange(calendar)) {
                canvas.drawText(String.valueOf(calendar.getDay()), centerDot, mTextBaseLine, calendar.isCurrentDay() ? mSelectTextPaint : mCurMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), centerDot, mTextBaseLine, mOtherMonthTextPaint);
            }
        }
    }
}
