/*
 * RxJava consumer that scrolls the owning weight calendar to the date fixed at construction each
 * time it receives a value. The emitted Long itself is ignored.
 */
package app.activity.chart;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;

public class ChartRefreshCallback implements io.reactivex.functions.Consumer<Long> {
    public final WeightCalendarListener fragment;
    public final Date date;

    public ChartRefreshCallback(WeightCalendarListener fragment, Date date) {
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // Once the fragment's binding has been cleared, a late emission does nothing instead of
        // touching a view that is gone.
        if (fragment.fragment.binding != null) {
            int[] ymd = CommonUtil.toYearMonthDay(date);
            fragment.fragment.binding.calendarView.scrollToCalendar(ymd[0], ymd[1], ymd[2]);
        }
    }
}
