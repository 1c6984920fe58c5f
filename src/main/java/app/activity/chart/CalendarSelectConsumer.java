/*
 * Handles a calendar selection event for ActivityDataFragment, ignoring the emitted value and
 * reading the selection straight from the calendar view. If the selected day equals the fragment's
 * last refresh day, the fragment scrolls to top; otherwise the footer shows that refresh date in
 * grey and the calendar scrolls back to the current day.
 */
package app.activity.chart;

import com.brirenia.elsadex.activitydata.R;

import app.bluetooth.prompt.CommonUtil;

public class CalendarSelectConsumer implements io.reactivex.functions.Consumer<Object> {

    public final ActivityDataFragment fragment;

    public CalendarSelectConsumer(ActivityDataFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void accept(Object aa) throws Exception {
        org.joda.time.base.AbstractInstant dateTime = new org.joda.time.DateTime(fragment.binding.calendarView
                .getSelectedCalendar()
                .getTimeInMillis());
        // Both sides are reduced to year-month-day strings, so any two times on the same calendar
        // day count as equal.
        if (CommonUtil.formatDateYmd(fragment.lastRefreshDate).equals(CommonUtil.formatDateYmd(dateTime.toDate()))) {

            fragment.scrollToTop(true);
        } else {

            fragment.binding.footerText.setTextColor(fragment.getResources().getColor(R.color.color_e4e4e4));
            fragment.binding.footerText.setText(CommonUtil.formatDateWithYear(fragment.lastRefreshDate, false));

            fragment.binding.calendarView.scrollToCurrent();
        }
    }
}
