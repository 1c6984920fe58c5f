/*
 * Reacts to the user paging the week strip of a calendar. It records the new index on the
 * WeekViewPager and redraws the week view for that page. When a week-change listener is
 * registered, it also works out a target day a week away from the currently selected day and
 * schedules a chart refresh for it. The refresh is debounced: each selection disposes the pending
 * timer held on the listener's owner and starts a new 100 ms timer, whose tick reaches a
 * ChartRefreshCallback on the main thread. The w0 flag on the pager suppresses this work for one
 * selection and is cleared on every exit path.
 */
package app.calendar.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.activity.chart.ChartRefreshCallback;
import app.activity.chart.WeightCalendarListener;
import app.bluetooth.prompt.CommonUtil;

import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.WeekViewPager;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WeekPageChangeListener implements ViewPager.OnPageChangeListener {

    public final WeekViewPager pager;

    public WeekPageChangeListener(WeekViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored before any early return, so a hidden or suppressed page change still
        // keeps the pager's current index in step.
        pager.setCurrentIndex(position);
        // A pager that is not visible only clears w0; nothing is redrawn and no refresh is
        // scheduled.
        if (pager.getVisibility() != View.VISIBLE) {
            pager.w0 = false;
            return;
        }
        if (pager.w0) {
            pager.w0 = false;
            return;
        }
        // Pages are found by their position tag; a page not yet created gives null, which skips
        // both the redraw and the refresh.
        BaseWeekView view = pager.findViewWithTag(position);
        if (view != null) {
            // When u0.selectMode is zero the selectedCalendar is passed, otherwise the
            // indexCalendar; w0 is known to be false here, so the second argument is always true.
            view.a(pager.u0.selectMode != 0 ? pager.u0.indexCalendar : pager.u0.selectedCalendar, !pager.w0);
            if (pager.u0.weekChangeListener != null) {
                List<CalendarDay> weekCalendarDays = pager.getCurrentWeekCalendars();
                // The registered listener must be a WeightCalendarListener, or this cast throws
                // ClassCastException.
                WeightCalendarListener listener = (WeightCalendarListener) pager.u0.weekChangeListener;
                Date weekFirstDay = new Date(weekCalendarDays.get(0).getTimeInMillis());
                Date selectedDay = new Date(listener.owner.binding.calendarView.getSelectedCalendar().getTimeInMillis());
                org.joda.time.DateTime selectedDateTime = new org.joda.time.DateTime(selectedDay);
                // targetDay starts as the current time and stays so when no branch below replaces
                // it.
                Date targetDay = new Date();
                // Move the selected day one week toward the shown week, never past today
                if (CommonUtil.getDayStart(weekFirstDay).before(CommonUtil.getWeekStart(CommonUtil.getDayStart(targetDay)))) {
                    // For example, if the selected day is in this week and the user pages back to
                    // last week, weekFirstDay lies before both week starts, so targetDay becomes
                    // the selected day minus 7 days.
                    if (CommonUtil.getDayStart(weekFirstDay).before(CommonUtil.getWeekStart(CommonUtil.getDayStart(selectedDay)))) {
                        targetDay = selectedDateTime.minusDays(7).toDate();
                    } else {
                        targetDay = selectedDateTime.plusDays(7).toDate();
                    }
                } else if (CommonUtil.getDayStart(weekFirstDay).before(CommonUtil.getWeekStart(CommonUtil.getDayStart(selectedDay)))) {
                    targetDay = selectedDateTime.minusDays(7).toDate();
                } else {
                    // Here the shown week is the current week or later and not before the selected
                    // day's week; the day a week after the selection is used only if it does not
                    // fall after today.
                    Date nextWeekDay = selectedDateTime.plusDays(7).toDate();
                    if (!CommonUtil.getDayStart(nextWeekDay).after(CommonUtil.getDayStart(targetDay))) {
                        targetDay = nextWeekDay;
                    }
                }
                // Disposing the previous timer first means rapid swipes cancel earlier refreshes,
                // so only a selection not followed by another within 100 ms reaches
                // ChartRefreshCallback.
                io.reactivex.disposables.Disposable disposable = listener.owner.weekDisposable;
                if (disposable != null) {
                    disposable.dispose();
                    listener.owner.weekDisposable = null;
                }
                listener.owner.weekDisposable = io.reactivex.Observable.timer(100L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ChartRefreshCallback(listener, targetDay));
            }
        }
        pager.w0 = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //不处理
    }
}
