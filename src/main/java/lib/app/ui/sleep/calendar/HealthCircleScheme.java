package lib.app.ui.sleep.calendar;

import android.graphics.Color;

import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.List;

/**
 * Calendar day marks and the colours of the stress bands.
 */
public class HealthCircleScheme {

    /** Colours of the stress bands 1-29, 30-59, 60-79 and 80-99, and of "no value". */
    private static final int RELAXED = Color.parseColor("#1A8DFF");
    private static final int NORMAL = Color.parseColor("#32D74B");
    private static final int MEDIUM = Color.parseColor("#FFD830");
    private static final int HIGH = Color.parseColor("#FF6F22");
    private static final int NONE = Color.parseColor("#8A8A8A");

    /**
     * The day year-month-day (month 1 to 12) carrying one scheme whose object is obj, as the
     * calendar views read it back in onDrawScheme.
     */
    public static Calendar createCalendar(int year, int month, int day, Object obj) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar.Scheme scheme = new Calendar.Scheme();
        scheme.setObj(obj);
        List<Calendar.Scheme> schemes = new ArrayList<>();
        schemes.add(scheme);
        calendar.setSchemes(schemes);
        return calendar;
    }

    /** The colour of a stress value's band; 0 and below have no band. */
    public static int getColor(int stress) {
        if (stress <= 0) {
            return NONE;
        } else if (stress < 30) {
            return RELAXED;
        } else if (stress < 60) {
            return NORMAL;
        } else if (stress < 80) {
            return MEDIUM;
        }
        return HIGH;
    }

    public static int getColorForValue(int stress) {
        return getColor(stress);
    }
}
