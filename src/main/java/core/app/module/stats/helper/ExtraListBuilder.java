package core.app.module.stats.helper;

import android.content.Context;

import com.hb.devices.bo.DailyActivityInfoBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.platform.ui.graph.bean.ChartPointData;
import lib.app.common.util.DateUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.TimeRangeFormatter;

/**
 * Marker items and labels of the activity charts.
 */
public class ExtraListBuilder {

    /**
     * One marker item per day of the info's map (keys "yyyy-MM-dd", in map order): the day and its
     * value with the unit. Empty items are added at the end until there are count items, one per
     * bar.
     */
    public static List<ChartPointData> build(DailyActivityInfoBean info, String unit, int count) {
        List<ChartPointData> items = new ArrayList<>();
        if (info != null) {
            for (Map.Entry<String, Integer> entry : info.infoMap.entrySet()) {
                ChartPointData item = new ChartPointData();
                item.setDate(DateUtils.formatDayLabel(DateUtils.parseDate(entry.getKey(), "yyyy-MM-dd"), true, false));
                item.setValue(NumberFormatUtils.formatNumber(entry.getValue() == null ? 0 : entry.getValue()) + " " + unit);
                items.add(item);
            }
        }
        while (items.size() < count) {
            items.add(new ChartPointData());
        }
        return items;
    }

    /** The hour slot starting at hour (0 to 23), as a time range in the user's 12/24-hour format. */
    public static String getHourLabel(Context context, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date start = calendar.getTime();
        return TimeRangeFormatter.format(start, new Date(start.getTime() + 3600000L), context);
    }

    /** A distance in metres as whole feet. */
    public static int metersToFeet(int meters) {
        return (int) (meters * 3.28084);
    }
}
