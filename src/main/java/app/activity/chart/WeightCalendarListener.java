/*
 * Week-change listener for the calendar view that keeps the ActivityDataFragment it was built for.
 */
package app.activity.chart;

import com.haibin.calendarview.CalendarView;

public class WeightCalendarListener implements CalendarView.OnWeekChangeListener {
    public final ActivityDataFragment fragment;

    public WeightCalendarListener(ActivityDataFragment activityDataFragment) {
        this.fragment = activityDataFragment;
    }

}
