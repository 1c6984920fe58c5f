/*
 * Responds to a day being picked in the calendar view. It writes the picked date, with year, into
 * the fragment's footer text and colors that text by whether the day is before today. It then asks
 * the fragment to load activity for that date.
 */
package app.activity.chart;

import com.haibin.calendarview.CalendarView;
import com.brirenia.elsadex.activitydata.R;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;

public class CalendarSelectListener implements CalendarView.OnCalendarSelectListener {
    public final ActivityDataFragment fragment;

    public CalendarSelectListener(ActivityDataFragment fragment) {
        this.fragment = fragment;
    }

    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        Date selectDate = new Date(calendar.getTimeInMillis());
        String formattedDate = CommonUtil.formatDateWithYear(selectDate, false);
        fragment.binding.footerText.setText(formattedDate);
        Date targetDate = CommonUtil.startOfDay(selectDate);
        Date currentDate = CommonUtil.startOfDay(new Date());
        // Both dates are cut to start of day, so only whole days are compared and today itself
        // takes the second color.
        if (targetDate.before(currentDate))
            fragment.binding.footerText.setTextColor(fragment.getResources().getColor(R.color.color_32D74B));
        else
            fragment.binding.footerText.setTextColor(fragment.getResources().getColor(R.color.color_e4e4e4));
        fragment.loadActivityForDate(selectDate);
    }
}
