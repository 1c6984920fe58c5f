// Stand-in for haibin CalendarView (com.haibin.calendarview.CalendarView, not served): keeps the selected day, the allowed
// range, the week start and the app's schemes; shows the selected week plainly as a row of day
// numbers (marked days underlined, the selected one circled); a tap selects a day and tells the
// app's listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar mCurrent = new Calendar();
    private Calendar mSelected = new Calendar();
    private Calendar mMin;
    private Calendar mMax;
    private int mWeekStart = java.util.Calendar.SUNDAY;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnWeekChangeListener mWeekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurrent.setTimeInMillis(System.currentTimeMillis());
        mSelected.setTimeInMillis(System.currentTimeMillis());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public int getCurYear() {
        return mCurrent.getYear();
    }

    public int getCurMonth() {
        return mCurrent.getMonth();
    }

    public int getCurDay() {
        return mCurrent.getDay();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        Calendar min = day(minYear, minMonth, minDay);
        Calendar max = day(maxYear, maxMonth, maxDay);
        if (min.compareTo(max) > 0) {
            return;
        }
        mMin = min;
        mMax = max;
        if (!inRange(mSelected)) {
            select(mMin, false);
        }
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        invalidate();
    }

    public void scrollToCurrent() {
        mCurrent.setTimeInMillis(System.currentTimeMillis());
        select(mCurrent, false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveWeek(7);
    }

    public void scrollToPre(boolean smoothScroll) {
        moveWeek(-7);
    }

    /** Takes today's date anew and redraws. */
    public void update() {
        mCurrent.setTimeInMillis(System.currentTimeMillis());
        invalidate();
    }

    public void setWeekStarWithSun() {
        setWeekStart(java.util.Calendar.SUNDAY);
    }

    public void setWeekStarWithMon() {
        setWeekStart(java.util.Calendar.MONDAY);
    }

    public void setWeekStarWithSat() {
        setWeekStart(java.util.Calendar.SATURDAY);
    }

    private void setWeekStart(int weekStart) {
        mWeekStart = weekStart;
        invalidate();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private boolean inRange(Calendar c) {
        return (mMin == null || c.compareTo(mMin) >= 0) && (mMax == null || c.compareTo(mMax) <= 0);
    }

    private void moveWeek(int days) {
        Calendar c = new Calendar();
        c.setTimeInMillis(mSelected.getTimeInMillis() + days * 86400000L);
        if (inRange(c)) {
            select(c, false);
        }
    }

    private void select(Calendar c, boolean isClick) {
        if (!inRange(c)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        boolean weekChanged = !week().contains(c);
        Calendar selected = day(c.getYear(), c.getMonth(), c.getDay());
        Calendar scheme = mSchemes.get(selected.toString());
        if (scheme != null) {
            selected.setSchemes(scheme.getSchemes());
        }
        mSelected = selected;
        invalidate();
        if (weekChanged && mWeekChangeListener != null) {
            mWeekChangeListener.onWeekChange(week());
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    /** The seven days of the selected day's week, from the week start. */
    private List<Calendar> week() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(mSelected.getTimeInMillis());
        int back = (c.get(java.util.Calendar.DAY_OF_WEEK) - mWeekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -back);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar d = new Calendar();
            d.setTimeInMillis(c.getTimeInMillis());
            days.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Calendar> days = week();
        float cell = getWidth() / 7f;
        float cy = getHeight() / 2f;
        mPaint.setTextSize(Math.max(12f, Math.min(cell, getHeight()) / 3f));
        for (int i = 0; i < days.size(); i++) {
            Calendar d = days.get(i);
            float cx = cell * i + cell / 2f;
            if (d.equals(mSelected)) {
                mPaint.setColor(Color.rgb(50, 215, 75));
                canvas.drawCircle(cx, cy, Math.min(cell, getHeight()) / 2.5f, mPaint);
            }
            mPaint.setColor(!inRange(d) ? Color.GRAY : d.isCurrentDay() ? Color.RED : Color.DKGRAY);
            canvas.drawText(String.valueOf(d.getDay()), cx, cy + mPaint.getTextSize() / 3f, mPaint);
            if (mSchemes.containsKey(d.toString())) {
                canvas.drawLine(cx - cell / 4f, cy + mPaint.getTextSize(), cx + cell / 4f, cy + mPaint.getTextSize(), mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int index = (int) Math.min(6, Math.max(0, event.getX() / (getWidth() / 7f)));
            select(week().get(index), true);
        }
        return true;
    }

    public interface OnCalendarSelectListener {
        default void onCalendarOutOfRange(Calendar calendar) {
        }

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnWeekChangeListener {
        default void onWeekChange(List<Calendar> weekCalendars) {
        }
    }
}
